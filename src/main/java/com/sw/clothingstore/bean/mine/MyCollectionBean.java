package com.sw.clothingstore.bean.mine;

import java.util.List;

/**
 * The whole reply of user/myCommunityMore for collections: one page of collected posts.
 */
public class MyCollectionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CollectionBean> myCollectPosts;

        public List<CollectionBean> getMyCollectPosts() {
            return myCollectPosts;
        }
    }
}
