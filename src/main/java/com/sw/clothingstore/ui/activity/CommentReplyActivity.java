/*
 * Shows one comment with its child replies, lets the user like or unlike the comment and any
 * reply, and opens a popup to post a reply. initView creates the presenter and adapter.
 * initListener needs that adapter to exist. initData reads the ids from the intent and the shop id
 * and token from preferences, then asks the presenter for page 1. initListener starts an auto
 * refresh, and onRefresh calls initData again. Presenter callbacks update mCommentReplyBean,
 * mReplyBeanList and the views, while failure callbacks stop the refresh spinner and show a toast.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ReplyAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.CommentReplyBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.CommentReplyPresenter;
import com.sw.clothingstore.ui.widget.CommentPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.GlideCircleTransform;
import com.sw.clothingstore.utils.OnSafeClickListener;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

public class CommentReplyActivity extends BaseActivity<CommentReplyPresenter> implements OnRefreshListener, ICommunityContract.ICommentReplyView {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_reply_num)
    TextView mTvReplyNum;
    @BindView(R.id.iv_like)
    ImageView mIvLike;

    /**
     * Parent comment id from the intent, used to fetch the replies, to post a reply under it and
     * to like or unlike it.
     */
    String communityCommentId;
    String count;
    String postId;
    int page = 1;
    /**
     * Re-read from shared preferences with an empty default on each initData, and passed with
     * every presenter request.
     */
    String shopId;
    String token;
    /**
     * Copied from the loaded bean in setData only to choose the selected state of the header like
     * icon.
     */
    boolean isLike;

    ReplyAdapter mReplyAdapter;//子类评论
    private CommentReplyBean mCommentReplyBean;
    /**
     * List from the latest setData; the like callbacks index it with the same row positions the
     * adapter reports.
     */
    private List<CommentReplyBean.ListBean> mReplyBeanList;
    /**
     * Row of the reply last tapped; onDontLikeSuccess with type 1 reads it, so a second tap before
     * the first response arrives changes which row is updated.
     */
    private int mPosition;

    @Override
    protected int getResLayout() {
        return R.layout.activity_comment_reply;
    }

    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        // Starts with no rows; setData fills it through setNewData.
        mReplyAdapter = new ReplyAdapter(this, R.layout.item_reply, null);
        // Both scroll directions are turned off, so the RecyclerView never scrolls by itself and
        // only lays out its rows.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvReply.setLayoutManager(manager);
        mRvReply.setAdapter(mReplyAdapter);
    }

    /*popup*/
    private void showBottomPopupWindow() {
        // 显示窗口
        if (softInputIsActive()) {
            // Closes the keyboard first so it does not stay open under the popup.
            hideSoftInput(mTitleBar);
        }
        // The send callback trims the typed text and posts it as a reply to communityCommentId
        // within postId; onPostSuccess then refreshes the screen.
        final CommentPopupWindow popupWindow = new CommentPopupWindow(CommentReplyActivity.this,//
                mTitleBar, "", "",
                content -> mPresenter.commentPost(shopId, token, postId, communityCommentId, content.trim()));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.popupDismiss();
            }
        });
        popupWindow.show();
    }

    @Override
    protected void initData() {
        // Runs again on every pull refresh, so the ids and token are read again and page 1 is
        // always requested.
        communityCommentId = getIntent().getStringExtra("communityCommentId");
        postId = getIntent().getStringExtra("postId");
        count = getIntent().getStringExtra("count");
        shopId = (String) SPUtils.get(this, "shop_id", "");
        token = (String) SPUtils.get(this, "token", "");
        mPresenter.getData(communityCommentId, shopId, page);
        mTitleBar
                .setBackEvent(view -> onBackPressed())
                .showBarDivider();

    }

    @Override
    protected void initListener() {
        // Only pull-to-refresh is used. autoRefresh triggers onRefresh, which reloads through
        // initData.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.autoRefresh();
        // The lambda parameter hides the field and is copied into it. A liked row sends dongLike
        // with type 1 to unlike it, and the matching success callback reads the stored field. An
        // unliked row sends its position to likeChildCommentPost, which passes it back to
        // onChildLikeSuccess.
        mReplyAdapter.setOnItemChildClickListener((adapter, view, mPosition) -> {
            CommentReplyActivity.this.mPosition = mPosition;
            List<CommentReplyBean.ListBean> data = mReplyAdapter.getData();
            if (data.get(mPosition).isLike()) {
                mPresenter.dongLike(shopId, token, data.get(mPosition).getCommunityCommentId(), 1);
            } else {
                mPresenter.likeChildCommentPost(shopId, token, mPosition, data.get(mPosition).getCommunityCommentId());
            }
        });
        mIvLike.setOnClickListener(onSafeClickListener);
    }

    @Override
    protected void initView() {
        UiUtil.setTransparentStatusBar(CommentReplyActivity.this);
        UiUtil.statusBarLightMode(CommentReplyActivity.this);
        // The presenter must be attached here because initData and the listeners call mPresenter.
        mPresenter = new CommentReplyPresenter();
        mPresenter.attachView(this);
        initAdapter();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onServerError() {
        // Each failure path finishes the refresh so the spinner does not keep running.
        mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void onFail() {
        mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(this).showToast("\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onFail(String err) {
        mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(this).showToast(err);
    }

    @Override
    public void setData(CommentReplyBean data) {
        if (data != null) {
            mCommentReplyBean = data;
            List<CommentReplyBean.ListBean> list = data.getList();
            if (list != null) {
                mReplyBeanList = list;
                int size = mReplyBeanList.size();
                mTitleBar
                        .setTitleText(String.format(getResources().getString(R.string.comment_people_num), String.valueOf(size)));
            } else {
                mTitleBar
                        .setTitleText(String.format(getResources().getString(R.string.comment_people_num), String.valueOf(0)));
            }
        }
        if (data == null) {
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        isLike = data.isLike();
        mSmartRefreshLayout.finishRefresh();
        /*用户头像*/
        Glide.with(this)
                .load(data.getAvatar())
                .apply(new RequestOptions()
                        .transform(new GlideCircleTransform(CommentReplyActivity.this)))
                .into(mIvUserIcon);
        mTvContent.setText(data.getCommentContent());
        mTvTime.setText(data.getCreateTime());
        mTvUserName.setText(data.getOwnerName());
        // This view holds the comment's like count, and the like and unlike callbacks keep it in
        // step with mCommentReplyBean.
        mTvReplyNum.setText(data.getLikeCount());
        // Replaces all adapter rows with the new list, so the like callbacks' row positions refer
        // to this data.
        mReplyAdapter.setNewData(data.getList());
        if (isLike) {
            mIvLike.setSelected(true);
        } else {
            mIvLike.setSelected(false);
        }
    }

    @Override
    public void onChildLikeSuccess(int position) {
        // The row is looked up by the position passed back. Counts are stored as strings and
        // parsed, so "4" becomes "5". Text that is not a number throws NumberFormatException.
        if (mReplyBeanList != null) {
            CommentReplyBean.ListBean listBean = mReplyBeanList.get(position);
            if (listBean != null) {
                listBean.setLikeCount(String.valueOf(Integer.parseInt(listBean.getLikeCount()) + 1));
                listBean.setLike(true);
                mReplyAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onLikeSuccess() {
        mIvLike.setSelected(true);
        // The count is parsed from a string and increased, so "7" becomes "8"; text that is not a
        // number throws NumberFormatException.
        mCommentReplyBean.setLikeCount(String.valueOf(Integer.parseInt(mCommentReplyBean.getLikeCount()) + 1));
        mTvReplyNum.setText(mCommentReplyBean.getLikeCount());
        mCommentReplyBean.setLike(true);
    }

    @Override
    public void onDontLikeFailure(String err) {
        ToastUtils.getInstance(mContext).showToast(err);
    }

    @Override
    public void onDontLikeSuccess(int type) {
        // Type 0 is the parent comment, sent by onSafeClick, and type 1 is the reply at mPosition,
        // sent by the item listener. The count drops by one, so "5" becomes "4", and any other
        // type does nothing.
        if (type == 0) {
            mCommentReplyBean.setLike(false);
            mCommentReplyBean.setLikeCount(String.valueOf(Integer.parseInt(mCommentReplyBean.getLikeCount()) - 1));
            mTvReplyNum.setText(mCommentReplyBean.getLikeCount());
            mIvLike.setSelected(false);
        } else if (type == 1) {
            CommentReplyBean.ListBean listBean = mReplyBeanList.get(mPosition);
            if (listBean != null) {
                listBean.setLike(false);
                listBean.setLikeCount(String.valueOf(Integer.parseInt(listBean.getLikeCount()) - 1));
                mReplyAdapter.notifyItemChanged(mPosition);
            }
        }
    }

    @Override
    public void onPostSuccess() {
        // Reloads the comment and its replies so the new reply appears.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Taps before the first successful load are ignored, because the like state comes from
            // the loaded bean.
            if (mCommentReplyBean == null) {
                return;
            }
            // A liked comment is unliked with type 0, which onDontLikeSuccess routes to the header
            // views; otherwise it is liked.
            if (mCommentReplyBean.isLike()) {
                mPresenter.dongLike(shopId, token, communityCommentId, 0);
            } else {
                mPresenter.likeCommentPost(shopId, token, communityCommentId);
            }
        }
    };

    /*监听*/
    @OnClick({R.id.tv_reply, R.id.tv_send})
    public void onViewClicked(View view) {
        // Only tv_reply does anything; tv_send is bound to this method too but falls through to
        // default.
        switch (view.getId()) {
            case R.id.tv_reply://弹出评论窗口
                showBottomPopupWindow();
                break;
            default:
                break;
        }
    }
}
