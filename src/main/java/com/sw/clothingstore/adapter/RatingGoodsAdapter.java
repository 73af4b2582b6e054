/*
 * Shows one rating row per commodity, with its image and name, five stars and a three-column grid
 * of attached pictures. Tapping a star writes a rank from 1 to 5 into that row's RatingBean and
 * redraws the list; convert then turns the rank back into selected stars. Each RatingBean owns its
 * own picture adapter and list of picture URLs. New pictures come from its SelectPic callback,
 * which supplies nothing until setSelectPic is given one.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.order.CommodityDTOSBean;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价商品
 */
public class RatingGoodsAdapter extends BaseQuickAdapter<RatingGoodsAdapter.RatingBean, BaseViewHolder> {


    public RatingGoodsAdapter(@Nullable List<RatingBean> data) {
        super(R.layout.item_rating_goods, data);
        // Star taps reach this listener only because convert registers the five star ids as child
        // click views.
        setOnItemChildClickListener((p, view, positon) -> onItemClick(p, view, positon));
    }

    private void onItemClick(BaseQuickAdapter p, View view, int positon) {
        switch (view.getId()) {
            case R.id.iv_star_five:
                getData().get(positon).setmRank(5);
                break;
            case R.id.iv_star_four:
                getData().get(positon).setmRank(4);
                break;
            case R.id.iv_star_one:
                getData().get(positon).setmRank(1);
                break;
            case R.id.iv_star_three:
                getData().get(positon).setmRank(3);
                break;
            case R.id.iv_star_tow:
                getData().get(positon).setmRank(2);
                break;
        }
        // Redraws every row so that the new rank shows as selected stars.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RatingBean item) {
        Glide.with(helper.itemView)
                .load(item.getmGoodsBeen().getCommodityImage())
                .into((ImageView) helper.getView(R.id.iv_commodity));

        helper.setText(R.id.tv_commodity_name, item.mGoodsBeen.getCommodityName());
        // A star is selected once the rank reaches its place. For example, rank 3 selects stars
        // one to three and clears four and five, and the default rank 0 selects none.
        helper.getView(R.id.iv_star_one).setSelected(item.mRank >= 1);
        helper.getView(R.id.iv_star_tow).setSelected(item.mRank >= 2);
        helper.getView(R.id.iv_star_three).setSelected(item.mRank >= 3);
        helper.getView(R.id.iv_star_four).setSelected(item.mRank >= 4);
        helper.getView(R.id.iv_star_five).setSelected(item.mRank >= 5);

        helper.addOnClickListener(R.id.iv_star_one, R.id.iv_star_tow, R.id.iv_star_three, R.id.iv_star_four, R.id.iv_star_five);
        RecyclerView rvAttachPic = (RecyclerView) helper.getView(R.id.rv_attach_pic);
        // The bean's own picture adapter is set on the row, so a recycled row shows the pictures
        // of the item it now holds.
        rvAttachPic.setAdapter(item.getmPicAdapter());
        rvAttachPic.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        // Binds the row's data-binding layout and passes it this item.
        DataBindingUtil.bind(helper.itemView).setVariable(2, item);
    }

    /**
     * Supplies up to maxNum picture URLs. RatingBean subscribes to the result on an IO thread and
     * handles it on the main thread.
     */
    public interface SelectPic {
        Observable<List<String>> onGetPicEvent(int maxNum);
    }


    public static class RatingBean {
        private CommodityDTOSBean mGoodsBeen;
        private int mRank;
        final int maxPic = 3;
        private List<String> mPicUrl = new ArrayList<>();
        private String comments;
        /**
         * The default emits nothing, so tapping the add tile does nothing until a real SelectPic
         * is set.
         */
        private SelectPic selectPic = (int maxNum) -> Observable.empty();
        AddPicAdapter mPicAdapter;

        public RatingBean(Context context) {
            mPicAdapter = initAdapter(context);
        }

        private AddPicAdapter initAdapter(Context context) {
            AddPicAdapter adapter = new AddPicAdapter(context, R.layout.item_add_pic);
            adapter.setMax(maxPic);
            LinearLayoutManager manager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            adapter.addItemClickListener((object, postion) -> {
                // Only a click one past the last listed picture, the add tile, starts selection.
                // It asks only for the room left; with one picture attached it asks for up to two.
                // The request runs on an IO thread and its result is handled on the main thread,
                // where views may be touched. Errors are only printed.
                if (postion == adapter.getList().size()) {
                    //跳转到选择图册页面
                    selectPic.onGetPicEvent(maxPic - mPicUrl.size())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((io.reactivex.functions.Consumer<List<String>>) urls -> {
                                        // Appends to whatever list the field holds now, so a list
                                        // set through setmPicUrl is the one extended.
                                        mPicUrl.addAll(urls);
                                        adapter.update(mPicUrl);
                                    },
                                    (io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace);
                }
            });

            adapter.addItemViewClickListener(R.id.iv_delete, (RecyclerViewItemViewClickListener<String>) (object, position) -> {
                // Removes by the clicked row's position. That position matches the index in
                // mPicUrl because each change here refreshes the adapter from that list.
                mPicUrl.remove(position);
                adapter.update(mPicUrl);
            });

            manager.setOrientation(LinearLayoutManager.VERTICAL);
            return adapter;
        }


        public String getComments() {
            return comments;
        }

        public SelectPic getSelectPic() {
            return selectPic;
        }

        public CommodityDTOSBean getmGoodsBeen() {
            return mGoodsBeen;
        }

        public AddPicAdapter getmPicAdapter() {
            return mPicAdapter;
        }

        public List<String> getmPicUrl() {
            return mPicUrl;
        }

        public int getmRank() {
            return mRank;
        }


        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setSelectPic(SelectPic selectPic) {
            this.selectPic = selectPic;
        }

        public void setmGoodsBeen(CommodityDTOSBean mGoodsBeen) {
            this.mGoodsBeen = mGoodsBeen;
        }

        public void setmPicUrl(List<String> mPicUrl) {
            // Replaces the list but does not refresh mPicAdapter. The click handlers read this
            // field at the time they run.
            this.mPicUrl = mPicUrl;
        }

        public void setmRank(int mRank) {
            this.mRank = mRank;
        }
    }


}
