/*
 * Requests an Alipay withdrawal for the logged-in shop after checking its balance.
 * zfbShopCashApplication first queries the shop's income and expenditure. Inside doOnNext it
 * throws when that query fails or the amount exceeds the balance, and only otherwise flatMaps into
 * the withdrawal request. Token and shop id are read from MyApplication's current user, so a user
 * must be set before the call.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;
import com.sw.clothingstore.contract.ICashWithdrawalContact;
import com.sw.clothingstore.model.CashWithdrawalModel;
import com.sw.clothingstore.ui.activity.CashWithdrawalActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : 提现 P层
 *
 */

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalActivity> implements ICashWithdrawalContact.ICashWithdrawalPresenter {

    private ICashWithdrawalContact.ICashWithdrawalModel model = new CashWithdrawalModel();

    /**
     * 支付宝提现申请
     * @param money     金额:number
     * @param realName  真实姓名:string
     * @param zfbAccount    支付宝账号:string
     */
    @Override
    public void zfbShopCashApplication(String money, String realName, String zfbAccount) {

        // Body for the withdrawal itself. money is sent as the string given.
        JsonObject map = new JsonObject();
        map.addProperty("token", MyApplication.getUserInfo().getToken());
        map.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        map.addProperty("money", money);
        map.addProperty("realName", realName);
        map.addProperty("zfbAccount", zfbAccount);

        // Separate body for the income query, carrying only shop id and token.
        JsonObject map1 = new JsonObject();
        map1.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        map1.addProperty("token", MyApplication.getUserInfo().getToken());

        // Both requests run on io threads and results come back on the main thread. The first
        // subscribeOn decides where the income query runs.
        model.myShopIncome(map1)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseJson<ShopIncomeBean>>() {
                         @Override
                         public void accept(BaseJson<ShopIncomeBean> shopIncomeBeanBaseJson) throws Exception {
                             // A failed income query throws its errMsg, which reaches onFail the
                             // same way as the balance error.
                             if ("000000".equals(shopIncomeBeanBaseJson.getErrCode())) {
                                 //查询成功
                                 //判断余额 如果余额不足提示：超出可取金额
                                 double incomePrice = shopIncomeBeanBaseJson.getData().getIncome() - shopIncomeBeanBaseJson.getData().getExpenditure();
                                 // The available balance is income minus expenditure, compared in
                                 // whole cents so rounding never refuses the full balance. For example,
                                 // income 500 and expenditure 120 allow up to 380, so money
                                 // "380.5" throws "超出可取金额" and the withdrawal is not requested. A
                                 // money value that is not a number makes parseDouble throw
                                 // NumberFormatException.
                                 if (Math.round(Double.parseDouble(money) * 100) > Math.round(incomePrice * 100)) {
                                     // A thrown exception ends the chain before flatMap, so the
                                     // withdrawal is never sent and onFail receives this message.
                                     throw new RuntimeException("超出可取金额");
                                 }

                             } else {
                                 //查询失败
                                 throw new RuntimeException(shopIncomeBeanBaseJson.getErrMsg());
                             }
                         }
                })
                .map(BaseJson::getData)
                .flatMap(index ->
                                model.zfbShopCashApplication(map)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                            // Only errCode "000000" from the withdrawal counts as success. Any
                            // other code is wrapped in a Throwable carrying the server's errMsg.
                            // Stream errors, including those thrown in doOnNext, go straight to
                            // onFail.
                            if ("000000".equals(baseJson.getErrCode())) {
                                mView.onSuccess();
                            } else {
                                mView.onFail(new Throwable(baseJson.getErrMsg()));
                            }
                        },
                        mView::onFail);
    }
}
