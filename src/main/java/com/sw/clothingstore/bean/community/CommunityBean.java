/*
 * Holds a community response: an error code and message plus a data object that groups a default
 * search string with three post lists, common, featured and hot, each typed by its own bean class.
 */
package com.sw.clothingstore.bean.community;

import java.util.List;

public class CommunityBean {

    private DataBean data;
    private String errCode;
    private String errMsg;

    public DataBean getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * The three lists use the package's top-level CommonPostsBean, FeaturedPostsBean and
     * HotPostsBean; any list absent from the input stays null, so callers must check each one
     * separately.
     */
    public static class DataBean {

        /**
         * A single string, independent of the three post lists.
         */
        private String defaultSearch;
        private List<CommonPostsBean> commonPosts;
        private List<FeaturedPostsBean> featuredPosts;
        private List<HotPostsBean> hotPosts;

        public List<CommonPostsBean> getCommonPosts() {
            return commonPosts;
        }

        public String getDefaultSearch() {
            return defaultSearch;
        }

        public List<FeaturedPostsBean> getFeaturedPosts() {
            return featuredPosts;
        }

        public List<HotPostsBean> getHotPosts() {
            return hotPosts;
        }

        public void setCommonPosts(List<CommonPostsBean> commonPosts) {
            this.commonPosts = commonPosts;
        }

        public void setDefaultSearch(String defaultSearch) {
            this.defaultSearch = defaultSearch;
        }

        public void setFeaturedPosts(List<FeaturedPostsBean> featuredPosts) {
            this.featuredPosts = featuredPosts;
        }

        public void setHotPosts(List<HotPostsBean> hotPosts) {
            this.hotPosts = hotPosts;
        }

    }
}
