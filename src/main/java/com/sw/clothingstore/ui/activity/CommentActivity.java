/*
 * Lists all comments of one commodity, with a tag cloud of comment labels that appears only when
 * labels exist. initView sets up the title bar, reads "commodityId" from the intent and the stored
 * shop id, attaches CommentsPresenter, requests page 1 and then builds the list adapter. The
 * presenter's replies arrive at setData, which replaces the list, setMoreData, which appends to
 * it, and setLabel, which fills or hides the tag cloud; onLogin sends the user to the login
 * screen.
 */
package com.sw.clothingstore.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.CommodityAllCommentAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.presenter.CommentsPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 功能描述:展示全部商品评论
 */

public class CommentActivity extends BaseActivity<CommentsPresenter> implements
        ICommodityContract.ICommentsView {

    /**
     * Read from the "commodityId" intent extra in initView and passed to the presenter with the
     * request.
     */
    String mCommodityId;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.view_dividing_line)
    View mViewDividingLine;
    CommodityAllCommentAdapter mCommentAdapter;

    @Override
    protected void initListener() {
    }

    /**
     * The layout manager returns false for both scroll directions, so the RecyclerView never
     * scrolls by itself. Items are spaced by a SpacesItemDecoration made with 0 and the dimen_10
     * size.
     */
    private void initAdapter() {
        mCommentAdapter = new CommodityAllCommentAdapter(mContext, R.layout.item_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRvComment.addItemDecoration(new SpacesItemDecoration(0, (int) getResources().getDimension
                (R.dimen.dimen_10)));
        mRvComment.setLayoutManager(linearLayoutManager);
        mRvComment.setAdapter(mCommentAdapter);
    }

    @Override
    protected void initView() {
        // Calls the base class's initView before applying this screen's own setup.
        super.initView();
        UiUtil.setTransparentStatusBar(CommentActivity.this);
        UiUtil.statusBarLightMode(CommentActivity.this);
        mTitleBar
                .setBackEvent(view -> CommentActivity.this.onBackPressed())
                .setTitleText(getResources().getString(R.string.all_comments)).showBarDivider();
        mCommodityId = getIntent().getStringExtra("commodityId");
        mPresenter = new CommentsPresenter();
        mPresenter.attachView(this);
        // Hidden until setLabel receives at least one label.
        mFlowLayout.setVisibility(View.GONE);

        // The stored shop id is "" when none has been saved, and that value is still sent with the
        // request.
        String mShopId = (String) SPUtils.get(mContext, "shop_id", "");
        mPresenter.getData(mShopId, mCommodityId, 1, false);
        initAdapter();

    }

    @Override
    public void onLogin() {
        goLogin(this);
    }

    @Override
    public void setData(List<CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean> data) {
        mCommentAdapter.update(data);
    }


    @Override
    public void setLabel(List<String> labelData) {

        // A null or empty list hides both the tag cloud and the divider. A non-empty list shows
        // the tags but does not make the divider visible again.
        if (labelData != null && labelData.size() > 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
            mFlowLayout.setAdapter(new TagAdapter<String>(labelData) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each label is inflated from tv_commodity_comment_label with no parent, so
                    // the layout params set on that layout's root are not applied.
                    TextView mTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_commodity_comment_label, null);
                    mTv.setText(s);
                    return mTv;
                }

            });
        } else {
            mFlowLayout.setVisibility(View.GONE);
            mViewDividingLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoreData(List<CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean> moreList) {
        mCommentAdapter.addList(moreList);
    }

    @Override
    public void onFail() {
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
