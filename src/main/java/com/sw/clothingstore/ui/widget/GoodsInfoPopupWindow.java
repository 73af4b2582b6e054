/*
 * Shows a bottom-anchored popup listing a commodity's type, brand, origin, sizes and colors, and
 * dims the host activity while it is open. The constructor stores the activity, anchor view and
 * two data beans, then findView inflates the layout, configures the window, fills the text views
 * and wires dismissal. show lowers the activity window alpha to 0.7 and places the popup at the
 * bottom of the anchor view. Every dismissal runs popupDismiss, which puts the alpha back to 1.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.ClothingSizeBean;
import com.sw.clothingstore.bean.home.CommodityDetailBean;

/**
 * 商品信息popwindow
 */

public class GoodsInfoPopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    TextView mTvCommodityType;
    TextView mTvBrand;
    TextView mTvPlaceOfOrigin;
    TextView mTvSize;
    TextView mTvColor;
    private Unbinder unbinder;
    ClothingSizeBean mSizeBean;
    private TextView mTvConfirm;
    private String mCommodityType;
    private CommodityDetailBean mCommodityInfoBean;

    public GoodsInfoPopupWindow(Activity activity, View parent, ClothingSizeBean sizeBean, String commodityType, CommodityDetailBean commodityInfoBean) {
        mActivity = activity;
        mView = parent;
        mSizeBean = sizeBean;
        mCommodityType = commodityType;
        mCommodityInfoBean = commodityInfoBean;
        // findView has to run after the fields are assigned, because it reads both beans while
        // filling the text views.
        findView();
    }


    private void findView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_goods_info, null);

        mTvCommodityType = view.findViewById(R.id.tv_commodity_type);
        mTvBrand = view.findViewById(R.id.tv_brand);
        mTvPlaceOfOrigin = view.findViewById(R.id.tv_place_of_origin);
        mTvSize = view.findViewById(R.id.tv_size);
        mTvColor = view.findViewById(R.id.tv_color);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // The window gets a background so that outside touches, enabled next, can close it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        mTvConfirm = view.findViewById(R.id.tv_confirm);

        // Only the size bean is null-checked, so whenever one is passed the commodity bean and its
        // parameter object must be non-null too.
        if (mSizeBean != null) {
            String commodityType = mCommodityInfoBean.getCommodityType();
            // An empty or null commodity type falls back to the brand, so the type row never shows
            // blank while a brand exists.
            mTvCommodityType.setText(TextUtils.isEmpty(commodityType) ? mCommodityInfoBean.getParameterDTOS().getCommodityBrand() : commodityType);
            mTvBrand.setText(mCommodityInfoBean.getParameterDTOS().getCommodityBrand());
            mTvPlaceOfOrigin.setText(mSizeBean.getCommodityOrigin());
            // A list-style toString such as "[S, M, L]" loses its brackets and gets its commas
            // swapped, giving "S、 M、 L"; the space after each comma stays.
            String size = mSizeBean.getCommoditySize().toString().replaceAll("[\\[\\]]", "")
                    .replaceAll(",", "、");
            String color = mSizeBean.getCommodityColor().toString().replaceAll("[\\[\\]]", "")
                    .replaceAll(",", "、");
            mTvSize.setText(size);
            mTvColor.setText(color);
        }

        // By default, confirm only closes the popup; setOnConfirmClickListener replaces this
        // listener completely.
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
        });


        // Confirm, outside touch and back all end here, so the dim set by show is undone on every
        // path.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                popupDismiss();
            }
        });

        this.setAnimationStyle(R.style.PopupBottomAnim);
    }

    public void popupDismiss() {

        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * The given listener replaces the default dismiss, so it must call dismiss itself if the popup
     * should close.
     */
    public void setOnConfirmClickListener(View.OnClickListener onClickListener) {
        mTvConfirm.setOnClickListener(onClickListener);
    }

    /**
     * The dim is applied before showAtLocation and is undone only by the dismiss listener.
     */
    public void show() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
        this.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

    }
}
