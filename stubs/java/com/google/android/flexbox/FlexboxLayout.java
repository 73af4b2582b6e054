/*
 * Stand-in for FlexboxLayout (com.google.android.flexbox, support-library era; not served here):
 * lays its children out left to right, wrapping into a new row when a child no longer fits,
 * honouring the children's margins and the layout's padding (the row layout of the FlowLayout stand-in).
 */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

public class FlexboxLayout extends FlowLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
