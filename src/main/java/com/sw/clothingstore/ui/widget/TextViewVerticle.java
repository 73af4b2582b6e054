package com.sw.clothingstore.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical ticker: shows its texts one at a time, each for the still time, and scrolls the next one
 * in from below. Each text may carry an icon on its left, taken in turn from the icon list.
 */
public class TextViewVerticle extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Context mContext;
    private List<String> mTextList = new ArrayList<>();
    private List<Integer> mIconList = new ArrayList<>();
    private int mIndex = -1;
    private int mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = 0xff333333;
    private long mStillTime = 3000;
    private boolean mScrolling;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            showNextText();
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public TextViewVerticle(Context context) {
        this(context, null);
    }

    public TextViewVerticle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setCompoundDrawablePadding(8);
        return textView;
    }

    /**
     * @param textSize in sp
     * @param padding  in px, on every side
     * @param textColor a colour value
     */
    public void setText(int textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(textColor);
            textView.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Duration of the scroll from one text to the next, in ms.
     */
    public void setAnimTime(int animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * How long each text stays, in ms.
     */
    public void setTextStillTime(int time) {
        mStillTime = time;
    }

    /**
     * The texts to show and, in turn, the drawable ids of their icons; either may be null. The
     * first text shows at once.
     */
    public void setTextList(ArrayList<String> titles, ArrayList<Integer> icons) {
        mTextList = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
        mIconList = icons == null ? new ArrayList<>() : new ArrayList<>(icons);
        mIndex = -1;
        showNextText();
    }

    private void showNextText() {
        if (mTextList.isEmpty()) {
            setCurrentText("");
            return;
        }
        mIndex = (mIndex + 1) % mTextList.size();
        TextView next = (TextView) getNextView();
        int icon = mIconList.isEmpty() ? 0 : mIconList.get(mIndex % mIconList.size());
        next.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        setText(mTextList.get(mIndex));
    }

    public void startAutoScroll() {
        mScrolling = true;
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mStillTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, mStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Scrolling pauses while the view is off screen and resumes when it comes back.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
