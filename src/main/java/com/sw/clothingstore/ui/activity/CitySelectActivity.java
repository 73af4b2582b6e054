/*
 * Walks the user through a three-step region pick, province then city then area, using three
 * RecyclerViews of which one is shown at a time, and returns the chosen names and ids as the
 * activity result. The province list loads in initView with the shop id and token read from
 * SPUtils. Tapping an item, or pressing confirm, runs onConfirm, which checks the current step's
 * selection, switches to the next list, clears it and asks the presenter for its child regions.
 * The presenter answers through setProvince, setCity and setArea. Back, via the key or the rl_back
 * button, steps back one list before leaving.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.SelectAddressAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.mine.AddressBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.presenter.SelectAddressPresent;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

public class CitySelectActivity extends BaseActivity<SelectAddressPresent>
    implements IAddressContract.ISelectAddressView {
    @BindView(R.id.rv_province) RecyclerView mRvProvince;
    @BindView(R.id.rv_city) RecyclerView mRvCity;
    @BindView(R.id.rv_area) RecyclerView mRvArea;
    @BindView(R.id.rl_back) RelativeLayout mRLBack;
    @BindView(R.id.tv_confirm) TextView mTvConfirm;
    @BindView(R.id.rl_confirm) RelativeLayout mRlConfirm;
    /**
     * One adapter per level; each one's getData() result supplies the region name and id for that
     * level when its step is confirmed.
     */
    private SelectAddressAdapter provinceAdapter;
    private SelectAddressAdapter cityAdapter;
    private SelectAddressAdapter areaAdapter;
    private List<AddressBean> mProvinceBeanList;
    /**
     * Read from SPUtils in initView and passed to every presenter request.
     */
    private String shopId;
    private String token;
    /**
     * These six fields are filled only when the area step is confirmed, just before they go into
     * the result intent.
     */
    private String mProvince;
    private int mProvinceId;
    private String mCity;
    private int mCityId;
    private String mArea;
    private int mAreaId;

    private void initAdapter() {
        provinceAdapter = new SelectAddressAdapter(mContext);
        cityAdapter = new SelectAddressAdapter(mContext);
        areaAdapter = new SelectAddressAdapter(mContext);
        //省份
        LinearLayoutManager provinceLinearLayoutManager = new LinearLayoutManager(this);
        provinceLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvProvince.setLayoutManager(provinceLinearLayoutManager);
        mRvProvince.setAdapter(provinceAdapter);
        // A tap both selects the row and advances at once through onConfirm; the confirm text's
        // enabled state follows whether the adapter reports a checked row.
        provinceAdapter.setOnItemClickListener((view, bean, position) -> {
            provinceAdapter.setSelection(position);
            // Hiding the other lists leaves province as the only visible one, which onConfirm uses
            // to decide the current step.
            mRvCity.setVisibility(View.GONE);
            mRvArea.setVisibility(View.GONE);
            mTvConfirm.setEnabled(provinceAdapter.getChecked());
            onConfirm();
        });
        //城市
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(this);
        cityLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvCity.setLayoutManager(cityLinearLayoutManager);
        mRvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((view, bean, position) -> {
            cityAdapter.setSelection(position);
            mRvProvince.setVisibility(View.GONE);
            mRvArea.setVisibility(View.GONE);
            mTvConfirm.setEnabled(cityAdapter.getChecked());
            onConfirm();
        });
        //区域
        LinearLayoutManager areaLinearLayoutManager = new LinearLayoutManager(this);
        areaLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvArea.setLayoutManager(areaLinearLayoutManager);
        mRvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((view, bean, position) -> {
            areaAdapter.setSelection(position);
            mRvProvince.setVisibility(View.GONE);
            mRvCity.setVisibility(View.GONE);
            mTvConfirm.setEnabled(areaAdapter.getChecked());
            onConfirm();
        });
    }

    /**
     * 确认
     */
    private void onConfirm() {
        // The visible list marks the step: province visible advances to city, city visible
        // advances to area, and area visible finishes. A region id of 0 counts as no selection and
        // only shows a toast. For example, after a province is picked, the city list is cleared,
        // its selection is reset to -1 and getCity is requested, while the province adapter keeps
        // its pick for the final result.
        if (mRvProvince.getVisibility() == View.VISIBLE) {
            AddressBean.DataBean provinceBean = provinceAdapter.getData();
            if(provinceBean.getChinaRegionId() == 0){
                ToastUtils.getInstance(CitySelectActivity.this).showToast("还未选择省份信息");
                return;
            }
            mRvProvince.setVisibility(View.GONE);
            mRvCity.setVisibility(View.VISIBLE);
            mRvArea.setVisibility(View.GONE);
            // Clearing the rows and resetting the selection to -1 before the request stops the
            // rows or the pick from an earlier province from showing under the new one.
            cityAdapter.clearData();
            cityAdapter.setSelection(-1);
            mPresenter.getCity(shopId, token, provinceBean);
        } else if (mRvCity.getVisibility() == View.VISIBLE) {
            AddressBean.DataBean cityBean = cityAdapter.getData();
            if(cityBean.getChinaRegionId() == 0){
                ToastUtils.getInstance(CitySelectActivity.this).showToast("还未选择城市信息");
                return;
            }
            mRvProvince.setVisibility(View.GONE);
            mRvCity.setVisibility(View.GONE);
            mRvArea.setVisibility(View.VISIBLE);
            areaAdapter.clearData();
            areaAdapter.setSelection(-1);
            mPresenter.getArea(shopId, token, cityBean);
        } else if (mRvArea.getVisibility() == View.VISIBLE) {
            if(areaAdapter.getData().getChinaRegionId() == 0){
                ToastUtils.getInstance(CitySelectActivity.this).showToast("还未选则地区信息");
                return;
            }
            // The province and city picks are still held by their adapters from the earlier steps,
            // so all three levels are read here.
            mProvince = provinceAdapter.getData().getChinaRegionName();
            mProvinceId = provinceAdapter.getData().getChinaRegionId();
            mCity = cityAdapter.getData().getChinaRegionName();
            mCityId = cityAdapter.getData().getChinaRegionId();
            mArea = areaAdapter.getData().getChinaRegionName();
            mAreaId = areaAdapter.getData().getChinaRegionId();
            Intent intent = new Intent();
            intent.putExtra("province", mProvince);
            // Ids are sent as strings, so an id of 42 becomes "42", and the caller has to read
            // them with getStringExtra.
            intent.putExtra("provinceId", String.valueOf(mProvinceId));
            intent.putExtra("city", mCity);
            intent.putExtra("cityId", String.valueOf(mCityId));
            intent.putExtra("area", mArea);
            intent.putExtra("areaId", String.valueOf(mAreaId));
            // RESULT_OK with this intent hands the six extras to the caller; onBackPressed then
            // closes the activity.
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mPresenter = new SelectAddressPresent();
        mPresenter.attachView(this);
        initAdapter();
        // Empty strings are the fallback when nothing is stored. The province request goes out
        // right after, so initAdapter must run first for setProvince to find an adapter.
        shopId = (String) SPUtils.get(mContext, "shop_id", "");
        token = (String) SPUtils.get(mContext, "token", "");
        mPresenter.getProvince(shopId, token);
    }

    @Override public void onLogin() {
        // Shows a "verification failed, please log in again" toast and sends the user to the login
        // screen through goLogin.
        ToastUtils.getInstance(CitySelectActivity.this).showToast("验证失败,请重新登录");
        goLogin(CitySelectActivity.this);
    }

    @Override public void onShowLoading() {

    }

    @Override public void onHideLoading() {

    }

    @Override public void onFail() {

    }

    @Override protected int getResLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the province list the key behaves as usual and leaves the activity. Otherwise it
        // steps back one level, sets confirm's enabled state from that level's checked state, and
        // consumes the key by returning true. Only one list is visible at a time, so a press on
        // the area list reaches only the second block and moves back to the city list, not all the
        // way to province.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //监控/拦截/屏蔽返回键
            if (mRvProvince.getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            } else {
                if(mRvCity.getVisibility() == View.VISIBLE){
                    mRvCity.setVisibility(View.GONE);
                    mRvProvince.setVisibility(View.VISIBLE);
                    mTvConfirm.setEnabled(provinceAdapter.getChecked());
                }
                if(mRvArea.getVisibility() == View.VISIBLE){
                    mRvArea.setVisibility(View.GONE);
                    mRvCity.setVisibility(View.VISIBLE);
                    mTvConfirm.setEnabled(cityAdapter.getChecked());
                }
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({ R.id.rl_back, R.id.rl_confirm }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // On the province list this finishes the activity; on the city or area list it
                // moves back one level, like the back key.
                if (mRvProvince.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if(mRvCity.getVisibility() == View.VISIBLE){
                    mRvCity.setVisibility(View.GONE);
                    mRvProvince.setVisibility(View.VISIBLE);
                }
                if(mRvArea.getVisibility() == View.VISIBLE){
                    mRvArea.setVisibility(View.GONE);
                    mRvCity.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_confirm:
                onConfirm();
                break;
        }
    }

    /**
     * Each setter replaces its adapter's rows with the list the presenter delivers for that level.
     */
    @Override public void setProvince(List<AddressBean.DataBean> dataBeanList) {
        provinceAdapter.setData(dataBeanList);
    }

    @Override public void setCity(List<AddressBean.DataBean> dataBeanList) {
        cityAdapter.setData(dataBeanList);
    }

    @Override public void setArea(List<AddressBean.DataBean> dataBeanList) {
        areaAdapter.setData(dataBeanList);
    }
}
