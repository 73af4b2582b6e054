package com.sw.clothingstore.ui.activity;

import com.sw.clothingstore.params.PublicGoodsRateParam;

import io.reactivex.functions.BiFunction;

/**
 * Sets the String as the comment images of a comment bean and emits that same bean. It has no
 * state, so one INSTANCE is shared.
 */
public final class CommentContentApplier implements BiFunction {
    public static final CommentContentApplier INSTANCE = new CommentContentApplier();

    private CommentContentApplier() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        PublicGoodsRateParam.CommentListBean bean = (PublicGoodsRateParam.CommentListBean)first;
        bean.setCommentImg((String)second);
        return bean;
    }
}
