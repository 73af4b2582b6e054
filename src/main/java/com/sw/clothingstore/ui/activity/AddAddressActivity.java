package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.presenter.AddAddressPresenter;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

/**
 * 新增 / 编辑收货地址。Intent extra "type" is "add" or "edit"; "edit" also carries the address as
 * "bean". The region comes from CitySelectActivity: its ids are sent, its names are shown.
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IAddressContract.IAddAddressView {

    private static final int REQUEST_REGION = 9999;

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_name)
    EditText mEtName;//收货人
    @BindView(R.id.et_phone)
    EditText mEtPhone;//手机号
    @BindView(R.id.tv_region)
    TextView mTvRegion;//所在地区
    @BindView(R.id.et_address)
    EditText mEtAddress;//详细地址
    @BindView(R.id.cb_switch)
    Switch mCbSwitch;//设为默认
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    private boolean isEdit;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mShoppingAddressId;

    @Override
    protected int getResLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mPresenter = new AddAddressPresenter();
        mPresenter.attachView(this);

        isEdit = "edit".equals(getIntent().getStringExtra("type"));
        AddressesListBean.DataBean bean = getIntent().getParcelableExtra("bean");
        if (isEdit && bean != null) {
            mTvTitle.setText("编辑收货地址");
            mTvDelete.setVisibility(View.VISIBLE);
            mShoppingAddressId = bean.getShippingAddressId();
            mProvinceId = bean.getReceiverProvince();
            mCityId = bean.getReceiverCity();
            mAreaId = bean.getReceiverArea();
            mEtName.setText(bean.getReceiverName());
            mEtPhone.setText(bean.getReceiverMobile());
            mEtAddress.setText(bean.getReceiverAddress());
            mTvRegion.setText(String.format("%s %s %s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName()));
            mCbSwitch.setChecked(bean.isDefaultAddress());
        } else {
            mTvTitle.setText("新增收货地址");
            mTvDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_confirm, R.id.tv_region, R.id.tv_delete})
    public void onViewClicked(View view) {
        String shopId = MyApplication.getUserInfo().getShop_id();
        String token = MyApplication.getUserInfo().getToken();
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_region:
                hideSoftInput(mTvRegion);
                startActivityForResult(new Intent(this, CitySelectActivity.class), REQUEST_REGION);
                break;
            case R.id.tv_confirm:
                if (isEdit) {
                    mPresenter.updateAddress(shopId, token);
                } else {
                    mPresenter.addAddress(shopId, token);
                }
                break;
            case R.id.tv_delete:
                mPresenter.deleteAddress(shopId, token);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGION && resultCode == RESULT_OK && data != null) {
            mProvinceId = data.getStringExtra("provinceId");
            mCityId = data.getStringExtra("cityId");
            mAreaId = data.getStringExtra("areaId");
            mTvRegion.setText(String.format("%s %s %s", data.getStringExtra("province"),
                    data.getStringExtra("city"), data.getStringExtra("area")));
        }
    }

    @Override
    public String getProvince() {
        return mProvinceId;
    }

    @Override
    public String getCity() {
        return mCityId;
    }

    @Override
    public String getArea() {
        return mAreaId;
    }

    @Override
    public String getAddress() {
        return mEtAddress.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getShoppingAddressId() {
        return mShoppingAddressId;
    }

    @Override
    public Boolean getDefault() {
        return mCbSwitch.isChecked();
    }

    @Override
    public void onUserNameEmpty() {
        ToastUtils.getInstance(this).showToast("请填写收货人姓名");
    }

    @Override
    public void onPhoneEmpty() {
        ToastUtils.getInstance(this).showToast("请填写手机号码");
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance(this).showToast("手机号码格式不正确");
    }

    @Override
    public void onAreaEmpty() {
        ToastUtils.getInstance(this).showToast("请选择所在地区");
    }

    @Override
    public void onAddressError() {
        ToastUtils.getInstance(this).showToast("请填写详细地址");
    }

    @Override
    public void onDetailAddressEmpty() {
        ToastUtils.getInstance(this).showToast("请填写详细地址");
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.getInstance(this).showToast("添加成功");
        finish();
    }

    @Override
    public void onAddFail() {
        ToastUtils.getInstance(this).showToast("添加失败，请稍后再试");
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtils.getInstance(this).showToast("修改成功");
        finish();
    }

    @Override
    public void onUpdateFail() {
        ToastUtils.getInstance(this).showToast("修改失败，请稍后再试");
    }

    @Override
    public void onDelSuccess() {
        ToastUtils.getInstance(this).showToast("删除成功");
        finish();
    }

    @Override
    public void onDeleteFail() {
        ToastUtils.getInstance(this).showToast("删除失败，请稍后再试");
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {
        goLogin(this);
    }
}
