/*
 * Shows a shopping cart as an expandable list in which each group is a store and each child a
 * commodity, and keeps the screen's footer controls in step with it. Check toggles and quantity
 * buttons edit the beans of the list given to setData directly. They then call the goods-change
 * listener and notifyDataSetChanged, so every row is redrawn from the new state. Each group row
 * redraw also recomputes the store's check flag, the select-all flag and the total price, and it
 * rebinds the footer buttons for select all, ordering and deletion. Count changes go out through
 * OnChangeCountListener as a purchased product id with a delta of plus or minus one, and onRefresh
 * applies a delta that comes from outside.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.bean.shoppingcart.ShoppingCarBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.activity.OrderActivity;
import com.sw.clothingstore.ui.activity.ShoppingActivity;
import com.sw.clothingstore.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.LogUtils;

public class ElvAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Null until setData runs, and getGroupCount reports zero groups until then. The adapter
     * changes these beans in place, and getData returns this same list.
     */
    private List<ShoppingCarBean.DataBean> data;
    /**
     * Recomputed during each group redraw from every item's check flag and flipped by the
     * select-all click. It keeps its last value when no store has any items.
     */
    private boolean isSelectAll = false;
    private OnChangeCountListener mChangeCountListener;
    private GoodsChangeListener mGoodsChangeListener;
    private OnDeleteListener mDeleteListener;
    /**
     * Sum of count times price over all checked items, rebuilt on each group row redraw. The order
     * button sends the value from the latest redraw.
     */
    private BigDecimal total_price;

    /**
     * Footer views belong to the screen, not to any row. getGroupView sets their image, text and
     * click listeners, so they are only wired after at least one group row has been drawn.
     */
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final Button btnOrder;
    private final Button btnDelete;
    private final RelativeLayout rlTotalPrice;
    private final TextView tvTotalPrice;

    public ElvAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll,
                      Button btnOrder, Button btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice) {
        // Starts as a no-op so the click handlers can call onGoodsChange without a null check
        // until setmGoodsChangeListener replaces it.
        mGoodsChangeListener = () -> {
        };
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.rlTotalPrice = rlTotalPrice;
        this.tvTotalPrice = tvTotalPrice;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCommodityDTOS().get(childPosition);
    }

    /**
     * Ids are positions, which matches hasStableIds returning false, so the list cannot follow a
     * commodity across changes to the data.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final View childView;
        ChildViewHolder childViewHolder;
        // A recycled row already carries its holder in the tag. A new row is inflated, and its
        // holder's constructor records the layout's default background and padding.
        if (convertView == null) {
            childView = View.inflate(context, R.layout.elv_child, null);
            childViewHolder = new ChildViewHolder(childView);
            childView.setTag(childViewHolder);
        } else {
            childView = convertView;
            childViewHolder = (ChildViewHolder) childView.getTag();
        }
        ShoppingCarBean.DataBean groupBean = data.get(groupPosition);
        String factoryId = groupBean.getFactoryId();//商家id
        String factoryName = groupBean.getFactoryName();//商家名称
        boolean isSelectFactory = groupBean.isCheck();//商家是否选择
        CommodityDTOSBean commodityDTO = groupBean.getCommodityDTOS().get(childPosition);//商品
        String commodityDefaultImage = commodityDTO.getDefaultImage();//商品头像
        String commodityId = commodityDTO.getCommodityId();//商品id
        String commodityName = commodityDTO.getCommodityName();//商品名称
        BigDecimal commodityPrice = commodityDTO.getCommodityPrice();//商品价格
        int commodityParemeterCount = commodityDTO.getCommodityParemeterCount();//商品数量
        String commodityParemeterSize = commodityDTO.getCommodityParemeterSize();//商品尺码
        boolean isSelect = commodityDTO.isChecked();//商品是否选择

        Glide.with(context).load(commodityDefaultImage).into(childViewHolder.ivPhoto);

        if (commodityName != null) {
            childViewHolder.tvName.setText(commodityName);
        } else {
            childViewHolder.tvName.setText("");
        }

        if (commodityPrice != null) {
            // The price is passed as the argument of the goods_price string resource using
            // BigDecimal's string form, so it keeps the scale it was stored with.
            childViewHolder.tvPriceValue.setText(String.format(context.getResources().getString(R.string.goods_price), String.valueOf(commodityPrice)));
        } else {
            childViewHolder.tvPriceValue.setText("");
        }

        // Color and size are printed in order. A null value prints as "null".
        childViewHolder.tvSize.setText(String.format(Locale.CHINA, "已选：%s;%s", commodityDTO.getCommodityColor(), commodityParemeterSize));

        childViewHolder.tvEditBuyNumber.setText(String.valueOf(commodityParemeterCount));

        //回显商品选中状态
        if (isSelect) {
            childViewHolder.ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check_new_cart_round));
        } else {
            childViewHolder.ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.check_circle_new));
        }

        //选择公司商品
        childViewHolder.ivSelect.setOnClickListener(v -> {
            // 直接修改源数据中的选中状态
            commodityDTO.setChecked(!isSelect);
            // isSelect is the flag read when the row was bound, so the click stores its opposite.
            // Clearing the store flag lasts only until the next getGroupView pass, which sets it
            // again from whether all of the store's items are checked.
            if (!isSelect) {
                groupBean.setCheck(false);
            }
            mGoodsChangeListener.onGoodsChange();
            notifyDataSetChanged();
        });

        //按钮-
        childViewHolder.mFLSubtract.setOnClickListener(v -> {
            // The quantity never drops below one. At one the button only shows a toast, and the -1
            // delta is reported only when the count really fell. Example: count 3 at price 25.00
            // becomes 2, with a total amount of 50.0000 at scale 4.
            int num = commodityDTO.getCommodityParemeterCount();
            if (num > 1) {
                commodityDTO.setCommodityParemeterCount(--num);
                commodityDTO.setTotalAmount(commodityDTO.getCommodityPrice().multiply(new BigDecimal(num)).setScale(4));
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(commodityDTO.getPurchasedProductId(), -1);
                }
            } else {
                ToastUtils.getInstance(context).showToast("商品不能再减少了");
            }
            // Runs in both branches, so the cart is redrawn even when the count stayed at one.
            mGoodsChangeListener.onGoodsChange();
            notifyDataSetChanged();
        });
        //按钮+
        childViewHolder.mFlAdd.setOnClickListener(v -> {
            // No upper limit is applied. The total amount is rounded half up to two decimals; for
            // example, price 19.99 with count 3 gives 59.97. Here the list refresh comes before
            // the goods-change listener, the reverse of the minus button.
            int commodityParemeterCount1 = commodityDTO.getCommodityParemeterCount();
            commodityParemeterCount1 += 1;
            commodityDTO.setCommodityParemeterCount(commodityParemeterCount1);
            commodityDTO.setTotalAmount(commodityDTO.getCommodityPrice().multiply(new BigDecimal(commodityParemeterCount1)).setScale(2, BigDecimal.ROUND_HALF_UP));
            notifyDataSetChanged();
            mGoodsChangeListener.onGoodsChange();
            if (mChangeCountListener != null) {
                mChangeCountListener.onChangeCount(commodityDTO.getPurchasedProductId(), 1);
            }
        });

        // 多于一个商家时，只有最后一个商家的最后一个商品显示底部占位
        if (data.size() > 1) {
            // Example with two stores of 2 and 3 items: only group 1, child 2 shows the spacer.
            // With a single store the spacer never shows.
            if (childPosition == data.get(groupPosition).getCommodityDTOS().size() - 1 && groupPosition == data.size() - 1) {
                childViewHolder.viewLast.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.viewLast.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.viewLast.setVisibility(View.GONE);
        }

        // Tapping the item's info area opens the commodity page with its id. The row itself is not
        // selectable; see isChildSelectable.
        childViewHolder.mRlGoodsInfo.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CommodityInfoActivity.class);
            intent.putExtra("commodityId", commodityDTO.getCommodityId());
            v.getContext().startActivity(intent);
        });

        if (isLastChild) {
            LogUtils.d("folio:>isLastChild:" + childPosition);
        }


        // A recycled row may carry another position's background and padding, so start from the layout's own.
        childViewHolder.mllChildParent.setBackground(childViewHolder.defaultBackground);
        childViewHolder.mllChildParent.setPadding(childViewHolder.defaultPaddingLeft, childViewHolder.defaultPaddingTop,
                childViewHolder.defaultPaddingRight, childViewHolder.defaultPaddingBottom);

        // The padding rules run in order and later ones win. The first item gets top dimen_18 and
        // bottom dimen_15. The last item gets the rounded background with only bottom dimen_20. A
        // lone item ends with top dimen_18 and bottom dimen_20. For a store with three items,
        // child 0 is (0,18,0,15), child 1 keeps the layout defaults and child 2 is (0,0,0,20).
        if (childPosition == 0) {
            childViewHolder.mllChildParent.setPadding(0, (int) context.getResources().getDimension(R.dimen.dimen_18), 0, (int) context.getResources().getDimension(R.dimen.dimen_15));
        }

        //如果当前位置到了子Item最底部的时候
        if (childPosition == data.get(groupPosition).getCommodityDTOS().size() - 1) {
            //底部占位
            childViewHolder.mllChildParent.setBackground(context.getDrawable(R.drawable.bg_bottom_10radius));
            childViewHolder.mllChildParent.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dimen_20));
        }

        if (data.get(groupPosition).getCommodityDTOS().size() == 1) {
            //只有一个商品时设置上下间距
            childViewHolder.mllChildParent.setPadding(0,
                    (int) context.getResources().getDimension(R.dimen.dimen_18),
                    0,
                    (int) context.getResources().getDimension(R.dimen.dimen_20));
        }

        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty item list counts as zero children.
        if (data.get(groupPosition).getCommodityDTOS() != null && data.get(groupPosition).getCommodityDTOS().size() > 0) {
            return data.get(groupPosition).getCommodityDTOS().size();
        }
        return 0;
    }

    public List<ShoppingCarBean.DataBean> getData() {
        return data;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Returns zero before setData and for an empty cart, so no group rows are drawn.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final View groupView;
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupView = View.inflate(context, R.layout.elv_group, null);
            groupViewHolder = new GroupViewHolder(groupView);
            groupView.setTag(groupViewHolder);
        } else {
            groupView = convertView;
            groupViewHolder = (GroupViewHolder) groupView.getTag();
        }
        final ShoppingCarBean.DataBean datasBean = data.get(groupPosition);
        String factoryId = datasBean.getFactoryId();
        String factoryName = datasBean.getFactoryName();
        if (factoryName != null) {
            groupViewHolder.tvStoreName.setText(factoryName);
        } else {
            groupViewHolder.tvStoreName.setText("");
        }

        // 判断每个商家选框是否都勾选,必定是选择所有商品
        //如果有一个商品没有勾选，那么基本为否，否则是全选
        for (int i = 0; i < datasBean.getCommodityDTOS().size(); i++) {
            // Sets the store flag to true after each checked item and to false at the first
            // unchecked one, so it ends true only when every item is checked. A store with no
            // items keeps its previous flag.
            if (!datasBean.getCommodityDTOS().get(i).isChecked()) {
                datasBean.setCheck(false);
                break;
            }
            datasBean.setCheck(true);
        }

        // The click below captures this value and applies its opposite to the store and to every
        // item in it, whatever their own states were.
        final boolean isCheck = datasBean.isCheck();
        if (isCheck) {
            groupViewHolder.ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check_new_cart_round));
        } else {
            groupViewHolder.ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.check_circle_new));
        }

        //选择 该公司的所有商品
        groupViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datasBean.setCheck(!isCheck);
                //拿到商家所有的商品
                List<CommodityDTOSBean> commodityDTOS = datasBean.getCommodityDTOS();
                final int size = commodityDTOS.size();
                for (int i = 0; i < size; i++) {
                    //因为商家更改，所以给他的所有商品状态也都更改
                    commodityDTOS.get(i).setChecked(!isCheck);
                }
                //刷新监听
                mGoodsChangeListener.onGoodsChange();
                //通知adapter刷新
                notifyDataSetChanged();
            }
        });


        // The name and id captured at bind time go to the store screen as extras.
        groupViewHolder.tvStoreName.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ShoppingActivity.class);
            intent.putExtra("factoryName", factoryName);
            intent.putExtra("factoryId", factoryId);
            v.getContext().startActivity(intent);
        });


        //只需要循环判断所有的商品是否都被勾选，如果都被勾选，那么它是全部都选中的
        //如果一个没有被勾选则不是全选中
        //跳出多层循环使用，记录标志
        flag:
        for (int i = 0; i < data.size(); i++) {
            //拿到商家所有的商品
            final List<CommodityDTOSBean> commodityDTOS = data.get(i).getCommodityDTOS();
            //拿到所有商品的数量
            final int num = commodityDTOS.size();
            //循环遍历所有商品
            for (int j = 0; j < num; j++) {
                //如果有一个商品判定为否，否则判定为是
                if (!commodityDTOS.get(j).isChecked()) {
                    //跳出最外层循环
                    isSelectAll = false;
                    // Example: if store 0 is fully checked and store 1 has one unchecked item,
                    // isSelectAll is set true while scanning store 0, then set false here, and the
                    // scan ends.
                    break flag;
                }
                isSelectAll = true;
            }
        }

        if (isSelectAll) {
            ivSelectAll.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check_new_cart_round));
        } else {
            ivSelectAll.setImageDrawable(context.getResources().getDrawable(R.drawable.check_circle_new));
        }

        // This listener is replaced on every group redraw. It reads only the adapter's shared
        // fields, so whichever redraw set it last behaves the same.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag from the last redraw and forces every item in every store to the
                // new state. Store flags follow on the next redraw.
                isSelectAll = !isSelectAll;
                //是选中状态
                if (isSelectAll) {
                    //外层循环，判断所有商家
                    for (int j = 0; j < data.size(); j++) {
                        //拿到所有商品
                        List<CommodityDTOSBean> commodityDTOS = data.get(j).getCommodityDTOS();
                        //拿到所有商品数量
                        final int size = commodityDTOS.size();
                        //循环选中所有商品
                        for (int k = 0; k < size; k++) {
                            commodityDTOS.get(k).setChecked(true);
                        }
                    }
                } else {
                    //循环取消所有选中
                    for (int j = 0; j < data.size(); j++) {
                        List<CommodityDTOSBean> commodityDTOS = data.get(j).getCommodityDTOS();
                        final int size = commodityDTOS.size();
                        for (int k = 0; k < size; k++) {
                            commodityDTOS.get(k).setChecked(false);
                        }
                    }
                }
                mGoodsChangeListener.onGoodsChange();
                notifyDataSetChanged();
            }
        });

        //初始化变量
        total_price = new BigDecimal(0 + "");
        //设置价格初始为0，随着每次遍历计算出最新的价格
        tvTotalPrice.setText("¥0.00");


        // Rebuilds the total from zero on every group redraw. The label is rewritten only when a
        // checked item is found, so with nothing checked it stays at ¥0.00. Example: 2 × 59.90
        // plus 1 × 10.00 gives 129.80, shown as ¥129.80.
        for (int i = 0; i < data.size(); i++) {
            //首先拿到商家
            List<CommodityDTOSBean> commodityDTOS = data.get(i).getCommodityDTOS();
            for (int j = 0; j < commodityDTOS.size(); j++) {
                CommodityDTOSBean commodityDTOSBean = commodityDTOS.get(j);
                if (commodityDTOSBean.isChecked()) {
                    //先计算出当前商品总价，再累加
                    String s = String.valueOf(commodityDTOSBean.getCommodityParemeterCount());
                    BigDecimal commodityPrice = commodityDTOSBean.getCommodityPrice();
                    BigDecimal bigCount = new BigDecimal(s);

                    // The count goes through its string form into a BigDecimal, so the product
                    // with the price stays exact. The item's stored totalAmount is not used for
                    // this sum.
                    BigDecimal result = total_price.add(bigCount.multiply(commodityPrice));
                    total_price = result;
                    //格式化
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String price = decimalFormat.format(total_price);
                    tvTotalPrice.setText("¥" + price);
                }
            }
        }


        // Groups the checked items by store into GoodsCarBean entries and skips stores with none
        // checked. It then sends them, with the total from the last redraw, to the order screen.
        // With nothing checked it shows a toast instead.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //准备一个接收购买商品的集合
                ArrayList<GoodsCarBean> buyCarId = new ArrayList<>();
                //是否没有选中的标志
                boolean flag = true;
                //外层循环，判断所有商家
                for (int j = 0; j < data.size(); j++) {
                    // A fresh list for each store holds only its checked items, and the store's
                    // own list is left unchanged.
                    List<CommodityDTOSBean> commodityDTOS1 = new ArrayList<>();
                    //拿到所有商品
                    List<CommodityDTOSBean> commodityDTOS = data.get(j).getCommodityDTOS();
                    //所有商品数量
                    final int size = commodityDTOS.size();
                    //收集选中的商品
                    for (int k = 0; k < size; k++) {
                        CommodityDTOSBean commodityDTOSBean = commodityDTOS.get(k);
                        if (commodityDTOSBean.isChecked()) {
                            commodityDTOS1.add(commodityDTOSBean);
                            flag = false;
                        }
                    }
                    if (!commodityDTOS1.isEmpty()) {
                        GoodsCarBean carBean = new GoodsCarBean();
                        carBean.setFactoryId(data.get(j).getFactoryId());
                        carBean.setFactoryName(data.get(j).getFactoryName());
                        carBean.setOrderId(data.get(j).getOrderId());
                        carBean.setCommodityDTOS(commodityDTOS1);
                        buyCarId.add(carBean);
                    }
                }
                if (!flag) {
                    //传递所有选中的商品
                    Intent intent = new Intent(context, OrderActivity.class);
                    //序列化集合
                    intent.putExtra("goods", buyCarId);
                    //提交总价格
                    intent.putExtra("totalPrice", total_price.toString());
                    context.startActivity(intent);
                } else {
                    ToastUtils.getInstance(context).showToast("请选择要购买的商品");
                }


            }
        });

        // The adapter only forwards the click to the OnDeleteListener and does nothing when none
        // is set.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete();
                }
            }
        });

        //第一个
        if (groupPosition == 0) {
            // The first store header shows the v10 divider, and every other header shows v20.
            groupViewHolder.v10.setVisibility(View.VISIBLE);
            groupViewHolder.v20.setVisibility(View.GONE);
        } else {
            groupViewHolder.v10.setVisibility(View.GONE);
            groupViewHolder.v20.setVisibility(View.VISIBLE);
        }

        //组布局
        return groupView;
    }

    /**
     * Returning false keeps the list's own child click from firing. Taps are handled by the
     * listeners set on each row's inner views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Adds count to the quantity of each item whose purchased product id matches, using
     * TextUtils.equals, so two nulls also match. The break leaves only the current store's loop,
     * so a match in a later store is changed too. Each match fires the goods-change listener and a
     * refresh.
     */
    public synchronized void onRefresh(String commodityId, int count) {

        for (ShoppingCarBean.DataBean dataBean : data) {
            for (CommodityDTOSBean commodityDTO : dataBean.getCommodityDTOS()) {
                if (TextUtils.equals(commodityDTO.getPurchasedProductId(), commodityId)) {
                    commodityDTO.setCommodityParemeterCount(commodityDTO.getCommodityParemeterCount() + count);
                    mGoodsChangeListener.onGoodsChange();
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Holds one store header row's views, filled by ButterKnife.bind through the matching binding
     * class.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_check_shopping)
        ImageView ivSelect;
        @BindView(R.id.tv_shopping_name)
        TextView tvStoreName;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.v_divider_20)
        View v20;
        @BindView(R.id.v_divider_10)
        View v10;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    static class ChildViewHolder {
        @BindView(R.id.iv_check_commodity)
        ImageView ivSelect;
        @BindView(R.id.iv_commodity_pic)
        ImageView ivPhoto;
        @BindView(R.id.tv_commodity_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_price)
        TextView tvPriceValue;
        @BindView(R.id.iv_reduce)
        ImageView ivEditSubtract;
        @BindView(R.id.fl_reduce)
        FrameLayout mFLSubtract;
        @BindView(R.id.tv_goods_num)
        TextView tvEditBuyNumber;
        @BindView(R.id.iv_plus)
        ImageView ivEditAdd;
        @BindView(R.id.fl_plus)
        FrameLayout mFlAdd;
        @BindView(R.id.view_last)
        View viewLast;
        @BindView(R.id.rl_goods_info)
        RelativeLayout mRlGoodsInfo;
        @BindView(R.id.ll_child_parent)
        LinearLayout mllChildParent;
        /**
         * These layout values are captured once, when the holder is created and before
         * getChildView changes anything. Each rebind restores them before applying the styling for
         * its position.
         */
        final Drawable defaultBackground;
        final int defaultPaddingLeft;
        final int defaultPaddingTop;
        final int defaultPaddingRight;
        final int defaultPaddingBottom;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultBackground = mllChildParent.getBackground();
            defaultPaddingLeft = mllChildParent.getPaddingLeft();
            defaultPaddingTop = mllChildParent.getPaddingTop();
            defaultPaddingRight = mllChildParent.getPaddingRight();
            defaultPaddingBottom = mllChildParent.getPaddingBottom();
        }
    }

    //接口回调
    public void setOnChangeCountListener(OnChangeCountListener listener) {
        // May stay null, and then count changes live only in the beans.
        mChangeCountListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void setmGoodsChangeListener(GoodsChangeListener mGoodsChangeListener) {
        // Replaces the no-op default. The listener runs after each check or quantity change and
        // after onRefresh, either before or after the list refresh depending on the handler.
        this.mGoodsChangeListener = mGoodsChangeListener;
    }

    public void updateGoodsNums(String shopId, int changeCount) {
    }

    public interface OnChangeCountListener {
        /**
         * changeCount is +1 or -1 from the row buttons. The id is the item's purchased product id,
         * the same key onRefresh matches on.
         */
        void onChangeCount(String purchasedProductId, int changeCount);
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface GoodsChangeListener {
        void onGoodsChange();
    }

    /**
     * 设置数据并通知数据改变
     */
    public void setData(List<ShoppingCarBean.DataBean> data) {
        // Keeps the caller's list itself rather than a copy, so edits made through either
        // reference show on the next redraw.
        this.data = data;
        notifyDataSetChanged();
    }
}
