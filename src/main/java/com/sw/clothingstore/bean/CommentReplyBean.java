/*
 * Carries a comment and its replies as one object: the comment's author, text, time, like count
 * and like state, plus a list of reply entries with the same fields, each also having its own
 * communityCommentId. On both levels only the like count and the like state have setters, so a
 * change of like can be written into the object in place.
 */
package com.sw.clothingstore.bean;

import java.util.List;

/**
 * A comment with its replies (community/commentPostDetail).
 */
public class CommentReplyBean {

    private String avatar;
    private String ownerName;
    private String commentContent;
    private String createTime;
    /**
     * Number of likes, as a string such as "3".
     */
    private String likeCount;
    /**
     * Whether the current user likes the comment. This setter and setLikeCount are separate
     * writers, so keeping the flag and the count in step is up to the caller.
     */
    private boolean like;
    /**
     * The replies. The list is null when never set, so code that walks it needs a null check.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One reply.
     */
    public static class ListBean {
        /**
         * Id of this reply. The top-level comment has no such field, so only a reply can be told
         * apart by id here.
         */
        private String communityCommentId;
        private String avatar;
        private String ownerName;
        private String commentContent;
        private String createTime;
        private String likeCount;
        private boolean like;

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
    }
}
