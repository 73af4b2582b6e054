/*
 * Shows one commodity's details. initView reads the "commodityId" extra, attaches the presenter
 * and builds the three lists. initListener then starts an automatic refresh whose callback,
 * initData, reads the shop id and token from preferences and asks the presenter for the detail.
 * The reply arrives in onSuccess, which stores the bean, drops idle popups and fills the banner,
 * price block, comment preview and image list through setData. Clicks registered in initListener
 * go through a dynamic proxy that forwards them to onSafeClickListener only once a bean has
 * arrived; setCartData passes a product selection to the presenter with the stored ids.
 */
package com.sw.clothingstore.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.CommentAdapter;
import com.sw.clothingstore.adapter.CommodityImageAndTextDetailAdapter;
import com.sw.clothingstore.adapter.CommodityWholesaleAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.CustomViewsInfo;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.bean.community.CommentsBean;
import com.sw.clothingstore.bean.home.CommodityDetailBean;
import com.sw.clothingstore.contract.ICommodityInfoContract;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.presenter.CommodityInfoPresenter;
import com.sw.clothingstore.ui.fragment.GoodsBottomDialogFragment;
import com.sw.clothingstore.ui.widget.GoodsBuyPopupWindow2;
import com.sw.clothingstore.ui.widget.GoodsInfoPopupWindow;
import com.sw.clothingstore.utils.DisplayUtil;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.sw.clothingstore.utils.OnSafeClickListener;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ScreenUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 商品信息
 **/
public class CommodityInfoActivity extends BaseActivity<CommodityInfoPresenter> implements ICommodityInfoContract.ICommodityInfoView,OnRefreshListener {
    /**
     * Request code sent with the microphone permission request that the customer service button
     * makes.
     */
    private static final int REQUEST_PERMISSION_CODE = 0x000000;
    @BindView(R.id.banner)
    XBanner mBanner;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.tv_goods_introduce)
    TextView mTvGoodsIntroduce;
    @BindView(R.id.tv_sales_volume)
    TextView mTvSalesVolume;
    @BindView(R.id.tv_goods_introduce_user)
    TextView mTvGoodsIntroduceUser;
    @BindView(R.id.tv_sales_volume_user)
    TextView mTvSalesVolumeUser;
    @BindView(R.id.tv_goods_price_user)
    TextView mTvGoodsPriceUser;
    @BindView(R.id.rv_wholesale)
    RecyclerView mRvWholesale;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_customer_service)
    ImageView mTvCustomerService;
    @BindView(R.id.tv_factor)
    ImageView mTvFactor;
    @BindView(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @BindView(R.id.tv_purchase_now)
    TextView mTvPurchaseNow;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_user)
    RelativeLayout mRlUser;
    @BindView(R.id.rl_wholesale)
    RelativeLayout mRlWholesale;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_comments)
    RelativeLayout mRlComments;
    //图片文字详情
    @BindView(R.id.rv_image_and_text_detail)
    RecyclerView mRvImageAndTextDetail;
    @BindView(R.id.iv_image_text)
    ImageView mIvImageText;

    /**
     * Only read and written here through the local of the same name in openTalk, which shadows
     * this field.
     */
    JsonObject mParam;
    /**
     * Null until the first onSuccess. proxyTouch treats null as "not loaded yet" and blocks
     * clicks, so the click handlers, openTalk, setData and both popups can rely on it being set.
     */
    CommodityDetailBean mCommodityInfoBean;
    /**
     * Set from the launching intent in initView and sent with every detail, cart and comment
     * request.
     */
    String mCommodityId;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    CommodityWholesaleAdapter mWholesaleAdapter;
    CommentAdapter mCommentAdapter;
    private GoodsBottomDialogFragment goodsBottomDialogFragment;
    GoodsInfoPopupWindow mGoodsInfoPopupWindow;
    GoodsBuyPopupWindow2 mGoodsBuyPopupWindow;
    private CommodityImageAndTextDetailAdapter mAdapter;
    /**
     * Both are reread from preferences on every refresh, defaulting to an empty string.
     * showBottomFragment treats an empty token as not logged in.
     */
    String shopId;
    String token;

    @Override
    protected int  getResLayout() {
        return R.layout.activity_commodity_info;
    }

    /**
     * Runs on every pull-to-refresh through onRefresh, including the automatic one started in
     * initListener, so a login made meanwhile takes effect on the next refresh.
     */
    @Override
    protected void initData() {
        shopId = (String) SPUtils.get(mContext, "shop_id", "");
        token = (String) SPUtils.get(mContext, "token", "");
        // Needs mCommodityId and mPresenter, which initView sets.
        mPresenter.getData(mCommodityId, shopId);
    }

    /**
     * 刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //获取数据
        initData();
    }

    /**
     * Invocation handler behind the click proxy. Before the first detail arrives it shows a "too
     * fast" toast instead of running the handler. Afterwards it invokes the same method with the
     * same arguments on onSafeClickListener, so the handler receives the clicked view. Exceptions
     * from the handler are printed, not rethrown. For onClick the returned value is discarded
     * because that method returns void.
     */
    private Object proxyTouch(Object proxy, Method method, Object[] args) throws InvocationTargetException, IllegalAccessException {
        if (mCommodityInfoBean != null) {
            try {
                method.invoke(this.onSafeClickListener, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance(this).showToast(getString(R.string.touch_too_fast));
        }
        return method;
    }


    /**
     * Dispatches on the clicked view's id. It is reached only through proxyTouch, so
     * mCommodityInfoBean is already set here.
     */
    private OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
          switch (v.getId()) {
              //返回
              case R.id.iv_back:
                  onBackPressed();
                  break;
              //客服
              case R.id.tv_customer_service:
                  // A missing user or an empty token counts as a guest. The message goes through
                  // onFail, which also ends any running refresh.
                  UserInfo userInfo = MyApplication.getUserInfo();
                  if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
                      onFail("客服聊天不对游客开放！");
                      return;
                  }
                  // Below API 23 (Marshmallow) chat is refused with a toast. From API 23 on, the
                  // microphone permission must be granted before anything else happens.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                      if (ContextCompat.checkSelfPermission(mContext,
                              Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                          // Returns after asking; the chat then continues in
                          // onRequestPermissionsResult once the user answers.
                          ActivityCompat.requestPermissions(CommodityInfoActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_CODE);
                          return;
                      }else {
                          // If the chat client is already connected, openTalk runs at once.
                          // Otherwise it first logs in with the user's phone and stored chat
                          // password, and opens the chat only on success.
                          boolean connected = EMClient.getInstance().isConnected();
                          if (connected) {
                              openTalk();
                          } else {
                              EMClient.getInstance().login(MyApplication.getUserInfo().getPhone(), MyApplication.getUserInfo().getHxPassWord(), new EMCallBack() {
                                  @Override
                                  public void onSuccess() {
                                      openTalk();
                                  }

                                  @Override
                                  public void onError(int i, String s) {
                                      ToastUtils.getInstance(CommodityInfoActivity.this).showToast("登录失败");
                                  }

                                  @Override
                                  public void onProgress(int i, String s) {

                                  }
                              });
                          }
                      }
                  }else {
                      ToastUtils.getInstance(CommodityInfoActivity.this).showToast("手机版本过低！");
                  }
                  break;
              //加入购物车
              case R.id.tv_shopping_cart:
                  // Button type 0 is for the cart and 1 for buying now; both reuse the same buy
                  // popup.
                  showBottomFragment(0);
                  break;
              //立即购买
              case R.id.tv_purchase_now:
                  showBottomFragment(1);
                  break;
              //店铺详情
              case R.id.tv_factor:
                  // Opens the seller's shop screen, identified by the factory name and id from the
                  // loaded detail.
                  Intent intent = new Intent(mContext, ShoppingActivity.class);
                  intent.putExtra("factoryName", mCommodityInfoBean.getFactoryName());
                  intent.putExtra("factoryId", mCommodityInfoBean.getFactoryId());
                  startActivity(intent);
                  break;
                  //详情和规格
              case R.id.tv_info:
              // Both the text and its row open the same specification window.
              case R.id.rl_info:
                  showBottomPopupWindow();
                  break;
                  //查看更多评论
              case R.id.rl_comments:
                  // This and the next two targets all open the comment list for the same commodity
                  // id.
                  Intent intent2 = new Intent(CommodityInfoActivity.this,CommentActivity.class);
                  intent2.putExtra("commodityId",mCommodityId);
                  startActivity(intent2);
                  break;
              case R.id.rl_comment:
                  Intent intent3 = new Intent(CommodityInfoActivity.this,CommentActivity.class);
                  intent3.putExtra("commodityId",mCommodityId);
                  startActivity(intent3);
                  break;
              case R.id.tv_see_more:
                  Intent intent4 = new Intent(CommodityInfoActivity.this,CommentActivity.class);
                  intent4.putExtra("commodityId",mCommodityId);
                  startActivity(intent4);
                  break;
          }
        }
    };

    /**
     * 开启聊天
     */
    private void openTalk() {
        // Checked again here because openTalk also runs from the chat login callback, not only
        // from the click handler.
        UserInfo userInfo = MyApplication.getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
            onFail("客服聊天不对游客开放！");
            return;
        }
        // With no seller account number there is nobody to chat with, so only a toast is shown.
        if (TextUtils.isEmpty(mCommodityInfoBean.getAccountNumber())) {
            ToastUtils.getInstance(CommodityInfoActivity.this).showToast("该商品未提供客服服务！");
        } else {
            //添加好友
            JsonObject mParam = new JsonObject();
            // The request pairs the current user (phone as user name) with the seller account as
            // the friend, authenticated by shop id and token.
            mParam.addProperty("shopId", userInfo.getShop_id());
            mParam.addProperty("token", userInfo.getToken());
            mParam.addProperty("userName", userInfo.getPhone());
            mParam.addProperty("friendName", mCommodityInfoBean.getAccountNumber());
            // The chat screen opens only after the add-friend request returns "000000". For
            // "001005" the server message is shown. Any other code gives no feedback; a request
            // error is printed and shown as a toast.
            RetrofitClient.getInstance().getApi()
                    .addFriendSingle(mParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultBean -> {
                        String errCode = resultBean.getErrCode();
                        if ("000000".equals(errCode)) {
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            // The seller account is the chat partner id; chatType 1 is the same
                            // value onRequestPermissionsResult passes.
                            intent.putExtra("userId", mCommodityInfoBean.getAccountNumber());
                            intent.putExtra("chatType", 1);
                            startActivity(intent);
                        } else if ("001005".equals(errCode)) {
                            onFail(resultBean.getErrMsg());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        onFail("客服连接失败，请稍后重试");
                    });
        }
    }

    /**
     * 接收activity 相关权限事件
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults counts as a refusal and shows the permission toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时 grantResults 为空
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // After a grant the chat screen opens directly with the seller account, without the
            // guest check, chat login or add-friend request that openTalk performs. With no
            // account number nothing happens.
            if (!TextUtils.isEmpty(mCommodityInfoBean.getAccountNumber())) {
                //客服聊天
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("userId", mCommodityInfoBean.getAccountNumber());
                intent.putExtra("chatType", 1);
                startActivity(intent);
            }
        } else {
            //拒绝
            ToastUtils.getInstance(mContext).showToast(getString(R.string.please_agree_audio_permission));
        }
    }

    /**
     * Creates the three adapters once, from initView. setData later only feeds new data into them.
     * Each layout manager refuses to scroll, so the lists do not scroll on their own inside the
     * page.
     */
    private void setAdapter() {
        //批发
        mWholesaleAdapter = new CommodityWholesaleAdapter(mContext, R.layout.item_wholesale_price);
        // Three columns of wholesale price tiers.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3){
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvWholesale.setLayoutManager(gridLayoutManager);
        mRvWholesale.setAdapter(mWholesaleAdapter);
        //评论
        mCommentAdapter = new CommentAdapter(mContext, R.layout.item_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvComment.setLayoutManager(linearLayoutManager);
        mRvComment.setAdapter(mCommentAdapter);
        //图片文字详情
        mAdapter = new CommodityImageAndTextDetailAdapter(mContext);
        mRvImageAndTextDetail.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Child views without their own layout params take the full width and wrap their
                // height.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvImageAndTextDetail.setAdapter(mAdapter);
    }


    @SuppressLint("SetTextI18n")
    private void setData() {
        //banner
        List<String> commodityImages = mCommodityInfoBean.getCommodityImages();
        // One banner entry per image URL; an empty URL list gives an empty banner.
        List<CustomViewsInfo> banners = new ArrayList<>();
        if (commodityImages.size() > 0) {
            for (String url : commodityImages) {
                banners.add(new CustomViewsInfo(url));
            }
        }
        mBanner.setBannerData(banners);
        mBanner.loadImage(new GlideImageLoader());
        // The banner height is 1.3 times the screen width in pixels, e.g. a 1080 px wide screen
        // gives 1404 px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int heightDp = (int) (dm.widthPixels * 1.3);
        mBanner.getLayoutParams().height = heightDp;
        //价格信息
        if (mCommodityInfoBean.getPriceDTOS() != null && mCommodityInfoBean.getPriceDTOS().size() > 0) {
            // A non-empty price list shows the wholesale block with its tiers in the grid. A null
            // or empty list shows the retail block with a single price instead.
            mRlUser.setVisibility(View.GONE);
            mRlWholesale.setVisibility(View.VISIBLE);
            //批发商
            mTvGoodsIntroduce.setText(mCommodityInfoBean.getCommodityName());
            // Sales volume is appended to a localized label with no separator added.
            mTvSalesVolume.setText(getResources().getString(R.string.sales_volume_num)+mCommodityInfoBean.getSalesVolume());
            mWholesaleAdapter.update(mCommodityInfoBean.getPriceDTOS());
        } else {
            mRlUser.setVisibility(View.VISIBLE);
            mRlWholesale.setVisibility(View.GONE);
            //普通用户
            mTvGoodsIntroduceUser.setText(mCommodityInfoBean.getCommodityName());
            mTvSalesVolumeUser.setText(getResources().getString(R.string.sales_volume_num)+mCommodityInfoBean.getSalesVolume());
            // The retail price comes from getCommentPrice, prefixed with the currency string
            // resource.
            mTvGoodsPriceUser.setText(getResources().getString(R.string.RMB)+mCommodityInfoBean.getCommentPrice());
            mTvGoodsPriceUser.setTextColor(getResources().getColor(R.color.color_new_price));
        }
        //评论
        List<CommentsBean.DataBean> commentList = new ArrayList<>();
        // The header count comes from the first comment entry's count. That entry alone is shown
        // as a preview when the count is above zero; otherwise the list is hidden.
        mTvCommentNum.setText(getString(R.string.commodity_comment)+"("+mCommodityInfoBean.getCommentDTOs().get(0).getCount()+")");
        if(mCommodityInfoBean.getCommentDTOs().get(0).getCount()>0){
            mRvComment.setVisibility(View.VISIBLE);
            commentList.add(mCommodityInfoBean.getCommentDTOs().get(0));
            mCommentAdapter.update(commentList);
        }else {
            mRvComment.setVisibility(View.GONE);
        }
        //商品图文详情
        List<String> detailsImg = mCommodityInfoBean.getDetailsImg();
        // A null detail list leaves the adapter holding whatever images it had before.
        if (detailsImg != null) {
            mAdapter.setDatas(detailsImg);

        }
    }

    /**
     * 显示规格信息弹窗
     */
    private void showBottomPopupWindow() {
        // Closes the soft keyboard first, using the back button as the anchor view.
        if(softInputIsActive()){
            hideSoftInput(mIvBack);
        }
        // The window is built with the bean current at its open. A later reply clears it in
        // onSuccess unless it is showing, so the next open uses the new bean.
        if (mGoodsInfoPopupWindow == null) {
            mGoodsInfoPopupWindow = new GoodsInfoPopupWindow(this,mIvBack,mCommodityInfoBean.getParameterDTOS()
                    ,mCommodityInfoBean.getCommodityType(),mCommodityInfoBean);
        }
        mGoodsInfoPopupWindow.show();
    }

    private void showBottomFragment(int buttonType) {
        // An empty token sends the user to login instead of opening the popup; this token is the
        // one read at the last refresh.
        if (TextUtils.isEmpty(token)) {
            goLogin(this);
            return;
        }
        // Built with the current bean, like the info window. Only the button type changes
        // between opens.
        if (mGoodsBuyPopupWindow == null) {
            mGoodsBuyPopupWindow = new GoodsBuyPopupWindow2(this,mIvBack,mCommodityInfoBean);
        }
        mGoodsBuyPopupWindow.setButtonType(buttonType);
        mGoodsBuyPopupWindow.show();
    }


    /**
     * Sends the chosen selection with the stored shop id, token and commodity id to the presenter.
     * onAddSuccess and onAddFail show the outcome as toasts.
     */
    public void setCartData(HashMap<String, String> mSelectMap) {
        mPresenter.addShoppingCart(shopId,token,mCommodityId,mSelectMap);

    }


    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        //p层
        mPresenter = new CommodityInfoPresenter();
        mPresenter.attachView(this);
        //返回按钮避开状态栏
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        int dp15 = DisplayUtil.dip2px(mContext, 15f);
        int dp7f = DisplayUtil.dip2px(mContext, 7f);
        int statusBarHeight = ScreenUtils.getStatusHeight(mContext);
        layoutParams.setMargins(dp15, statusBarHeight+dp7f, 0, 0);
        mIvBack.setLayoutParams(layoutParams);
        goodsBottomDialogFragment = GoodsBottomDialogFragment.getInstance();
        //获取商品id
        Intent intent = getIntent();
        // Null when the extra is missing; it is still passed on to the presenter as is.
        mCommodityId = intent.getStringExtra("commodityId");
        setAdapter();
    }

    @Override
    protected void initListener() {
        // autoRefresh triggers onRefresh, which loads the detail, so this is where the first load
        // starts. Loading more is turned off because the page has a single item.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        //代理方式-点击事件
        Object o = Proxy.newProxyInstance(getClassLoader(), new Class[]{
                View.OnClickListener.class, //代理 点击事件  点击事件的处理 就交给我
        }, (proxy, method, args) -> proxyTouch(proxy, method, args)
        );
        // A single proxy instance serves every click target below, so all of them go through the
        // same proxyTouch check.
        View.OnClickListener listener = (View.OnClickListener) o;
        mIvBack.setOnClickListener(listener);
        mTvInfo.setOnClickListener(listener);
        mTvSeeMore.setOnClickListener(listener);
        mTvSeeMore.setTextColor(getResources().getColor(R.color.color_more));
        mTvCustomerService.setOnClickListener(listener);
        mTvFactor.setOnClickListener(listener);
        mTvShoppingCart.setOnClickListener(listener);
        mTvPurchaseNow.setOnClickListener(listener);
        mRlComments.setOnClickListener(listener);
        mRlComment.setOnClickListener(listener);
        mRlInfo.setOnClickListener(listener);
    }

    @Override
    public void onBackPressed() {
        // When opened with "is_home", back goes through RegexUtil.reGo instead of just finishing.
        // onKeyDown applies the same rule to the back key.
        boolean isHome = getIntent().getBooleanExtra("is_home", false);
        if (isHome) {
            RegexUtil.reGo(this);
        } else {
            finish();
        }
    }

    /**
     * When opened with "is_home", the back key is handled here; other keys are passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHome = getIntent().getBooleanExtra("is_home", false);
        if (isHome && keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFail(String msg) {
        // Ends the refresh indicator, so both failed loads and the chat and guest messages shown
        // through here stop it.
        mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onLogin() {
        // Called when the server rejects the login; shows a toast and goes to the login screen.
        ToastUtils.getInstance(this).showToast("验证失败,请重新登录");
        goLogin(this);
    }

    @Override
    public void onProductEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_select_product));
    }

    @Override
    public void onSuccess(CommodityDetailBean commodityInfoBean) {
        mSmartRefreshLayout.finishRefresh();
        // Once this is set, proxyTouch starts letting clicks through. Popups already showing keep
        // the bean they were built with.
        this.mCommodityInfoBean = commodityInfoBean;
        if (mGoodsInfoPopupWindow != null && !mGoodsInfoPopupWindow.isShowing()) {
            mGoodsInfoPopupWindow = null;
        }
        if (mGoodsBuyPopupWindow != null && !mGoodsBuyPopupWindow.isShowing()) {
            mGoodsBuyPopupWindow = null;
        }
        setData();
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.getInstance(mContext).showToast("成功加入购物车");
    }

    @Override
    public void onAddFail(Throwable e) {
        // Shows the error's own message as the toast text.
        ToastUtils.getInstance(mContext).showToast(e.getMessage());
    }
}
