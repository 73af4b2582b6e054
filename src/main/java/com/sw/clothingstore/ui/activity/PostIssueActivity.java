/*
 * Lets the user compose a post with text and pictures, then hands it to PostIssuePresenter.
 * Pictures come from the camera or a gallery picker, chosen in a bottom popup. Each returned path
 * goes through Luban compression in cameraPhotoHandle. The compressed file is appended to
 * ImageFiles and its path to picUrl, which drives the grid adapter. The camera target path is kept
 * in mPhotoPath across the camera round trip and across activity recreation through the
 * saved-state bundle. The confirm button is enabled only while the text box holds text, and the
 * presenter's callbacks show toasts or the loading view, or finish the screen.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.AddPicAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.PostIssuePresenter;
import com.sw.clothingstore.ui.widget.CommonPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemViewClickListener;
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

public class PostIssueActivity extends BaseActivity<PostIssuePresenter> implements ICommunityContract.IPostIssueView {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_post_info)
    EditText mEtPostInfo;
    @BindView(R.id.rv_post_attach)
    RecyclerView mRvPostAttach;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    /**
     * Upper bound on attached pictures. takeCamera refuses once picUrl reaches it, and the gallery
     * picker is opened with only the remaining count.
     */
    private static final int MAX_PIC_COUNT = 9;

    AddPicAdapter picAdapter;
    /**
     * Paths shown in the grid, index-aligned with ImageFiles. Both lists are appended together on
     * each successful compression and trimmed together by the delete button, so a position refers
     * to the same picture in each.
     */
    List<String> picUrl = new ArrayList<>();
    String shopId;
    String token;
    String mPhotoPath;
    String[] mPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Compressed files handed to the presenter when confirm is clicked.
     */
    List<File> ImageFiles = new ArrayList<>();
    @Override
    protected int getResLayout() {
        return R.layout.activity_post_issue;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app writes to this path while this activity may be destroyed and recreated,
        // so the path must be saved before onActivityResult can read it back.
        outState.putString("photo_path", mPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoPath = savedInstanceState.getString("photo_path");
    }

    /**
     * Compresses one image file asynchronously. On success it adds the result to both lists and
     * refreshes the grid; on failure it only shows a toast and nothing is added. It is called once
     * per image, so a gallery selection of several pictures starts several separate compressions.
     */
    private void cameraPhotoHandle(String path) {
        Luban.Builder builder = Luban.with(this);
        // Luban leaves files under 100 KB uncompressed.
        builder.ignoreBy(100);
        builder.load(new File(path));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File files) {
                ImageFiles.add(files);
                picUrl.add(files.getAbsolutePath());
                picAdapter.update(picUrl);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, getString(R.string.compress_fail), Toast.LENGTH_LONG).show();
            }
        });
        builder.launch();
    }

    private void initAdapter() {
        picAdapter = new AddPicAdapter(mContext, R.layout.item_add_pic);
        picAdapter.setMax(3);
        // Three columns, with scrolling turned off in both directions so the grid itself never
        // scrolls.
        LinearLayoutManager manager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        picAdapter.addItemClickListener((item, position) -> {
            //增加图片的监听
            if (position == picUrl.size()) {
                showBottomPopupWindow();
            }
        });
        picAdapter.addItemViewClickListener(R.id.iv_delete, new RecyclerViewItemViewClickListener<String>() {
            @Override
            public void clickListener(String item, int position) {
                // Removing the same position from both lists keeps them aligned.
                ImageFiles.remove(position);
                picUrl.remove(position);
                picAdapter.update(picUrl);
            }
        });
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRvPostAttach.setLayoutManager(manager);
        mRvPostAttach.setAdapter(picAdapter);
    }

    private void showBottomPopupWindow() {
        if (softInputIsActive()) hideSoftInput(mTitleBar);
        final CommonPopupWindow popupWindow = new CommonPopupWindow(this, mTitleBar);
        popupWindow.setOnText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera opens only when all three permissions are already held. Otherwise
                // they are requested, and onRequestPermissionsResult opens the camera once they
                // are granted. The popup is dismissed in both cases.
                if (checkPermissions(mPermissions)) {
                    takeCamera();
                } else {
                    applyPermissions(mPermissions);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnText2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's limit is the remaining slots. For example, with 4 pictures already
                // added it allows 5 more. Request code PHOTO_RESULT_CODE is matched in
                // onActivityResult.
                ImageSelectorUtils.openPhoto(PostIssueActivity.this, Constant.PHOTO_RESULT_CODE, false, MAX_PIC_COUNT - picUrl.size());
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.popupDismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * Creates an empty jpg and asks the camera app to write into it. The path is kept in
     * mPhotoPath because onActivityResult reads it back for request CAMERA_RESULT_CODE.
     */
    private void takeCamera() {
        // Stops before any file is created when nine pictures are already attached.
        if (picUrl.size() >= MAX_PIC_COUNT) {
            ToastUtils.getInstance(mContext).showToast(getString(R.string.max_pic_count_limit));
            return;
        }
        File mPhotoFile;
        try {
            // mPhotoPath first holds the folder under external storage, which is created if
            // absent, and is then extended to the full file path.
            mPhotoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.clothing_file_path);
            mPhotoFile = new File(mPhotoPath);
            if (!mPhotoFile.exists())
                mPhotoFile.mkdir();
            // The millisecond timestamp gives each capture its own file name, so earlier photos
            // are not overwritten.
            mPhotoPath = mPhotoPath + "/" + System.currentTimeMillis() + ".jpg";
            mPhotoFile = new File(mPhotoPath);
            if (!mPhotoFile.exists())
                mPhotoFile.createNewFile();
            // The camera app receives a content URI from FileProvider rather than a raw file path;
            // the authority comes from the provider_path string.
            Uri fileUri = FileProvider.getUriForFile(this, getString(R.string.provider_path), mPhotoFile);
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, Constant.CAMERA_RESULT_CODE);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.getInstance(mContext).showToast("无法创建照片文件");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new PostIssuePresenter();
        mPresenter.attachView(this);
        //设置沉浸式状态栏
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mLoading.hide();
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.post_issue))
                .showBarDivider();
        // Shop id and token are read once here from shared preferences, defaulting to an empty
        // string when absent, and are reused on every post.
        shopId = (String) SPUtils.get(this, "shop_id", "");
        token = (String) SPUtils.get(this, "token", "");
        initAdapter();
        mEtPostInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button depends only on the text, so attached pictures alone never
                // enable it.
                if (s.toString().length() > 0) {
                    mTvConfirm.setEnabled(true);
                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });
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
    public void onFail() {
        ToastUtils.getInstance(this).showToast("服务器异常，请稍后再试");
    }

    @Override
    public void onUploadFail() {
        ToastUtils.getInstance(this).showToast("网络异常，上传失败，请稍后再试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The camera result is read from mPhotoPath rather
        // than from data, because the image was written to the file passed as EXTRA_OUTPUT.
        // Gallery results need data and deliver a list of paths, each compressed separately.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.CAMERA_RESULT_CODE) {
                //相机
                cameraPhotoHandle(mPhotoPath);
            }
            if (data != null) {
                if (requestCode == Constant.PHOTO_RESULT_CODE) {
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
                    for (int i = 0; i < stringArrayListExtra.size(); i++) {
                        cameraPhotoHandle(stringArrayListExtra.get(i));
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        String content = mEtPostInfo.getText().toString();
        // Sends the current text and the compressed files collected so far, along with the stored
        // shop id and token. The outcome arrives through onSubmitSuccess, onSubmitFail, onLogin
        // and the other view callbacks.
        mPresenter.post(shopId, token, ImageFiles, content);
    }

    @Override
    public void onLogin() {
        ToastUtils.getInstance(this).showToast("验证失败,请重新登录");
        goLogin(this);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.getInstance(this).showToast("发布成功");
        finish();
    }

    @Override
    public void onSubmitFail() {
        ToastUtils.getInstance(this).showToast("发布失败，请稍后再试");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any requested permission was denied, a toast is shown and the camera is not opened.
        // Only when every one is granted does it go on to takeCamera, which still checks the
        // picture limit.
        if (requestCode == Constant.PERMISSIONS_RESULT_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(mContext, getString(R.string.open_permission_camera_sd_card), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            takeCamera();
        }
    }
}
