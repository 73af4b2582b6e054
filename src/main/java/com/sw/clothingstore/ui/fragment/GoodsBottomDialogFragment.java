/*
 * Bottom-sheet dialog that shows one product: its image, name, sales count, a vertical list of
 * sizes and a buy row. onCreateView inflates the layout, binds the view fields and builds the size
 * adapter with no data. onActivityCreated then reads a GoodsCartParameterBean from the arguments
 * under "GoodsDetails" and fills the views and the adapter. That order matters because initData
 * feeds the adapter that initView created. onDestroyView releases the bindings.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.GoodsSizeAdapter;
import com.sw.clothingstore.bean.community.GoodsCartParameterBean;

public class GoodsBottomDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.iv_goods_img)
    YLCircleImageView mIvGoodsImg;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.rv_size)
    RecyclerView mRvSize;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_buy)
    RelativeLayout mRlBuy;
    private GoodsSizeAdapter goodsSizeAdapter;
    private Unbinder unbinder;
    private Context mContext;
    /**
     * Stays null until initData reads it from the arguments.
     */
    GoodsCartParameterBean goodsDetails;

    /**
     * The fragment gets an empty Bundle, so its views stay blank unless a "GoodsDetails"
     * Serializable is put into getArguments() before onActivityCreated runs.
     */
    public static GoodsBottomDialogFragment getInstance() {
        Bundle bundle = new Bundle();
        GoodsBottomDialogFragment fragment = new GoodsBottomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_shopping, container, false);
        // This is the application context, not the activity. It is used for the layout manager and
        // the sales_num string lookup.
        mContext = getActivity().getApplicationContext();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;

    }

    /**
     * 初始化尺寸列表
     */
    private void initView() {
        // Starts with null data; setNewData in initData supplies the sizes later.
        goodsSizeAdapter = new GoodsSizeAdapter(R.layout.item_goods_size, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSize.setLayoutManager(layoutManager);
        mRvSize.setAdapter(goodsSizeAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bundle = getArguments();
        // Depends on the Bundle set in getInstance. A missing entry yields null, and the dialog
        // then shows its layout unfilled.
        goodsDetails = (GoodsCartParameterBean) bundle.getSerializable("GoodsDetails");

        if (goodsDetails != null) {
            Glide.with(getActivity()).load(goodsDetails.getFactoryCommodityDefaultImage()).into(mIvGoodsImg);
            mTvGood.setText(goodsDetails.getFactoryCommodityName());
            // sales_num is used as a format string, with the sales volume filling its placeholder.
            mTvNum.setText(String.format(mContext.getResources().getString(R.string.sales_num), goodsDetails.getSalesVolume()));
            goodsSizeAdapter.setNewData(goodsDetails.getList());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the buy-row click listener.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_buy})
    public void onViewClicked() {
        // TODO: 点击购买后的逻辑
    }
}
