package com.sw.clothingstore.bean.mine;

/**
 * A city of a ProvinceBean.
 */
public class CityBean {

    private String name;

    public String getName() {
        return name;
    }
}
