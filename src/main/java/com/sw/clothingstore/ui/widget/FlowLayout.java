/*
 * Lays out one text chip per non-empty string, in rows that wrap at the screen width less 15dp,
 * and reports taps with the string's list index and text. setChild inflates and measures each chip
 * itself. onMeasure and onLayout then walk the children with the same wrapping rule: a new row
 * starts when the next chip would pass the width limit, and every row is as tall as the first
 * chip. Both passes share the running counters held in fields and reset them when they start.
 */
package com.sw.clothingstore.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.DisplayUtil;
import com.sw.clothingstore.utils.ScreenUtils;

import java.util.List;

public class FlowLayout extends ViewGroup {

    private Context mContext;
    private int height = 0;
    private int aLineWidth = 0;
    /**
     * Width limit for a row, in pixels: on a 1080px screen at density 3 it is 1080 - 45 = 1035.
     */
    private int screenWidth = 0;
    private int indexWidth = 0;
    private int indexHeight = 0;
    private LayoutInflater mInflater;
    private List<String> mChild;
    private OnClickListener onClickListener;

    public FlowLayout(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        // 获取屏幕宽度 - 左右两边间距
        screenWidth = ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 15f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 全局变量初始化, 调用了多次onMeasure需要每次都定义成0
        height = 0;
        aLineWidth = 0;
        indexHeight = 0;
        indexWidth = 0;

        // 第一行的高度
        if (getChildCount() >= 1) {
            indexHeight += getChildAt(0).getMeasuredHeight();
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 一个child宽度超过屏幕宽度直接跳过
            if (childWidth >= screenWidth) {
                // A chip at least as wide as the limit is never laid out, so it doesn't appear on
                // screen.
                continue;
            }

            // An overflowing chip opens a new row whose bottom moves down by the first chip's
            // height, and the chip starts at x 0. Each chip is aligned to the bottom edge of its
            // row.
            if (childWidth + indexWidth > screenWidth) {
                indexHeight += getChildAt(0).getMeasuredHeight();
                indexWidth = childWidth;
                child.layout(0, indexHeight- childHeight, childWidth, indexHeight) ;
            } else {
                indexWidth += childWidth;
                child.layout(indexWidth - childWidth, indexHeight- childHeight, indexWidth, indexHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 全局变量初始化
        height = 0;
        aLineWidth = 0;
        indexHeight = 0;
        indexWidth = 0;

        // 第一行的高度
        if (getChildCount() >= 1) {
            height += getChildAt(0).getMeasuredHeight();
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            // 一个child宽度超过屏幕宽度直接跳过
            if (childWidth >= screenWidth) {
                continue;
            }
            // With a limit of 1035, a first chip 90px tall and three chips each 400px wide, the
            // third chip would reach 1200 and passes 1035, so it starts row two and height becomes
            // 180.
            if (childWidth + aLineWidth > screenWidth) {
                height += getChildAt(0).getMeasuredHeight();
                aLineWidth = childWidth;
            } else {
                aLineWidth += childWidth;
            }
        }

        // The parent's specs are ignored: the width is exactly the limit plus 15dp, and the height
        // is the row total plus 15dp, which gives 180 + 45 = 225 in the example above.
        super.onMeasure(MeasureSpec.makeMeasureSpec(screenWidth + DisplayUtil.dip2px(mContext, 15f), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height + DisplayUtil.dip2px(mContext, 15f), MeasureSpec.EXACTLY));
    }

    public void setChild(List<String> child) {
        mChild = child;
        // 在创建之前移除子View，防止重复
        removeAllViews();

        for (int i = 0; i < child.size(); i ++) {
            // Empty strings get no chip, but later chips keep their original index, so click
            // positions match the indexes in the given list.
            if (child.get(i).equals("") || child.get(i).length() <= 0) {
                continue;
            }

            final int finalChildNum = i;
            // 加载模版
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_flow_child, null);
            final TextView text = v.findViewById(R.id.tv_text);
            text.setText(child.get(i));
            // Measuring with unspecified specs gives the chip its natural size. onMeasure reads
            // getMeasuredWidth without measuring the children itself, so this call is what
            // supplies those widths.
            v.measure(0, 0);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                       onClickListener.click(finalChildNum, text.getText().toString());
                    }
                }
            });
            addView(v);
        }
    }

    /**
     * 点击回调的接口
     */
    public interface OnClickListener{
        void click(int position, String content);
    }

    /**
     * Overloads View.setOnClickListener with this class's own interface, which shadows
     * View.OnClickListener inside the class; chip taps use it, and the ViewGroup's own click
     * listener is left untouched.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
