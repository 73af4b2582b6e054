/*
 * Models a comment-list response as an envelope holding an error code, an error message and a data
 * part. The data part holds a list of comment entries and a separate list of label strings. Each
 * entry carries author, content, two image lists, creation time, a graphic type number and a
 * purchased product id. Every level is a plain mutable holder whose getters hand back the stored
 * objects, so a reader must check each level for null before going deeper.
 */
package com.sw.clothingstore.bean.home;

import java.util.List;

public class CommodityAllCommentBean {

    private DataBean data;
    /**
     * Kept as text, so any numeric check on the code needs parsing first.
     */
    private String errCode;
    private String errMsg;

    public DataBean getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Static nested class, so it can be created without an enclosing instance, as new
     * CommodityAllCommentBean.DataBean().
     */
    public static class DataBean {
        private List<FindCommodityCommentsResultDTOPageBean> findCommodityCommentsResultDTOPage;
        /**
         * Labels are held apart from the entries, and nothing here links a label to any particular
         * comment.
         */
        private List<String> label;

        public List<FindCommodityCommentsResultDTOPageBean> getFindCommodityCommentsResultDTOPage() {
            return findCommodityCommentsResultDTOPage;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setFindCommodityCommentsResultDTOPage(List<FindCommodityCommentsResultDTOPageBean> findCommodityCommentsResultDTOPage) {
            this.findCommodityCommentsResultDTOPage = findCommodityCommentsResultDTOPage;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public static class FindCommodityCommentsResultDTOPageBean {

            private String authorAvatar;
            private String authorName;
            private String commentContent;
            /**
             * commentImage and commentImages are two independent lists; setting one leaves the
             * other untouched, so code that reads images must pick which one it uses.
             */
            private List<String> commentImage;
            private List<String> commentImages;
            /**
             * Creation time is kept as raw text, with no parsing or format check.
             */
            private String createTime;
            /**
             * A primitive int, so it reads 0 when never set rather than null.
             */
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

            public List<String> getCommentImage() {
                return commentImage;
            }

            public List<String> getCommentImages() {
                return commentImages;
            }

            public String getCreateTime() {
                return createTime;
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

            public void setCommentImage(List<String> commentImage) {
                this.commentImage = commentImage;
            }

            public void setCommentImages(List<String> commentImages) {
                this.commentImages = commentImages;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGraphicType(int graphicType) {
                this.graphicType = graphicType;
            }

            public void setPurchasedProductId(String purchasedProductId) {
                this.purchasedProductId = purchasedProductId;
            }
        }
    }
}
