package com.sw.clothingstore.bean.mine;

import java.util.List;

/**
 * One of the user's posts. createTime comes from the server as "day month"; the presenters copy
 * a post into a new MyPostBean with day and month split out.
 */
public class MyPostBean {

    private String postId;
    private String postContent;
    private String postImage;
    private List<String> postImages;
    private String createTime;
    private String day;
    private String month;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public List<String> getPostImages() {
        return postImages;
    }

    public void setPostImages(List<String> postImages) {
        this.postImages = postImages;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
