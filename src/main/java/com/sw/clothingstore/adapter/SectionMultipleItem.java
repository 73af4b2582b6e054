/*
 * Represents one entry for RightSectionMultipleAdapter: either a section header holding a title,
 * or a Classify cell typed CLASSIFY or MORE. The header constructor leaves itemType at 0, the type
 * the adapter maps to its title layout.
 */
package com.sw.clothingstore.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.sw.clothingstore.bean.Classify;

public class SectionMultipleItem extends SectionMultiEntity<Classify> implements MultiItemEntity {
    public static final int CLASSIFY = 1;
    public static final int MORE = 2;
    /**
     * Stays 0 for headers; set only by the Classify constructor.
     */
    private int itemType;

    /**
     * Kept apart from t and set only through setClassify; the adapter reads t.
     */
    private Classify classify;
    private String header;

    public SectionMultipleItem(boolean isHeader, String header){
        super(isHeader, header);
        this.header = header;
    }

    public Classify getClassify() {
        return classify;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setClassify(Classify classify) {
        this.classify = classify;
    }

    /**
     * Passes the Classify to the superclass, which exposes it as t.
     */
    public SectionMultipleItem(Classify classify, int type) {
        super(classify);
        this.itemType = type;
    }


}
