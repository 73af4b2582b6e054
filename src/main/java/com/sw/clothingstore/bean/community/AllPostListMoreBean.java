/*
 * Holds a response made of an error code, an error message and a data object that wraps a list of
 * community posts. Each post carries its author's avatar and name, its text, one image URL plus a
 * list of image URLs, collection and comment counts kept as strings, and a boolean collection
 * flag. Getters and setters only store and return values and never validate or convert them, so a
 * field that is never set stays null, or false for the flag.
 */
package com.sw.clothingstore.bean.community;

import java.util.List;

public class AllPostListMoreBean {

    /**
     * commonPosts : [{"avatar":"string","collectionCount":"string","commentCount":"string","communityPostId":"string","imageUrl":"string","imageUrls":["string"],"isCollection":true,"postContent":"string","userName":"string"}]
     */

    private DataBean data;
    /**
     * The code and message are strings, so callers compare text rather than numbers, and no
     * constructor here sets either of them.
     */
    private String errCode;
    private String errMsg;

    /**
     * Returns null until setData is called, so callers must check it before reading the post list.
     */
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
     * Wraps only the post list, which is stored and returned exactly as given, whether null, empty
     * or filled.
     */
    public static class DataBean {
        private List<CommonPostsBean> commonPosts;

        public List<CommonPostsBean> getCommonPosts() {
            return commonPosts;
        }

        public void setCommonPosts(List<CommonPostsBean> commonPosts) {
            this.commonPosts = commonPosts;
        }

        /**
         * Has the same string fields as the top-level CommonPostsBean plus the isCollection flag,
         * but the two are distinct types, so one cannot be passed where the other is expected.
         */
        public static class CommonPostsBean {
            /**
             * avatar : string
             * collectionCount : string
             * commentCount : string
             * communityPostId : string
             * imageUrl : string
             * imageUrls : ["string"]
             * isCollection : true
             * postContent : string
             * userName : string
             */

            private String avatar;
            /**
             * Counts are strings, so callers must parse them before any arithmetic and handle text
             * that is not numeric.
             */
            private String collectionCount;
            private String commentCount;
            private String communityPostId;
            private String imageUrl;
            private List<String> imageUrls;
            /**
             * A primitive boolean, so it reads false when it was never set.
             */
            private boolean isCollection;
            private String postContent;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getCollectionCount() {
                return collectionCount;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getCommunityPostId() {
                return communityPostId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public List<String> getImageUrls() {
                return imageUrls;
            }

            /**
             * The accessor names come from adding is and set to the field name isCollection, which
             * gives isIsCollection and setIsCollection.
             */
            public boolean isIsCollection() {
                return isCollection;
            }

            public String getPostContent() {
                return postContent;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCollectionCount(String collectionCount) {
                this.collectionCount = collectionCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public void setCommunityPostId(String communityPostId) {
                this.communityPostId = communityPostId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setImageUrls(List<String> imageUrls) {
                this.imageUrls = imageUrls;
            }

            public void setIsCollection(boolean isCollection) {
                this.isCollection = isCollection;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
