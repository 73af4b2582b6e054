/*
 * Holds one collected post for a list row: its id, author name, text, a single image address and
 * creation time, all read-only strings.
 */
package com.sw.clothingstore.bean.mine;

/**
 * A post the user collected.
 */
public class CollectionBean {

    private String postId;
    private String userName;
    private String postContent;
    private String postImage;
    private String createTime;

    public String getPostId() {
        return postId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostImage() {
        return postImage;
    }

    public String getCreateTime() {
        return createTime;
    }
}
