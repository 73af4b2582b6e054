/*
 * Lets the user pick an express company and type a tracking number for one order, then submits
 * both through LogisticsInputPresenter. The intent built by navigation carries the order id and a
 * shop flag. initData reads these extras and asks the presenter for the company list, so the
 * presenter created in initView must already exist. The list returns through setList and fills a
 * selection popup. A single TextWatcher keeps the two clear icons and the commit button in step
 * with both inputs. Presenter callbacks report problems as toasts; on success the screen posts a
 * refresh event and closes.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.LogisticsBean;
import com.sw.clothingstore.contract.ILogisticsInputContact;
import com.sw.clothingstore.presenter.LogisticsInputPresenter;
import com.sw.clothingstore.ui.widget.SelectPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LogisticsInputActivity extends BaseActivity<LogisticsInputPresenter> implements ILogisticsInputContact.ILogisticsInputView, TextWatcher {

    /**
     * The keys "ORDER_ID" and "order_type" must match the ones read in initData. isShop is passed
     * unchanged to inputLogisticsMsg on commit.
     */
    public static Intent navigation(Context activity, String orderId, boolean isShop) {
        Intent intent = new Intent(activity, LogisticsInputActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("order_type", isShop);
        return intent;
    }

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_name)
    TextView mTtCompany;

    /**
     * Both are read from the launching intent in initData; mIsShop falls back to false when the
     * extra is absent.
     */
    private String mOrderId;
    private boolean mIsShop;
    /**
     * Stays null until setList delivers the company list; onViewClicked treats a null popup as the
     * list not yet loaded.
     */
    private SelectPopupWindow<LogisticsBean> popupWindow;
    @BindView(R.id.iv_company_more)
    ImageView mIvCompanyDelete;
    /**
     * Set only by the popup's confirm callback; its express company code is what commit sends.
     */
    private LogisticsBean logisticsBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_logistics_input;
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setBackEvent(v -> onBackPressed()).setTitleText(getTitle().toString().trim()).showBarDivider();
        mOrderId = getIntent().getStringExtra("ORDER_ID");
        mIsShop = getIntent().getBooleanExtra("order_type", false);
        // Shop id and token come from the stored user info; the reply arrives later through
        // setList.
        mPresenter.findAllExpress(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken());
    }

    @Override
    protected void initView() {
        super.initView();
        // Both inputs share this activity as their watcher, so afterTextChanged rereads both
        // fields instead of using the edited text.
        mTtCompany.addTextChangedListener(this);
        mEtNumber.addTextChangedListener(this);
        // initData calls mPresenter, so the presenter must be created and attached here first.
        mPresenter = new LogisticsInputPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both values are trimmed, so whitespace alone counts as empty. For example, company "X" with
     * number "  " gives a visible company icon, an invisible clear icon and a disabled commit
     * button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String company = mTtCompany.getText().toString().trim();
        String number = mEtNumber.getText().toString().trim();
        mIvCompanyDelete.setVisibility(TextUtils.isEmpty(company) ? View.INVISIBLE : View.VISIBLE);
        mIvDelete.setVisibility(TextUtils.isEmpty(number) ? View.INVISIBLE : View.VISIBLE);
        mTvCommit.setEnabled(!(TextUtils.isEmpty(company) || TextUtils.isEmpty(number)));
    }

    @OnClick({R.id.iv_delete, R.id.tv_commit, R.id.iv_company_more, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                mEtNumber.setText("");
                break;
            case R.id.iv_company_more:
            case R.id.tv_name:
                // Either the company text or its arrow opens the picker. The confirm callback is
                // set again on every open. It stores the selected bean and shows its title, and
                // that text change also reruns afterTextChanged.
                if (popupWindow != null) {
                    hideSoftInput(view);
                    popupWindow.show();
                    popupWindow.setConfirmClick((view1, position) -> {
                        logisticsBean = popupWindow.getSelectItem();
                        mTtCompany.setText(logisticsBean.getTitle());
                    });
                } else {
                    // With no list loaded, the user sees a toast and the list is requested again,
                    // so a later tap can open the picker.
                    ToastUtils.getInstance(this).showToast("网络异常,稍后再试");
                    mPresenter.findAllExpress(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken());
                }
                break;
            case R.id.tv_commit:
                // The button is enabled only while both texts are non-empty. The number is trimmed
                // the same way afterTextChanged checks it, and the company code comes from the
                // bean chosen in the popup.
                mPresenter.inputLogisticsMsg(mOrderId,
                        MyApplication.getUserInfo().getToken(),
                        MyApplication.getUserInfo().getShop_id(),
                        mEtNumber.getText().toString().trim(),
                        logisticsBean.getExpressCompanyCode(), mIsShop);
                break;
        }
    }

    @Override
    public void fail(Throwable throwable) {
        ToastUtils.getInstance(this).showToast(throwable.getMessage());
    }

    @Override
    public void success() {
        // Posts a TYPE_REFRESH_ORDER_LIST event on the default EventBus before closing this
        // screen.
        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ORDER_LIST", null));
        finish();
    }

    /**
     * The presenter calls this and unSelectCompany when the number or the company is missing, and
     * each shows its own toast.
     */
    @Override
    public void unWriteMsg() {
        ToastUtils.getInstance(this).showToast("未填写物流单号");
    }

    @Override
    public void unSelectCompany() {
        ToastUtils.getInstance(this).showToast("未选择物流公司");
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setList(List<LogisticsBean> mLogisticsBeans) {
        // Only the first list is kept. Later calls, such as the retry sent from onViewClicked,
        // leave the existing popup and its data unchanged.
        if (popupWindow == null) {
            popupWindow = new SelectPopupWindow<>(this);
            popupWindow.setData(mLogisticsBeans);
        }
    }
}
