package com.sw.clothingstore.ui.activity;

import com.sw.clothingstore.params.PublicGoodsRateParam;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Passes a list and a PublicGoodsRateParam to PublishRatingActivity.access$2800 and emits that
 * same param object.
 */
public final class PublicGoodsRateMerger implements BiFunction {
    public static final PublicGoodsRateMerger INSTANCE = new PublicGoodsRateMerger();

    private PublicGoodsRateMerger() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        List list = (List)first;
        PublicGoodsRateParam param = (PublicGoodsRateParam)second;
        PublishRatingActivity.access$2800(list, param);
        return param;
    }
}
