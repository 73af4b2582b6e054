/*
 * Wraps a type string together with a chosen flag that callers switch through setChoose.
 */
package com.sw.clothingstore.bean.home;

public class ClothingTypeStrBean {

    private boolean mChoose = false;
    private String mType;

    /**
     * Leaves the chosen flag at its default false; the two-argument constructor below sets it
     * explicitly.
     */
    public ClothingTypeStrBean(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public boolean isChoose() {
        return mChoose;
    }

    public void setChoose(boolean choose) {
        mChoose = choose;
    }

    public void setType(String type) {
        mType = type;
    }

    public ClothingTypeStrBean(boolean choose, String type) {
        mChoose = choose;
        mType = type;
    }
}
