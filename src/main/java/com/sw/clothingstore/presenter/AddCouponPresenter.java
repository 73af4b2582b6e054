/*
 * Presenter for the add-coupon form that also serves as the date picker's callback. selectDate
 * records in mDateType which field is being chosen. onDateSet later formats the picked time as
 * yyyy-MM-dd and writes it to that field, so selectDate must run before a date is set. addCoupon
 * checks both dates and the amounts for the chosen coupon type, builds a JsonObject and submits it
 * through the model, then maps the reply to a success, login or failure callback.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IAddCouponContract;
import com.sw.clothingstore.model.mine.AddCouponModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.AddCouponActivity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddCouponPresenter extends BasePresenter<IAddCouponContract.IAddCouponView>
        implements IAddCouponContract.IAddCouponPresenter, OnDateSetListener {
    /**
     * 50 × 365 × 24 × 3,600,000 = 1,576,800,000,000 ms, which is fifty 365-day years with no leap
     * days. It sets the picker's range on each side of the current time.
     */
    private static final long Years = 50 * 365 * 24 * 3600000L;
    private AddCouponActivity mActivity;
    private SimpleDateFormat sf;
    /**
     * Built on the first selectDate call and reused, so the ±50-year bounds stay fixed to that
     * first moment.
     */
    private TimePickerDialog mTimePickerDialog;
    /**
     * 0 means the start date and 1 means the end date; any other value makes onDateSet ignore the
     * pick.
     */
    private int mDateType;

    private IAddCouponContract.IAddCouponModel mModel;

    public AddCouponPresenter(AddCouponActivity activity) {
        sf = new SimpleDateFormat("yyyy-MM-dd");
        mActivity = activity;
        mModel = new AddCouponModel();
    }

    /**
     * 将毫秒值转为文本日期
     * @param millis    毫秒值
     */
    private String getDateToString(long millis) {
        // Formatted in the device's default time zone, which drops any hour and minute the picker
        // returned.
        Date d = new Date(millis);
        String str = sf.format(d);
        return str;
    }

    @Override
    public void addCoupon(String shopId, String token) {

        // Without an attached view there is nothing to read from, so the call returns silently.
        if (!isAttachView())
            return;

        String startTime = mView.getStartTime();
        // A date field that still shows the please_select text counts as not chosen.
        if (mActivity.getString(R.string.please_select).equals(startTime)) {
            mView.onStartDateEmpty();
            return;
        }
        String endTime = mView.getEndTime();
        if (mActivity.getString(R.string.please_select).equals(endTime)) {
            mView.onEndDateEmpty();
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        params.addProperty("startTime", startTime);
        params.addProperty("endTime", endTime);

        // 999 means no type was picked. Type 1 sends discountType "0" with the single amount in
        // discountMoeny. Type 2 sends discountType "1", with amountLimit in discountMoeny and
        // amountachieve in discountPrice. Any other value adds no discount fields and still
        // submits.
        int couponType = mView.getCouponType();
        if (couponType == 999) {
            mView.onNoCouponType();
            return;
        } else if (couponType == 1) {
            params.addProperty("discountType", "0");
            String couponPrice = mView.getCouponPrice();
            if (TextUtils.isEmpty(couponPrice)) {
                mView.onCouponPriceEmpty();
                return;
            }
            params.addProperty("discountMoeny", couponPrice);
        } else if (couponType == 2) {
            params.addProperty("discountType", "1");
            String amountachieve = mView.getAmountachieve();
            String amountLimit = mView.getAmountLimit();
            if (TextUtils.isEmpty(amountachieve) || TextUtils.isEmpty(amountLimit)) {
                mView.onCouponPriceEmpty();
                return;
            }
            params.addProperty("discountMoeny", amountLimit);
            params.addProperty("discountPrice", amountachieve);
        }

        mModel.addCoupon(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson json) throws Exception {
                        if ("000000".equals(json.getErrCode())) {
                            mView.onAddCouponSuccess();
                        } else if ("000003".equals(json.getErrCode()) || "001005".equals(json.getErrCode())) {
                            mView.onLogin();
                        } else mView.onAddCouponFailure(json.getErrMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any thrown error, network failures included, is reported as a server
                        // error.
                        mView.onServerError();
                    }
                });


    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        if (mDateType == 0) {
            mView.setStartDate(text);
        } else if (mDateType == 1) {
            mView.setEndDate(text);
        }
    }

    @Override
    public void selectDate(int type) {
        mDateType = type;
        if (mTimePickerDialog == null) {
            TimePickerDialog.Builder tBuilder = new TimePickerDialog.Builder()
                    .setType(com.jzxiang.pickerview.data.Type.ALL)
                    .setCallBack(this)
                    .setThemeColor(mActivity.getResources().getColor(R.color.colorPrimary))
                    .setTitleStringId(mActivity.getString(R.string.date_label))
                    .setMaxMillseconds(System.currentTimeMillis() + Years)
                    .setMinMillseconds(System.currentTimeMillis() - Years)
                    .setWheelItemTextSize(18);
            mTimePickerDialog = tBuilder.build();
        }
        mTimePickerDialog.show(mActivity.getSupportFragmentManager(), "all");
    }


}
