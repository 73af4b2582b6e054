/*
 * Shows a shop's income and expenditure totals and links to the withdrawal and withdrawal-record
 * screens. initView creates a ShopFinancePresenter and attaches this activity as its view.
 * initData then asks the presenter for the shop's income, and the presenter answers through
 * showIncome, which formats both amounts with thousands separators and two decimals. The title
 * bar's right menu and the record button open the same record screen, told apart only by the
 * code_type extra.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;
import com.sw.clothingstore.contract.IShopFinanceContact;
import com.sw.clothingstore.presenter.ShopFinancePresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

import java.text.DecimalFormat;

public class ShopFinanceActivity extends BaseActivity<ShopFinancePresenter> implements IShopFinanceContact.IShopFinanceView {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_expenditure)
    TextView mTvExpenditure;
    @BindView(R.id.tv_cash_withdrawal)
    TextView mTvCashWithdrawal;
    @BindView(R.id.tv_cash_withdrawal_record)
    TextView mTvCashWithdrawalRecord;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shop_finance;
    }

    /**
     * Formats an amount with grouping and exactly two decimals. For example, 1234.5 becomes
     * "1,234.50", while 0.5 comes out of the pattern as ".50" and gets the leading zero added,
     * giving "0.50".
     */
    public static String formatTosepara(double data)
    {
        DecimalFormat df = new DecimalFormat("#,###.00");
        // the pattern drops the integer digit below 1, so add the leading zero back
        if (data < 1){
            return "0"+df.format(data);
        }
        return df.format(data);
    }
    @Override
    protected void initData() {
        super.initData();
        mPresenter.myShopIncome();
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.shopping_financial))
                .showBarDivider()
                .setRightMenuEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ShopFinanceActivity.this, CashWithdrawalRecordActivity.class);
                        intent.putExtra("code_type",1);
                        startActivity(intent);
                    }
                },getString(R.string.detail), getResources().getColor(R.color.color_333333),14);
        // The presenter must be attached to this view before any request whose answer comes back
        // through showIncome.
        mPresenter = new ShopFinancePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void showIncome(ShopIncomeBean shopIncomeBean) {
        // Amounts are formatted as double so large totals keep their cents.
        mTvIncome.setText(formatTosepara(shopIncomeBean.getIncome()));
        mTvExpenditure.setText(formatTosepara(shopIncomeBean.getExpenditure()));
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

    @OnClick({R.id.tv_cash_withdrawal, R.id.tv_cash_withdrawal_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_withdrawal:
                startActivity(new Intent(ShopFinanceActivity.this,CashWithdrawalActivity.class));
                break;
            case R.id.tv_cash_withdrawal_record:
                Intent intent = new Intent(ShopFinanceActivity.this,CashWithdrawalRecordActivity.class);
                intent.putExtra("code_type",2);
                startActivity(intent);
                break;
        }
    }
}
