/*
 * Holds one community post: the author's avatar and name, the post text, a single image URL and a
 * list of image URLs, the post id, and collection and comment counts as strings. Getters and
 * setters only store and return values.
 */
package com.sw.clothingstore.bean.community;

import java.util.List;

public class CommonPostsBean {

    private String avatar;
    /**
     * Counts are strings, so they need parsing before arithmetic, and an unset count is null, not
     * zero.
     */
    private String collectionCount;
    private String commentCount;
    private String communityPostId;
    /**
     * imageUrl and imageUrls are independent, so setting one neither fills nor changes the other.
     */
    private String imageUrl;
    private List<String> imageUrls;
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

    /**
     * Returns the stored list itself, so edits made through it change this post.
     */
    public List<String> getImageUrls() {
        return imageUrls;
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

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
