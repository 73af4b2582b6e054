/*
 * Plain data holder for rating purchased goods: a token and a shop id plus a list of comment
 * entries. Each entry is tied to a commodity, an order and a purchased product, and carries
 * comment text and an image string. There are only getters and setters, with no checks.
 */
package com.sw.clothingstore.params;

import java.util.List;

public class PublicGoodsRateParam {

    private String token;
    private String shopId;
    private List<CommentListBean> commentList;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public String getShopId() {
        return shopId;
    }

    public String getToken() {
        return token;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested class, so entries can be created without an outer PublicGoodsRateParam
     * instance.
     */
    public static class CommentListBean {

        private String commodityId;
        private String orderId;
        private String purchasedProductId;
        private String comment;
        /**
         * Held as a single string; the code places no format on it.
         */
        private String commentImg;

        public String getComment() {
            return comment;
        }

        public String getCommentImg() {
            return commentImg;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPurchasedProductId() {
            return purchasedProductId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentImg(String commentImg) {
            this.commentImg = commentImg;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPurchasedProductId(String purchasedProductId) {
            this.purchasedProductId = purchasedProductId;
        }
    }
}
