/*
 * Typed binding for a goods-rating list item. It exposes the item layout's ten views, including
 * five star images and a picture RecyclerView, as final fields. It holds one bindable variable, a
 * RatingGoodsAdapter.RatingBean. Inflation and binding helpers all resolve through ViewDataBinding
 * with R.layout.item_rating_goods and cast the result to this type. The parameterless-component
 * overloads delegate to the deprecated ones with DataBindingUtil's default component. The concrete
 * subclass implements setBean and the text wiring between the bean and etEvaluation.
 */
package com.sw.clothingstore.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RatingGoodsAdapter;

public abstract class ItemRatingGoodsBinding extends ViewDataBinding {
	@NonNull
	public final EditText etEvaluation;
	@NonNull
	public final ImageView ivCommodity;
	@NonNull
	public final ImageView ivStarFive;
	@NonNull
	public final ImageView ivStarFour;
	@NonNull
	public final ImageView ivStarOne;
	@NonNull
	public final ImageView ivStarThree;
	@NonNull
	public final ImageView ivStarTow;
	@NonNull
	public final RecyclerView rvAttachPic;
	@NonNull
	public final TextView tvCommodityName;
	@NonNull
	public final TextView tvEvaluation;

	/**
	 * The view parameters are assigned in declaration order, and the subclass must pass them in
	 * exactly this order from its bindings array.
	 */
	protected ItemRatingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, EditText etEvaluation
		, ImageView ivCommodity
		, ImageView ivStarFive
		, ImageView ivStarFour
		, ImageView ivStarOne
		, ImageView ivStarThree
		, ImageView ivStarTow
		, RecyclerView rvAttachPic
		, TextView tvCommodityName
		, TextView tvEvaluation
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etEvaluation = etEvaluation;
		this.ivCommodity = ivCommodity;
		this.ivStarFive = ivStarFive;
		this.ivStarFour = ivStarFour;
		this.ivStarOne = ivStarOne;
		this.ivStarThree = ivStarThree;
		this.ivStarTow = ivStarTow;
		this.rvAttachPic = rvAttachPic;
		this.tvCommodityName = tvCommodityName;
		this.tvEvaluation = tvEvaluation;
	}
	/**
	 * The implementation stores the bean in mBean and schedules a rebind, which getBean relies on.
	 */
	public abstract void setBean(@Nullable RatingGoodsAdapter.RatingBean bean);

	@Nullable
	public RatingGoodsAdapter.RatingBean getBean() {
		return mBean;
	}

	@NonNull
	public static ItemRatingGoodsBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the four-argument overload with the default binding component. The result
		// type is fixed by R.layout.item_rating_goods.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemRatingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, typical before an adapter attaches the row
		// itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ItemRatingGoodsBinding bind(@NonNull View view) {
		// The view must be the root of an inflated item_rating_goods layout, or the cast fails.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemRatingGoodsBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot true with a null root is not meaningful, so callers pass a parent whenever
		// they attach.
		return (ItemRatingGoodsBinding)ViewDataBinding
			.inflateInternal(inflater, R.layout.item_rating_goods, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static ItemRatingGoodsBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable Object bindingComponent) {
		// Equivalent to the four-argument form with a null root and attachToRoot false.
		return (ItemRatingGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rating_goods, null, false, bindingComponent);
	}
	@Deprecated
	public static ItemRatingGoodsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ItemRatingGoodsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_rating_goods);
	}

	/**
	 * Shared with the subclass's inverse listener, which writes edited text into this bean.
	 */
	protected RatingGoodsAdapter.RatingBean mBean;
}
