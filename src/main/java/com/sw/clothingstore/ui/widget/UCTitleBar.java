package com.sw.clothingstore.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back button on the left, the title in the middle, an icon or a text
 * menu on the right and a divider line at the bottom. Each part stays hidden until it is set.
 * The setters return the bar, so they can be chained.
 */
public class UCTitleBar extends RelativeLayout {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvRight;
    private TextView mTvRight;
    private View mDivider;

    public UCTitleBar(Context context) {
        this(context, null);
    }

    public UCTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        setMinimumHeight(dp(48));

        mIvBack = new ImageView(context);
        mIvBack.setImageDrawable(AppCompatResources.getDrawable(context,
                android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        mIvBack.setScaleType(ImageView.ScaleType.CENTER);
        mIvBack.setContentDescription("返回");
        mIvBack.setVisibility(GONE);
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mIvBack, backParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(Color.parseColor("#ff333333"));
        mTvTitle.setSingleLine(true);
        mTvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(mTvTitle, titleParams);

        mIvRight = new ImageView(context);
        mIvRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        mIvRight.setVisibility(GONE);
        LayoutParams rightIconParams = new LayoutParams(dp(48), dp(48));
        rightIconParams.addRule(ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(CENTER_VERTICAL);
        addView(mIvRight, rightIconParams);

        mTvRight = new TextView(context);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(dp(12), 0, dp(12), 0);
        mTvRight.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(mTvRight, rightTextParams);

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.parseColor("#ffeeeeee"));
        mDivider.setVisibility(GONE);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    /**
     * Shows the back button; a tap runs the listener.
     */
    public UCTitleBar setBackEvent(View.OnClickListener listener) {
        mIvBack.setVisibility(VISIBLE);
        mIvBack.setOnClickListener(listener);
        return this;
    }

    public UCTitleBar setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * @param color a colour value (not a resource id)
     */
    public UCTitleBar setTitleText(String title, int color) {
        mTvTitle.setText(title);
        mTvTitle.setTextColor(color);
        return this;
    }

    public UCTitleBar showBarDivider() {
        mDivider.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Shows an icon on the right; a tap runs the listener.
     */
    public UCTitleBar setRightEvent(View.OnClickListener listener, int drawableRes) {
        mIvRight.setImageResource(drawableRes);
        mIvRight.setVisibility(VISIBLE);
        mIvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows a text menu on the right; a tap runs the listener.
     *
     * @param color    a colour value (not a resource id)
     * @param textSize in sp
     */
    public UCTitleBar setRightMenuEvent(View.OnClickListener listener, String text, int color, int textSize) {
        mTvRight.setText(text);
        mTvRight.setTextColor(color);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Changes the text of the right menu.
     */
    public UCTitleBar setRightMessage(String message) {
        mTvRight.setText(message);
        return this;
    }
}
