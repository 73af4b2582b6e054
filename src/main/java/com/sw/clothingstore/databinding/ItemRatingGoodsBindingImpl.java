/*
 * Concrete binding for the rating item that keeps etEvaluation and the bean's comments in sync
 * both ways. Setting the bean ORs bit 1 into mDirtyFlags, and invalidateAll writes 2.
 * executeBindings then copies getComments into the EditText when either bit is set. It installs
 * the text-change listener only when bit 2 is set. Each edit then runs the inverse listener, which
 * writes the text back through setComments. The bean itself is not observed, so a change made
 * directly to its comments appears only after setBean or invalidateAll.
 */
package com.sw.clothingstore.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RatingGoodsAdapter;

public class ItemRatingGoodsBindingImpl extends ItemRatingGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Slots 2 to 10 are the id'd views. Slot 0, the root LinearLayout, and slot 1, the
        // EditText, come from binding tags, making eleven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_commodity, 2);
        sViewsWithIds.put(R.id.tv_commodity_name, 3);
        sViewsWithIds.put(R.id.rv_attach_pic, 4);
        sViewsWithIds.put(R.id.iv_star_one, 5);
        sViewsWithIds.put(R.id.iv_star_tow, 6);
        sViewsWithIds.put(R.id.iv_star_three, 7);
        sViewsWithIds.put(R.id.iv_star_four, 8);
        sViewsWithIds.put(R.id.iv_star_five, 9);
        sViewsWithIds.put(R.id.tv_evaluation, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private InverseBindingListener etEvaluationandroidTextAttrChanged;
    private long mDirtyFlags;

    public ItemRatingGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ItemRatingGoodsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // further down always returns false.
        super(bindingComponent, view, 0, (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[10]);
        // Two-way binding: copies the edited text back into the bean
        this.etEvaluationandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String comments = TextViewBindingAdapter.getTextString(ItemRatingGoodsBindingImpl.this.etEvaluation);
                RatingGoodsAdapter.RatingBean ratingBean = ItemRatingGoodsBindingImpl.this.mBean;
                // With no bean set, typed text is simply discarded and not stored anywhere.
                boolean hasBean = false;
                if (ratingBean != null) {
                    hasBean = true;
                }
                if (hasBean) {
                    ratingBean.setComments(comments);
                }
            }
        };
        // Marks everything dirty until invalidateAll below writes 2, which is the value that
        // installs the text watcher.
        this.mDirtyFlags = -1;
        this.etEvaluation.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean handled;
        // Variable id 2 is the bean. Every other id returns false.
        if (2 == i) {
            setBean((RatingGoodsAdapter.RatingBean) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 both refreshes the text and, in executeBindings, reinstalls the text watcher.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void setBean(@Nullable RatingGoodsAdapter.RatingBean ratingBean) {
        // No registration happens here, unlike an observable variable. The bean is only read
        // during the next binding pass.
        this.mBean = ratingBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        RatingGoodsAdapter.RatingBean ratingBean = this.mBean;
        // Example: right after construction the flags are 2, so the text is set from the bean, or
        // to null if there is none, and the watcher is attached. After a later setBean the flags
        // are 1, so only the text is refreshed.
        long changed = dirtyFlags & 3;
        if (changed != 0 && ratingBean != null) {
            str = ratingBean.getComments();
        }
        if (changed != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back through the inverse listener does not loop.
            TextViewBindingAdapter.setText(this.etEvaluation, str);
        }
        // Attaching the watcher once per full invalidation avoids stacking duplicate listeners on
        // every setBean.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etEvaluation, null, null, null, this.etEvaluationandroidTextAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
