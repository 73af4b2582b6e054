/*
 * Runs the order confirmation screen: it shows the cart groups passed in the intent, sums
 * quantities per commodity to ask the presenter for postage, service fee and the saved addresses,
 * and fills in the default address and the payable total. initView sets things up in a fixed
 * order: it attaches the presenter first, then starts the list load (processingData) and the cost
 * request (initAddress). The presenter's reply reaches setAddressAndServicePrice, which stores
 * serverFee before calling setAddress, so the total includes the fee. Tapping settlement calls
 * getOrder. onOrderSuccess then deletes the bought cart entries and opens OrderPayActivity. A
 * TYPE_PAY_SUCCESS event on EventBus closes the screen.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderCommodityAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;
import com.sw.clothingstore.contract.IOrderContract;
import com.sw.clothingstore.params.LogisticsAndServerCostParameter;
import com.sw.clothingstore.presenter.OrderPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单确认界面：获取可用地址，并展示
 * 传入参数：
 * 1.购买的信息
 * 获取数据：
 * 1.所有可用地址
 * 2.所有需要付款的商品
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements IOrderContract.IOrderView {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_commodity)
    RecyclerView mRvCommodity;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.rl_receive)
    RelativeLayout mRlReceive;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView mTvReceivePhone;
    @BindView(R.id.tv_receive_province)
    TextView mTvReceiveProvince;
    @BindView(R.id.tv_receive_city)
    TextView mTvReceiveCity;
    @BindView(R.id.tv_receive_area)
    TextView mTvReceiveArea;
    @BindView(R.id.tv_receive_street)
    TextView mTvReceiveStreet;
    @BindView(R.id.et_remarks)
    EditText mEtRemarkds;
    @BindView(R.id.tv_cost_content)
    TextView tvCostContent;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;

    /**
     * Cart groups read from the "goods" intent extra; each group holds the commodity lines that
     * initAddress aggregates.
     */
    List<GoodsCarBean> goodsList;
    OrderCommodityAdapter mOrderCommodityAdapter;
    String shopId;
    String token;
    /**
     * These three stay null until setAddress and setAddressAndServicePrice run, and getOrder
     * receives them as they are at tap time.
     */
    String shippdingAddressId;
    String postage;
    String serverFee;
    /**
     * Pre-summed goods amount taken as a string from the intent; it is shown unchanged in
     * setAdapterData and parsed as a BigDecimal in setAddress.
     */
    String totalPrice;
    @Override
    protected int getResLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // Registered here and unregistered in onDestroy, so onEvent receives the payment result
        // only while this screen exists.
        EventBus.getDefault().register(this);
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        // These preference values default to an empty string; the presenter calls in this class
        // take shop id and token from MyApplication.getUserInfo() instead.
        shopId= (String) SPUtils.get(mContext,"shop_id","");
        token= (String) SPUtils.get(mContext,"token","");

        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.confirm_order))
                .showBarDivider();
        initAdapter();
        goodsList = (List<GoodsCarBean>) getIntent().getSerializableExtra("goods");
        totalPrice=getIntent().getStringExtra("totalPrice");
        // The loader stays visible until setAddress or onFail hides it.
        onShowLoading();
        mPresenter.processingData(goodsList);
        initAddress();
    }

    private void initAdapter() {
        mOrderCommodityAdapter = new OrderCommodityAdapter(mContext, R.layout.item_order_commodity);
        // Scrolling is switched off in both directions, so the RecyclerView lays out every order
        // row and never scrolls by itself.
        LinearLayoutManager linear = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Tapping a row opens that row's factory in ShoppingActivity, passing its name and id.
        mOrderCommodityAdapter.addItemClickListener((bean, i) -> {
            Intent intent = new Intent(OrderActivity.this, ShoppingActivity.class);
            intent.putExtra("factoryName",bean.getFactoryName());
            intent.putExtra("factoryId",bean.getFactoryId());
            startActivity(intent);
        });
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCommodity.setLayoutManager(linear);
        mRvCommodity.setAdapter(mOrderCommodityAdapter);
    }

    /**
     * 初始化地址
     */
    private ArrayList<LogisticsAndServerCostParameter> parameters;
    /**
     * Flattens every cart group into commodity lines and groups them by commodity id. Each group
     * becomes one parameter whose count is the sum of its lines: lines X×2 and X×3 in two groups
     * plus Y×1 give X:5 and Y:1. The work runs on the io scheduler, the result comes back on the
     * main thread, and the subscription is tied to this activity's lifecycle.
     */
    private void initAddress() {
        Observable.fromIterable(goodsList)
                .flatMap(bean -> Observable.fromIterable(bean.getCommodityDTOS()))
                .groupBy(CommodityDTOSBean::getCommodityId)
                .flatMap(group ->
                        group.toList().toObservable().map(list -> {
                    LogisticsAndServerCostParameter logisticsAndServerCostParameter = new LogisticsAndServerCostParameter();
                    String commodityId = group.getKey();
                    int count = 0;

                    for (CommodityDTOSBean commodityDTOSBean : list) {
                        count = count + commodityDTOSBean.getCommodityParemeterCount();
                    }
                    logisticsAndServerCostParameter.setCommodityId(commodityId);
                    logisticsAndServerCostParameter.setCount(String.valueOf(count));
                    return logisticsAndServerCostParameter;
                })).toList().toObservable().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindAutoDispose())
                .subscribe(list -> {
                    parameters = (ArrayList<LogisticsAndServerCostParameter>) list;
                    // The server quotes postage and service fee for these counts against
                    // totalPrice; its reply arrives in setAddressAndServicePrice.
                    mPresenter.logisticsAndServerCost(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), totalPrice,parameters);
                }, Throwable::printStackTrace);
    }

    @Override
    public void setAdapterData(List<OrderCommodityBean> list) {
        mOrderCommodityAdapter.update(list);
        // The header first shows the goods amount alone; setAddress later replaces it with the sum
        // that includes postage and fee.
        mTvMoney.setText(totalPrice);
    }

    @Override
    public void setAddress(AddressesListBean.DataBean bean) {
        mTvAddress.setVisibility(View.GONE);
        mRlReceive.setVisibility(View.VISIBLE);
        onHideLoading();
        shippdingAddressId=bean.getShippingAddressId();
        mTvReceiveName.setText(bean.getReceiverName());
        mTvReceivePhone.setText(bean.getReceiverMobile());
        mTvReceiveProvince.setText(bean.getProvinceName());
        mTvReceiveCity.setText(bean.getCityName());
        mTvReceiveArea.setText(bean.getAreaName());
        mTvReceiveStreet.setText(bean.getReceiverAddress());
        tvCostContent.setText(String.format(Locale.CHINA,"¥%.2f",
                bean.getPostage()));
        // Postage kept as a two-decimal string for getOrder, e.g. 8.5 becomes "8.50".
        postage=new DecimalFormat("#0.00").format(bean.getPostage());


        // Running total: goods + postage + service fee, added as BigDecimals so cents do not
        // drift. For example, "100.00" + 8.5 + "2.00" shows as "110.50".
        BigDecimal b1 = new BigDecimal(0.00);
        // totalPrice must be a non-null numeric string before this runs; a null or non-numeric
        // string makes the BigDecimal constructor throw. A serverFee not yet received counts as 0.
        BigDecimal b2 =  new BigDecimal(totalPrice);
        BigDecimal b3 =  new BigDecimal(bean.getPostage());
        BigDecimal b4 =  serverFee == null ? BigDecimal.ZERO : new BigDecimal(serverFee);
        b1=b1.add(b2).add(b3).add(b4);
        DecimalFormat format=new DecimalFormat("#0.00");
        format.format(b1);
        mTvMoney.setText(format.format(b1));
    }

    @Override
    public void setAddressAndServicePrice(LogisticsAndServerCostBean logisticsAndServerCostBean) {
        tvServiceContent.setText(String.format(Locale.CHINA,"¥%S",logisticsAndServerCostBean.getTotalPrice()));
        serverFee=logisticsAndServerCostBean.getTotalPrice();
        // Only the first address flagged as default is applied. If none is flagged, no address is
        // set and the loader keeps showing.
        for (AddressesListBean.DataBean dataBean : logisticsAndServerCostBean.getUserFindShippingAddressesResDTOS()) {
            //只设置默认地址
           if (dataBean.isDefaultAddress()){
               setAddress(dataBean);
               break;
           }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the startActivityForResult call in onViewClicked. Cancelled or
        // failed results are ignored.
        if(resultCode == RESULT_OK && requestCode == 2)
        {
            if (data != null) {
                //抽离部分信息进地址
                setAddress(data.getParcelableExtra("bean"));
            }else {
                // The picker returned OK without data, so the screen goes back to the "choose
                // address" prompt.
                mTvAddress.setVisibility(View.VISIBLE);
                mRlReceive.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsgBean event) {
        // OrderPayActivity posts this type when payment succeeds.
        if ("TYPE_PAY_SUCCESS".equals(event.getType())) {
            finish();
        }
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

    }

    @Override
    public void onFail(Throwable throwable) {
        onHideLoading();
        ToastUtils.getInstance(this).showToast(throwable.getMessage());
    }

    @Override
    public void onOrderSuccess(OrderPayBean orderPayBean) {
        // Collects the purchased-product id of every commodity line in the shown rows and asks the
        // presenter to delete them, so the ordered items leave the cart.
        Observable.fromIterable(mOrderCommodityAdapter.getList())
                .flatMap(bean -> Observable.fromIterable(bean.getCommodityDTOS()))
                .map(CommodityDTOSBean::getPurchasedProductId)
                .toList().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(this.bindAutoDispose()).subscribe(list -> mPresenter.deletePurchasedProduct(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), list), Throwable::printStackTrace);
        Intent intent = new Intent(OrderActivity.this, OrderPayActivity.class);
        // OrderPayActivity reads the bean back from the same "ORDER_BEAN" key.
        intent.putExtra("ORDER_BEAN", orderPayBean);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_settlement, R.id.tv_address, R.id.rl_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_receive:
            case R.id.tv_address:
                // The receiver block and the prompt text both open the address picker, passing the
                // amount and the per-commodity counts from initAddress.
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("isSettlement","1");
                intent.putExtra("Total_Price",totalPrice);
                intent.putParcelableArrayListExtra(("GOODS_LIST "), parameters);
                startActivityForResult(intent, 2);

                break;
            case R.id.tv_settlement:
                // The button stays disabled for 3333 ms so repeated taps cannot submit the order
                // twice.
                view.setEnabled(false);
                view.postDelayed(() -> view.setEnabled(true), 3333);
                mPresenter.getOrder(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), shippdingAddressId, mEtRemarkds.getText().toString().trim(), postage,mOrderCommodityAdapter.getList(),serverFee);
                break;
        }
    }
}
