/*
 * Shows commodity beans in a RecyclerView, with each row showing an image, a name, a formatted
 * price and a sales count, and it reports row taps as commodity ids. The list is owned by the
 * adapter: setData replaces its contents, addData appends and removeAll empties it, and each one
 * notifies the RecyclerView. The two format strings are read once from resources in the
 * constructor, and every bind reuses them.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.holder.ClassifyGoodsHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Format resources for the sales count (has_sale) and the price (price_rise). They are loaded
     * once so binding does no resource lookups.
     */
    private String batchFormat,priceFormat;
    //列表数据
    private List<CommodityBean> mData;

    public ClassifyGoodsAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        batchFormat = mContext.getResources().getString(R.string.has_sale);
        priceFormat = mContext.getResources().getString(R.string.price_rise);
    }

    /**
     * Appends after the existing items and refreshes the whole list. A null argument makes addAll
     * throw.
     */
    public void addData(List<CommodityBean> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }
    public List<CommodityBean> getData(){
        return mData;
    }

    @Override
    public int getItemCount() {
        // mData is created in the constructor, so in practice this returns its size.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ClassifyGoodsHolder goodsHolder = (ClassifyGoodsHolder)holder;
        Glide.with(mContext).load(mData.get(position).getCommodityImageUrl()).into(goodsHolder.mIvGoodsImg);
        goodsHolder.mTvDetail.setText(mData.get(position).getCommodityName());
        // The price string is parsed with Double.valueOf, so a price that is not a number makes
        // binding throw. The price_rise format must therefore take a floating-point argument.
        goodsHolder.mTvPrice.setText(String.format(priceFormat,Double.valueOf(mData.get(position).getCommodityPrice())));
        // A null or empty sales volume leads to the count being formatted with "0".
        if(!TextUtils.isEmpty(mData.get(position).getSalesVolume()))
            goodsHolder.mTvNum.setText(String.format(batchFormat,mData.get(position).getSalesVolume()));
        else if (!TextUtils.isEmpty(mData.get(position).getSalesVolume()))
            goodsHolder.mTvNum.setText(String.format(batchFormat,mData.get(position).getSalesVolume()));
        else
            goodsHolder.mTvNum.setText(String.format(batchFormat,"0"));

        // The click handler is only attached if a listener was set before this row was bound. Rows
        // bound earlier have no handler until they are bound again.
        if (mOnItemClickListener != null) {
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(goodsHolder.itemView, mData.get(position).getCommodityId(), position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_classify_goods, parent, false);
        return new ClassifyGoodsHolder(view);
    }

    public void removeAll() {
        // Reports the full current range as removed and then empties the list, so getItemCount
        // returns zero afterwards.
        notifyItemRangeRemoved(0,mData.size());
        mData.clear();
    }

    /**
     * Clears and refills the same list object, so a list obtained earlier from getData sees the
     * new contents.
     */
    public void setData(List<CommodityBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String commodityId, int position);
    }
}
