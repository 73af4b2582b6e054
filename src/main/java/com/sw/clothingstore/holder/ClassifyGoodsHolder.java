/*
 * Row holder for a goods item in a category list, exposing image, detail, price and count views
 * that ButterKnife fills from the row layout.
 */
package com.sw.clothingstore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.sw.clothingstore.R;

public class ClassifyGoodsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_goods_img)
    public YLCircleImageView mIvGoodsImg;
    @BindView(R.id.tv_detail)
    public TextView mTvDetail;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_num)
    public TextView mTvNum;

    public ClassifyGoodsHolder(View view) {
        super(view);

        // Binding here fills the @BindView fields before any adapter reads them; a missing
        // required id makes this call throw.
        ButterKnife.bind(this,view);
    }
}
