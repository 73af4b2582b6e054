/*
 * Holds a response whose data is a list of comment entries, together with an error code and
 * message. Each entry carries the author's avatar and name, the comment text, image URLs, a
 * purchased product id and two ints, count and graphicType. Accessors only store and return
 * values, without checks.
 */
package com.sw.clothingstore.bean.community;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

//查看评论（商品评论)
public class CommentsBean extends BaseBean {

    /**
     * Fixed version identifier that Java serialization uses when this class is serialized.
     */
    private static final long serialVersionUID = 1L;
    /**
     * data : [{"authorAvatar":"string","authorName":"string","commentContent":"string","commentImages":["string"],"count":0,"graphicType":0,"purchasedProductId":"string"}]
     */

    private List<DataBean> data;
    private String errCode;
    private String errMsg;

    /**
     * Returns the stored list itself, so changes made through it affect this bean, and it is null
     * if data was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Entry type for the list in data; unlike CommentBean it does not extend BaseBean, and it adds
     * count and graphicType.
     */
    public static class DataBean {
        /**
         * authorAvatar : string
         * authorName : string
         * commentContent : string
         * commentImages : ["string"]
         * count : 0
         * graphicType : 0
         * purchasedProductId : string
         */

        private String authorAvatar;
        private String authorName;
        private String commentContent;
        private List<String> commentImages;
        /**
         * count and graphicType are primitive ints, so an absent value reads as 0 rather than
         * null.
         */
        private int count;
        private int graphicType;
        private String purchasedProductId;

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public List<String> getCommentImages() {
            return commentImages;
        }

        public int getCount() {
            return count;
        }

        public int getGraphicType() {
            return graphicType;
        }

        public String getPurchasedProductId() {
            return purchasedProductId;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentImages(List<String> commentImages) {
            this.commentImages = commentImages;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGraphicType(int graphicType) {
            this.graphicType = graphicType;
        }

        public void setPurchasedProductId(String purchasedProductId) {
            this.purchasedProductId = purchasedProductId;
        }
    }
}
