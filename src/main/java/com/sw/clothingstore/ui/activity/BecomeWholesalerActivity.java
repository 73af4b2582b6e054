/*
 * Runs the wholesaler application form: text fields, four uploaded images (ID card front and back,
 * business license, shop photo) and a shop region picked in CitySelectActivity. Tapping an image
 * sets mPicType and opens a camera/gallery popup; the chosen file is compressed with Luban, and
 * mPicType, read when compression finishes, decides which presenter upload receives it. The
 * presenter answers through getPortrait, getNational, getLicense or getTerminal with a URL, which
 * is stored in mWholesalerBean and shown with Glide. Submitting passes shopId, token and
 * mWholesalerBean to applyWholesaler, and the view getters copy the trimmed field text into the
 * same bean.
 */
package com.sw.clothingstore.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.WholesalerBean;
import com.sw.clothingstore.contract.IBecomeWholesaler;
import com.sw.clothingstore.presenter.BecomeWholesalerPresenter;
import com.sw.clothingstore.ui.widget.CommonPopupWindow;
import com.sw.clothingstore.ui.widget.TextInputHelper;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BecomeWholesalerActivity extends BaseActivity<BecomeWholesalerPresenter>
        implements IBecomeWholesaler.IBecomeWholesalerView {


    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.iv_upload_cert_portrait)
    ImageView mIvUploadCertPortrait;
    @BindView(R.id.iv_upload_cert_national)
    ImageView mIvUploadCertNational;
    @BindView(R.id.et_terminal_shop_name)
    EditText mEtTerminalShopName;
    @BindView(R.id.et_terminal_shop_area)
    EditText mEtTerminalShopArea;
    @BindView(R.id.tv_terminal_shop_address)
    TextView mTvTerminalShopAddress;
    @BindView(R.id.et_terminal_shop_address)
    EditText meEtTerminalShopAddress;
    @BindView(R.id.et_main_products)
    EditText mEtMainProducts;
    @BindView(R.id.iv_upload_license)
    ImageView mIvUploadLicense;
    @BindView(R.id.iv_upload_terminal_shop)
    ImageView mIvUploadTerminalShop;
    @BindView(R.id.bt_sure)
    Button mBtSure;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;

    /**
     * Selects the upload target for the next compressed image: 1 ID front (portrait), 2 ID back
     * (national), 3 license, 4 shop photo. It defaults to 1, and onViewClicked sets it before each
     * popup.
     */
    private int mPicType = 1;

    TextInputHelper mInputHelper;

    WholesalerBean mWholesalerBean;

    /**
     * Camera and external storage are all needed: checkPermissions gates takeCamera, and
     * onRequestPermissionsResult opens the camera only if every one of them is granted.
     */
    String[] mPermissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set by takeCamera and saved in onSaveInstanceState, so the path survives the activity being
     * recreated while the camera app is in front.
     */
    private String mPhotoPath;

    /**
     * Both read from SPUtils in initView with "" as the default and passed unchanged to
     * applyWholesaler on submit.
     */
    String shopId;
    String token;

    /**
     * Shared by the camera result and the gallery result. Compression is asynchronous, so the
     * upload target is whatever mPicType holds when onSuccess runs.
     */
    private void cameraPhotoHandle(String path) {
        Luban.Builder builder = Luban.with(this);
        builder.ignoreBy(100);
        builder.load(new File(path));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }


            @Override
            public void onSuccess(File file) {
                // An mPicType outside 1 to 4 falls to default and nothing is uploaded.
                switch (mPicType) {
                    case 1:
                        mPresenter.uploadPortrait(file);
                        break;
                    case 2:
                        mPresenter.uploadNational(file);
                        break;
                    case 3:
                        mPresenter.uploadLicense(file);
                        break;
                    case 4:
                        mPresenter.uploadTerminal(file);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error only a toast appears: no upload is made and the bean
                // keeps its previous value.
                Toast.makeText(mContext, R.string.compress_fail, Toast.LENGTH_LONG).show();
            }
        });
        builder.launch();
    }

    @Override
    public void getTerminal(String terminalUrl) {
        // The shop image is stored as a one-element list, so a new upload replaces the earlier one
        // rather than adding to it.
        List<String> strings = new ArrayList<>();
        strings.add(terminalUrl);
        mWholesalerBean.setShopImage(strings);
        // The upload placeholder stays in the view until the URL has loaded.
        Glide.with(mContext).load(terminalUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_upload_pic).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvUploadTerminalShop);
    }

    @Override
    public void getLicense(String licenseUrl) {
        mWholesalerBean.setShopBusinessLicense(licenseUrl);
        Glide.with(mContext).load(licenseUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_upload_pic).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvUploadLicense);
    }

    @Override
    public void getNational(String nationalUrl) {
        mWholesalerBean.setIdCardNegative(nationalUrl);
        Glide.with(mContext).load(nationalUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_cert_portrait).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvUploadCertNational);
    }

    @Override
    public void getPortrait(String portraitUrl) {
        mWholesalerBean.setIdCardPositive(portraitUrl);
        Glide.with(mContext).load(portraitUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_cert_portrait).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvUploadCertPortrait);
    }

    private void showBottomPopupWindow() {
        // The keyboard is hidden first, using mTitleBar's window, and the popup is then anchored
        // to mTitleBar.
        if (this.softInputIsActive()) {
            this.hideSoftInput(mTitleBar);
        }
        CommonPopupWindow popupWindow = new CommonPopupWindow(this, mTitleBar);
        popupWindow.setOnText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 权限申请
                if (checkPermissions(mPermissions)) {
                    takeCamera();
                } else {
                    // Without the permissions only the request is made. The camera starts later
                    // from onRequestPermissionsResult after a full grant for
                    // PERMISSIONS_RESULT_CODE.
                    applyPermissions(mPermissions);
                }
                // The popup closes in both branches, so a denied permission leaves the user back
                // on the form.
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnText2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One image at most, so the PHOTO_RESULT_CODE result list normally holds one path.
                int maxNum = 1;
                ImageSelectorUtils.openPhoto(BecomeWholesalerActivity.this,
                        Constant.PHOTO_RESULT_CODE, false, maxNum);
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * The output path is kept in mPhotoPath because the camera writes to EXTRA_OUTPUT and the
     * CAMERA_RESULT_CODE result does not carry the path back.
     */
    private void takeCamera() {
        Uri imageUri;
        try {
            // The folder is the external storage root plus the name from
            // R.string.clothing_file_path.
            mPhotoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + getString(R.string.clothing_file_path);
            File pathFile = new File(mPhotoPath);
            if (!pathFile.exists()) {
                // mkdir creates only the last folder level, which is enough because the storage
                // root already exists.
                pathFile.mkdir();
            }
            // The file name is the current time in milliseconds plus ".jpg", giving each capture
            // its own file.
            mPhotoPath = mPhotoPath + "/" + System.currentTimeMillis() + ".jpg";
            File file = new File(mPhotoPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The camera app is given a content URI from FileProvider, with the authority string
            // from R.string.provider_path, instead of a raw file path.
            imageUri = FileProvider.getUriForFile(this, getString(R.string.provider_path), file);
            Intent intentCamera = new Intent();
            // The read grant flag is added only on API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intentCamera, Constant.CAMERA_RESULT_CODE);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getInstance(this).showToast("无法创建照片文件");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mLoading.hide();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);

        // Both values are cast to String, so SPUtils must have stored them as strings.
        shopId = (String) SPUtils.get(mContext, "shop_id", "");
        token = (String) SPUtils.get(mContext, "token", "");

        // mBtSure and the input views are registered together, and onDestroy detaches them through
        // removeViews.
        mInputHelper = new TextInputHelper(mBtSure);
        mInputHelper.addViews(mEtRealName, mEtRealName, mEtPhoneNumber, mEtMainProducts,
                mEtTerminalShopArea, mEtTerminalShopName, meEtTerminalShopAddress,
                mTvTerminalShopAddress);
        mWholesalerBean = new WholesalerBean();
        // The presenter is created and attached here, before any click can reach mPresenter.
        mPresenter = new BecomeWholesalerPresenter();
        mPresenter.attachView(this);
        // The title bar back arrow behaves like the system back key.
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.become_wholesaler))
                .showBarDivider();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wholesaler;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This pairs with onRestoreInstanceState, so cameraPhotoHandle still gets the capture path
        // after recreation.
        outState.putString("photo_path", mPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoPath = savedInstanceState.getString("photo_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled camera, picker or city screen leaves the form and
        // bean unchanged.
        if (resultCode == RESULT_OK) {
            // 9999 is the request code used by the shop-address click. The three ids go into the
            // bean, and the names are shown tab-separated, e.g. "P\tC\tA".
            if (requestCode == 9999) {
                mWholesalerBean.setProvinceId(data.getStringExtra("provinceId"));
                mWholesalerBean.setCityId(data.getStringExtra("cityId"));
                mWholesalerBean.setAreaId(data.getStringExtra("areaId"));

                String provinceString = data.getStringExtra("province");
                String cityString = data.getStringExtra("city");
                String townString = data.getStringExtra("area");

                mTvTerminalShopAddress.setText(String.format("%s\t%s\t%s", provinceString, cityString, townString));
            }
            // CAMERA_RESULT_CODE does not read data, because the photo is at the mPhotoPath saved
            // in takeCamera.
            if (requestCode == Constant.CAMERA_RESULT_CODE) {
                cameraPhotoHandle(mPhotoPath);
            }
            // Each selected path is compressed and uploaded on its own, and all of them go to the
            // same mPicType target. The picker is limited to one image, so this is normally a
            // single upload.
            if (data != null && requestCode == Constant.PHOTO_RESULT_CODE) {
                ArrayList<String> photosList = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < photosList.size(); i++) {
                    cameraPhotoHandle(photosList.get(i));
                }
            }
        }
    }

    @Override
    public void onContactMobileEmpty() {
        ToastUtils.getInstance(this).showToast("请填写联系号码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputHelper.removeViews();
    }

    @Override
    public void onDetailAddressEmpty() {
        ToastUtils.getInstance(this).showToast("请填写店铺详细地址");
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(this).showToast(msg);
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    public void onIdCardNegativeEmpty() {
        ToastUtils.getInstance(this).showToast("请上传身份证反面照");
    }

    @Override
    public void onIdCardPositiveEmpty() {
        ToastUtils.getInstance(this).showToast("请上传身份证正面照");
    }

    /**
     * Sends the user to login and closes this form.
     */
    @Override
    public void onLogin() {
        goLogin(this);
        finish();
    }

    @Override
    public void onOwnerNameEmpty() {
        ToastUtils.getInstance(this).showToast("请填写店主姓名");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSIONS_RESULT_CODE is the only request code handled here. A single denied permission
        // stops the camera, and only a full grant starts it.
        if (requestCode == Constant.PERMISSIONS_RESULT_CODE) {
            // One PERMISSION_DENIED anywhere in grantResults is enough to stop.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //未开启必要权限
                    Toast.makeText(mContext, R.string.open_permission_camera_sd_card,
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
            takeCamera();
        }
    }

    @Override
    public void onShopAreaEmpty() {
        ToastUtils.getInstance(this).showToast("请填写店面面积");
    }

    @Override
    public void onShopBusinessLicenseEmpty() {
        ToastUtils.getInstance(this).showToast("请上传经营执照");
    }

    @Override
    public void onShopImageEmpty() {
        ToastUtils.getInstance(this).showToast("请上传店面照片");
    }

    @Override
    public void onShopMainProductsEmpty() {
        ToastUtils.getInstance(this).showToast("请填写主营产品");
    }

    @Override
    public void onShopNameEmpty() {
        ToastUtils.getInstance(this).showToast("请填写店铺名称");
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    /**
     * On a successful submission the confirmation toast is shown and the form closes.
     */
    @Override
    public void onSuccess() {
        ToastUtils.getInstance(this).showToast("已提交，请等待审核");
        finish();
    }

    /**
     * Image clicks set mPicType before opening the popup, so the result is routed to the upload
     * for that image.
     */
    @OnClick({R.id.iv_upload_cert_portrait, R.id.iv_upload_cert_national,
            R.id.tv_terminal_shop_address, R.id.iv_upload_license,
            R.id.iv_upload_terminal_shop, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload_cert_portrait:
                mPicType = 1;
                showBottomPopupWindow();
                break;
            case R.id.iv_upload_cert_national:
                mPicType = 2;
                showBottomPopupWindow();
                break;
            case R.id.tv_terminal_shop_address:
                final Intent intent = new Intent(this, CitySelectActivity.class);
                startActivityForResult(intent, 9999);
                break;
            case R.id.iv_upload_license:
                mPicType = 3;
                showBottomPopupWindow();
                break;
            case R.id.iv_upload_terminal_shop:
                mPicType = 4;
                showBottomPopupWindow();
                break;
            case R.id.bt_sure:
                // Submit sends the bean as it is: image URLs and region ids come from earlier
                // callbacks, and the text fields are filled as the getters are called.
                mPresenter.applyWholesaler(shopId, token, mWholesalerBean);
                break;
        }
    }

    /**
     * Each getter like this one writes the trimmed text into mWholesalerBean and also returns it.
     */
    @Override
    public String getShopName() {
        mWholesalerBean.setShopName(mEtTerminalShopName.getText().toString().trim());
        return mEtTerminalShopName.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        mWholesalerBean.setContactMobile(mEtPhoneNumber.getText().toString().trim());
        return mEtPhoneNumber.getText().toString().trim();
    }

    @Override
    public String getProducts() {
        return mEtMainProducts.getText().toString().trim();
    }

    @Override
    public String getRealName() {
        mWholesalerBean.setOwnerName(mEtRealName.getText().toString().trim());
        return mEtRealName.getText().toString().trim();
    }

    @Override
    public String getShopAddress() {
        // Returns the region text that the city-selection result wrote into
        // mTvTerminalShopAddress.
        return mTvTerminalShopAddress.getText().toString().trim();
    }

    @Override
    public String getShopArea() {
        mWholesalerBean.setShopArea(mEtTerminalShopArea.getText().toString().trim());
        return mEtTerminalShopArea.getText().toString().trim();
    }

    @Override
    public String getShopDetailAddress() {
        mWholesalerBean.setDetailAddress(meEtTerminalShopAddress.getText().toString().trim());
        return meEtTerminalShopAddress.getText().toString().trim();
    }
}
