/*
 * Lists a shop's orders on five swipeable pages, one ShoppingOrderFragment for each index 0 to 4,
 * under five tab labels. initView sets up a title bar whose search icon opens
 * SearchShopOrderActivity, reads the starting tab from the order_type extra and builds the pages.
 * setViewPageTitle is the single path for changing tabs: label taps, swipes and the initial
 * selection all go through it. It moves the pager, recolours the labels and records the index in
 * mOrderType.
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
import com.sw.clothingstore.ui.fragment.ShoppingOrderFragment;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.tv_wait_self_mention)
    TextView mTvWaitSelfMention;
    @BindView(R.id.tv_wait_delivery)
    TextView mTvWaitDelivery;
    @BindView(R.id.tv_delivery)
    TextView mTvDelivery;
    @BindView(R.id.tv_return_goods_refund)
    TextView mTvReturnGoodsRefund;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;
    /**
     * Pages in tab order; each list position equals the index passed to newInstance and the
     * matching case number in setViewPageTitle.
     */
    List<Fragment> mFragments = new ArrayList<>();
    MessagePageAdapter mPageAdapter;

    /**
     * Index of the selected tab, 0 to 4 in normal use; it starts from the order_type extra and is
     * updated on every tab change.
     */
    private int mOrderType = 0;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shopping_order;
    }

    private void initFragment() {
        // Each fragment is created with its own list position, so the order of these five calls
        // must match the label order used in setViewPageTitle.
        mFragments.add(ShoppingOrderFragment.newInstance(0));
        mFragments.add(ShoppingOrderFragment.newInstance(1));
        mFragments.add(ShoppingOrderFragment.newInstance(2));
        mFragments.add(ShoppingOrderFragment.newInstance(3));
        mFragments.add(ShoppingOrderFragment.newInstance(4));
        // The order pages need no factory id, so null is passed to the shared MessagePageAdapter.
        mPageAdapter = new MessagePageAdapter(getSupportFragmentManager(), mFragments, null);
        mVpOrder.setAdapter(mPageAdapter);
        // A limit of 5 covers the four neighbours any page can have, so all five fragments stay
        // created while the user switches tabs.
        mVpOrder.setOffscreenPageLimit(5);
        mVpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reuse the tab routine, so the labels and mOrderType follow the page the
                // user lands on.
                setViewPageTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the tab the caller requested; for example, order_type 3 moves the pager to the
        // fourth page and highlights that label. This runs after the adapter is set, so
        // setCurrentItem has pages to select.
        setViewPageTitle(mOrderType);
    }

    /**
     * Moves the pager first, then gives the label at index the accent colour and greys the other
     * four. An index outside 0 to 4 matches no case, so no label is highlighted, yet the index is
     * still stored in mOrderType.
     */
    private void setViewPageTitle(int index) {
        mVpOrder.setCurrentItem(index);
        switch (index) {
            case 0:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvWaitSelfMention.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 1:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitSelfMention.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 2:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitSelfMention.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 3:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitSelfMention.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvDelivery.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case 4:
                mTvAllOrder.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitSelfMention.setTextColor(getResources().getColor(R.color.color_666666));
                mTvWaitDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvDelivery.setTextColor(getResources().getColor(R.color.color_666666));
                mTvReturnGoodsRefund.setTextColor(getResources().getColor(R.color.color_F9B514));
                break;
        }
        // Stored last, after the colours, so mOrderType holds the most recently requested index.
        mOrderType = index;
    }

    @Override
    protected void initView() {
        super.initView();

        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.shopping_order))
                .showBarDivider()
                .setRightEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(ShoppingOrderActivity.this, SearchShopOrderActivity.class));
                    }
                }, R.drawable.ic_search);
        // Defaults to the first tab when the extra is missing; it has to be read before
        // initFragment, which selects this tab.
        mOrderType = getIntent().getIntExtra("order_type",0);
        initFragment();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @OnClick({R.id.tv_all_order, R.id.tv_wait_self_mention, R.id.tv_wait_delivery, R.id.tv_delivery, R.id.tv_return_goods_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_order:
                setViewPageTitle(0);
                break;
            case R.id.tv_wait_self_mention:
                setViewPageTitle(1);
                break;
            case R.id.tv_wait_delivery:
                setViewPageTitle(2);
                break;
            case R.id.tv_delivery:
                setViewPageTitle(3);
                break;
            case R.id.tv_return_goods_refund:
                setViewPageTitle(4);
                break;
        }
    }
}
