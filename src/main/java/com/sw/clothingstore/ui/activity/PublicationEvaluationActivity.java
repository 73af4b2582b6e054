/*
 * Lets a shop user rate the items of an order one at a time, with one to five stars, a text
 * comment and attached photos, and submits each rating through the presenter. initView takes the
 * order from the intent, or keeps the one already held in the static field. getGoodsBeen then
 * picks the first item whose comment status is "0" and shows its image and name. Camera or gallery
 * photos are compressed with Luban and appended to mPicUrl, which feeds the photo grid. The
 * publish button is enabled only while both text and a star level are set. After a successful
 * submit the next uncommented item opens in a fresh instance of this screen, and a refresh event
 * closes it.
 */
package com.sw.clothingstore.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.AddPicAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.order.CommodityDTOSBean;
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.contract.IPublicationEvaluationContact;
import com.sw.clothingstore.presenter.PublicationEvaluationPresenter;
import com.sw.clothingstore.ui.widget.CommonPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemClickListener;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemViewClickListener;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublicationEvaluationActivity extends BaseActivity<PublicationEvaluationPresenter> implements IPublicationEvaluationContact.IPublicationEvaluationView {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.iv_commodity)
    ImageView mIvCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.et_evaluation)
    EditText mEtEvaluation;
    @BindView(R.id.rv_attach_pic)
    RecyclerView mRvAttachPic;
    @BindView(R.id.iv_star_one)
    ImageView mIvStarOne;
    @BindView(R.id.iv_star_tow)
    ImageView mIvStarTow;
    @BindView(R.id.iv_star_three)
    ImageView mIvStarThree;
    @BindView(R.id.iv_star_four)
    ImageView mIvStarFour;
    @BindView(R.id.iv_star_five)
    ImageView mIvStarFive;
    @BindView(R.id.tv_publication)
    TextView mTvPublication;
    AddPicAdapter mPicAdapter;
    /**
     * Absolute paths of compressed photos, in the order their compression finished. The grid
     * adapter is refreshed from this list after each add or delete, and getCommentImg joins it for
     * upload.
     */
    List<String> mPicUrl = new ArrayList<>();
    /**
     * Checked together before the camera opens from the popup. If any is missing, all three are
     * requested through applyPermissions, and onRequestPermissionsResult opens the camera after
     * approval.
     */
    String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Static, so it outlives this instance. initView keeps the held value when the intent has no
     * order, and onEvent clears it.
     */
    private static OrderBean mOrderBean;
    /**
     * Target file of the pending camera capture. It is saved in onSaveInstanceState and restored
     * in onCreate, so onActivityResult still finds the photo if the activity is recreated while
     * the camera app is open.
     */
    String mPhotoPath;
    /**
     * Current rating, 0 until a star is tapped. setStarLevel ignores a tap on the level already
     * set.
     */
    private int mStarLevel = 0;
    private CommodityDTOSBean mGoodsBeen;
    /**
     * isText tracks whether the comment box is non-empty and isStar whether a rating was chosen.
     * Both the text watcher and setStarLevel enable publish only when both are true.
     */
    boolean isText = false;
    boolean isStar = false;


    /**
     * The order travels as a Parcelable under "ORDER_BEAN". A null order leaves the extra out, so
     * initView falls back to the static order or finishes.
     */
    public static Intent navigation(Context mContext, OrderBean order) {
        Intent intent = new Intent(mContext, PublicationEvaluationActivity.class);
        if (order != null) {
            intent.putExtra("ORDER_BEAN", order);
        }
        return intent;
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_publication_evaluation;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The intent's order replaces the static one when present. With neither, the screen closes
        // before any view setup, because getGoodsBeen reads the order's factory list.
        OrderBean orderBean = getIntent().getParcelableExtra("ORDER_BEAN");
        if (orderBean != null) {
            mOrderBean = orderBean;
        }
        if (mOrderBean == null) {
            finish();
            return;
        }
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The presenter is created and attached here, before any click can reach publication.
        mPresenter = new PublicationEvaluationPresenter();
        mPresenter.attachView(this);
        mTitleBar.setBackEvent(v -> onBackPressed()).setTitleText(getResources().getString(R.string.publication_evaluation)).showBarDivider();
        initAdapter();
        mEtEvaluation.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, including a space, counts as text here.
                if (s.toString().length() > 0) {
                    isText = true;
                } else {
                    isText = false;
                }
                if (isText && isStar) {
                    mTvPublication.setEnabled(true);
                } else {
                    mTvPublication.setEnabled(false);
                }
            }
        });
       // Fills mGoodsBeen and the header with the first item whose comment status is "0".
       // publication reads that item's ids.
       getGoodsBeen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CAMERA_RESULT_CODE is the camera request from takeCamera. The photo was written to
            // mPhotoPath, so nothing is read from data.
            if (requestCode == Constant.CAMERA_RESULT_CODE) {
                cameraPhotoHandle(mPhotoPath);
            }
            // PHOTO_RESULT_CODE is the gallery request from the chooser popup. The picked paths
            // come back under "select_result".
            if (data != null && requestCode == Constant.PHOTO_RESULT_CODE) {
                // Each picked path goes through the same compression as a camera photo and is
                // appended when its compression ends.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < paths.size(); i++) {
                    cameraPhotoHandle(paths.get(i));
                }
            }
        }
    }

    /**
     * Compresses one image with Luban. ignoreBy(100) sets Luban's size threshold below which a
     * file is left uncompressed. On success the output path is appended to mPicUrl and the grid is
     * refreshed. A failure only shows a toast and adds nothing.
     */
    private void cameraPhotoHandle(String srcFile) {
        Luban.Builder builder = Luban.with(this);
        builder.ignoreBy(100);
        builder.load(new File(srcFile));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                mPicUrl.add(file.getAbsolutePath());
                mPicAdapter.update(mPicUrl);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(PublicationEvaluationActivity.this.mContext, getString(R.string.compress_fail), Toast.LENGTH_LONG).show();
            }
        });
        // Starts compression. The listener above reports the result.
        builder.launch();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("PHOTO_PATH");
        }
        // Registered for the activity's lifetime and matched by unregister in onDestroy, so
        // onEvent can close this screen when an order-list refresh is posted.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PHOTO_PATH", mPhotoPath);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsgBean messageBean) {
        // This is the event onSuccess posts after the last item is rated. Clearing the static
        // order means a later launch without an extra finishes instead of reusing this order.
        if ("TYPE_REFRESH_ORDER_LIST".equals(messageBean.getType())) {
            mOrderBean = null;
            finish();
        }
    }

    @Override
    public void onFail() {
        // View callback for a failed comment request. Text, stars and photos are left as they are,
        // so the user can press publish again.
        ToastUtils.getInstance(this).showToast(getString(R.string.please_try_again_with_comment));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code PERMISSIONS_RESULT_CODE is handled here. Any denied permission shows a
        // hint and stops, otherwise the camera opens.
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

    /**
     * Marks the rated item as commented locally, then looks for the next item with status "0".
     * With none left, the order list is told to refresh and this screen closes. Otherwise a new
     * instance opens for the same order and picks the next item, and this screen closes.
     */
    @Override
    public void onSuccess() {
        // This changes the in-memory order. mGoodsBeen is an element of mOrderBean's lists, so the
        // following getGoodsBeen skips it.
        mGoodsBeen.setStatusComment("1");
        if ( getGoodsBeen()==null) {
            EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ORDER_LIST", null));
            finish();
        }else {
            // The new instance receives the updated order through the intent extra, so its
            // getGoodsBeen lands on the next uncommented item.
            Intent intent = PublicationEvaluationActivity.navigation(this, mOrderBean);
            startActivity(intent);
            finish();
        }
    }

    private void initAdapter() {
        // The adapter is given a maximum of 3 photos and is laid out in a fixed 3-column grid that
        // never scrolls.
        mPicAdapter = new AddPicAdapter(mContext, R.layout.item_add_pic);
        mPicAdapter.setMax(3);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mPicAdapter.addItemClickListener(new RecyclerViewItemClickListener<String>() {
            @Override
            public void itemClick(String model, int position) {
                // Only a tap on the slot right after the last photo opens the source popup. For
                // example, with two photos that slot is position 2. Taps on existing photos do
                // nothing.
                if (position == mPicUrl.size()) {
                    showBottomPopupWindow();
                }
            }
        });
        mPicAdapter.addItemViewClickListener(R.id.iv_delete, new RecyclerViewItemViewClickListener<String>() {
            @Override
            public void clickListener(String picBean, int index) {
                // The adapter is fed this same list, so its index matches a position in mPicUrl.
                mPicUrl.remove(index);
                mPicAdapter.update(mPicUrl);
            }
        });
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAttachPic.setLayoutManager(layoutManager);
        mRvAttachPic.setAdapter(mPicAdapter);
    }

    private void showBottomPopupWindow() {
        if (softInputIsActive()) {
            hideSoftInput(mTitleBar);
        }
        CommonPopupWindow popupWindow = new CommonPopupWindow(this, mTitleBar);
        popupWindow.setOnText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera option. If all three permissions are granted the camera opens at once.
                // Otherwise they are requested, and the camera opens from
                // onRequestPermissionsResult.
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
                // Gallery option. The picker is limited to MAX_IMAGES_SIZE minus the photos
                // already attached. Its paths return to onActivityResult under PHOTO_RESULT_CODE.
                ImageSelectorUtils.openPhoto(PublicationEvaluationActivity.this, Constant.PHOTO_RESULT_CODE, false, Constant.MAX_IMAGES_SIZE - mPicUrl.size());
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
     * Creates an empty jpg, named by the current time in milliseconds, in the app folder on
     * external storage. The file is exposed through FileProvider, and the capture intent starts
     * only once RxPermissions reports the camera permission as granted. mkdir creates just the
     * last folder level.
     */
    private void takeCamera() {
        try {
            mPhotoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.clothing_file_path);
            File imgDir = new File(mPhotoPath);
            if (!imgDir.exists()) {
                imgDir.mkdir();
            }
            // mPhotoPath now holds the full file path, which onActivityResult and
            // onSaveInstanceState rely on.
            mPhotoPath = mPhotoPath + "/" + System.currentTimeMillis() + ".jpg";
            File file = new File(mPhotoPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            Uri uri = FileProvider.getUriForFile(this, getString(R.string.provider_path), file);
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above, the capture intent carries read permission for the content
                // URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(new String[]{Manifest.permission.CAMERA}).as(this.bindAutoDispose())
                    .subscribe(granted -> {
                        if (granted) {
                            startActivityForResult(intent, Constant.CAMERA_RESULT_CODE);
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            // If the folder or file cannot be created, a toast is shown and no camera starts.
            ToastUtils.getInstance(this).showToast("无法创建照片文件");
        }
    }

    /**
     * Resets all five stars to the empty drawable, then lights stars 1 through level. For example,
     * level 3 enters case 3 and falls through cases 2 and 1, lighting three stars. A level outside
     * 1 to 5 leaves every star empty.
     */
    private void setStarLevel(int level) {
        if (level != mStarLevel) {
            mIvStarOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star_normal));
            mIvStarTow.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star_normal));
            mIvStarThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star_normal));
            mIvStarFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star_normal));
            mIvStarFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star_normal));
            // Cases fall through so every star up to the chosen level is lit
            switch (level) {
                case 5:
                    mIvStarFive.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star));
                case 4:
                    mIvStarFour.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star));
                case 3:
                    mIvStarThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star));
                case 2:
                    mIvStarTow.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star));
                case 1:
                    mIvStarOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_evaluation_star));
                    break;
            }
            mStarLevel = level;
            // isStar is only ever set to true here. Once a star is chosen, the button state
            // depends on the text alone.
            if (mStarLevel!=0){
                isStar = true;
            }
            if (isText && isStar){
                mTvPublication.setEnabled(true);
            }else {
                mTvPublication.setEnabled(false);
            }
        }
    }

    /**
     * These view callbacks do nothing on this screen.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @OnClick({R.id.iv_star_one, R.id.iv_star_tow, R.id.iv_star_three, R.id.iv_star_four, R.id.iv_star_five, R.id.tv_publication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_star_one:
                setStarLevel(1);
                break;
            case R.id.iv_star_tow:
                setStarLevel(2);
                break;
            case R.id.iv_star_three:
                setStarLevel(3);
                break;
            case R.id.iv_star_four:
                setStarLevel(4);
                break;
            case R.id.iv_star_five:
                setStarLevel(5);
                break;
            case R.id.tv_publication:
                publication();
                break;
        }
    }

    @Override
    public void publication() {
        String commentImg = getCommentImg();
        // Sends the logged-in user's shop id and token, the joined photo paths, the trimmed text,
        // and the selected item's purchased-product and commodity ids with the order id.
        mPresenter.commentOrder(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), commentImg, mEtEvaluation.getText().toString().trim(), mGoodsBeen.getPurchasedProductId(), mOrderBean.getOrderId(), mGoodsBeen.getCommodityId());
    }

    /**
     * Joins the local photo paths with commas and drops the trailing comma. For example, [a.jpg,
     * b.jpg] gives "a.jpg,b.jpg". No photos gives an empty string.
     */
    private String getCommentImg() {
        if (mPicUrl.isEmpty()) {
            return "";
        } else {
            StringBuilder commentImg = new StringBuilder();
            for (String image : mPicUrl) {
                commentImg.append(image).append(",");
            }
            return commentImg.substring(0, commentImg.length() - 1);
        }
    }

    /**
     * Scans factories in order, then their items, and returns the first item whose comment status
     * is "0". That item also becomes mGoodsBeen and fills the header views. When none is left it
     * returns null and leaves mGoodsBeen and the header unchanged.
     */
    private CommodityDTOSBean  getGoodsBeen() {
        for (FactoryDTOSBean dTOSBean : mOrderBean.getFactoryDTOS()) {
            for (CommodityDTOSBean bean : dTOSBean.getCommodityDTOS()) {
                if ("0".equals(bean.getStatusComment())) {
                    mGoodsBeen = bean;
                    GlideImageLoader.setSrc(this, mIvCommodity, mGoodsBeen.getCommodityImage());
                    mTvCommodityName.setText(mGoodsBeen.getCommodityName());
                    return mGoodsBeen;
                }
            }
        }
        return null;
    }
}
