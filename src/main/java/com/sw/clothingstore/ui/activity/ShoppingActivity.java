/*
 * Shows one factory's shop as three swipeable pages: all goods, categories and factory info.
 * Callers launch it through the start methods, which pass the factory name and id as extras.
 * initView reads them, titles the bar with the name and builds the three fragments, each created
 * with the factory id. Tab labels and the ViewPager stay in step both ways: a tap selects the
 * page, and a swipe recolours the labels through the page listener.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.MessagePageAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.ui.fragment.ShoppingAllFragment;
import com.sw.clothingstore.ui.fragment.ShoppingClassifyFragment;
import com.sw.clothingstore.ui.fragment.ShoppingInfoFragment;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_all_commodity)
    TextView mTvAllCommodity;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.tv_factor_info)
    TextView mTvFactorInfo;
    MessagePageAdapter mMessagePageAdapter;
    /**
     * Holds the pages in tab order; positions 0 to 2 match the switch cases in setViewPageTitle
     * and onViewClicked.
     */
    List<Fragment> mFragments = new ArrayList<>();

    String mFactoryId;
    String mFactoryName;

    @Override
    protected void initData() {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // Both extras are null when the activity is started without them, and that null is then
        // passed on to the title bar and the fragments.
        mFactoryId = getIntent().getStringExtra("factoryId");
        mFactoryName = getIntent().getStringExtra("factoryName");
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(mFactoryName)
                .showBarDivider();
        // initData has an empty body in this class. initFragment must follow the extra reads
        // because each fragment is created with mFactoryId.
        initData();
        initFragment();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    private void initFragment() {
        mFragments.add(ShoppingAllFragment.newInstance(mFactoryId));
        mFragments.add(ShoppingClassifyFragment.newInstance(mFactoryId));
        mFragments.add(ShoppingInfoFragment.newInstance(mFactoryId));
        mMessagePageAdapter = new MessagePageAdapter(getSupportFragmentManager(), mFragments,mFactoryId);
        mViewPager.setAdapter(mMessagePageAdapter);
        // A limit of 3 exceeds the two neighbours any page can have among three, so every fragment
        // stays alive once created and keeps its state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selection replaces the page's arguments with a fresh bundle holding only
                // the factory id, so any other keys previously in its arguments are dropped.
                Bundle bundle = new Bundle();
                bundle.putString("factoryId", mFactoryId);
                mFragments.get(i).setArguments(bundle);
                setViewPageTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter starts on page 0, so the first label is highlighted to match before any page
        // event fires.
        setViewPageTitle(0);
    }

    /**
     * Gives the label at index the accent colour and greys the other two; an index outside 0 to 2
     * leaves all colours unchanged.
     */
    private void setViewPageTitle(int index) {
        switch (index) {
            case 0:
                mTvAllCommodity.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvClassify.setTextColor(getResources().getColor(R.color.color_6E6E6E));
                mTvFactorInfo.setTextColor(getResources().getColor(R.color.color_6E6E6E));
                break;
            case 1:
                mTvAllCommodity.setTextColor(getResources().getColor(R.color.color_6E6E6E));
                mTvClassify.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvFactorInfo.setTextColor(getResources().getColor(R.color.color_6E6E6E));
                break;
            case 2:
                mTvAllCommodity.setTextColor(getResources().getColor(R.color.color_6E6E6E));
                mTvClassify.setTextColor(getResources().getColor(R.color.color_6E6E6E));
                mTvFactorInfo.setTextColor(getResources().getColor(R.color.color_F9B514));
                break;
        }
    }

    /**
     * Launch helper: factoryName becomes the title bar text and factoryId is handed to every page.
     */
    public static void start(Context context, String factoryName, String factoryId) {
        Intent intent = new Intent(context, ShoppingActivity.class);
        intent.putExtra("factoryName", factoryName);
        intent.putExtra("factoryId", factoryId);
        context.startActivity(intent);
    }

    /**
     * Does the same as the three-argument start and also adds is_home as a boolean extra.
     */
    public static void start(Context context, String factoryName, String factoryId, boolean isHome) {
        Intent intent = new Intent(context, ShoppingActivity.class);
        intent.putExtra("factoryName", factoryName);
        intent.putExtra("factoryId", factoryId);
        intent.putExtra("is_home", isHome);
        context.startActivity(intent);
    }

    @Override
    public void onLogin() {

    }

    @OnClick({R.id.tv_all_commodity, R.id.tv_classify, R.id.tv_factor_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_commodity:
                // Colours are set before setCurrentItem; when the page actually changes, that call
                // also fires onPageSelected for the same index, which repeats the colouring and
                // refreshes the page's arguments.
                setViewPageTitle(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_classify:
                setViewPageTitle(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_factor_info:
                setViewPageTitle(2);
                mViewPager.setCurrentItem(2);
                break;
        }
    }
}
