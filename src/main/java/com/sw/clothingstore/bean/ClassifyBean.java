/*
 * Holds the category tree as a list of commodity types, each carrying its own list of models with
 * id, name and image. Every class is Serializable with a fixed serialVersionUID of 1, and all
 * fields are read through getters only. A getter returns null when its field was never set.
 */
package com.sw.clothingstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The category tree (sortPage/init): commodity types, each with its models.
 */
public class ClassifyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CommodityTypeDTOSBean> commodityTypeDTOS;

    public List<CommodityTypeDTOSBean> getCommodityTypeDTOS() {
        return commodityTypeDTOS;
    }

    /**
     * One commodity type. The nested model class is static and Serializable itself, which Java
     * serialization needs before a type's list of models can be written.
     */
    public static class CommodityTypeDTOSBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String typeId;
        private String typeName;
        private List<CommodityModelDTOSBean> commodityModelDTOS;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<CommodityModelDTOSBean> getCommodityModelDTOS() {
            return commodityModelDTOS;
        }

        public static class CommodityModelDTOSBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String modelId;
            private String modelName;
            private String modelImage;

            public String getModelId() {
                return modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public String getModelImage() {
                return modelImage;
            }
        }
    }
}
