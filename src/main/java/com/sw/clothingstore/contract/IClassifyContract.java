/*
 * Defines the category screens: a two-pane category view with a left title list and right
 * sections, and a goods list filtered by category, sort, brand and price range. The category model
 * returns a single ClassifyBean in a BaseResultEntity. The goods model returns CommodityBean lists
 * through two different wrappers.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.adapter.SectionMultipleItem;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.bean.home.CommodityBean;

import io.reactivex.Observable;

import java.util.List;

public interface IClassifyContract {
    /**
     * 分类界面
     */
    interface IClassifyView extends BaseView {
        public void onFail(String msg);

        public void onSuccess(ClassifyBean classifyBean);

        /**
         * Receives SectionMultipleItem entries; getSortChild in both presenter interfaces takes a
         * ClassifyBean as its input.
         */
        public void onRightChild(List<SectionMultipleItem> sections);

        public void onLeftTile(List<ClassifyBean.CommodityTypeDTOSBean> list);
    }

    interface IClassifyPresenter {
        public void getSort(String userId);

        public void getSortChild(ClassifyBean bean);
    }

    interface IClassifyModel {
        public Observable<BaseResultEntity<ClassifyBean>> getSortDetail(JsonObject jsonObject);
    }
    /**
     * Declares the same getSortChild(ClassifyBean) signature as IClassifyPresenter, so one class
     * implementing both needs a single method to satisfy them.
     */
    interface IClassPresenter{


        public void getSortChild(ClassifyBean bean);
    }
    interface IClassifyRightView extends BaseView {

        public void onRightChild(List<SectionMultipleItem> sections);
    }
    /**
     * 分类商品界面
     */
    interface IClassifyGoodsView extends BaseView {
        public void onFail(String msg);

        public void onSuccess(List<CommodityBean> commodityBeans);
        /**
         * Overloads onFail(String); a call with no message selects this version.
         */
        public void onFail();

        public void onMore(List<CommodityBean> commodityBeans);
    }

    interface IClassifyGoodsPresenter {
        /**
         *
         * @param userId
         * @param categoryId  商品种类id
         * @param sortField  排序字段
         * @param sortOrder  排序顺序
         * @param pageNum  当前页数
         * @param isMore
         * @param brand  商品品牌
         * @param startPrice
         * @param endPrice
         */
        public void getData(String userId, String categoryId, String sortField, String sortOrder, int pageNum, boolean isMore, String brand, String startPrice, String endPrice);
    }

    interface IClassifyGoodsModel {
        /**
         * Returns BaseResultArray while searchGoods returns BaseJson wrapping a List, so code
         * reading the two results unwraps them differently.
         */
        public Observable<BaseResultArray<CommodityBean>> getSortGoods(JsonObject jsonObject);

        public Observable<BaseJson<List<CommodityBean>>> searchGoods(JsonObject jsonObject);
    }
}
