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
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IPersonalInfoContract;
import com.sw.clothingstore.presenter.PersonalInfoPresenter;
import com.sw.clothingstore.ui.widget.CommonPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息：头像（拍照或从相册选择，压缩后上传，再写入用户信息）与昵称（EditNickNameActivity）。
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> implements IPersonalInfoContract.IPersonalInfoView {

    private static final int REQUEST_CAMERA = 10001;
    private static final int REQUEST_ALBUM = 10002;
    private static final int REQUEST_NICK_NAME = 10003;

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.civ_user_icon)
    CircleImageView mCivUserIcon;//头像
    @BindView(R.id.rl_nick_name)
    RelativeLayout mRlNickName;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;//昵称
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;

    String[] mPermissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String mPhotoPath;

    @Override
    protected int getResLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", mPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoPath = savedInstanceState.getString("photo_path");
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mPresenter = new PersonalInfoPresenter();
        mPresenter.attachView(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText("个人信息")
                .showBarDivider();
        UserInfo userInfo = MyApplication.getUserInfo();
        Glide.with(this).load(userInfo.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.head_protrait).error(R.drawable.head_protrait))
                .into(mCivUserIcon);
        mTvNickName.setText(TextUtils.isEmpty(userInfo.getUserName()) ? "未设置名称" : userInfo.getUserName());
        mTvPhone.setText(userInfo.getPhone());
    }

    @OnClick({R.id.rl_avatar, R.id.civ_user_icon, R.id.rl_nick_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
            case R.id.civ_user_icon:
                showBottomPopupWindow();
                break;
            case R.id.rl_nick_name:
                Intent intent = new Intent(this, EditNickNameActivity.class);
                intent.putExtra("name", MyApplication.getUserInfo().getUserName());
                startActivityForResult(intent, REQUEST_NICK_NAME);
                break;
        }
    }

    private void showBottomPopupWindow() {
        final CommonPopupWindow popupWindow = new CommonPopupWindow(this, mTitleBar);
        popupWindow.setOnText1ClickListener(v -> {
            // Without the permissions they are asked for; onRequestPermissionsResult opens the
            // camera once all are granted.
            if (checkPermissions(mPermissions)) {
                takeCamera();
            } else {
                applyPermissions(mPermissions);
            }
            popupWindow.dismiss();
        });
        popupWindow.setOnText2ClickListener(v -> {
            ImageSelectorUtils.openPhoto(PersonalInfoActivity.this, REQUEST_ALBUM, true, 1);
            popupWindow.dismiss();
        });
        popupWindow.show();
    }

    /**
     * The camera writes to <external storage>/<clothing_file_path>/<millis>.jpg; the path is kept
     * because the result does not carry it.
     */
    private void takeCamera() {
        try {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + getString(R.string.clothing_file_path);
            File pathFile = new File(dir);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            mPhotoPath = dir + "/" + System.currentTimeMillis() + ".jpg";
            File file = new File(mPhotoPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            Uri imageUri = FileProvider.getUriForFile(this, getString(R.string.provider_path), file);
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intentCamera, REQUEST_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getInstance(mContext).showToast("无法创建照片文件");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.PERMISSIONS_RESULT_CODE) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(mContext, R.string.open_permission_camera_sd_card, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            takeCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            uploadAvatar(mPhotoPath);
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            if (photos != null && !photos.isEmpty()) {
                uploadAvatar(photos.get(0));
            }
        } else if (requestCode == REQUEST_NICK_NAME && data != null) {
            mTvNickName.setText(data.getStringExtra("userName"));
        }
    }

    /**
     * Compresses the picture, then uploads it; the presenter then saves it as the new avatar.
     */
    private void uploadAvatar(String path) {
        Luban.Builder builder = Luban.with(this);
        builder.ignoreBy(100);
        builder.load(new File(path));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                onShowLoading();
            }

            @Override
            public void onSuccess(File file) {
                mPresenter.upload(file.getAbsolutePath(), mContext,
                        MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken());
            }

            @Override
            public void onError(Throwable e) {
                onHideLoading();
                Toast.makeText(mContext, R.string.compress_fail, Toast.LENGTH_LONG).show();
            }
        });
        builder.launch();
    }

    @Override
    public void onSuccess(String imgPath) {
        onHideLoading();
        UserInfo userInfo = MyApplication.getUserInfo();
        userInfo.setAvatar(imgPath);
        MyApplication.setUserInfo(userInfo);
        EventBus.getDefault().post(new EventBusMsgBean("USER_INFO", null));
        Glide.with(this).load(imgPath)
                .apply(new RequestOptions().placeholder(R.drawable.head_protrait).error(R.drawable.head_protrait))
                .into(mCivUserIcon);
        ToastUtils.getInstance(mContext).showToast("头像修改成功");
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        ToastUtils.getInstance(mContext).showToast(TextUtils.isEmpty(msg) ? "头像修改失败，请稍后再试" : msg);
    }

    @Override
    public void onNickNameSuccess(String nickName) {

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
    public void onLogin() {
        onHideLoading();
        goLogin(this);
    }
}
