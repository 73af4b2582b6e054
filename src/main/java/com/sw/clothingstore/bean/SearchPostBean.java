/*
 * Wraps an error code, an error message and a list of post entries; the nested DataBean holds each
 * entry's id, author id, name and avatar, text, comment count and images. Every field is read and
 * written through a plain getter and setter with no checks, so an instance can hold an error code
 * and data at once.
 */
package com.sw.clothingstore.bean;

import java.util.List;

public class SearchPostBean {

    /**
     * errCode is text, so callers compare it with equals rather than as a number; it and errMsg
     * are null until set.
     */
    private String errCode;
    private String errMsg;
    /**
     * Null until set, which is distinct from an empty list, so a caller iterating it must handle
     * both.
     */
    private List<DataBean> data;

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

    public static class DataBean {

        /**
         * An int, so it reads 0 both when never set and when the count is zero.
         */
        private int commentCount;
        private String communityPostAuthorAvatar;
        private String communityPostAuthorId;
        private String communityPostAuthorName;
        private String communityPostId;
        /**
         * communityPostImage and communityPostImages are separate fields; setting one leaves the
         * other unchanged.
         */
        private String communityPostImage;
        private List<String> communityPostImages;
        private String content;

        public int getCommentCount() {
            return commentCount;
        }

        public String getCommunityPostAuthorAvatar() {
            return communityPostAuthorAvatar;
        }

        public String getCommunityPostAuthorId() {
            return communityPostAuthorId;
        }

        public String getCommunityPostAuthorName() {
            return communityPostAuthorName;
        }

        public String getCommunityPostId() {
            return communityPostId;
        }

        public String getCommunityPostImage() {
            return communityPostImage;
        }

        public List<String> getCommunityPostImages() {
            return communityPostImages;
        }

        public String getContent() {
            return content;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCommunityPostAuthorAvatar(String communityPostAuthorAvatar) {
            this.communityPostAuthorAvatar = communityPostAuthorAvatar;
        }

        public void setCommunityPostAuthorId(String communityPostAuthorId) {
            this.communityPostAuthorId = communityPostAuthorId;
        }

        public void setCommunityPostAuthorName(String communityPostAuthorName) {
            this.communityPostAuthorName = communityPostAuthorName;
        }

        public void setCommunityPostId(String communityPostId) {
            this.communityPostId = communityPostId;
        }

        public void setCommunityPostImage(String communityPostImage) {
            this.communityPostImage = communityPostImage;
        }

        /**
         * Keeps the given list itself rather than a copy.
         */
        public void setCommunityPostImages(List<String> communityPostImages) {
            this.communityPostImages = communityPostImages;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
