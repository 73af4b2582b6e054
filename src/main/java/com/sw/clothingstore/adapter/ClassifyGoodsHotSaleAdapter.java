/*
 * Shows commodity beans as hot-sale rows, each with an image, a name, a price and a sales count,
 * and it reports taps as commodity ids. The adapter owns its list: setData replaces the contents,
 * addData appends and removeAll empties it, and each one notifies the RecyclerView. Rows use the
 * nested HotSaleHolder, whose views are bound by id when it is created, and each bind reads its
 * format strings from mContext.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.CommodityBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGoodsHotSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    //列表数据
    private List<CommodityBean> mData;

    /**
     * The list starts empty and is never replaced, so getData always returns this same object.
     */
    public ClassifyGoodsHotSaleAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * 添加数据
     * @param data 列表
     */
    public void addData(List<CommodityBean> data){
        // Appends after the existing items and refreshes the whole list. A null argument makes
        // addAll throw.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 返回列表数据
     */
    public List<CommodityBean> getData(){
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HotSaleHolder hotSaleHolder = (HotSaleHolder) holder;
        Glide.with(mContext)
                .load(mData.get(position).getCommodityImageUrl())
                .into(hotSaleHolder.ivHotSale);
        hotSaleHolder.tvHotSaleName.setText(mData.get(position).getCommodityName());
        // The price is parsed with Double.valueOf before formatting, so the sale_num resource must
        // accept a floating-point value and the price string must be numeric.
        hotSaleHolder.tvHotSalePrice.setText(String.format(mContext.getString(R.string.sale_num),Double.valueOf(mData.get(position).getCommodityPrice())));
        // A null or empty sales volume leads to "0" being passed to the sale_nums format.
        if (!TextUtils.isEmpty(mData.get(position).getSalesVolume())) {
            hotSaleHolder.tvHotSaleNumber.setText(String.format(mContext.getString(R.string.sale_nums),mData.get(position).getSalesVolume()));
        } else if (!TextUtils.isEmpty(mData.get(position).getSalesVolume())) {
            hotSaleHolder.tvHotSaleNumber.setText(String.format(mContext.getString(R.string.sale_nums),mData.get(position).getSalesVolume()));
        } else {
            hotSaleHolder.tvHotSaleNumber.setText(String.format(mContext.getString(R.string.sale_nums),"0"));
        }
        // The handler reads mData at tap time using the position captured during binding. It is
        // attached only if a listener was set before this bind.
        if (mOnItemClickListener != null) {
            hotSaleHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(hotSaleHolder.itemView, mData.get(position).getCommodityId(), position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_hot_sale_new without attaching it, because RecyclerView adds the row to
        // the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_sale_new, parent, false);
        return new HotSaleHolder(view);
    }

    /**
     * 移除所有数据（局部刷新）
     */
    public void removeAll() {
        // Notifies removal of every current item and then clears the list, leaving the item count
        // at zero.
        notifyItemRangeRemoved(0,mData.size());
        mData.clear();
    }

    /**
     * 设置数据
     */
    public void setData(List<CommodityBean> data) {
        // Keeps the same list instance and swaps its contents, then redraws every row.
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

    /**
     * Holds the row's four views. Its constructor binds them by the annotated ids, so they are
     * ready before onBindViewHolder uses them.
     */
    static class HotSaleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hot_sale)
        ImageView ivHotSale;
        @BindView(R.id.tv_hot_sale_name)
        TextView tvHotSaleName;
        @BindView(R.id.tv_hot_sale_price)
        TextView tvHotSalePrice;
        @BindView(R.id.tv_hot_sale_number)
        TextView tvHotSaleNumber;

        HotSaleHolder(View view) {
            super(view);
            // Looks up each annotated view in the inflated row. A missing id throws at creation
            // instead of at bind time.
            ButterKnife.bind(this,view);
        }
    }
}
