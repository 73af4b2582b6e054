/*
 * Exercises a wholesaler shop's finance screens: the overview totals, the income and withdrawal
 * record lists, and withdrawing an amount to an Alipay account through a popup form. account()
 * creates accounts with balances, and withdrawals are seeded or read back through the shop's
 * withdrawals array. cashScreen() and alipay() chain the steps from the finance page down to the
 * popup's confirm button. Assertions compare formatted screen text, toasts and the stored records.
 */
package com.sw.clothingstore.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sw.clothingstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's finance overview, its income and withdrawal records, withdrawing to Alipay. */
public class ShopFinanceTest extends WholesalerTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonArray withdrawals(String phone) throws Exception {
        return shop(phone).getAsJsonArray("withdrawals");
    }

    private static CashWithdrawalActivity cashScreen(String phone) {
        // Goes from the Mine page to the finance overview, whose tv_cash_withdrawal button starts
        // the withdrawal screen.
        ShopFinanceActivity finance = fromMine(phone, "123456", R.id.tv_shopping_financial, ShopFinanceActivity.class);
        click(finance.findViewById(R.id.tv_cash_withdrawal));
        return open(shadowOf(finance).getNextStartedActivity(), CashWithdrawalActivity.class);
    }

    /** Fills the Alipay popup and confirms it; returns the popup's form. */
    private static View alipay(CashWithdrawalActivity cash, String name, String account) {
        // On the withdrawal screen, the button with the same id opens the popup whose content view
        // holds the name and account form.
        click(cash.findViewById(R.id.tv_cash_withdrawal));
        View form = popup().getContentView();
        // A null name or account leaves that field as it was, so a value typed in an earlier call
        // stays. An empty string clears the field.
        if (name != null) ((TextView) form.findViewById(R.id.tv_name)).setText(name);
        if (account != null) ((TextView) form.findViewById(R.id.tv_account)).setText(account);
        click(form.findViewById(R.id.tv_confirm));
        return form;
    }

    @Test
    public void overviewShowsIncomeAndExpenditure() throws Exception {
        // Income 500 and 1234.5 add up to 1734.5, which is shown with a thousands separator and
        // two decimals as 1,734.50. Expenditure stays 0.00.
        String phone = account(true, 500, 1234.5);
        ShopFinanceActivity finance = fromMine(phone, "123456", R.id.tv_shopping_financial, ShopFinanceActivity.class);
        waitFor("income", () -> "1,734.50".equals(text(finance, R.id.tv_income)));
        assertEquals("0.00", text(finance, R.id.tv_expenditure));
    }

    @Test
    public void recordsShowIncomeAndWithdrawals() throws Exception {
        String phone = account(true, 88);
        withdrawals(phone).add(new JsonParser().parse("{id:1,money:20,realName:'李四',zfbAccount:'li@example.com',"
                + "state:'审核中',createTime:'2024-02-01 09:00:00'}"));
        ShopFinanceActivity finance = fromMine(phone, "123456", R.id.tv_shopping_financial, ShopFinanceActivity.class);
        // Title item 3 is the details link. Its label 明细 and colour 0xff333333 are checked before
        // it opens the income records.
        TextView detail = (TextView) titleRight(finance, 3);
        assertEquals("明细", detail.getText().toString());
        assertEquals(0xff333333, detail.getCurrentTextColor());
        detail.performClick();
        CashWithdrawalRecordActivity income = open(shadowOf(finance).getNextStartedActivity(), CashWithdrawalRecordActivity.class);
        // The income records list both the 88 income as +88.00 and the seeded 20 withdrawal as
        // -20.00.
        waitFor("income records", () -> shows(income, "+88.00") && shows(income, "-20.00"));
        assertTrue(shows(income, "收入记录"));
        click(finance.findViewById(R.id.tv_cash_withdrawal_record));
        CashWithdrawalRecordActivity log = open(shadowOf(finance).getNextStartedActivity(), CashWithdrawalRecordActivity.class);
        // The withdrawal records show each entry as the Alipay account with its state in
        // full-width brackets, and they list no income rows.
        waitFor("withdrawal records", () -> shows(log, "提现到支付宝 li@example.com（审核中）"));
        assertFalse(shows(log, "+88.00"));
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        String phone = account(true, 100);
        CashWithdrawalActivity cash = cashScreen(phone);
        // iv_zfb selects Alipay as the method before the amount is typed.
        click(cash.findViewById(R.id.iv_zfb));
        ((TextView) cash.findViewById(R.id.et_amount)).setText("30.5");
        alipay(cash, "王小二", "wang@example.com");
        waitFor("withdrawn", cash::isFinishing);
        // A delta of 0 requires the stored money to be exactly 30.5.
        assertEquals(30.5, withdrawals(phone).get(0).getAsJsonObject().get("money").getAsDouble(), 0);
        assertEquals("wang@example.com", withdrawals(phone).get(0).getAsJsonObject().get("zfbAccount").getAsString());
    }

    @Test
    public void withdrawTheWholeBalanceWithCents() throws Exception {
        // A balance of 100.3 with 50.1 already withdrawn leaves 50.2. Withdrawing that whole
        // remainder, cents included, is expected to be accepted.
        String phone = account(true, 100.3);
        withdrawals(phone).add(new JsonParser().parse("{id:1,money:50.1,realName:'王小二',zfbAccount:'wang@example.com',"
                + "state:'审核中',createTime:'2024-02-01 09:00:00'}"));
        CashWithdrawalActivity cash = cashScreen(phone);
        click(cash.findViewById(R.id.iv_zfb));
        ((TextView) cash.findViewById(R.id.et_amount)).setText("50.2");
        alipay(cash, "王小二", "wang@example.com");
        waitFor("withdrawn", cash::isFinishing);
        // The new record is index 1, after the seeded one.
        assertEquals(50.2, withdrawals(phone).get(1).getAsJsonObject().get("money").getAsDouble(), 0);
    }

    @Test
    public void amountRulesBlankFormZeroAndOverdraftAreRefused() throws Exception {
        String phone = account(true, 50);
        CashWithdrawalActivity cash = cashScreen(phone);
        TextView amount = cash.findViewById(R.id.et_amount);
        // The amount field rewrites its input. A lone "." becomes "0.", digits past two decimals
        // are cut (12.345 and 12.3456 both become 12.34), and "05" keeps only "0".
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText("12.3456");
        assertEquals("12.34", amount.getText().toString());
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        // With the amount at 0, the withdraw button is not enabled.
        assertFalse(cash.findViewById(R.id.tv_cash_withdrawal).isEnabled());
        click(cash.findViewById(R.id.iv_zfb));
        // An empty name is refused before the zero amount is looked at, so the name check comes
        // first.
        alipay(cash, "", "zhao@example.com");
        assertEquals("账号或者姓名不能为空", ShadowToast.getTextOfLatestToast());
        alipay(cash, "赵六", "zhao@example.com");
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());
        // 50.01 is one cent over the balance of 50. The popup keeps the earlier name, and the
        // awaited refusal leaves no record and the screen open.
        amount.setText("50.01");
        View form = alipay(cash, null, null);
        assertEquals("赵六", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        waitFor("refusal", () -> "超出可取金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, withdrawals(phone).size());
        assertFalse(cash.isFinishing());
    }
}
