/*
 * Refund screen, marked @Deprecated, with a title bar, a list of order items that does not scroll
 * and a reason row. Tapping the reason row opens RefundReasonPopupWindow. Choosing a reason writes
 * it into the reason text and enables the confirm button. initView switches off the
 * SwipeToLoadLayout's refresh and load-more gestures.
 */
package com.sw.clothingstore.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.MyOrderCommodityAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.bean.mine.RefundBean;
import com.sw.clothingstore.ui.widget.RefundReasonPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RefundActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_refund_type)
    TextView mTvRefundType;
    @BindView(R.id.tv_shopping_name)
    TextView mTvShoppingName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;

    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout mSwipeLayout;

    MyOrderCommodityAdapter mCommodityAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);

        // The title bar's setters chain: the back arrow runs onBackPressed, and then the title and
        // the divider are set.
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.refund))
                .showBarDivider();

        initAdapter();

        // With both gestures disabled, the swipe layout adds no refresh or paging behaviour.
        mSwipeLayout.setLoadMoreEnabled(false);
        mSwipeLayout.setRefreshEnabled(false);
    }

    private void initAdapter() {
        mCommodityAdapter = new MyOrderCommodityAdapter(this, R.layout.item_my_order_commodity);
        // Overriding both canScroll methods to return false stops the RecyclerView from scrolling
        // on its own in either direction.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(layoutManager);
        mRvOrder.setAdapter(mCommodityAdapter);
        // The adapter receives five newly built CommodityBean objects with none of their fields
        // set.
        List<CommodityBean> data = new ArrayList<>();
        data.add(new CommodityBean());
        data.add(new CommodityBean());
        data.add(new CommodityBean());
        data.add(new CommodityBean());
        data.add(new CommodityBean());
        mCommodityAdapter.update(data);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_refund_reason})
    public void onViewClicked(View view) {
        // Of the two bound ids, only tv_refund_reason leads to an action in this method.
        if (view.getId() == R.id.tv_refund_reason) {
            showRefundReason();
        }
    }

    private void showRefundReason() {
        ArrayList<RefundBean> reasons = new ArrayList<>();

        // The popup is anchored to mTitleBar and gets the reasons list built above, and its
        // callback receives the chosen reason text.
        RefundReasonPopupWindow window = new RefundReasonPopupWindow(this, mTitleBar, reasons,
                reason -> {
                    mTvRefundReason.setText(reason);
                    // Confirm becomes enabled only after a reason has been picked in the popup.
                    mTvConfirm.setEnabled(true);
                });
        window.show();
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {

    }
}
