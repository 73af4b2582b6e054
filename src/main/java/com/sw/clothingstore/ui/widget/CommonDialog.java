/*
 * A confirm dialog with an optional title, content text and submit and cancel buttons. Both
 * constructors set the layout before findView, which needs those views to exist; the
 * three-argument one uses DialogTheme. Cancel dismisses by default, and submit does nothing until
 * setSubmitClick is called. The setters only change views, so they work any time after
 * construction.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sw.clothingstore.R;

public class CommonDialog extends Dialog
{

    private String mTitle;
    private String mContent;
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSubmit;
    private TextView mTvCancel;
    private View mLines;

    public CommonDialog(Context context, String title, String content)
    {
        super(context,R.style.DialogTheme);
        // Must come before findView; otherwise findViewById finds nothing.
        setContentView(R.layout.dialog_common);
        mContext = context;
        mContent = content;
        mTitle = title;
        findView();
    }

    public CommonDialog(Context context,int themeResId, String title, String content)
    {
        super(context, themeResId);
        setContentView(R.layout.dialog_common);
        mContent = content;
        mContext = context;
        mTitle = title;
        findView();
    }


    private void findView()
    {
        mTvTitle = (TextView)findViewById(R.id.tv_dialog_title);
        mTvContent = (TextView)findViewById(R.id.tv_dialog_content);
        mTvSubmit = (TextView)findViewById(R.id.tv_dialog_submit);
        mTvCancel = (TextView)findViewById(R.id.tv_dialog_cancel);
        mLines = findViewById(R.id.lines);

        mTvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // A null or empty title hides the title view instead of showing a blank line.
        if (!TextUtils.isEmpty(mTitle))
        {
            mTvTitle.setText(mTitle);
        }else{
            noTitle();
        }

        // A null content shows as empty text.
        mTvContent.setText(mContent);


    }


    public void noTitle(){
        mTvTitle.setVisibility(View.GONE);
    }


    public void setPositiveText(String text){
        // A null text leaves the layout's default label in place.
        if (text != null){
            mTvSubmit.setText(text);
        }
    }
    public void setNegativeText(String text){
        if (text != null){
            mTvCancel.setText(text);
        }
    }


    /**
     * Takes a packed ARGB color value, not a resource id.
     */
    public void setPositiveColor(int color){
        mTvSubmit.setTextColor(color);
    }
    public void setNegativeColor(int color){
        mTvCancel.setTextColor(color);
    }




    /**
     * Hides the divider with the cancel button, leaving submit alone.
     */
    public void setNegativeGone(){
        mLines.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
    }

    /**
     * The dialog does not dismiss itself on submit; the listener must do it.
     */
    public void setSubmitClick(View.OnClickListener listener){
        mTvSubmit.setOnClickListener(listener);
    }

    /**
     * Replaces the default dismiss, so the new listener must dismiss if needed.
     */
    public void setNegativeClick(View.OnClickListener listener){
        mTvCancel.setOnClickListener(listener);
    }

}
