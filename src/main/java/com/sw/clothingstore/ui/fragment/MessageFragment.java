/*
 * Shows one kind of message list, community posts when the type argument is 0 and system messages
 * otherwise, in a RecyclerView with pull-to-refresh. newInstance stores the type in the arguments.
 * initView reads it back with the shop id and token, creates and attaches the presenter, and
 * builds the adapter. Every onStart asks the presenter for data with flag 0, and a pull-to-refresh
 * asks with flag 1. The presenter answers through the view callbacks below: flag 1 stops the
 * refresh animation, and the success callbacks keep the last non-empty list for click lookups and
 * switch the empty-state layout.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.MessageNewAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.contract.IMessageContract;
import com.sw.clothingstore.presenter.MessagePresenter;
import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.ui.activity.MessageDetailActivity;
import com.sw.clothingstore.ui.activity.PostInfoActivity;
import com.sw.clothingstore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BasePagerFragment<MessagePresenter> implements OnRefreshLoadMoreListener,
        IMessageContract.IMessageView, MessageNewAdapter.IMessageClickListener {


    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    Unbinder unbinder;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Built in initAdapter with the same messageType the fragment uses, so it has to be recreated
     * if the type ever changes.
     */
    MessageNewAdapter mMessageAdapter;
    /**
     * Same list object handed to the adapter, so a tapped adapter position indexes straight into
     * it; set to null whenever the last community response was empty.
     */
    private List<MessageBean.DataBean.CommunityMsgBean> mCommunityMsgBeanList;
    /**
     * System-message counterpart of mCommunityMsgBeanList, kept in the same way by
     * onGetSystemMsgSuccess.
     */
    private List<MessageBean.DataBean.SystemMsgBean> mSystemMsgBeanList;
    /**
     * 0 selects community messages and any other value selects system messages, both for requests
     * and for click handling; set from the arguments in initView.
     */
    int messageType = 0;
    private MessageBean mMessageBean;
    /**
     * Assigned only in initView, so every request uses the shop id and token that were current
     * when the view was set up.
     */
    private String mShopId, mToken;

    /**
     * 初始化MessageAdapter
     */
    private void initAdapter() {
        mMessageAdapter = new MessageNewAdapter(mContext, messageType);
        // The empty anonymous subclass behaves exactly like a plain LinearLayoutManager.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessage.setLayoutManager(manager);
        mRvMessage.setAdapter(mMessageAdapter);
        // Registers this fragment so that item taps arrive in onClick(position).
        mMessageAdapter.setOnMessageItemClickListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    /**
     * The "message_type" key must match the one read in initView, where the value becomes
     * messageType.
     */
    public static MessageFragment newInstance(int param) {
        Bundle args = new Bundle();
        args.putInt("message_type", param);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取相关信息
        initData();
    }

    /**
     * 获取信息,更新adapter
     */
    @Override
    protected void initData() {
        super.initData();
        // initData relies on mPresenter, mShopId and mToken already being set by initView. Flag 0
        // marks a plain load with no refresh animation to finish, and because onStart calls this,
        // the list reloads each time the fragment starts.
        mPresenter.getMessageData(mShopId, mToken, messageType, 0);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
        // Requires the fragment to have been created through newInstance, because the type is only
        // ever supplied in the arguments.
        messageType = getArguments().getInt("message_type");
        mShopId = MyApplication.getUserInfo().getShop_id();
        mToken = MyApplication.getUserInfo().getToken();
        initAdapter();
        // Only pull-to-refresh is used, and onLoadMore does nothing.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onClick(int position) {
        if (messageType == 0) {
            // The list is null while the last response was empty, so clicks are then ignored;
            // position must lie within the stored list.
            if (null == mCommunityMsgBeanList)
                return;
            // With three stored items, tapping position 2 reads the third post and passes its post
            // id to PostInfoActivity.
            MessageBean.DataBean.CommunityMsgBean bean = mCommunityMsgBeanList.get(position);
            if (null != bean) {
                String postId = bean.getPostId();
                Intent intent = new Intent(mContext, PostInfoActivity.class);
                intent.putExtra("title", getString(R.string.post_info));
                intent.putExtra("postId", postId);
                startActivity(intent);
            }
        } else {
            if (null == mSystemMsgBeanList)
                return;
            MessageBean.DataBean.SystemMsgBean bean = mSystemMsgBeanList.get(position);
            if (null != bean) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                // The message content itself is passed to the detail screen, so no further request
                // is needed to show it.
                intent.putExtra("EXTRA_KEY_MESSAGE_DETAIL", bean.getContent());
                startActivity(intent);
            }
        }
    }


    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onLogin() {
        // Shows the invalid-identity toast and then opens LoginActivity.
        ToastUtils.getInstance(mContext).showToast(getString(R.string.invalid_identity_information));
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void onServerError(int flag) {
        // In the shown code, flag 1 comes only from onRefresh, so the refresh animation is
        // finished only for requests that started one.
        if (flag == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void onFailure(String msg, int flag) {
        if (flag == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    /**
     * Left empty; results arrive through the community and system callbacks instead.
     */
    @Override
    public void onGetDataSuccess(MessageBean messageBean, int flag) {

    }

    @Override
    public void onGetComunityMsgSuccess(List<MessageBean.DataBean.CommunityMsgBean> messageBeanList, int
            flag) {
        if (flag == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        // A null or empty result shows mLlMessage and clears the stored list and the adapter data.
        if (null != messageBeanList && messageBeanList.size() > 0) {
            // For example, a response with 3 items is stored and shown and the empty view is
            // hidden, while a response with 0 items falls into the else branch.
            mCommunityMsgBeanList = messageBeanList;
            mMessageAdapter.setCommunityData(messageBeanList);
            mLlMessage.setVisibility(View.GONE);
        } else {
            mCommunityMsgBeanList = null;
            mMessageAdapter.setCommunityData(new ArrayList<MessageBean.DataBean.CommunityMsgBean>());
            mLlMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetSystemMsgSuccess(List<MessageBean.DataBean.SystemMsgBean> messageBeanList, int
            flag) {
        if (flag == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (null != messageBeanList && messageBeanList.size() > 0) {
            // Same rule as the community callback: a non-empty list is kept and shown, and
            // otherwise the list is cleared and the empty view is shown.
            mSystemMsgBeanList = messageBeanList;
            mMessageAdapter.setSystemMsgData(mSystemMsgBeanList);
            mLlMessage.setVisibility(View.GONE);
        } else {
            mSystemMsgBeanList = null;
            mMessageAdapter.setSystemMsgData(new ArrayList<MessageBean.DataBean.SystemMsgBean>());
            mLlMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Flag 1 lets the response callbacks know that they must finish the refresh animation.
        mPresenter.getMessageData(mShopId, mToken, messageType, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
