/*
 * Shows one community post (banner images, text, collection state and a paged, non-scrolling
 * comment list) and passes user actions to PostInfoPresenter. initView attaches the presenter,
 * builds the adapter and calls initData, which reads the title and post id from the intent and the
 * shop id and token from SPUtils, then requests page 1. The presenter answers through the view
 * callbacks: setData replaces the page, addData appends later pages, and the collect, like and
 * comment callbacks update local state or start a pull-to-refresh that reloads from page 1.
 * collectionType and mLikePosition carry state from the click handlers to those callbacks.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.PostCommentAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.CommentPostsBean;
import com.sw.clothingstore.bean.CustomViewsInfo;
import com.sw.clothingstore.bean.PostInfoBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.PostInfoPresenter;
import com.sw.clothingstore.ui.widget.CommentPopupWindow;
import com.sw.clothingstore.ui.widget.ReplyCommentPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PostInfoActivity extends BaseActivity<PostInfoPresenter> implements ICommunityContract.IPostInfoView, OnRefreshListener {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.iv_banner)
    XBanner mIvBanner;
    @BindView(R.id.tv_post_content)
    TextView mTvPostContent;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;//收藏
    @BindView(R.id.ll_more_comment)
    LinearLayout mLlMoreComment;//加载更多评论
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * initData resets this to 1 on every refresh, and the more-comments button increments it
     * before each request.
     */
    int page = 1;//当前第几页
    String shopId, token, postId;//店铺id,登录令牌,帖子id
    /**
     * Sent as-is to collectPost. setData sets it from the server's collection flag and
     * onCollectSuccess flips it, so it holds the action the next tap requests.
     */
    String collectionType = "1";//1收藏，0取消收藏
    PostCommentAdapter mCommentAdapter;//评论列表适配器
    private int mLikePosition;//某一条评论数据的位置
    /**
     * Holds the list last given to setNewData, and the reply and like handlers index into it by
     * adapter position. It stays null until a setData call brings a comment list, and those
     * handlers do nothing while it is null.
     */
    private List<CommentPostsBean> mCommentPosts;

    @Override
    protected int getResLayout() {
        return R.layout.activity_post_info;
    }

    @Override
    protected void initView() {
        super.initView();
        //沉浸式状态栏
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The presenter is created and attached before initData runs, because initData calls
        // mPresenter.postDetail directly.
        mPresenter = new PostInfoPresenter();
        mPresenter.attachView(this);
        initAdapter();
        initData();
    }

    private void initAdapter() {
        // The adapter starts with no data; setData fills it when the first page arrives.
        mCommentAdapter = new PostCommentAdapter(this, R.layout.item_post_comment, null);
        //设置不能滑动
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
        mRvComment.setLayoutManager(manager);
        mRvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Recorded before the switch on every child tap. The cancel-like callback updates the
                // row at this stored index, so a later tap retargets it.
                mLikePosition = position;
                switch (id) {
                    case R.id.iv_reply://回复评论
                        if (mCommentPosts != null) {
                            CommentPostsBean commentPost = mCommentPosts.get(position);
                            if (commentPost != null) {
                                String communityCommentId = commentPost.getCommunityCommentId();
                                if (!TextUtils.isEmpty(communityCommentId)) {
                                    showReplyCommentPopupWindow(communityCommentId);
                                }
                            }
                        }
                        break;
                    case R.id.iv_like://点击喜欢
                        if (mCommentPosts != null) {
                            CommentPostsBean commentPost = mCommentPosts.get(position);
                            if (commentPost != null) {
                                // The unliked branch hands position to the presenter, and
                                // onChildLikeSuccess receives a position as its argument. The
                                // liked branch passes no position, so its success handler relies
                                // on the stored mLikePosition.
                                if (commentPost.isLike()) {
                                    mPresenter.dongLike(shopId, token, commentPost.getCommunityCommentId(), 1);
                                } else {
                                    mPresenter.likeChildCommentPost(shopId, token, position, commentPost.getCommunityCommentId());
                                }
                            }
                        }
                        break;


                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Resetting page makes a pull-to-refresh, which calls this method, reload from the first
        // page. The false flag routes the answer to setData, which replaces the list.
        page = 1;
        String title = getIntent().getStringExtra("title");
        postId = getIntent().getStringExtra("postId");
        // The shop id and token are read again on each call, so a refresh uses whatever values are
        // stored at that moment.
        shopId = (String) SPUtils.get(this, "shop_id", "");
        token = (String) SPUtils.get(this, "token", "");
        // The title text comes from the "title" extra. The back action goes through RegexUtil.reGo
        // with the "seltct_tab" extra, defaulting to 2.
        mTitleBar.setBackEvent(v -> RegexUtil.reGo(this, getIntent().getIntExtra("seltct_tab", 2))).setTitleText(title).showBarDivider();
        mPresenter.postDetail(postId, shopId, page, false);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(this);//添加刷新监听器
        // Only pull-to-refresh is used. Further comment pages load through the more-comments
        // button instead.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mCommentAdapter.setOnItemClickListener((base, view, position) -> {
            // Reads the adapter's own data rather than mCommentPosts, so rows appended by addData
            // can also be opened. The tapped comment's id, the post id and its reply count go to
            // CommentReplyActivity.
            List list = mCommentAdapter.getData();
            CommentPostsBean commentPost = (CommentPostsBean) list.get(position);
            String communityCommentId = commentPost.getCommunityCommentId();
            Intent intent = new Intent(PostInfoActivity.this, CommentReplyActivity.class);
            intent.putExtra("communityCommentId", communityCommentId);
            intent.putExtra("postId", postId);
            intent.putExtra("count", commentPost.getComments().getCount());
            startActivity(intent);
        });
    }

    /**
     * A null or empty URL list still reaches setBannerData, as an empty list, which replaces the
     * previous images.
     */
    private void initBanner(List<String> graphicImageUrls) {
        List<CustomViewsInfo> imgList = new ArrayList<>();
        if (graphicImageUrls != null && graphicImageUrls.size() > 0) {
            for (String url : graphicImageUrls) {
                CustomViewsInfo info = new CustomViewsInfo(url);
                imgList.add(info);
            }
        }

        // Each CustomViewsInfo wraps one URL. GlideImageLoader is set as the loader after the
        // data.
        mIvBanner.setBannerData(imgList);
        mIvBanner.loadImage(new GlideImageLoader());
    }


    @OnClick({R.id.rl_collect, R.id.rl_comment, R.id.ll_more_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collect:
                // collectionType decides whether this request collects or cancels. The icon
                // changes only in onCollectSuccess, not here.
                mPresenter.collectPost(shopId, token, postId, collectionType);
                break;
            case R.id.rl_comment:
                showBottomPopupWindow();
                break;
            case R.id.ll_more_comment:
                // Hidden before the request goes out, and shown again when the page comes back. The
                // page number advances even if the request then fails, and true routes the result
                // to addData, which appends.
                mLlMoreComment.setVisibility(View.GONE);
                page = page + 1;
                mPresenter.postDetail(postId, shopId, page, true);
                break;

        }
    }

    private void showBottomPopupWindow() {
        // The keyboard is hidden first, with the title bar passed as the view, before the comment
        // popup opens.
        if (softInputIsActive()) {
            hideSoftInput(mTitleBar);
        }

        // The send callback trims the text and posts a top-level comment with no parent id.
        CommentPopupWindow popupWindow = new CommentPopupWindow(this, mTitleBar, "", "", content ->
                mPresenter.commentPost(shopId, token, postId, content.trim()));
        // Dismissing the window also calls the popup's own popupDismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.popupDismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * 点击图标  回复
     *
     * @param parentId 父id
     */
    private void showReplyCommentPopupWindow(String parentId) {
        if (softInputIsActive()) {
            hideSoftInput(mTitleBar);
        }

        // The popup gets parentId and returns it in send as parentCommentId. This content is
        // passed on untrimmed, unlike the top-level comment.
        ReplyCommentPopupWindow popupWindow = new ReplyCommentPopupWindow(this, mTitleBar, "", "", parentId,
                new ReplyCommentPopupWindow.OnSendListener() {
                    @Override
                    public void send(String parentCommentId, String content) {
                        mPresenter.commentPost(shopId, token, postId, content, parentCommentId);
                    }
                });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.popupDismiss();
            }
        });
        popupWindow.show();
    }

    @Override
    public void setData(PostInfoBean postInfoBean) {
        // Ends any running pull-to-refresh before the content is replaced.
        mSmartRefreshLayout.finishRefresh();
        initBanner(postInfoBean.getGraphicImageUrls());
        mTvPostContent.setText(postInfoBean.getContent());
        // The server flag sets both the icon and collectionType, so the next tap requests the
        // opposite action. Collected gives "0", not collected gives "1".
        if (postInfoBean.isIsCollection()) {
            //已收藏
            collectionType = "0";
            mIvCollection.setSelected(true);
        } else {
            //未收藏
            collectionType = "1";
            mIvCollection.setSelected(false);
        }

        List<CommentPostsBean> commentPosts = postInfoBean.getCommentPosts();
        // A null list leaves the shown comments and mCommentPosts unchanged. The more-comments
        // button is shown either way.
        if (commentPosts != null) {
            mCommentPosts = commentPosts;
            mCommentAdapter.setNewData(mCommentPosts);
        }
        mLlMoreComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void addData(PostInfoBean postInfoBean) {
        // Appends the next page's comments below those already shown, then shows the more-comments
        // button again.
        mCommentAdapter.addData(postInfoBean.getCommentPosts());
        mCommentAdapter.notifyDataSetChanged();
        mLlMoreComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollectSuccess() {
        // Flips from the value the request used: "1" meant collect, so the icon becomes selected
        // and the next tap cancels, while "0" reverses both. Example: setData reports not
        // collected, a tap sends "1", and on success the icon is selected and the value becomes
        // "0".
        if ("1".equals(collectionType)) {
            //收藏成功 改变收藏图标
            mIvCollection.setSelected(true);
            collectionType = "0";
        } else {
            //取消收藏 改变图标状态
            mIvCollection.setSelected(false);
            collectionType = "1";
        }
    }

    @Override
    public void onCollectFail() {
        ToastUtils.getInstance(this).showToast("网络异常，收藏失败，请稍后再试");
    }

    @Override
    public void onPostSuccess() {
        // autoRefresh triggers onRefresh, which calls initData and reloads page 1 through setData,
        // so the new comment appears in the replaced list.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onReplySuccess() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onFail(String message) {
        ToastUtils.getInstance(this).showToast(message);
    }

    @Override
    public void onCancelLikeSuccess() {
        if (mCommentPosts != null) {
            // The stored count string is parsed, lowered by one and stored back, so "5" becomes
            // "4". The row is then redrawn with notifyItemChanged.
            CommentPostsBean commentPost = mCommentPosts.get(mLikePosition);
            if (commentPost != null) {
                commentPost.setLike(false);
                String likeCount = commentPost.getLikeCount();
                int count = Integer.parseInt(likeCount);
                commentPost.setLikeCount((count - 1) + "");
                mCommentAdapter.notifyItemChanged(mLikePosition);
            }
        }
    }

    @Override
    public void onCancelLikeFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onChildLikeSuccess(int position) {
        // Uses its position argument rather than mLikePosition. The count rises by one, so "5"
        // becomes "6", and only that row is redrawn.
        if (mCommentPosts != null) {
            CommentPostsBean commentPost = mCommentPosts.get(position);
            if (commentPost != null) {
                commentPost.setLike(true);
                String likeCount = commentPost.getLikeCount();
                int count = Integer.parseInt(likeCount);
                commentPost.setLikeCount((count + 1) + "");
                mCommentAdapter.notifyItemChanged(position);
            }
        }

    }

    @Override
    public void onReplyFailure(String message) {
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onFail() {
        // Unlike onFail(String), this also stops a running pull-to-refresh before showing the
        // toast.
        mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(this).showToast("服务器异常，请稍后再试");
    }

    @Override
    public void onServerError() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void onLogin() {
        goLogin(this);
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reruns initData, which resets page to 1 and replaces the list through
        // setData.
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs only for the back key, and then still falls through to the default
        // handling. The tab index comes from the "seltct_tab" extra and defaults to 2, the same as
        // the title-bar back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this, getIntent().getIntExtra("seltct_tab", 2));
        }
        return super.onKeyDown(keyCode, event);
    }
}
