/*
 * Lets the user write a text review, with optional photos, for each commodity of one order and
 * submit all of them in a single request. The order's factories are flattened into one RatingBean
 * row per commodity in a RatingGoodsAdapter. A row asks for pictures through onSelectPicture,
 * which opens a camera or gallery popup and returns an Observable whose emitter is kept in a
 * shared field. onActivityResult compresses each captured or chosen image with Luban and pushes
 * the compressed path into that emitter. Publishing builds one comment per row, uploads its
 * pictures and wraps everything in a PublicGoodsRateParam for the presenter; success() then
 * broadcasts an order refresh and closes the screen.
 */
package com.sw.clothingstore.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RatingGoodsAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.contract.IPublishRatingContact;
import com.sw.clothingstore.model.PublishRatingModel;
import com.sw.clothingstore.params.PublicGoodsRateParam;
import com.sw.clothingstore.presenter.PublishRatingPresenter;
import com.sw.clothingstore.ui.widget.CommonPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class PublishRatingActivity extends BaseActivity<PublishRatingPresenter> implements IPublishRatingContact.IPublishRatingView {

    private RatingGoodsAdapter mAdapter;
    private OrderBean mOrderBean;
    @BindView(R.id.title_bar) UCTitleBar mTitleBar;
    @BindView(R.id.rc_goods) RecyclerView rcGoods;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the folder path for a moment, then the full .jpg path once takeCamera appends the file
     * name; onActivityResult reads the full form.
     */
    String mPhotoPath;
    @BindView(R.id.tv_publication) TextView tvPublication;

    /**
     * The set checkPermissions tests when the camera option is tapped; takeCamera needs camera
     * access and a writable external storage folder.
     */
    String[] mPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Emitter of the Observable most recently subscribed from onSelectPicture; cameraPhotoHandle
     * sends every compressed path here, so results go to whichever row subscribed last.
     */
    private ObservableEmitter<List<String>> observableEmitter;

    /**
     * Builds the launch intent; a null order is simply left out of the extras, and initView then
     * closes the screen at once.
     */
    public static Intent navigation(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, PublishRatingActivity.class);
        if (orderBean != null) {
            intent.putExtra("ORDER_BEAN", orderBean);
        }
        return intent;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_publish_rating;
    }

    @Override
    protected void initView() {
        super.initView();
        OrderBean orderBean = getIntent().getParcelableExtra("ORDER_BEAN");
        if (orderBean != null) mOrderBean = orderBean;
        // Every later step reads mOrderBean, so without an order the screen finishes before any
        // views or presenter are set up.
        if (mOrderBean == null) {
            finish();
            return;
        }


        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);

        // The presenter is created and attached here, before any click can reach onViewClicked or
        // buildGoodsRating, both of which call into mPresenter.
        mPresenter = new PublishRatingPresenter(new PublishRatingModel());
        mPresenter.attachView(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.publication_evaluation))
                .showBarDivider();

        initRecycler();
    }

    private void initRecycler() {
        // Refresh and load-more are switched off because the rows come from the order already in
        // memory; the layout only adds overscroll bounce.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        mAdapter = new RatingGoodsAdapter(null);
        rcGoods.setAdapter(mAdapter);
        rcGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // No scheduler is applied, so the chain runs synchronously and the adapter holds all rows
        // before initView returns.
        getGoodsBeen().subscribe(mAdapter::replaceData, Throwable::printStackTrace);
    }

    private Observable<List<RatingGoodsAdapter.RatingBean>> getGoodsBeen() {
        // Flattens factories into their commodities in order; for example, an order with two
        // factories holding 2 and 1 commodities yields one list of 3 RatingBeans.
        return Observable.fromIterable(mOrderBean.getFactoryDTOS()).flatMap(fac -> Observable.fromIterable(fac.getCommodityDTOS())).map(commodity -> {
            RatingGoodsAdapter.RatingBean ratingBean = new RatingGoodsAdapter.RatingBean(this);
            // Each row is wired to onSelectPicture, so every row's picture request goes through
            // the same popup and the same shared emitter.
            ratingBean.setSelectPic(this::onSelectPicture);
            ratingBean.setmGoodsBeen(commodity);
            return ratingBean;
        }).toList().toObservable();
    }

    /**
     * Shows the popup at once, but the returned Observable only stores its emitter when
     * subscribed; the emitter receives onNext for each compressed picture and onError on a
     * compression failure, and nothing in this class completes it.
     */
    private Observable<List<String>> onSelectPicture(int maxPicture) {
        showBottomPopupWindow(maxPicture);
        return Observable.create((ObservableOnSubscribe<List<String>>) e -> observableEmitter = e);
    }

    private void showBottomPopupWindow(int maxPicture) {
        if (softInputIsActive())
            hideSoftInput(mTitleBar);
        // A maxPicture of 0 means the row has no room left: a toast is shown and no popup opens,
        // although onSelectPicture still returns its Observable.
        if (maxPicture == 0) {
            ToastUtils.getInstance(this).showToast("不能选择更多了");
            return;
        }
        final CommonPopupWindow popupWindow = new CommonPopupWindow(this, mTitleBar);

        popupWindow.setOnText1ClickListener(v -> {
            // Camera option: all three permissions must already be held; otherwise they are
            // requested and the popup just closes, so the user has to tap again.
            if (checkPermissions(mPermissions)) {
                takeCamera();
            } else {
                applyPermissions(mPermissions);
            }
            popupWindow.dismiss();
        });
        popupWindow.setOnText2ClickListener(v -> {
            // PHOTO_RESULT_CODE is the request code onActivityResult matches for gallery results.
            // The count passed is maxPicture, the number of pictures the row may still take.
            ImageSelectorUtils.openPhoto(PublishRatingActivity.this, Constant.PHOTO_RESULT_CODE, false, maxPicture);
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> popupWindow.popupDismiss());
        popupWindow.show();
    }

    /**
     * The photo path is kept in mPhotoPath because the camera result for CAMERA_RESULT_CODE does
     * not carry it. The path is <external storage>/<clothing_file_path>/<millis>.jpg. mkdir creates
     * only the last folder level.
     */
    private void takeCamera() {
        try {
            mPhotoPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + getString(R.string.clothing_file_path);
            File file = new File(mPhotoPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // The file name is the current time in milliseconds, e.g. 1500000000000.jpg, so photos
            // taken at different moments get separate files.
            mPhotoPath += "/" + System.currentTimeMillis() + ".jpg";

            File photoFile = new File(mPhotoPath);
            if (!photoFile.exists()) {
                photoFile.createNewFile();
            }
            // The camera is handed a content URI from FileProvider, with the authority read from
            // the provider_path string, rather than a raw file path.
            Uri uri = FileProvider.getUriForFile(this, getString(R.string.provider_path), photoFile);
            Intent cameraIntent = new Intent();
            // From Android N this flag grants the receiving camera app read access to that URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Camera permission is requested once more through RxPermissions; bindAutoDispose ties
            // the subscription to the activity lifecycle.
            new com.tbruyelle.rxpermissions2.RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .as(bindAutoDispose())
                    .subscribe(granted -> {
                        if (granted) {
                            // The camera starts only when the permission callback reports it
                            // granted. CAMERA_RESULT_CODE pairs with the camera branch of
                            // onActivityResult.
                            startActivityForResult(cameraIntent, Constant.CAMERA_RESULT_CODE);
                        }
                    });
        } catch (IOException e) {
            // Reached when createNewFile throws; the camera is not started.
            e.printStackTrace();
            ToastUtils.getInstance(this).showToast("无法创建照片文件");
        }
    }

    /**
     * Called after the presenter reports a successful publish: posts TYPE_REFRESH_ORDER_LIST on
     * the default EventBus so subscribers can reload orders, then closes the screen.
     */
    @Override
    public void success() {
        ToastUtils.getInstance(this).showToast("评价成功！");
        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ORDER_LIST", null));
        finish();
    }

    @Override
    public void fail(Throwable throwable) {
        ToastUtils.getInstance(this).showToast(throwable);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. The camera branch compresses the file at mPhotoPath; the
        // gallery branch reads the "select_result" list and compresses each path, e.g. three
        // chosen images give three separate one-path emissions.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constant.CAMERA_RESULT_CODE) {
                cameraPhotoHandle(mPhotoPath);
            }
            if (data != null && requestCode == Constant.PHOTO_RESULT_CODE) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < result.size(); i++) {
                    cameraPhotoHandle(result.get(i));
                }
            }
        }
    }

    private void cameraPhotoHandle(String path) {
        // Compresses one image with Luban; the listener below receives the resulting file or the
        // error.
        Luban.Builder luBanTakePhoto = Luban.with(this);
        // ignoreBy(100) sets Luban's size threshold below which a file is left uncompressed.
        luBanTakePhoto.ignoreBy(100);
        luBanTakePhoto.load(new File(path));
        luBanTakePhoto.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                List<String> path = new ArrayList<>();
                path.add(file.getAbsolutePath());
                // observableEmitter must already be set by a subscription to onSelectPicture; each
                // file is emitted on its own as a one-element list.
                observableEmitter.onNext(path);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, getString(R.string.compress_fail), Toast.LENGTH_LONG).show();
                // onError ends that row's stream, so later pictures need a new onSelectPicture
                // subscription.
                observableEmitter.onError(e);
            }
        });
        luBanTakePhoto.launch();
    }

    @OnClick({R.id.tv_publication, R.id.title_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publication:
                // The zip waits for both sides: the list of every row's comment, which includes
                // its uploads, and a param filled with the current user's shop id and token. An
                // error from any row, such as a missing comment, skips publishing and the
                // throwable is passed to showToast.
                Observable.zip(
                        Observable.fromIterable(mAdapter.getData())
                                .flatMap(this::buildGoodsRating)
                                .toList()
                                .toObservable(),
                        Observable.just(new PublicGoodsRateParam())
                                .doOnNext(p -> {
                                    p.setShopId(MyApplication.getUserInfo().getShop_id());
                                    p.setToken(MyApplication.getUserInfo().getToken());
                                })
                        , (commentList, param) -> {
                            param.setCommentList(commentList);
                            return param;
                        }
                )
                        .as(bindAutoDispose())
                        .subscribe(mPresenter::publicGoodsRate,
                                ToastUtils.getInstance(this)::showToast);
                break;
        }
    }

    private Observable<PublicGoodsRateParam.CommentListBean> buildGoodsRating(RatingGoodsAdapter.RatingBean goodsBeen) {
        // Builds one row's comment by zipping its text fields with the string of its uploaded
        // pictures.
        return Observable.zip(
                Observable.just(goodsBeen)
                        .flatMap(ratingBean -> {
                            PublicGoodsRateParam.CommentListBean goodRate = new PublicGoodsRateParam.CommentListBean();
                            goodRate.setComment(ratingBean.getComments());
                            if (TextUtils.isEmpty(goodRate.getComment())) {
                                // An empty comment makes this row, and so the whole publish, fail
                                // with this error.
                                return Observable.error(new Throwable("部分商品未评论"));
                            }
                            goodRate.setCommodityId(ratingBean.getmGoodsBeen().getCommodityId());
                            goodRate.setPurchasedProductId(ratingBean.getmGoodsBeen().getPurchasedProductId());
                            // The order id comes from the activity's order and is the same for
                            // every row.
                            goodRate.setOrderId(mOrderBean.getOrderId());
                            return Observable.just(goodRate);
                        }),

                Observable.just(goodsBeen)
                        .map(RatingGoodsAdapter.RatingBean::getmPicUrl)
                        .flatMap(Observable::fromIterable)
                        .flatMap(path -> mPresenter.uploadFile(new File(path)))
                        .toList()
                        .toObservable()
                        .map(this::getCommentImg)
                , (goodRate, commentImg) -> {
                    goodRate.setCommentImg(commentImg);
                    return goodRate;
                });
    }

    /**
     * Joins upload results with commas: ["a","b"] builds "a,b," and the substring drops the last
     * comma, giving "a,b"; an empty list returns "" early, since substring(0, -1) would throw.
     */
    private String getCommentImg(List<String> files) {
        if (files.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (String path : files) {
            builder.append(path).append(",");
        }
        return builder.substring(0, builder.length() - 1);
    }
}
