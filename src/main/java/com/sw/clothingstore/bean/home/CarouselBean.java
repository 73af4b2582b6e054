/*
 * Holds one carousel entry as an image id paired with its image URL, both plain strings that stay
 * null until their setters run.
 */
package com.sw.clothingstore.bean.home;

public class CarouselBean {
    String carouselImageId;
    String carouselImageUrl;

    public String getCarouselImageId() {
        return carouselImageId;
    }

    public String getCarouselImageUrl() {
        return carouselImageUrl;
    }

    public void setCarouselImageId(String carouselImageId) {
        this.carouselImageId = carouselImageId;
    }

    public void setCarouselImageUrl(String carouselImageUrl) {
        this.carouselImageUrl = carouselImageUrl;
    }
}
