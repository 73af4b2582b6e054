/*
 * Shows the user's profile page: it shows the avatar, a blurred background and the name from the
 * application's user info, switches the wholesaler labels by shop type, and routes taps on menu
 * entries to other activities. onStart registers with EventBus and reads the shop type into the
 * shopType field, which onViewClicked checks before opening shop-only screens. User info is
 * redrawn from loadData, from onResume and on a "USER_INFO" event. Pull-to-refresh calls getData
 * and finishes right away.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.mine.PasswordChangeEvent;
import com.sw.clothingstore.ui.activity.BecomeWholesalerActivity;
import com.sw.clothingstore.ui.activity.MyCommunityActivity;
import com.sw.clothingstore.ui.activity.MyOrderActivity;
import com.sw.clothingstore.ui.activity.PersonalInfoActivity;
import com.sw.clothingstore.ui.activity.SettingActivity;
import com.sw.clothingstore.ui.activity.ShopCouponActivity;
import com.sw.clothingstore.ui.activity.ShopFinanceActivity;
import com.sw.clothingstore.ui.activity.ShoppingOrderActivity;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.sw.clothingstore.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BasePagerFragment implements OnRefreshListener {

    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.civ_user_icon)
    CircleImageView mCivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_wholesaler)
    TextView mTvWholesaler;
    @BindView(R.id.tv_become_wholesalers)
    TextView mTvBecomeWholesalers;
    @BindView(R.id.rl_fragment_home)
    RelativeLayout mRlFragmentHome;
    @BindView(R.id.ll_manage)
    LinearLayout mLlManage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String mDefUrl = "http://img1.imgtn.bdimg.com/it/u=2943189637,3941537920&fm=26&gp=0" +
            ".jpg";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    private void setUserInfo() {
        String imgUrl = MyApplication.getUserInfo().getAvatar();
        String nickname = MyApplication.getUserInfo().getUserName();

        String mStrName = nickname;
        // An empty or null name falls back to a fixed placeholder label.
        if (TextUtils.isEmpty(mStrName))
            mStrName = "未设置名称";
        ((RequestBuilder) Glide.with(mContext).load(imgUrl).apply(RequestOptions.errorOf(R.drawable.head_protrait))).into(mCivUserIcon);
        // The same avatar URL is blurred into the header background, so the icon and the
        // background always come from one source.
        GlideImageLoader.blur(mIvBackground, imgUrl);
        mTvUserName.setText(mStrName);
    }

    /**
     * Runs on the main thread because it updates views, and only events of type "USER_INFO"
     * trigger a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusMsgBean busMsgBean) {
        // Putting the constant first means an event with a null type simply does not match.
        if ("USER_INFO".equals(busMsgBean.getType())) {
            setUserInfo();
        }

    }

    @Override
    protected void loadData() {
        setUserInfo();
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Starts a refresh programmatically, which ends up in onRefresh.
        mSmartRefreshLayout.autoRefresh();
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
        // Finishes right after getData returns instead of waiting for a callback.
        mSmartRefreshLayout.finishRefresh();
    }

    private void getData() {

    }

    @OnClick({R.id.civ_user_icon, R.id.tv_all_order, R.id.tv_wait_payment, R.id.tv_wait_delivery, R.id
            .tv_wait_receive, R.id.tv_wait_evaluation, R.id.tv_refund, R.id.tv_shopping_order, R.id
            .tv_shopping_financial, R.id.tv_shopping_coupons, R.id.tv_my_community, R.id
            .tv_become_wholesalers, R.id.tv_setting, R.id.iv_background})
    public void onViewClicked(View view) {
        Intent intent;
        // The order entries all open MyOrderActivity and differ only in the "order_type" extra,
        // from 1 for the payment tab to 5 for refunds; the all-orders entry sends no extra.
        switch (view.getId()) {
            case R.id.civ_user_icon:
            // Both the avatar and the background open the personal info screen.
            case R.id.iv_background:
                //跳转到个人信息
                intent = new Intent(mContext, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_all_order:
                //跳转到我的订单
                intent = new Intent(getContext(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_wait_payment:
                //跳转到我的订单  -  待付款
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("order_type", 1);
                startActivity(intent);
                break;
            case R.id.tv_wait_delivery:
                //跳转到我的订单  -  待发货
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("order_type", 2);
                startActivity(intent);
                break;
            case R.id.tv_wait_receive:
                //跳转到我的订单  -  待收货
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("order_type", 3);
                startActivity(intent);
                break;
            case R.id.tv_wait_evaluation:
                //跳转到我的订单  -  待评价
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("order_type", 4);
                startActivity(intent);
                break;
            case R.id.tv_refund:
                //跳转到我的订单  -  退款
                intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("order_type", 5);
                startActivity(intent);
                break;
            case R.id.tv_shopping_order:
                //跳转到购物记录
                if (!shopType.contains("2")) {
                    ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_become_shop));
                    return;
                }
                intent = new Intent(getContext(), ShoppingOrderActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_shopping_financial:
                //跳转到财务报表

                if (!shopType.contains("2")) {
                    ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_become_shop));
                    return;
                }
                intent = new Intent(getContext(), ShopFinanceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shopping_coupons:
                //跳转到优惠券
                if (!shopType.contains("2")) {
                    ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_become_shop));
                    return;
                }
                // This local variable re-reads the shop type and hides the field. Its value is
                // what is sent under the "shop_id" extra, and the screen opens only if that value
                // is non-empty.
                String shopType = MyApplication.getUserInfo().getShop_type();
                if (!TextUtils.isEmpty(shopType)) {
                    intent = new Intent(getContext(), ShopCouponActivity.class);
                    intent.putExtra("shop_id", shopType);
                    startActivity(intent);
                }

                break;
            case R.id.tv_my_community:
                //跳转到我的论坛
                intent = new Intent(mContext, MyCommunityActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_become_wholesalers:
                //判断是不是批发商
                if (MyApplication.getUserInfo().isWholesaler()) {
                    ToastUtils.getInstance(getContext()).showToast("已成为批发商");
                    return;
                }
                intent = new Intent(mContext, BecomeWholesalerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_setting:
                //跳转到设置
                intent = new Intent(mContext, SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing here makes profile changes made in other screens show up when the user comes
        // back.
        setUserInfo();
    }

    /**
     * Set back to true by passwordChange when a non-zero password state arrives.
     */
    boolean isFirst = true;

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, and EventBus rejects registering
        // the same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        shopType = MyApplication.getUserInfo().getShop_type();
        // An empty shop type leaves both labels as they are. A value such as "1,2" contains "2",
        // which shows the wholesaler label and hides the become-wholesaler entry.
        if (!TextUtils.isEmpty(shopType)) {
            if (shopType.contains("2")) {
                //是批发商
                mTvBecomeWholesalers.setVisibility(View.GONE);
                mTvWholesaler.setVisibility(View.VISIBLE);
            } else {
                mTvBecomeWholesalers.setVisibility(View.VISIBLE);
                mTvWholesaler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 个人密码改变
     *
     * @param mBusMsgBean
     */
    @Subscribe
    public void passwordChange(PasswordChangeEvent mBusMsgBean) {
        if (mBusMsgBean != null) {
            //为0时不作操作
            if (mBusMsgBean.getPassState() != 0) {
                isFirst = true;
            }
        }
    }

    /**
     * Starts as an empty string, and onStart overwrites it from the user info.
     */
    String shopType = "";
}
