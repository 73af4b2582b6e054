/*
 * Concrete binding for the start-up layout that copies the text of the times ObservableField into
 * the unnamed TextView. Setting the variable, or calling set on the observed field, ORs bit 1 into
 * mDirtyFlags. invalidateAll writes 2, and both paths request a rebind. executeBindings later
 * reads and clears the flags under the same lock. It pushes the string to the TextView when either
 * bit is set.
 */
package com.sw.clothingstore.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;

public class ActivityStartUpBindingImpl extends ActivityStartUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are views with ids. Slot 0 is the root and slot 1 the TextView, found by
        // binding tags, so mapBindings needs five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.cl_bg1, 3);
        sViewsWithIds.put(R.id.fl_timer, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags;

    public ActivityStartUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityStartUpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0 for times. The cast slots (3, 4,
        // 2) must match the sViewsWithIds table above.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[3], (FrameLayout) bindings[4], (ImageView) bindings[2]);
        // invalidateAll right below replaces this -1 with 2, so the first binding pass sees every
        // bit it checks.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean handled = true;
        // Variable id 1 is times. Any other id is reported as unhandled by returning false.
        if (1 == i) {
            setTimes((ObservableField) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation. Assigning rather than OR-ing drops bit 1, but bit 2
            // alone still makes the mask 3 non-zero.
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
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only observable slot 0, holding times, is registered, so any other slot is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeTimes((ObservableField) obj, i2);
    }

    private boolean onChangeTimes(ObservableField<String> times, int i) {
        // Property id 0 is the whole-object change that ObservableField.set sends. Changes to
        // other properties are not acted on.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTimes(@Nullable ObservableField<String> times) {
        // Moves the change listener from the previous field in slot 0 to the new one, so later
        // times.set calls reach onFieldChange.
        updateRegistration(0, times);
        this.mTimes = times;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a change arriving during this pass sets fresh bits and
            // triggers another pass.
            this.mDirtyFlags = 0;
        }
        // Example: after times.set("3"), the flags are 1, and 1 & 3 is non-zero, so the TextView
        // shows "3". With times null, it is set to null text.
        String str = null;
        ObservableField<String> times = this.mTimes;
        long changed = dirtyFlags & 3;
        if (changed != 0 && times != null) {
            str = times.get();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }
}
