/*
 * Runs the search entry screen. It prefills the box from the launch intent, draws saved history
 * and server-sent hot terms as tappable chips, and opens SearchResultActivity with the chosen text
 * and a search type of 0 or 1. History is one comma-joined string stored through SPUtils under
 * "search_history"; every change to it is followed by setHistory, which redraws the chips. Typed
 * searches, from the keyboard action or the search icon, are saved first, while chip taps search
 * without saving. Both the title bar's back arrow and the back key go through RegexUtil.reGo.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.base.SubscriberOnNextListener;
import com.sw.clothingstore.model.home.SearchRequestBodyPresenter;
import com.sw.clothingstore.net.HttpManager;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_condition_select)
    TextView mTvConditionSelect;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.fl_search_history)
    FlexboxLayout mFlSearchHistory;
    @BindView(R.id.fl_hot_search)
    FlexboxLayout mFlHotSearch;
    /**
     * 0 or 1, toggled by the condition selector and passed to the results screen as searchType.
     */
    int mSearchType = 0;
    int mType = 0;
    /**
     * Replaced on each setHistory with the fixed-size list from Arrays.asList, so adding to it
     * would throw.
     */
    List<String> childString = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> RegexUtil.reGo(this))
                .setTitleText(getResources().getString(R.string.search))
                .showBarDivider();
        String searchContent = getIntent().getStringExtra("searchContent");
        mEtSearch.setText(searchContent);

        // History and hot terms load here, after the views are bound and the search text is set.
        initData();
    }

    @Override
    protected void initData() {
        setHistory();
        getData();
    }

    @Override
    protected void initListener() {
        // Only the keyboard's search action, with non-blank text, saves history and searches;
        // returning false leaves default IME handling in place.
        mEtSearch.setOnEditorActionListener((v, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                // 加入历史记录
                addHistory(mEtSearch.getText().toString().trim());
                searchText(mEtSearch.getText().toString().trim());
            }
            return false;
        });
    }

    /**
     * 获取搜索数据
     */
    private void getData() {
        // The request body is an empty JSON object; the ProgressSubscriber hands the returned
        // hot-term list to onNext.
        SearchRequestBodyPresenter presenter = new SearchRequestBodyPresenter(this,new JsonObject(),new ProgressSubscriber<List<String>>(new SubscriberOnNextListener<List<String>>() {

            @Override
            public void onNext(List<String> list) {

                // 初始化热门搜索集合 清空后再重新加载
                mFlHotSearch.removeAllViews();
                for (String hotString : list) {
                    // Hot chips share the history chip layout and its click behaviour.
                    View hotView = createSearchItemView(hotString);
                    mFlHotSearch.addView(hotView);
                }
            }

        },SearchActivity.this),bindOnDestroy());

        HttpManager.getInstance().doHttpDealCom(presenter);
    }

    /**
     * 加入缓存
     *
     * @param s
     */
    private void addHistory(String s) {
        // Example: stored "red,blue"; adding "coat" stores "red,blue,coat" and redraws, while
        // adding "blue" matches an entry and changes nothing.
        String string = (String) SPUtils.get(mContext, "search_history", "");
        if (TextUtils.isEmpty(string)) {
            SPUtils.put(mContext, "search_history", s);
            setHistory();
        } else {
            // The format call yields just ",", used as the split pattern; a term that itself
            // contains a comma is saved once but later drawn as several chips.
            String[] split = string.split(String.format("%s", ","));
            boolean repeat = false;
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(s)) {
                    repeat = true;
                }
            }
            // Nothing caps the number of saved terms.
            if (!repeat) {
                String s1 = string + "," + s;
                SPUtils.put(mContext, "search_history", s1);
                setHistory();
            }
        }
    }

    /**
     * 获取历史搜索记录
     */
    private void setHistory() {
        String string = (String) SPUtils.get(mContext, "search_history", "");
        // An empty string splits to one empty item, which the loop skips, so no chips appear.
        if (string != null) {
            childString = Arrays.asList(string.split(String.format("%s", ",")));
            // Clearing first keeps each redraw from stacking duplicate chips.
            mFlSearchHistory.removeAllViews();
            for (String item : childString) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                View view = createSearchItemView(item);
                mFlSearchHistory.addView(view);
            }
        }
    }

    /**
     * 创建item
     *
     * @param item
     * @return
     */
    private View createSearchItemView(String item) {
        // The hot-search layout is passed only for layout parameters, since attachToRoot is false;
        // the caller adds the view to whichever layout it belongs in.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_flow_child, mFlHotSearch, false);
        TextView tvFlowChildText = (TextView) view.findViewById(R.id.tv_text);
        tvFlowChildText.setText(item);
        // 添加监听
        tvFlowChildText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof TextView) {
                    // A chip tap searches its text directly and does not touch history.
                    searchText(((TextView) view).getText().toString());
                }
            }
        });
        return view;
    }

    /**
     * 删除历史记录
     */
    private void clearHistory() {
        // After removal, setHistory reads the default empty string and draws no chips.
        SPUtils.remove(mContext, "search_history");
        setHistory();
    }

    /**
     * 搜索
     *
     * @param s
     */
    private void searchText(String s) {
        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
        intent.putExtra("search", s);
        intent.putExtra("searchType", mSearchType);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
        }
        // super still runs after reGo, so the default back handling also goes ahead.
        return super.onKeyDown(keyCode, event);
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

    @OnClick({R.id.tv_condition_select, R.id.iv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_condition_select:
                // Each tap flips between 0 and 1 and relabels the selector to match.
                if (mSearchType == 0) {
                    mSearchType = 1;
                    mTvConditionSelect.setText(getString(R.string.factor));
                } else {
                    mSearchType = 0;
                    mTvConditionSelect.setText(getString(R.string.commodity));
                }
                break;
            case R.id.iv_search:
                // Only non-blank text gets through; history stores the trimmed term, while the
                // search sends the untrimmed text, unlike the keyboard path, which sends trimmed
                // text.
                if (!mEtSearch.getText().toString().trim().equals("")) {
                    if (mEtSearch.getText().toString().length() > 0) {
                        // 加入历史记录
                        addHistory(mEtSearch.getText().toString().trim());
                        searchText(mEtSearch.getText().toString());
                    }
                }
                break;
            case R.id.iv_delete:
                clearHistory();
                break;
        }
    }
}
