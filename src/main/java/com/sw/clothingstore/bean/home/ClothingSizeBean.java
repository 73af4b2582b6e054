/*
 * Holds one commodity parameter record: brand, origin, inventory and parameter id as strings, plus
 * lists of colour and size options. Values come in only through the setters and go out through the
 * getters unchanged, with no checks, so any field may be null.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class ClothingSizeBean extends BaseBean {

    String commodityBrand;
    List<String> commodityColor;
    /**
     * Inventory is kept as text, so a caller must parse it before any arithmetic or comparison.
     */
    String commodityInventory;
    String commodityOrigin;
    String commodityParameterId;
    List<String> commoditySize;

    public String getCommodityBrand() {
        return commodityBrand;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean too.
     */
    public List<String> getCommodityColor() {
        return commodityColor;
    }

    public String getCommodityInventory() {
        return commodityInventory;
    }

    public String getCommodityOrigin() {
        return commodityOrigin;
    }

    public String getCommodityParameterId() {
        return commodityParameterId;
    }

    public List<String> getCommoditySize() {
        return commoditySize;
    }

    public void setCommodityBrand(String commodityBrand) {
        this.commodityBrand = commodityBrand;
    }

    public void setCommodityColor(List<String> commodityColor) {
        this.commodityColor = commodityColor;
    }

    public void setCommodityInventory(String commodityInventory) {
        this.commodityInventory = commodityInventory;
    }

    public void setCommodityOrigin(String commodityOrigin) {
        this.commodityOrigin = commodityOrigin;
    }

    public void setCommodityParameterId(String commodityParameterId) {
        this.commodityParameterId = commodityParameterId;
    }

    public void setCommoditySize(List<String> commoditySize) {
        this.commoditySize = commoditySize;
    }

    @Override
    public String toString() {
        // Prints the colour list inside single quotes but the size list without them, e.g.
        // commodityColor='[red, blue]' next to commoditySize=[S, M]. Unset fields print as null,
        // e.g. commodityBrand='null'.
        return "ClothingSizeBean{" +
                "commodityBrand='" + commodityBrand + '\'' +
                ", commodityColor='" + commodityColor + '\'' +
                ", commodityInventory='" + commodityInventory + '\'' +
                ", commodityOrigin='" + commodityOrigin + '\'' +
                ", commodityParameterId='" + commodityParameterId + '\'' +
                ", commoditySize=" + commoditySize +
                '}';
    }
}
