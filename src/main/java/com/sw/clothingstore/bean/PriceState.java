/*
 * Pairs an integer state with an integer imgSource; both start at 0 and are stored without checks.
 */
package com.sw.clothingstore.bean;

public class PriceState {
    private int state;
    private int imgSource;

    public int getImgSource() {
        return imgSource;
    }

    public int getState() {
        return state;
    }

    public void setImgSource(int imgSource) {
        this.imgSource = imgSource;
    }

    public void setState(int state) {
        this.state = state;
    }
}
