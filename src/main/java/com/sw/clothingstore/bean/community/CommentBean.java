/*
 * Holds one comment: the author's avatar and name, the comment text, a list of image URLs and a
 * purchased product id, each with a getter and setter and no checks.
 */
package com.sw.clothingstore.bean.community;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class CommentBean extends BaseBean {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    String authorAvatar;
    String authorName;
    String commentContent;
    List<String> commentImages;
    String purchasedProductId;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<String> getCommentImages() {
        return commentImages;
    }

    public void setCommentImages(List<String> commentImages) {
        this.commentImages = commentImages;
    }

    public String getPurchasedProductId() {
        return purchasedProductId;
    }

    public void setPurchasedProductId(String purchasedProductId) {
        this.purchasedProductId = purchasedProductId;
    }
}
