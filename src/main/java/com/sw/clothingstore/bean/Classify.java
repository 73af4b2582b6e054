package com.sw.clothingstore.bean;

/**
 * One model cell of the classify page: its image and name, the model id and the id of the type it
 * belongs to.
 */
public class Classify {

    private String img;
    private String name;
    private String modelId;
    private String typeId;

    public Classify(String img, String name, String modelId, String typeId) {
        this.img = img;
        this.name = name;
        this.modelId = modelId;
        this.typeId = typeId;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getModelId() {
        return modelId;
    }

    public String getTypeId() {
        return typeId;
    }
}
