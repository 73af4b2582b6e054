/*
 * Shows orders as six swipeable pages, one per tab, and keeps the tab text colours matched to the
 * page on screen. View setup gives the title bar back and search actions, reads the starting tab
 * from the launching intent and then builds the pages. Page i holds the OrderListFragment created
 * with argument i and is paired with the i-th tab view. Tab clicks and swipes both go through
 * setViewPageTitle, which moves the pager and recolours the tabs.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.MessagePageAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.IMyOrderContact;
import com.sw.clothingstore.ui.fragment.OrderListFragment;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements IMyOrderContact.IMyOrderView {
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.tv_wait_payment)
    TextView mTvWaitPayment;
    @BindView(R.id.tv_wait_delivery)
    TextView mTvWaitDelivery;
    @BindView(R.id.tv_wait_receive)
    TextView mTvWaitReceive;
    @BindView(R.id.tv_wait_evaluation)
    TextView mTvWaitEvaluation;
    @BindView(R.id.tv_return_goods_refund)
    TextView mTvReturnGoodsRefund;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;

    /**
     * Filled once in initFragment; its order fixes which page index each tab maps to.
     */
    List<Fragment> mFragments = new ArrayList<>();
    MessagePageAdapter mPageAdapter;
    /**
     * Starting page index, taken from the intent's order_type extra, or 0 when the extra is
     * absent.
     */
    private int mOrderType = 0;

    /**
     * This hook, onShowLoading and onLogin are empty, so these view callbacks have no visible
     * effect on this screen.
     */
    @Override
    public void onHideLoading() {
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onLogin() {

    }

    private void initFragment() {
        // Argument i is added at list position i, so fragment index, tab index and the numbers
        // used in setViewPageTitle and onViewClicked must stay in the same order.
        mFragments.add(OrderListFragment.newInstance(0));
        mFragments.add(OrderListFragment.newInstance(1));
        mFragments.add(OrderListFragment.newInstance(2));
        mFragments.add(OrderListFragment.newInstance(3));
        mFragments.add(OrderListFragment.newInstance(4));
        mFragments.add(OrderListFragment.newInstance(5));
        mPageAdapter = new MessagePageAdapter(getSupportFragmentManager(), mFragments, null);
        mVpOrder.setAdapter(mPageAdapter);
        // A limit of 5 keeps every other page within range from any position, so none of the six
        // pages is destroyed when switching tabs.
        mVpOrder.setOffscreenPageLimit(5);
        mVpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes land here and recolour the tabs. setViewPageTitle then sets the same page
                // again, which the pager does not report a second time, so the two calls do not
                // loop.
                setViewPageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Runs after the listener is added so the starting tab is both shown and highlighted; for
        // order_type 3 the pager opens on the fourth page and mTvWaitReceive is coloured.
        setViewPageTitle(mOrderType);
    }

    /**
     * Moves the pager to index and colours exactly one tab color_F9B514 and the other five
     * color_666666. An index outside 0 to 5 matches no case, so this call leaves the tab colours
     * as they were.
     */
    private void setViewPageTitle(int index) {
        // When index differs from the current page, setting it fires onPageSelected, which calls
        // back into this method with the same index.
        mVpOrder.setCurrentItem(index);
        switch (index) {
            case 0:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvWaitPayment.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitReceive.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 1:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitPayment.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitReceive.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 2:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitPayment.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvWaitReceive.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 3:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitPayment.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitReceive.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvWaitEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 4:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitPayment.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitReceive.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitEvaluation.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 5:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitPayment.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitReceive.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitEvaluation.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_F9B514));
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> {
            this.onBackPressed();
        }).setTitleText(getResources().getString(R.string.my_order))
                .showBarDivider()
                .setRightEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The search icon opens the order search screen with no extras.
                        startActivity(new Intent(MyOrderActivity.this,SearchOrderActivity.class));
                    }
                },R.drawable.ic_search);
        // Read before initFragment so the first page shown matches what the caller asked for.
        mOrderType = getIntent().getIntExtra("order_type", 0);
        initFragment();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_order;
    }

    @OnClick({R.id.tv_all_order, R.id.tv_wait_payment, R.id.tv_wait_delivery, R.id.tv_wait_receive, R.id.tv_wait_evaluation, R.id.tv_return_goods_refund})
    public void onViewClicked(View view) {
        // Each tab maps to the page whose fragment has the same index in initFragment.
        switch (view.getId()) {
            case R.id.tv_all_order:
                setViewPageTitle(0);
                break;
            case R.id.tv_wait_payment:
                setViewPageTitle(1);
                break;
            case R.id.tv_wait_delivery:
                setViewPageTitle(2);
                break;
            case R.id.tv_wait_receive:
                setViewPageTitle(3);
                break;
            case R.id.tv_wait_evaluation:
                setViewPageTitle(4);
                break;
            case R.id.tv_return_goods_refund:
                setViewPageTitle(5);
                break;
        }
    }
}
