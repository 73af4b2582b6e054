package com.sw.clothingstore.bean.mine;

import java.util.List;

/**
 * The whole reply of user/myCommunityMore for posts: one page of the user's posts.
 */
public class MyPostsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyPostBean> myPosts;

        public List<MyPostBean> getMyPosts() {
            return myPosts;
        }
    }
}
