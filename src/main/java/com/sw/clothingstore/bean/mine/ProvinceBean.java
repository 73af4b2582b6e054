/*
 * Pairs a province name with a list of CityBean entries; getCity returns the stored list itself,
 * which stays null until setCity is called.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class ProvinceBean extends BaseBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }
}
