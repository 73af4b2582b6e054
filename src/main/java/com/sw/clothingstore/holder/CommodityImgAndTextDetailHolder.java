/*
 * Holder that keeps only the row view passed to it and adds no fields or behaviour of its own.
 */
package com.sw.clothingstore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommodityImgAndTextDetailHolder extends RecyclerView.ViewHolder {
    public CommodityImgAndTextDetailHolder(View itemView) {
        super(itemView);
    }
}
