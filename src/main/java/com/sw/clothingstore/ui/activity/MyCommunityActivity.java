/*
 * Shows the user's own posts and collected posts on one screen, with each list capped at three
 * rows, plus links to the full lists. View setup creates the presenter, attaches this activity as
 * its view, builds both non-scrolling lists and then loads data. Loading reads the stored shop id
 * and token and hands them to the presenter, which answers through setPost, setCollection, the
 * loading hooks and onFail. Tapping a row in either list opens that post's detail screen, and the
 * two 'more' links open the full post and collection screens.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.CollectionAdapter;
import com.sw.clothingstore.adapter.MyPostAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.mine.CollectionBean;
import com.sw.clothingstore.bean.mine.MyPostBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.MineCommunityPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class MyCommunityActivity extends BaseActivity<MineCommunityPresenter> implements ICommunityContract.IMineCommunityView {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rv_post)
    RecyclerView mRvPost;
    @BindView(R.id.rv_collection)
    RecyclerView mRvCollection;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;

    /**
     * Both adapters are created in initAdapter; initListener and the set* callbacks dereference
     * them, so they must exist before either of those runs.
     */
    MyPostAdapter mMyPostAdapter;
    CollectionAdapter mCollectionAdapter;
    /**
     * Re-read from stored preferences on every initData call and passed to the presenter as they
     * are.
     */
    String shopId;
    String token;

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, in addition to the load started
        // from initView, so coming back from a detail or list screen shows current data.
        initData();
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void onFail() {
        // Only a toast is shown; both lists keep whatever they last displayed.
        ToastUtils.getInstance(mContext).showToast("网络异常，加载失败，请稍后再试");
    }

    /**
     * Left empty, so a login callback has no effect on this screen.
     */
    @Override
    public void onLogin() {

    }

    @Override
    public void setCollection(List<CollectionBean> list) {
        // Only the first three entries reach the adapter: a list of 5 yields indexes 0 to 2, a
        // list of 2 shows both, and an empty list gives an empty sublist. subList is a view of the
        // incoming list, not a separate list.
        mCollectionAdapter.update(list.subList(0, Math.min(3, list.size())));
    }

    @Override
    public void setPost(List<MyPostBean> list) {
        // Same three-item cap as setCollection: min(3, size) entries starting at index 0.
        mMyPostAdapter.update(list.subList(0, Math.min(3, list.size())));
    }

    /**
     * 初始化 adapter
     */
    private void initAdapter() {
        mMyPostAdapter = new MyPostAdapter(this);
        // Scrolling is turned off in both directions so this list, holding at most three rows,
        // lays out in full within the page instead of scrolling by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvPost.setLayoutManager(layoutManager);
        mRvPost.setAdapter(mMyPostAdapter);

        // The collection adapter is given the item_collection row layout; the post adapter is
        // built without a layout argument.
        mCollectionAdapter = new CollectionAdapter(this,R.layout.item_collection);
        LinearLayoutManager collectionLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        collectionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCollection.setLayoutManager(collectionLayoutManager);
        mRvCollection.setAdapter(mCollectionAdapter);
    }

    @Override
    protected void initData() {
        // The empty string is passed as the default for both keys, so a key that was never stored
        // yields an empty value.
        shopId = (String) SPUtils.get(this,"shop_id","");
        token = (String) SPUtils.get(this,"token","");
        // The presenter receives both values on every call, including the repeat call from
        // onResume.
        mPresenter.init(shopId,token);
    }

    @Override
    protected void initListener() {
        // Both lists open the same detail screen, passing the clicked bean's post id and the
        // post_info title string; the row position is not used.
        mMyPostAdapter.addItemClickListener((bean, position) -> {
            Intent intent = new Intent(this, PostInfoActivity.class);
            intent.putExtra("postId",bean.getPostId());
            intent.putExtra("title",getResources().getString(R.string.post_info));
            startActivity(intent);
        });

        mCollectionAdapter.addItemClickListener((bean, position) -> {
            Intent intent = new Intent(this, PostInfoActivity.class);
            intent.putExtra("postId",bean.getPostId());
            intent.putExtra("title",getResources().getString(R.string.post_info));
            startActivity(intent);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // mContext is set here because onFail obtains the toast helper from it.
        mContext = this;
        // The presenter must be created and attached before initData below calls mPresenter.init
        // on it.
        mPresenter = new MineCommunityPresenter();
        mPresenter.attachView(this);

        mTitleBar.setBackEvent(view -> {
            this.onBackPressed();
        }).setTitleText(getResources().getString(R.string.my_community))
                .showBarDivider();

        // Adapters are built before initData so that presenter callbacks have adapters to write
        // into.
        initAdapter();
        initData();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_community;
    }

    @OnClick({R.id.tv_post_more, R.id.tv_collection_more})
    public void onViewClicked(View view) {
        // The two 'more' links open the full post list and the full collection list, with no
        // extras.
        switch (view.getId()) {
            case R.id.tv_post_more:
                startActivity(new Intent(this,MyPostActivity.class));
                break;
            case R.id.tv_collection_more:
                startActivity(new Intent(this,MyCollectionActivity.class));
                break;
        }
    }
}
