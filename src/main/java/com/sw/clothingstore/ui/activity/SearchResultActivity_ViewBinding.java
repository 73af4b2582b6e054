/*
 * Connects SearchResultActivity's annotated fields to views in its layout and routes clicks on
 * seven views to onViewClicked. The constructor looks up each id under the given root and assigns
 * the typed view to the activity field. For clickable views it also keeps its own reference so
 * that unbind can detach the listener later. unbind is the counterpart: it may run once per
 * binding, nulls the activity's view fields and removes every listener the constructor added.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        // The description string only serves to name the field in that error.
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        View view;
        // Clickable views are looked up once as a plain View and then cast for the field, so the
        // same instance gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_condition_select, "field 'mTvConditionSelect' and method 'onViewClicked'");
        target.mTvConditionSelect = Utils.castView(view, R.id.tv_condition_select, "field 'mTvConditionSelect'", TextView.class);
        // Kept here because unbind nulls the activity's field before it removes the listeners.
        this.conditionSelectView = view;
        // The debouncing listener ignores a tap that follows too closely on a previous one, then
        // forwards the tapped view to onViewClicked, where its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        this.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvClothing = Utils.findRequiredViewAsType(source, R.id.rv_clothing, "field 'mRvClothing'", RecyclerView.class);
        target.mRvFactor = Utils.findRequiredViewAsType(source, R.id.rv_factor, "field 'mRvFactor'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
        target.mIvComprehensive = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive, "field 'mIvComprehensive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_comprehensive, "field 'mRlComprehensive' and method 'onViewClicked'");
        target.mRlComprehensive = Utils.castView(view, R.id.rl_comprehensive, "field 'mRlComprehensive'", RelativeLayout.class);
        this.comprehensiveRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'mTvSalesVolume' and method 'onViewClicked'");
        target.mTvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
        this.salesVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'mRlPrice' and method 'onViewClicked'");
        target.mRlPrice = Utils.castView(view, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
        this.priceRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mIvBatch = Utils.findRequiredViewAsType(source, R.id.iv_batch, "field 'mIvBatch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_batch, "field 'mRlBatch' and method 'onViewClicked'");
        target.mRlBatch = Utils.castView(view, R.id.rl_batch, "field 'mRlBatch'", RelativeLayout.class);
        this.batchRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back has no field in the activity and is bound only for its click, so this binding
        // holds the sole reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // Nulling target before the clean-up makes any second call throw here instead of running
        // the clean-up twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlRoot = null;
        target.mTvConditionSelect = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mRvClothing = null;
        target.mRvFactor = null;
        target.mSmartRefreshLayout = null;
        target.mTvComprehensive = null;
        target.mIvComprehensive = null;
        target.mRlComprehensive = null;
        target.mTvSalesVolume = null;
        target.mTvPrice = null;
        target.mIvPrice = null;
        target.mRlPrice = null;
        target.mTvBatch = null;
        target.mIvBatch = null;
        target.mRlBatch = null;

        // Removing the listeners also drops the anonymous listeners' hold on the activity, since
        // each one captures target.
        conditionSelectView.setOnClickListener(null);
        conditionSelectView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        comprehensiveRowView.setOnClickListener(null);
        comprehensiveRowView = null;
        salesVolumeView.setOnClickListener(null);
        salesVolumeView = null;
        priceRowView.setOnClickListener(null);
        priceRowView = null;
        batchRowView.setOnClickListener(null);
        batchRowView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    /**
     * Views whose click listeners this binding set. They are non-null only from construction until
     * unbind.
     */
    private View conditionSelectView;
    private View deleteView;
    private View comprehensiveRowView;
    private View salesVolumeView;
    private View priceRowView;
    private View batchRowView;
    private View backView;
}
