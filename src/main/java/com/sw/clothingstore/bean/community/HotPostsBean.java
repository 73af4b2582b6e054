/*
 * Holds a hot post's id, image URL, text and author name as strings, with plain accessors. Unlike
 * FeaturedPostsBean and CommonPostsBean it extends BaseBean, and it has no counts or image list.
 */
package com.sw.clothingstore.bean.community;

import com.sw.clothingstore.base.BaseBean;

public class HotPostsBean extends BaseBean {
/**
 communityPostId : string
 imageUrl : string
 postContent : string
 userName : string
 */


    private String communityPostId;
    private String imageUrl;
    private String postContent;
    private String userName;

    public String getCommunityPostId() {
        return communityPostId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommunityPostId(String communityPostId) {
        this.communityPostId = communityPostId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
