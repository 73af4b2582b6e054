/*
 * Shows the signed-in user's shopping cart as an expandable list of groups and their items. A
 * bottom bar shows the total price and an order button in normal mode, and a delete button in edit
 * mode. initData reads the shop id and token and asks ShoppingCarPresenter for the cart; the
 * answer comes back through setData into initExpandableListViewData and the ElvAdapter. The
 * adapter keeps the check state and reports deletes, count changes and goods changes back here,
 * and this class forwards them to the presenter and updates the title count. The cart reloads on
 * view setup, on each resume, on pull-to-refresh, after a successful delete and on a matching
 * EventBus message.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ElvAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.ShoppingCarBean;
import com.sw.clothingstore.contract.IShoppingCarContract;
import com.sw.clothingstore.presenter.ShoppingCarPresenter;
import com.sw.clothingstore.ui.widget.RoundCornerDialog;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCarFragment extends BasePagerFragment<ShoppingCarPresenter> implements IShoppingCarContract.IShoppingCarView, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.rl_fragment_shopping)
    RelativeLayout mRlFragmentShopping;
    @BindView(R.id.list_view)
    ExpandableListView mListView;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;

    ElvAdapter elvAdapter;
    /**
     * Edit-mode flag: 1 is normal mode (total price and order button shown), 2 is edit mode
     * (delete button shown); the title-bar toggle, initExpandableListViewData and onDeleteSuccess
     * all read or reset it.
     */
    int mCurrentState = 1;
    /**
     * Cached by initData and passed unchanged to each presenter call, so they hold the values read
     * at the most recent load.
     */
    String token;
    String shopId;
    /**
     * Last cart list received; null until the first load, and the delete paths read the check
     * flags from these same objects.
     */
    private List<ShoppingCarBean.DataBean> datas;

    public ShoppingCarFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, so both calls follow the
        // onCreate/onDestroy lifecycle rather than the view's.
        EventBus.getDefault().register(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        UiUtil.statusBarLightMode(getActivity());
        // Reloads the cart on every resume, so a cart changed on another screen is current on
        // return; on first display this runs after the load already started in initView.
        initData();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setViewTransparentPadding(getActivity(), mRlFragmentShopping);
        // The presenter is created and attached here, before the initData call below, because
        // initData calls mPresenter.getData.
        mPresenter = new ShoppingCarPresenter();
        mPresenter.attachView(this);
        mLoading.hide();

        mTitleBar.setTitleText(getResources().getString(R.string.shoppingCar), getResources().getColor(R.color.color_333333))
                .showBarDivider().setRightMenuEvent(v -> {
            if (mCurrentState == 1) {
                mTitleBar.setRightMessage(getResources().getString(R.string.complete));
                rlTotalPrice.setVisibility(View.GONE);
                btnOrder.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                mCurrentState = 2;
            } else {
                mTitleBar.setRightMessage(getResources().getString(R.string.edit));
                rlTotalPrice.setVisibility(View.VISIBLE);
                btnOrder.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                mCurrentState = 1;
            }
        }, getResources().getString(R.string.edit), getResources().getColor(R.color.color_F9B514), 16);

        initData();
        initExpandableListView();
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        mSmartRefresh.setEnableLoadMore(false);//禁用加载更多功能

    }

    private void initExpandableListView() {
        // The adapter is handed the bottom-bar views so it can update the select-all icon and the
        // total price itself as items are checked.
        elvAdapter = new ElvAdapter(getActivity(), llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        elvAdapter.setmGoodsChangeListener(() -> setShopCarTitle());
        mListView.setAdapter(elvAdapter);
        mListView.setDivider(null);
        elvAdapter.setOnDeleteListener(() -> deleteProducts());
        // Count changes from the adapter are uploaded with the cached shopId and token; the
        // server's answer comes back through onRefresh(productId, count) or onRefreshPrice.
        elvAdapter.setOnChangeCountListener((s, i) -> mPresenter.uploadShoppingCartOrder(shopId, token, s, i));
    }

    /**
     * Builds a copy of the cart without the checked entries and asks for confirmation. A group
     * whose own check is set is left out of afterDelete and sets the flag without adding ids. Any
     * other group is cloned with an empty item list, and only its unchecked items are put back
     * while the ids of checked items are collected.
     */
    private void deleteGoods() {
        //构造删除以后的数据
        List<ShoppingCarBean.DataBean> afterDelete = new ArrayList<>();
        //构造删除的id数据
        List<String> ids = new ArrayList<>();
        boolean delete = false;
        //根据勾选构造数据
        for (int i = 0; i < datas.size(); i++) {
            List<CommodityDTOSBean> list = datas.get(i).getCommodityDTOS();
            if (datas.get(i).isCheck()) {
                delete = true;
            } else {
                //未勾选全选框，根据每个子项是否勾选构造数据
                afterDelete.add(datas.get(i).clone());
                afterDelete.get(afterDelete.size() - 1).setCommodityDTOS(new ArrayList<>());
                for (int j = 0; j < list.size(); j++) {
                    CommodityDTOSBean bean = list.get(j);
                    if (bean.isChecked()) {
                        ids.add(bean.getPurchasedProductId());
                        delete = true;
                    } else {
                        afterDelete.get(afterDelete.size() - 1).getCommodityDTOS().add(bean);
                    }
                }
            }
        }
        if (delete) {
            showDeleteDialog(afterDelete, ids);
        } else {
            ToastUtils.getInstance(getActivity()).showToast("请选择要删除的商品");
        }

    }

    /**
     * Collects the purchased-product ids of every checked item in all groups, skipping null groups
     * and null item lists, and opens the confirmation dialog; with nothing checked it only shows a
     * toast.
     */
    private void deleteProducts() {
        // 构造删除的id数据
        // Construct deleted id data
        if (datas == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        boolean delete = false;

        /* 判断是否有选择的商品 */
        for (int i = 0; i < datas.size(); i++) {
            ShoppingCarBean.DataBean dataBean = datas.get(i);
            if (dataBean == null) {
                continue;
            }
            List<CommodityDTOSBean> commodities = dataBean.getCommodityDTOS();
            if (commodities != null) {
                for (int j = 0; j < commodities.size(); j++) {
                    if (commodities.get(j).isChecked()) {
                        delete = true;
                        break;
                    }
                }
            }
        }

        // Second pass gathers the ids; e.g. groups [A: x checked, y unchecked] and [B: z checked]
        // give ids [x, z].
        for (int i = 0; i < datas.size(); i++) {
            ShoppingCarBean.DataBean dataBean = datas.get(i);
            if (dataBean == null) {
                continue;
            }
            List<CommodityDTOSBean> commodities = dataBean.getCommodityDTOS();
            if (commodities != null) {
                for (int j = 0; j < commodities.size(); j++) {
                    CommodityDTOSBean commodity = commodities.get(j);
                    if (commodity.isChecked()) {
                        ids.add(commodity.getPurchasedProductId());
                    }
                }
            }
        }
        if (delete) {
            showDeleteDialog2(ids);
        } else {
            ToastUtils.getInstance(getActivity()).showToast("请选择要删除的商品");
        }
    }

    @Override
    protected void initData() {
        // The user info is read again on every call, so a changed shop id or token is picked up on
        // the next load.
        shopId = MyApplication.getUserInfo().getShop_id();
        token = MyApplication.getUserInfo().getToken();
        mPresenter.getData(shopId, token);
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * 初始化ExpandableListView
     *
     * @param datas
     */
    private void initExpandableListViewData(List<ShoppingCarBean.DataBean> datas) {
        // Null or an empty list both take the empty-cart branch, which hands the adapter an empty
        // list so the title count below falls to zero.
        if (datas != null && datas.size() > 0) {
            this.datas = datas;
            elvAdapter.setData(this.datas);
            //设置打开二级菜单
            for (int i = 0; i < elvAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
            // 禁止GroupItem的点击事件，参数true表示禁止
            mListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            rlNoContant.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            // Bottom-bar visibility follows mCurrentState, so a reload during edit mode keeps the
            // delete button shown.
            rlTotalPrice.setVisibility(mCurrentState == 1 ? View.VISIBLE : View.GONE);
            btnOrder.setVisibility(mCurrentState == 1 ? View.VISIBLE : View.GONE);
            btnDelete.setVisibility(mCurrentState == 1 ? View.GONE : View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            elvAdapter.setData(new ArrayList<>());
        }
        setShopCarTitle();

    }

    private void setShopCarTitle() {
        //设置标题栏购物车数目
        Observable.fromIterable(new ArrayList<>(elvAdapter.getData())).flatMap(dataBean -> Observable.fromIterable(dataBean.getCommodityDTOS())).toList().toObservable().as(bindAutoDispose()).subscribe(commodityDTOS -> {
            if (commodityDTOS.isEmpty()) {
                mTitleBar.setTitleText("购物车");
            } else {
                mTitleBar.setTitleText(String.format(Locale.CHINA, "购物车(%1s)", commodityDTOS.size()));
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }

    @Override
    public void setData(ShoppingCarBean shoppingCarBean) {
        // The field is overwritten even when the new list is null or empty.
        datas = shoppingCarBean.getData();
        initExpandableListViewData(datas);
    }

    @Override
    public void onDeleteSuccess() {
        // After a delete the cart is fetched again and the page goes back to normal mode. The
        // title is recounted at once from the adapter's current list, and again when the new data
        // arrives through setData.
        mPresenter.getData(shopId, token);
        mTitleBar.setRightMessage(getResources().getString(R.string.edit));
        rlTotalPrice.setVisibility(View.VISIBLE);
        btnOrder.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.GONE);
        mCurrentState = 1;
        setShopCarTitle();
        ToastUtils.getInstance(getActivity()).showToast("删除成功");
    }

    @Override
    public void onDeleteFail() {

    }

    @Override
    public void onFail() {

    }

    private void showDeleteDialog(List<ShoppingCarBean.DataBean> list, final List<String> deleteIds) {
        View outerView = View.inflate(getActivity(), R.layout.dialog_two_btn, null);

        // Back-key presses are consumed through keyListener and outside touches are ignored, so
        // the dialog closes only through its two buttons.
        RoundCornerDialog dialog = new RoundCornerDialog(getActivity(), 0, 0, outerView, R.style.RoundCornerDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);

        //初始化控件
        TextView tvMsg = outerView.findViewById(R.id.tv_message);
        TextView tvLogoutConfirm = outerView.findViewById(R.id.tv_logout_confirm);
        TextView tvLogoutCancel = outerView.findViewById(R.id.tv_logout_cancel);
        tvMsg.setText(getResources().getString(R.string.delete_goods));
        tvLogoutConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            //确定删除
            datas = list;
            mPresenter.deleteGoods(shopId, token, deleteIds);
        });
        tvLogoutCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Same dialog as showDeleteDialog, but on confirm it only sends the delete request and leaves
     * datas as it is; the list is refreshed through onDeleteSuccess.
     */
    private void showDeleteDialog2(final List<String> deleteIds) {
        View outerView = View.inflate(getActivity(), R.layout.dialog_two_btn, null);

        RoundCornerDialog dialog = new RoundCornerDialog(getActivity(), 0, 0, outerView, R.style.RoundCornerDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);

        //初始化控件
        TextView tvMsg = outerView.findViewById(R.id.tv_message);
        TextView tvLogoutConfirm = outerView.findViewById(R.id.tv_logout_confirm);
        TextView tvLogoutCancel = outerView.findViewById(R.id.tv_logout_cancel);
        tvMsg.setText(getResources().getString(R.string.delete_goods));
        tvLogoutConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            //确定删除
            mPresenter.deleteGoods(shopId, token, deleteIds);
        });
        tvLogoutCancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
        // Ending the refresh here stops the pull-to-refresh animation started in onRefresh once
        // the presenter finishes loading.
        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
        }
    }

    @Override
    public void onSuccess() {
        elvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(getActivity()).showToast(msg);
    }


    @Override
    public void onLogin() {
        ToastUtils.getInstance(getActivity()).showToast("验证失败,请重新登录");
        goLogin(getActivity(), true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Loads the cart again through loadData, which calls initData.
        refreshLayout.autoRefresh();
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(String productId, int count) {
        // Passes the server-confirmed count for one product on to the adapter.
        elvAdapter.onRefresh(productId, count);
    }

    @Override
    public void onRefreshPrice(String productId, double price) {
        // Walks every item in every group, synchronously, and updates each whose purchased-product
        // id matches. The price is rounded to two places with mode 4 (BigDecimal.ROUND_HALF_UP),
        // e.g. 7.125 becomes 7.13. The list is redrawn once per matching item.
        Observable.fromIterable(elvAdapter.getData()).flatMap(dataBean -> Observable.fromIterable(dataBean.getCommodityDTOS())).filter((Predicate<CommodityDTOSBean>) commodityDTOS -> productId.equals(commodityDTOS.getPurchasedProductId())).subscribe((Consumer<CommodityDTOSBean>) commodityDTOS -> {
            commodityDTOS.setCommodityPrice(new BigDecimal(price).setScale(2, 4));
            elvAdapter.notifyDataSetChanged();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsgBean msgBean) {
        // Delivered on the main thread, and only the "TYPE_SHOP_CAR_REFRESH" type triggers a
        // reload; other types are ignored.
        if ("TYPE_SHOP_CAR_REFRESH".equals(msgBean.getType())) {
            // 刷新购物车
            initData();
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy ends event delivery before the fragment is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Removes in place, through the iterator so the list can change while it is walked, every item
     * whose parameter id equals typeId. An item with a null parameter id throws
     * NullPointerException.
     */
    void getTempData(List<CommodityDTOSBean> list, String typeId) {
        Iterator<CommodityDTOSBean> it = list.iterator();
        while (it.hasNext()) {
            CommodityDTOSBean temp = it.next();
            if (temp.getCommodityParemeterId().equals(typeId)) {
                it.remove();
            }
        }
    }

    // 拦截返回键，防止关闭对话框
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) ->
            keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;


    Map<String, BigDecimal> AllPrice = new HashMap<>();

}
