package com.sw.clothingstore.bean.mine;

import java.util.List;

/**
 * The whole reply of user/myCommunityInit: the user's first posts and collected posts.
 */
public class MineCommunityBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyPostBean> myPosts;
        private List<CollectionBean> myCollectPosts;

        public List<MyPostBean> getMyPosts() {
            return myPosts;
        }

        public List<CollectionBean> getMyCollectPosts() {
            return myCollectPosts;
        }
    }
}
