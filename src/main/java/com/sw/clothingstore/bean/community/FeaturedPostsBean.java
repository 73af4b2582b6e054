/*
 * Holds a post id and one image URL with plain accessors; it carries no text, author or counts,
 * unlike the other post beans.
 */
package com.sw.clothingstore.bean.community;

public class FeaturedPostsBean  {

    private String communityPostId;
    private String imageUrl;

    public String getCommunityPostId() {
        return communityPostId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCommunityPostId(String communityPostId) {
        this.communityPostId = communityPostId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
