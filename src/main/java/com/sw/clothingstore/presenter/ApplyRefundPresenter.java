package com.sw.clothingstore.presenter;

import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IApplyRefundContact;
import com.sw.clothingstore.model.ApplyRefundModel;
import com.sw.clothingstore.ui.activity.ApplyRefundActivity;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

/**
 * desc   : 申请退货 P层
 */
public class ApplyRefundPresenter extends BasePresenter<ApplyRefundActivity> implements IApplyRefundContact.IApplyRefundPresenter {
    IApplyRefundContact.IApplyRefundModel refundModel = new ApplyRefundModel();

    /**
     * 退货
     *
     * @param orderId
     * @param reason
     * @param token
     * @param shopId
     */
    @Override
    public void refundGoods(String orderId, String reason, String token, String shopId) {
        // refundOrder sends the same four fields; only the model call differs.
        m map = new m();
        map.a("orderId", orderId);
        map.a("reason", reason);
        map.a("token", token);
        map.a("shopId", shopId);

        refundModel.refundGoods(map)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                            // Any errCode other than "000000" and any thrown error both end in
                            // fail(), so the view cannot tell a server refusal from a network
                            // error.
                            if ("000000".equals(baseJson.getErrCode())) {
                                mView.success();
                            } else {
                                mView.fail();
                            }
                        },
                        throwable -> mView.fail());
    }

    /**
     * 退单
     *
     * @param orderId
     * @param reason
     * @param token
     * @param shopId
     */
    @Override
    public void refundOrder(String orderId, String reason, String token, String shopId) {
        m map = new m();
        map.a("orderId", orderId);
        map.a("reason", reason);
        map.a("token", token);
        map.a("shopId", shopId);

        // Mirrors refundGoods. The result handling is identical.
        refundModel.refundOrder(map)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                            if ("000000".equals(baseJson.getErrCode())) {
                                mView.success();
                            } else {
                                mView.fail();
                            }
                        },
                        throwable -> mView.fail());
    }
}
