/*
 * Holds a commodity's default image, name and sales volume, together with a list of variant rows
 * that each give a color, parameter id, inventory, quantity and size as strings. It extends
 * SectionEntity and implements Serializable. Its only constructor takes a header flag and text,
 * and the product fields are filled through setters afterwards.
 */
package com.sw.clothingstore.bean.community;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Extends the raw SectionEntity type, so no data type is bound, and only the header constructor
 * exists.
 */
public class GoodsCartParameterBean extends SectionEntity implements Serializable {

    /**
     * Fixed serialization version identifier for this class.
     */
    private static final long serialVersionUID = 1L;
    private String factoryCommodityDefaultImage;
    private String factoryCommodityName;
    private String salesVolume;
    private List<ListBean> list;

    /**
     * The only way to create an instance; passing isHeader true marks it as a section header row,
     * and every product field starts null until it is set.
     */
    public GoodsCartParameterBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getFactoryCommodityDefaultImage() {
        return factoryCommodityDefaultImage;
    }

    public String getFactoryCommodityName() {
        return factoryCommodityName;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    /**
     * Returns the stored list itself, which is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setFactoryCommodityDefaultImage(String factoryCommodityDefaultImage) {
        this.factoryCommodityDefaultImage = factoryCommodityDefaultImage;
    }

    public void setFactoryCommodityName(String factoryCommodityName) {
        this.factoryCommodityName = factoryCommodityName;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All five values are strings, so numeric ones such as inventory and num must be parsed before
     * they are compared or summed, and an unset value is null.
     */
    public static class ListBean {
        /**
         * color : 黑色
         * commodityParameterId : 2479504850562406208
         * inventory : 1
         * num : 1
         * size : L
         */
        private String color;
        private String commodityParameterId;
        private String inventory;
        private String num;
        private String size;

        public String getColor() {
            return color;
        }

        public String getCommodityParameterId() {
            return commodityParameterId;
        }

        public String getInventory() {
            return inventory;
        }

        public String getNum() {
            return num;
        }

        public String getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCommodityParameterId(String commodityParameterId) {
            this.commodityParameterId = commodityParameterId;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
