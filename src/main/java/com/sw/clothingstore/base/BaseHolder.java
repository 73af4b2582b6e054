/*
 * ViewHolder base that binds a subclass's @BindView fields to itemView when it is constructed.
 */
package com.sw.clothingstore.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView ViewHolder 基类，创建时绑定子类的 @BindView 控件
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
