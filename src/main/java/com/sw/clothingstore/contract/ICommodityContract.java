/*
 * Defines paged commodity and comment lists. Each presenter takes a page value and an isMore flag.
 * Each view has two list callbacks, getDataSuccess or setData and getMoreData or setMoreData. The
 * model returns commodities in a BaseResultArray and comments in a typed CommodityAllCommentBean.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.bean.home.CommodityBean;

import io.reactivex.Observable;

import java.util.List;

public interface ICommodityContract {
    /**
     * 商品界面
     */
    interface ICommodityView extends BaseView {
        void getDataSuccess(List<CommodityBean> commodityList);
        void onFail(String msg);

        void getMoreData(List<CommodityBean> commodityList);
    }

    interface ICommodityPresenter {
        void getData(int pageNum, boolean isMore);
    }

    interface ICommodityModel {
        public Observable<BaseResultArray<CommodityBean>> findCommodities(JsonObject jsonObject);

        public Observable<CommodityAllCommentBean> findComments(JsonObject jsonObject);
    }

    interface ICommentsView extends BaseView {
        /**
         * Receives the nested page bean type from CommodityAllCommentBean, whose top-level object
         * is what findComments returns.
         */
        void setData(List<CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean> list);

        void setMoreData(List<CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean> list);

        /**
         * Labels arrive as plain strings, separate from the comment list.
         */
        void setLabel(List<String> labels);
        void onFail();
    }

    interface ICommentsPresenter {
        void getData(String commodityId, String token, int pageSize, boolean isMore);
    }
}
