package com.sw.clothingstore.ui.activity;

import com.sw.clothingstore.params.PublicGoodsRateParam;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Sets a list as the comment list of a PublicGoodsRateParam and emits that same param object.
 */
public final class PublicGoodsRateMerger implements BiFunction {
    public static final PublicGoodsRateMerger INSTANCE = new PublicGoodsRateMerger();

    private PublicGoodsRateMerger() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        List list = (List)first;
        PublicGoodsRateParam param = (PublicGoodsRateParam)second;
        param.setCommentList(list);
        return param;
    }
}
