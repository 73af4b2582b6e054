/*
 * Holds one post's id, text, collection flag, comment list and image links, with a single image
 * URL and a list of image URLs kept as separate fields.
 */
package com.sw.clothingstore.bean;

import java.util.List;

public class PostInfoBean {

    private List<CommentPostsBean> commentPosts;//评论列表
    private String communityPostId;//贴子id
    private String content;//内容
    /**
     * graphicImageUrl and graphicImageUrls are set independently; nothing here derives one from
     * the other or keeps them in step.
     */
    private String graphicImageUrl;
    private List<String> graphicImageUrls;
    /**
     * Reads false until set, through the accessor pair isIsCollection and setIsCollection.
     */
    private boolean isCollection;//是否收藏

    public List<CommentPostsBean> getCommentPosts() {
        return commentPosts;
    }

    public String getCommunityPostId() {
        return communityPostId;
    }

    public String getContent() {
        return content;
    }

    public String getGraphicImageUrl() {
        return graphicImageUrl;
    }

    public List<String> getGraphicImageUrls() {
        return graphicImageUrls;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    /**
     * Stores the given list itself, so the getter returns that same list; null until set.
     */
    public void setCommentPosts(List<CommentPostsBean> commentPosts) {
        this.commentPosts = commentPosts;
    }

    public void setCommunityPostId(String communityPostId) {
        this.communityPostId = communityPostId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGraphicImageUrl(String graphicImageUrl) {
        this.graphicImageUrl = graphicImageUrl;
    }

    public void setGraphicImageUrls(List<String> graphicImageUrls) {
        this.graphicImageUrls = graphicImageUrls;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

}
