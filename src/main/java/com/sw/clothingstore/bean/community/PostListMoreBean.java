package com.sw.clothingstore.bean.community;

import java.util.List;

/**
 * The hot posts page (community/morePost, serialNumber "1"). errCode and errMsg sit beside data.
 */
public class PostListMoreBean {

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
        private List<HotPostsBean> hotPosts;

        public List<HotPostsBean> getHotPosts() {
            return hotPosts;
        }

        /** One hot post: the community page's HotPostsBean. */
        public static class HotPostsBean extends com.sw.clothingstore.bean.community.HotPostsBean {
        }
    }
}
