/*
 * Holds the user's messages in two lists under data: community messages, each tied to a post by
 * postId, and system messages with only content and creation time. errCode and errMsg describe the
 * reply beside data. Both lists are read-only through their getters.
 */
package com.sw.clothingstore.bean.home;

import java.util.List;

/**
 * The user's messages (homePage/initMsg): community messages and system messages.
 */
public class MessageBean {

    private String errCode;
    private String errMsg;
    private DataBean data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommunityMsgBean> communityMsg;
        private List<SystemMsgBean> systemMsg;

        public List<CommunityMsgBean> getCommunityMsg() {
            return communityMsg;
        }

        public List<SystemMsgBean> getSystemMsg() {
            return systemMsg;
        }

        /**
         * A message about one of the user's posts.
         */
        public static class CommunityMsgBean {
            /**
             * Id of the post the message refers to. System messages have no such field, so only a
             * community message can lead to a post.
             */
            private String postId;
            private String content;
            private String createTime;

            public String getPostId() {
                return postId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * A system message. It is not tied to any post and carries only its content and creation
         * time.
         */
        public static class SystemMsgBean {
            private String content;
            private String createTime;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
