/*
 * Shows a bottom popup over CommodityInfoActivity where the user picks a color and size of a
 * commodity, sets a quantity, and then either adds it to the cart or goes straight to an order.
 * The constructor inflates and binds the layout. It fills either the wholesale price grid or the
 * single price, then builds two ColorSizeSelectAdapter grids whose enabled items come from
 * mColorExist and mSizeExist. Each color or size tap calls onResetExistList. That narrows the
 * other axis to combinations present in mGoodsList, stores the matching variant in mSelectGood and
 * resets the quantity to 0. The plus and minus buttons need mSelectGood. onBuyClick reads the
 * quantity text, checks it against inventory and the minimum batch count, and dispatches on mType
 * as set by setButtonType. show dims the activity window and popupDismiss restores it.
 */
package com.sw.clothingstore.ui.widget;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ColorSizeSelectAdapter;
import com.sw.clothingstore.adapter.CommodityWholesaleAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.bean.community.GoodsCartParameterBean;
import com.sw.clothingstore.bean.home.CommodityDetailBean;
import com.sw.clothingstore.bean.home.WholesalerPriceBean;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.ui.activity.OrderActivity;
import com.sw.clothingstore.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GoodsBuyPopupWindow2 extends PopupWindow{

    @BindView(R.id.rv_color)
    RecyclerView mRvColor;
    @BindView(R.id.rv_size)
    RecyclerView mRvSize;
    @BindView(R.id.iv_goods_img)
    YLCircleImageView mIvGoodsImg;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rv_wholesale)
    RecyclerView mRvWholesale;
    @BindView(R.id.iv_goods_reduce)
    ImageView mIvGoodsReduce;
    @BindView(R.id.tv_good_num)
    TextView mTvGoodNum;
    @BindView(R.id.iv_goods_plus)
    ImageView mIvGoodsPlus;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.rl_buy)
    RelativeLayout mRlBuy;
    @BindView(R.id.bottom_dialog)
    LinearLayout mBottomDialog;
    /**
     * Host activity: used to inflate views, read resources, change window alpha, start activities,
     * and receive cart data through setCartData.
     */
    private CommodityInfoActivity mActivity;

    CommodityWholesaleAdapter mWholesaleAdapter;

    /**
     * Quantity as text, read from mTvGoodNum in onBuyClick and put back to "0" when the popup is
     * dismissed.
     */
    private String mProductNum = "0";
    /**
     * Unit price chosen in buy-now mode; it is kept in the field because the order intent's total
     * is computed from it after the tier lookup.
     */
    private String mProductPrice;
    private View mView;
    /**
     * 0 adds to the cart and any other value opens OrderActivity; it stays 0 until setButtonType
     * is called.
     */
    private int mType;

    /**
     * Colors (and below, sizes) that exist among the variants matching the current selection on
     * the other axis; the adapters' clickable predicates read these lists.
     */
    List<String> mColorExist = new ArrayList<>();
    List<String> mSizeExist = new ArrayList<>();
    /**
     * Null means nothing is selected on that axis, and onResetExistList then treats every variant
     * as matching it.
     */
    private String mSelectColor = null;
    private String mSelectSize = null;
    /**
     * The variant whose color and size both equal the current selections, or null while either
     * selection is missing or no variant has that pair.
     */
    private GoodsCartParameterBean.ListBean mSelectGood = null;
    /**
     * Variant list that every filter reads; findView sets it to an empty list when the commodity
     * has no cart parameters, so it is not null afterwards.
     */
    List<GoodsCartParameterBean.ListBean> mGoodsList;
    private ColorSizeSelectAdapter mColorAdapter;
    private ColorSizeSelectAdapter mSizeAdapter;
    CommodityDetailBean goods;
    private List<GoodsCartParameterBean.ListBean> mCartParameterList;


    /**
     * view is only the anchor for showAtLocation. findView runs right away and reads goods and
     * goods.getParameterDTOS(), so both must be present.
     */
    public GoodsBuyPopupWindow2(CommodityInfoActivity context, View view, CommodityDetailBean goods) {
        mActivity = context;
        mView = view;
        this.goods = goods;

        findView();
    }

    /**
     * A color is enabled only if onResetExistList last put it in mColorExist.
     */
    private boolean colorClickAble(String s) {
        return mColorExist.contains(s);
    }

    private void findView() {
        // Inflated with no parent; the popup sets its own width and height next.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_bottom_shopping2, null);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出布局的高和宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // Assigns the @BindView fields and @OnClick handlers through
        // GoodsBuyPopupWindow2_ViewBinding. It must run before any view field is used below.
        ButterKnife.bind(this, view);
        this.setBackgroundDrawable(new ColorDrawable());//设置一个空的背景，否则无法点击事件
        this.setOutsideTouchable(true);//点击弹出布局外布局消失弹出布局
        this.setFocusable(true);//popupwindows获取焦点，点击popupwindow外部时消失或
        GoodsCartParameterBean goodsCartParameter = goods.getGoodsCartParameter();
        if (goodsCartParameter != null) {
            mCartParameterList = goodsCartParameter.getList();
        }

        // 对应批发价
        mWholesaleAdapter = new CommodityWholesaleAdapter(mActivity, R.layout.item_wholesale_price);
        // Three-column price grid with vertical scrolling turned off, so the grid never scrolls on
        // its own inside the popup.
        GridLayoutManager wholesaleLayoutManager = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvWholesale.setLayoutManager(wholesaleLayoutManager);
        mRvWholesale.setAdapter(mWholesaleAdapter);
        mTvNum.setText(String.format(mActivity.getResources().getString(R.string.sales_num), goods.getSalesVolume()));

        if (goods != null) {
            Glide.with(mActivity).load(goodsCartParameter != null ? goodsCartParameter.getFactoryCommodityDefaultImage() : null).into(mIvGoodsImg);
            if (goods.getParameterDTOS() != null) {
                mTvGood.setText(goods.getCommodityName());
            }
            mTvNum.setText(String.format(mActivity.getResources().getString(R.string.sales_num), goods.getSalesVolume()));

            // With price tiers, the tier grid takes the place of the single price text; otherwise
            // commentPrice is shown.
            if (goods.getPriceDTOS() != null && goods.getPriceDTOS().size() > 0) {
                mTvPrice.setVisibility(View.GONE);
                mWholesaleAdapter.update(goods.getPriceDTOS());
            } else {
                mTvPrice.setVisibility(View.VISIBLE);
                mTvPrice.setText(String.format(mActivity.getResources().getString(R.string.goods_price), goods.getCommentPrice()));
            }

        }
        // The buy button is wired here rather than through @OnClick, so it does not go through the
        // debouncing listeners of the binding class.
        mTvBuy.setOnClickListener(v -> onBuyClick(v));
        this.setOnDismissListener(this::popupDismiss);//阴影
        this.setAnimationStyle(R.style.PopupBottomAnim);//弹入弹出动画

        // With the empty fallback, the loops in onResetExistList run zero times and every color
        // and size ends up disabled.
        mGoodsList = mCartParameterList != null ? mCartParameterList : new ArrayList<>();
        // 初始化过滤, 这里代表查询都为不选中
        onResetExistList(mSelectColor, mSelectSize);
        // 颜色筛选
        mColorAdapter = new ColorSizeSelectAdapter(R.layout.item_color_size);
        // The adapter asks this predicate for each color; the answer comes from mColorExist, which
        // changes with the selected size.
        mColorAdapter.setClickAble(color -> colorClickAble(color));
        List<String> commodityColor = goods.getParameterDTOS().getCommodityColor();
        mColorAdapter.replaceData(commodityColor);
        // Taps on an item's child view go to onColorItemClick; the size grid below is wired the
        // same way.
        mColorAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onColorItemClick(adapter, view1, position);
        });
        mRvColor.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvColor.setAdapter(mColorAdapter);

        mSizeAdapter = new ColorSizeSelectAdapter(R.layout.item_color_size);
        mSizeAdapter.setClickAble(size -> sizeClickAble(size));
        List<String> commoditySize = goods.getParameterDTOS().getCommoditySize();
        mSizeAdapter.replaceData(commoditySize);
        mSizeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onSizeItemClick(adapter, view1, position);
        });
        mRvSize.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvSize.setAdapter(mSizeAdapter);
    }

    /**
     * Works out the minimum batch count, rejects a zero or over-inventory quantity, and builds
     * either a cart map or an order bean. The batch minimum is checked last, before anything is
     * handed on, so a failed check leaves the activity untouched.
     */
    private void onBuyClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        GoodsCarBean bean;

        ArrayList<GoodsCarBean> list = new ArrayList<>();
        bean = new GoodsCarBean();
        int batchNumbers1;
        // A batch count set on the goods wins; if the text does not parse as an int, the minimum
        // becomes 0, which lets any positive quantity through.
        if (!TextUtils.isEmpty(goods.getBatchNumbers())) {
            try {
                batchNumbers1 = Integer.parseInt(goods.getBatchNumbers());
            } catch (Exception e) {
                e.printStackTrace();
                batchNumbers1 = 0;
            }
        } else {
            List<WholesalerPriceBean> priceList;
            // With no batch count set, the minimum is the smallest minCount over all tiers,
            // starting from Integer.MAX_VALUE. For example, tiers with min 1, 10 and 50 give 1. No
            // tiers gives 0.
            if (!(priceList = goods.getPriceDTOS()).isEmpty()) {
                int batchNumbers = Integer.MAX_VALUE;
                for (WholesalerPriceBean bean1 : priceList) {
                    int minCount = Integer.parseInt(bean1.getMinCount());
                    Log.v("batchNumbers", String.format(Locale.CHINA, "max:%s,min:%s", bean1.getMaxCount(), bean1.getMinCount()));
                    batchNumbers = Math.min(batchNumbers, minCount);
                }
                Log.v("batchNumbers", String.valueOf(batchNumbers));
                batchNumbers1 = batchNumbers;
            } else {
                batchNumbers1 = 0;
            }
        }
        bean.setFactoryId(goods.getFactoryId());
        bean.setFactoryName(goods.getFactoryName());
        List<CommodityDTOSBean> list1 = new ArrayList<>();
        BigDecimal total = new BigDecimal("0");
        // The plus and minus handlers keep this text a plain integer string, so parseInt below
        // sees digits only.
        mProductNum = mTvGoodNum.getText().toString().trim();
        // Empty or 0 stops here with a toast, so both branches below see a quantity of at least 1.
        if (TextUtils.isEmpty(mProductNum) || Integer.parseInt(mProductNum) <= 0) {
            ToastUtils.getInstance(mActivity).showToast(mActivity.getString(R.string.please_select_product));
            return;
        } else {
            List<GoodsCartParameterBean.ListBean> list2 = goods.getGoodsCartParameter().getList();
            // mSelectGood is set here in normal use: the quantity rises above 0 only through the
            // plus button, which needs a selected variant, and any change of selection puts it
            // back to "0".
            String inventory = mSelectGood.getInventory();
            if (Integer.parseInt(mProductNum) > Integer.parseInt(inventory)) {
                ToastUtils.getInstance(mActivity).showToast(mActivity.getString(R.string.exceed_inventory));
                return;
            }
            // Cart mode needs only commodityParameterId mapped to the quantity string.
            if (mType == 0) {
                if (Integer.parseInt(mProductNum) > 0) {
                    map.put(mSelectGood.getCommodityParameterId(), mProductNum);
                }
            } else {
                if (Integer.parseInt(mProductNum) > 0) {
                    List<GoodsCartParameterBean.ListBean> goodsCartParameterList = goods.getGoodsCartParameter().getList();
                    // Buy-now mode describes the one selected variant as a CommodityDTOSBean
                    // inside the factory-level GoodsCarBean.
                    CommodityDTOSBean bean1 = new CommodityDTOSBean();
                    bean1.setCommodityId(goods.getCommodityId());
                    bean1.setCommodityParemeterId(mSelectGood.getCommodityParameterId());
                    bean1.setCommodityName(goods.getCommodityName());
                    bean1.setCommodityParemeterSize(mSelectGood.getSize());
                    bean1.setCommodityColor(mSelectGood.getColor());
                    bean1.setDefaultImage(goods.getGoodsCartParameter().getFactoryCommodityDefaultImage());

                    List<WholesalerPriceBean> priceDTOS = goods.getPriceDTOS();
                    // Tiers are scanned from the last down to index 1. The last tier is open-ended
                    // (count >= min) and the others are half-open [min, max). For tiers [1,10),
                    // [10,50) and 50+, a count of 30 takes tier 1 and 60 takes tier 2. Tier 0 is
                    // used only when mProductPrice is still empty after the loop; with no tiers,
                    // commentPrice.
                    if (MyApplication.getUserInfo().isWholesaler()) {
                        // Cleared first, so an empty value after the loop shows that no tier above
                        // index 0 matched.
                        mProductPrice = null;
                        for (int i = priceDTOS.size() - 1; i > 0; i--) {
                            if (i==priceDTOS.size() - 1){
                                WholesalerPriceBean wholesalerPriceBean = priceDTOS.get(i);
                                String minCount1 = wholesalerPriceBean.getMinCount();
                                if (Integer.parseInt(mProductNum)>=Integer.parseInt(minCount1)){
                                    mProductPrice = wholesalerPriceBean.getCommodityDiscountPrice();
                                    break;
                                }
                            }else {
                                WholesalerPriceBean wholesalerPriceBean = priceDTOS.get(i);
                                String minCount1 = wholesalerPriceBean.getMinCount();
                                String maxCount1 = wholesalerPriceBean.getMaxCount();
                                if (Integer.parseInt(mProductNum)>=Integer.parseInt(minCount1) && Integer.parseInt(mProductNum)<Integer.parseInt(maxCount1)){
                                    mProductPrice = wholesalerPriceBean.getCommodityDiscountPrice();
                                    break;
                                }
                            }
                        }
                        if (TextUtils.isEmpty(mProductPrice)) {
                            mProductPrice = priceDTOS.isEmpty() ? goods.getCommentPrice() : priceDTOS.get(0).getCommodityDiscountPrice();
                        }
                    } else {
                        // Buyers who are not wholesalers always pay commentPrice, whatever the
                        // quantity.
                        mProductPrice = goods.getCommentPrice();
                    }
                    // The chosen price string must parse as a BigDecimal, or the constructor
                    // throws NumberFormatException.
                    bean1.setCommodityPrice(new BigDecimal(mProductPrice));
                    BigDecimal price = new BigDecimal(mProductPrice);
                    BigDecimal count = new BigDecimal(mProductNum);
                    // Line total is price times quantity; for example "12.50" times 4 gives 50.00.
                    bean1.setTotalAmount(price.multiply(count));
                    total.add(price.multiply(count));

                    bean1.setCommodityParemeterCount(Integer.parseInt(mProductNum));
                    list1.add(bean1);
                    bean.setCommodityDTOS(list1);
                }
            }

            // 输入的-小于批发的数量
            if (!TextUtils.isEmpty(mProductNum) && Integer.parseInt(mProductNum) >= 0) {
                try {
                    if (Integer.parseInt(mProductNum) < batchNumbers1) {
                        ToastUtils.getInstance(mActivity).showToast("\u672a\u8fbe\u5230\u6700\u5c11\u8d2d\u4e70\u6570\u91cf\uff01");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                if (mType == 0) {// 购物车
                    // Cart mode hands the map to the activity and leaves the popup open.
                    mActivity.setCartData(map);
                } else {
                    // The order screen receives a one-item list holding the single GoodsCarBean.
                    list.add(bean);

                    Intent intent = new Intent(mActivity, OrderActivity.class);
                    intent.putExtra("goods", list);
                    BigDecimal price = new BigDecimal(mProductPrice);
                    // totalPrice is sent as a plain string; for example, 3 at 20.00 gives "60.00".
                    intent.putExtra("totalPrice", new BigDecimal(mProductNum).multiply(price).toString());
                    mActivity.startActivity(intent);
                    // Dismissing fires popupDismiss, which restores the window alpha.
                    this.dismiss();
                }
            } else {
                ToastUtils.getInstance(mActivity).showToast(mActivity.getString(R.string.please_select_product));
            }
        }
    }

    /**
     * If select returns false, the color selection is cleared. The size grid is then refreshed so
     * its enabled items follow the new mSizeExist.
     */
    private void onColorItemClick(BaseQuickAdapter adapter, View view1, int position) {
        if (adapter instanceof ColorSizeSelectAdapter) {
            ColorSizeSelectAdapter colorSizeSelectAdapter = (ColorSizeSelectAdapter) adapter;
            String item = colorSizeSelectAdapter.getItem(position);
            if (!colorSizeSelectAdapter.select(item)) {
                mSelectColor = null;
            } else {
                mSelectColor = item;
            }
            onResetExistList(mSelectColor, mSelectSize);
            mSizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors onColorItemClick for sizes, refreshing the color grid instead.
     */
    private void onSizeItemClick(BaseQuickAdapter adapter, View view1, int position) {
        if (adapter instanceof ColorSizeSelectAdapter) {
            ColorSizeSelectAdapter colorSizeSelectAdapter = (ColorSizeSelectAdapter) adapter;
            String item = colorSizeSelectAdapter.getItem(position);
            mSelectSize = colorSizeSelectAdapter.select(item) ? item : null;
            onResetExistList(mSelectColor, mSelectSize);
            mColorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A size is enabled only if onResetExistList last put it in mSizeExist.
     */
    private boolean sizeClickAble(String s) {
        return mSizeExist.contains(s);
    }

    /**
     * 根据已选的颜色和尺码重新计算可选的颜色、尺码及对应商品，并把数量重置为0
     */
    public void onResetExistList(String mSelectColor, String mSelectSize) {
        Set<String> hashSet = new HashSet<>();
        Set<String> hashSet2 = new HashSet<>();
        for (GoodsCartParameterBean.ListBean bean : mGoodsList) {
            if (TextUtils.isEmpty(mSelectColor) || TextUtils.equals(bean.getColor(), mSelectColor)) {
                hashSet2.add(bean.getSize());
            }
            if (TextUtils.isEmpty(mSelectSize) || TextUtils.equals(bean.getSize(), mSelectSize)) {
                hashSet.add(bean.getColor());
            }
        }
        mColorExist.clear();
        mColorExist.addAll(hashSet);
        mSizeExist.clear();
        mSizeExist.addAll(hashSet2);
        // An exact pair is needed; TextUtils.equals against a null selection matches only a
        // variant whose field is also null.
        GoodsCartParameterBean.ListBean good = null;
        for (GoodsCartParameterBean.ListBean bean : mGoodsList) {
            if (TextUtils.equals(bean.getColor(), mSelectColor) && TextUtils.equals(bean.getSize(), mSelectSize)) {
                good = bean;
                break;
            }
        }
        mSelectGood = good;
        // Any change of selection sets the quantity back to 0, so a count never carries over to a
        // variant with a different inventory.
        mTvGoodNum.setText("0");
    }

    @OnClick({R.id.iv_goods_reduce, R.id.iv_goods_plus, R.id.iv_go_cart})
    public void onViewClicked(View view) {
        TextView et_product_num_confirm = mTvGoodNum;

        // Plus and minus need a selected variant, because plus checks its inventory; the cart
        // button works without one.
        if (mSelectGood == null && (view.getId() == R.id.iv_goods_reduce || view.getId() == R.id.iv_goods_plus)) {
            ToastUtils.getInstance(view.getContext()).showToast("\u672a\u9009\u62e9\u5408\u7406\u7684\u7ec4\u5408");
            et_product_num_confirm.setText("0");
            return;
        }
        // The text is always an integer string written by this class, so BigDecimal parses it
        // without error.
        BigDecimal num = new BigDecimal(et_product_num_confirm.getText().toString().trim());
        BigDecimal bigDecimalPlus = new BigDecimal("1");
        switch (view.getId()) {
            case R.id.iv_goods_reduce:// 减号
                num = num.subtract(bigDecimalPlus);
                // A step below 0 is refused and the text is left as it was.
                if (num.intValue() < 0) {
                    ToastUtils.getInstance(view.getContext()).showToast("\u4e0d\u80fd\u518d\u5c11\u4e86\uff01");
                    return;
                }
                et_product_num_confirm.setText(num.toString().trim());
                break;
            case R.id.iv_goods_plus:// 加号
                num = num.add(bigDecimalPlus);
                // For example, with an inventory of 5 and the count at 5, plus gives 6 > 5, so the
                // toast shows and the count stays 5.
                if (num.intValue() > Integer.parseInt(mSelectGood.getInventory())) {
                    ToastUtils.getInstance(view.getContext()).showToast("\u8d85\u51fa\u5e93\u5b58\u603b\u6570\uff01");
                    return;
                }
                et_product_num_confirm.setText(num.toString().trim());
                break;
            case R.id.iv_go_cart:// 跳转购物车
                MainActivity.frag = 3;
                Intent intent = new Intent(mActivity, MainActivity.class);
                mActivity.startActivity(intent);
                this.dismiss();
                break;
        }
    }

    //popupwindow消失时恢复activity的透明度
    public void popupDismiss() {
        WindowManager.LayoutParams params = mActivity.getWindow()
                .getAttributes();

        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
        // Also puts the quantity field back to "0", while the text view keeps its value until the
        // next selection change.
        mProductNum = "0";
    }

    /*
     * 设置弹出按钮的类型
     * mType 0:代表添加到购物车  1：代表立即购买
     * */
    public void setButtonType(int mType) {
        // The button label and the branch taken in onBuyClick both read this field, so it should
        // be set before the user can press buy.
        this.mType = mType;

        //0:代表加入購物車  1：代表立即购买
        String string = this.mType == 0
                ? mActivity.getString(R.string.join_shopping_cart)
                : mActivity.getString(R.string.buy_now);
        this.mTvBuy.setText(string);
    }

    public void show() {
        //popupwindow弹出时activity的透明度
        WindowManager.LayoutParams params = mActivity.getWindow()
                .getAttributes();

        // Lowered here and set back to 1 in popupDismiss, which runs when the popup is dismissed.
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);

        //弹出的位置
        this.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

}
