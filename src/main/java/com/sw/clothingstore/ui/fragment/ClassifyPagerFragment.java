/*
 * Shows a two-pane category screen: a left list of types and a right two-column grid of section
 * headers and model items, with a pinned title bar that follows the grid. loadData asks the
 * presenter for data by shop id. onLeftTile fills the left list, and onRightChild records header
 * positions and builds the grid; the grid reads the left data, so the left callback must arrive
 * first. Tapping a left type scrolls the grid to that type's header, and scrolling the grid
 * highlights the matching left type. Tapping a model or a "more" entry opens ClassifyGoodsActivity
 * with type and model ids taken from typeId, classType and the tapped item.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.LeftClassRvAdapter;
import com.sw.clothingstore.adapter.RightClassifyRvAdapter;
import com.sw.clothingstore.adapter.RightSectionMultipleAdapter;
import com.sw.clothingstore.adapter.SectionMultipleItem;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.presenter.ClassifyPresenter;
import com.sw.clothingstore.ui.activity.ClassifyGoodsActivity;
import com.sw.clothingstore.ui.widget.CustomRecyclerView;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ClassifyPagerFragment extends BasePagerFragment<ClassifyPresenter> implements IClassifyContract.IClassifyView {
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.rv_left)
    CustomRecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlRight;
    @BindView(R.id.tv_title)
    TextView mTvRight;
    @BindView(R.id.ll_classify_new)
    LinearLayout llClassifyNew;
    private GridLayoutManager rightManager;
    private LinearLayoutManager leftLinearLayoutManager;
    private LeftClassRvAdapter leftAdapter;
    private RightClassifyRvAdapter rightAdapter;
    private RightSectionMultipleAdapter multipleAdapter;
    //右边第一个可见item位置
    private int first = 0;
    //右边item标记数组
    private List<Integer> tPosition = new ArrayList<>();
    //右边标题栏高度
    private int tHeight;
    private SpacesItemDecoration rightDecoration;
    private RecyclerView.OnScrollListener rightScrollListener;
    /**
     * Left types in display order; left position i must match the i-th header in commodityType,
     * because the left click indexes tPosition by position and the scroll listener matches types
     * to headers by name.
     */
    List<ClassifyBean.CommodityTypeDTOSBean> leftData;
    /**
     * Flat right list of headers and model items; the same list is handed to multipleAdapter, so
     * the scroll listener can index it by adapter position.
     */
    List<SectionMultipleItem> commodityType;

    /**
     * Picks the display name for the current classType; any value outside 0 to 2 leaves className
     * unchanged.
     */
    @Override
    protected void initData() {
        switch (classType) {
            case 0:
                className = getString(R.string.classy_type_one);
                break;
            case 1:
                className = getString(R.string.classy_type_two);
                break;
            case 2:
                className = getString(R.string.classy_type_three);
                break;
        }
    }

    /**
     * Sent as sortType and used to build the fallback type id for "more" entries; it starts at 0
     * and a left click sets it back to 0.
     */
    int classType;
    String className;
    String shopId;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Currently selected type id: set to the first left type in initLeft, on each left click, and
     * whenever the grid leaves the dragging state on a matching header.
     */
    String typeId;

    /**
     * Cache from model id to parent type id, filled by getTypeIdByModelId and emptied in onStop.
     */
    private final HashMap<String,String> modelIdMap = new HashMap<>();
    String typeName;
    /**
     * Resolves the type id sent with a model. It tries the selected typeId unless it is empty or
     * "0", then the cache, then scans the left data, skipping types whose id is empty or "0", and
     * caches the first type that lists the model. Example: with typeId "0" and model "m7" listed
     * under type "12", it returns "12" and stores m7 to 12; with no match it returns "".
     */
    private String getTypeIdByModelId(String modelId){
        String typeId = ClassifyPagerFragment.this.typeId;
        if(!TextUtils.isEmpty(typeId) && !"0".equals(typeId)){
            return typeId;
        }
        typeId = modelIdMap.get(modelId);
        if(!TextUtils.isEmpty(typeId)){
            return typeId;
        }

        for (ClassifyBean.CommodityTypeDTOSBean commodityTypeDTOSBean : leftAdapter.getData()) {
            if(!TextUtils.isEmpty(commodityTypeDTOSBean.getTypeId()) && !"0".equals(commodityTypeDTOSBean.getTypeId())) {
                for (ClassifyBean.CommodityTypeDTOSBean.CommodityModelDTOSBean commodityModelDTOSBean : commodityTypeDTOSBean.getCommodityModelDTOS()) {
                    if(TextUtils.equals(commodityModelDTOSBean.getModelId(),modelId)){
                        modelIdMap.put(modelId, commodityTypeDTOSBean.getTypeId());
                        return commodityTypeDTOSBean.getTypeId();
                    }
                }
            }
        }
        return "";
    }

    @Override
    protected void initListener() {

    }

    /**
     * The presenter is created and attached here, so this must run before loadData calls getSort.
     * Pull-to-refresh only closes the indicator and does not reload; load-more is off.
     */
    @Override
    protected void initView() {
        shopId = MyApplication.getUserInfo().getShop_id();
        mPresenter = new ClassifyPresenter();
        mPresenter.attachView(this);
        UiUtil.setViewTransparentPadding(getActivity(), llClassifyNew);
        smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> smartRefreshLayout.finishRefresh());
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_classify_pager;
    }

    @Override
    protected void loadData() {
        initData();
        mPresenter.getSort(shopId);
    }

    /**
     * Left empty; the screen is filled through onLeftTile and onRightChild.
     */
    @Override
    public void onSuccess(ClassifyBean classifyBean) {
    }

    @Override
    public void onFail(String info) {
        showToast(info);
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    /**
     * Clearing the cache means model-to-type lookups are rebuilt from the current left data on the
     * next tap.
     */
    @Override
    public void onStop() {
        super.onStop();
        modelIdMap.clear();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    /**
     * Opens login, then closes the host activity unless it is already finishing; requireNonNull
     * throws if the fragment has no activity.
     */
    @Override
    public void onLogin() {
        goLogin(getActivity(), true);
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Builds a new left adapter on every call but keeps an existing layout manager. leftData must
     * be non-empty, because the default typeId is read from item 0.
     */
    private void initLeft() {
        leftAdapter = new LeftClassRvAdapter(R.layout.item_recycler_left_classify, null);
        leftLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        if (mRvLeft.getLayoutManager() == null) {
            mRvLeft.setLayoutManager(leftLinearLayoutManager);
        }
        if (mRvLeft.getAdapter() != leftAdapter) {
            mRvLeft.setAdapter(leftAdapter);
        }
        leftAdapter.setNewData(leftData);
        leftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item) {
                // The left position indexes tPosition directly: with headers at 0, 5 and 11,
                // tapping left item 2 puts adapter position 11 at the top of the grid.
                leftAdapter.selectItem(position);
                // 滚动到指定位置
                ((GridLayoutManager) mRvRight.getLayoutManager()).scrollToPositionWithOffset(tPosition.get(position), 0);
                typeName = leftAdapter.getData().get(position).getTypeName();
                typeId = leftAdapter.getData().get(position).getTypeId();
                classType = 0;
            }
        });
        typeId = leftAdapter.getData().get(0).getTypeId();
    }

    /**
     * Rebuilds the right grid with two spans. The old decoration and scroll listener are removed
     * first, so repeated calls neither stack spacing nor duplicate callbacks. typeName is read
     * from left item 0, so onLeftTile must already have run.
     */
    private void initRight() {
        typeName = leftAdapter.getData().get(0).getTypeName();
        rightManager = new GridLayoutManager(mContext,2);

        multipleAdapter = new RightSectionMultipleAdapter(R.layout.item_recycler_right_child_title, null);
        if (mRvRight.getLayoutManager() != rightManager) {
            mRvRight.setLayoutManager(rightManager);
        }
        if (rightDecoration != null) {
            mRvRight.removeItemDecoration(rightDecoration);
        }
        // Spacing comes from getDimens, so the decoration receives the dimen divided by density,
        // not its pixel size.
        rightDecoration = new SpacesItemDecoration((int) getDimens(mContext, R.dimen.dimen_15), (int) getDimens(mContext, R.dimen.dimen_15));
        mRvRight.addItemDecoration(rightDecoration);
        multipleAdapter.setNewData(commodityType);
        mRvRight.setAdapter(multipleAdapter);
        // first is reset to 0 for each new list, so commodityType must have an item at that
        // index.
        first = 0;
        if (commodityType.get(first).isHeader) {
            mTvRight.setText(commodityType.get(first).getHeader());
        }
        if (rightScrollListener != null) {
            mRvRight.removeOnScrollListener(rightScrollListener);
        }
        rightScrollListener = new RecyclerView.OnScrollListener() {
            //利用滚动状态变化 改变添加悬停头部标题
            private int state = -1;
            // Last header found by onScrolled; onScrollStateChanged uses it to sync the left
            // selection.
            private String title = "";

            // In every state other than 1 (RecyclerView's dragging state), each left type whose
            // name equals title is selected and typeId is taken from it; while a finger drags,
            // nothing changes. The title bar height is recorded in tHeight on each state change.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                state = newState;
                tHeight = mRlRight.getHeight();
                if (state != 1) {
                    for (int i = 0; i < leftData.size(); i++) {
                        if (TextUtils.equals(leftData.get(i).getTypeName(), title)) {
                            leftAdapter.selectItem(i);
                            typeId = leftData.get(i).getTypeId();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition gives -1 when nothing is laid out, which the check
                // below skips; the title is rewritten only when the first visible position
                // actually moves.
                int totalItemCount = rightManager.findFirstVisibleItemPosition();
                // 判断头部是否需要改变
                if (first != totalItemCount && totalItemCount >= 0) {
                    first = totalItemCount;
                    //标题栏复位
                    mRlRight.setY(0);
                    //赋值第一个 item title,用于上滑的悬停头  如果是title那么就赋值
                    if (commodityType.get(first).isHeader) {
                        mTvRight.setText(commodityType.get(first).getHeader());
                    } else {
                        mTvRight.setText(commodityType.get(first).t.getName());
                    }
                    //向上查找最近的分组标题
                    for (int i = first; i >= 0; i--) {
                        // Walks back from first to the nearest header and shows it, replacing the
                        // item name set above. For items [A, a1, a2, B, b1] with first = 2, the
                        // loop checks 2, 1 and 0 and shows A. With no header above, the item name
                        // stays.
                        if (commodityType.get(i).isHeader) {
                            title = commodityType.get(i).getHeader();
                            mTvRight.setText(title);
                            return;
                        }
                    }
                }
            }
        };
        mRvRight.addOnScrollListener(rightScrollListener);

        //右侧相应item点击事件
        multipleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // ll_child opens the goods list for one model; ll_more opens it for a whole type.
            List<SectionMultipleItem> data = multipleAdapter.getData();
            switch (view.getId()) {
                case R.id.ll_child:
                    String modelId = data.get(position).t.getModelId();
                    String name = data.get(position).t.getName();
                    Intent intent = new Intent(getActivity(), ClassifyGoodsActivity.class);
                    intent.putExtra("typeName", name);
                    intent.putExtra("typeId",getTypeIdByModelId(modelId));
                    intent.putExtra("TYPE_TYPE_NAME", name);
                    intent.putExtra("modelId", modelId);
                    intent.putExtra("sortType", classType);
                    startActivity(intent);
                    break;
                case R.id.ll_more:
                    Intent intent1 = new Intent(getActivity(), ClassifyGoodsActivity.class);
                    // A "more" entry whose type id is "0" falls back to classType + 1, so
                    // classType 0 sends "1", together with className and sortType. Other entries
                    // send their own type id and name without sortType.
                    if ("0".equals(data.get(position).t.getTypeId())) {
                        intent1.putExtra("typeId", String.valueOf(classType + 1));
                        intent1.putExtra("typeName", className);
                        intent1.putExtra("sortType", classType);
                    } else {
                        intent1.putExtra("typeId", data.get(position).t.getTypeId());
                        intent1.putExtra("typeName", data.get(position).t.getName());
                    }
                    startActivity(intent1);
                    break;
            }
        });
    }

    @Override
    public void onLeftTile(List<ClassifyBean.CommodityTypeDTOSBean> classifyBean) {
        // Each new left list replaces the stored one and rebuilds the left pane.
        leftData = classifyBean;
        initLeft();
    }

    @Override
    public void onRightChild(List<SectionMultipleItem> items) {
        // Records the adapter index of each header in order before building the grid: items [H, c,
        // c, H, c] give tPosition [0, 3].
        commodityType = items;
        //标记位置下滑到指定位置
        tPosition.clear();
        for (int i = 0; i < commodityType.size(); i++) {
            if (commodityType.get(i).isHeader) {
                tPosition.add(i);
            }
        }
        initRight();
    }

    /**
     * dp转换成px
     */
    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取dimens 数值
     */
    public float getDimens(Context context, int dimensId) {
        // getDimension returns pixels, and dividing by density turns that back into dp units: a 15
        // dp dimen at density 3 gives 45 / 3 = 15.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        return context.getResources().getDimension(dimensId) / density;
    }
}
