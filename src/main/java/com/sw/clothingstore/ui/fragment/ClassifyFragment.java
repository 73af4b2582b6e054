/*
 * Hosts the classify screen: a row of three tabs, a loading indicator and a frame that holds a
 * ClassifyPagerFragment. initView attaches the presenter and reads the stored shop id. loadData
 * and onSuccess each add a new pager fragment to the frame. Tab clicks update the selected tab's
 * text, its underline and classType. The presenter's loading callbacks show and hide the
 * indicator.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.SectionMultipleItem;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.presenter.ClassifyPresenter;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.List;

public class ClassifyFragment extends BasePagerFragment<ClassifyPresenter> implements IClassifyContract.IClassifyView {

    @BindView(R.id.tv_classify)
    TextView mTvClassify;

    @BindView(R.id.tv_men_wear)
    TextView mTvMenWear;
    @BindView(R.id.ll_fragment_home)
    LinearLayout mLlFragmentHome;
    @BindView(R.id.view_men_wear)
    View mViewMenWear;
    @BindView(R.id.tv_women_wear)
    TextView mTvWomenWear;
    @BindView(R.id.view_women_wear)
    View mViewWomenWear;
    @BindView(R.id.tv_children_wear)
    TextView mTvChildrenWear;
    @BindView(R.id.view_children_wear)
    View mViewChildrenWear;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    /**
     * Read from SPUtils under "shop_id", with an empty string when nothing is stored.
     */
    private String shopId;
    /**
     * Tab index: 0, 1 and 2 for the ll_men_wear, ll_women_wear and ll_children_wear tabs. It
     * starts at 0 in initView.
     */
    private int classType;
    private ClassifyPagerFragment classifyPagerFragment;
    private FragmentManager childFragmentManager;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView() {
        mPresenter = new ClassifyPresenter();
        mPresenter.attachView(this);
        classType = 0;
        // The stored value is cast to String, so whatever is saved under this key must be a
        // String.
        shopId= (String) SPUtils.get(getActivity(),"shop_id","");
        UiUtil.setViewTransparentPadding(getActivity(), mLlFragmentHome);
    }

    @Override
    protected void loadData() {
        addFragment(null);
    }

    /**
     * Builds a new ClassifyPagerFragment on every call and commits an add into frameLayout through
     * the child fragment manager. Because it adds rather than replaces, a call from onSuccess
     * after loadData leaves two pager fragments in the container.
     */
    private void addFragment(Serializable serializable) {
        classifyPagerFragment = new ClassifyPagerFragment();
        childFragmentManager = getChildFragmentManager();
        fragmentTransaction = childFragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread,
        // not before this method returns.
        fragmentTransaction.add(R.id.frameLayout, classifyPagerFragment).commit();
    }


    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    public void onSuccess(ClassifyBean bean) {
        addFragment(bean);


    }

    @Override
    public void onLeftTile(List<ClassifyBean.CommodityTypeDTOSBean> commodityTypeDTOS) {

    }

    @Override
    public void onRightChild(List<SectionMultipleItem> commodityTypeDTOS) {

    }

    @OnClick({R.id.ll_men_wear, R.id.ll_women_wear, R.id.ll_children_wear})
    public void onViewClicked(View view) {
        // Each case selects one tab text and shows its underline view, while the other two are
        // deselected and set INVISIBLE. INVISIBLE keeps their space, so the row does not shift.
        // Clicking the tab that is already selected just reapplies the same state.
        switch (view.getId()) {
            case R.id.ll_men_wear:
                mTvMenWear.setSelected(true);
                mViewMenWear.setVisibility(View.VISIBLE);
                mTvWomenWear.setSelected(false);
                mViewWomenWear.setVisibility(View.INVISIBLE);
                mTvChildrenWear.setSelected(false);
                mViewChildrenWear.setVisibility(View.INVISIBLE);
                classType = 0;
                break;
            case R.id.ll_women_wear:
                mTvWomenWear.setSelected(true);
                mViewWomenWear.setVisibility(View.VISIBLE);
                mTvChildrenWear.setSelected(false);
                mViewChildrenWear.setVisibility(View.INVISIBLE);
                mTvMenWear.setSelected(false);
                mViewMenWear.setVisibility(View.INVISIBLE);
                classType = 1;
                break;
            case R.id.ll_children_wear:
                mTvChildrenWear.setSelected(true);
                mViewChildrenWear.setVisibility(View.VISIBLE);
                mTvWomenWear.setSelected(false);
                mViewWomenWear.setVisibility(View.INVISIBLE);
                mTvMenWear.setSelected(false);
                mViewMenWear.setVisibility(View.INVISIBLE);
                classType = 2;
                break;
        }
    }
}
