/*
 * Pairs a recommended type's name with its URL as two strings; both start null and change only
 * through the setters, with no validation.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;

public class ClothingTypeBean extends BaseBean {
    String recommendTypeName;
    String recommendTypeUrl;

    public String getRecommendTypeName() {
        return recommendTypeName;
    }

    public String getRecommendTypeUrl() {
        return recommendTypeUrl;
    }

    public void setRecommendTypeName(String recommendTypeName) {
        this.recommendTypeName = recommendTypeName;
    }

    public void setRecommendTypeUrl(String recommendTypeUrl) {
        this.recommendTypeUrl = recommendTypeUrl;
    }
}
