/*
 * Maps data-binding layout ids and root-view tags to binding classes for activity_start_up and
 * item_rating_goods. getDataBinder builds a binding only when both the id and the view's tag
 * match, and getLayoutId maps a tag back to its id.
 */
package com.sw.clothingstore;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sw.clothingstore.databinding.ActivityStartUpBindingImpl;
import com.sw.clothingstore.databinding.ItemRatingGoodsBindingImpl;

/**
 * Data-binding glue that the data-binding compiler would generate: maps the two data-binding
 * layouts (root tag "layout/<name>_0") to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The layout id alone is not enough: a view whose tag differs, even with a matching id,
        // falls through to null.
        if (layoutId == R.layout.activity_start_up && "layout/activity_start_up_0".equals(tag)) {
            return new ActivityStartUpBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_rating_goods && "layout/item_rating_goods_0".equals(tag)) {
            return new ItemRatingGoodsBindingImpl(component, view);
        }
        // Null tells the caller that this mapper has no binding for the view.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root binding is mapped, so this overload always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_start_up_0".equals(tag)) return R.layout.activity_start_up;
        if ("layout/item_rating_goods_0".equals(tag)) return R.layout.item_rating_goods;
        // 0 means the tag names neither known layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id is mapped to a name.
        return null;
    }
}
