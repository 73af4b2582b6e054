package com.sw.clothingstore.bean;

/**
 * One comment under a post (PostInfoBean.commentPosts), with a summary of its replies.
 */
public class CommentPostsBean {

    private String communityCommentId;
    private String avatar;
    private String ownerName;
    private String commentContent;
    private String createTime;
    /**
     * Number of likes, as a string such as "3".
     */
    private String likeCount;
    /**
     * Whether the current user likes this comment.
     */
    private boolean like;
    private CommentsBean comments;

    public String getCommunityCommentId() {
        return communityCommentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public CommentsBean getComments() {
        return comments;
    }

    /**
     * The replies to the comment: their count (a string, "0" when none) and the name of the first
     * replier.
     */
    public static class CommentsBean {
        private String count;
        private String ownerName;

        public String getCount() {
            return count;
        }

        public String getOwnerName() {
            return ownerName;
        }
    }
}
