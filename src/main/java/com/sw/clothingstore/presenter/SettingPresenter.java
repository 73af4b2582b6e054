/*
 * Logs the user out: the settings activity's logout runs first, then the chat client is logged out
 * through EMClient with a callback that only logs the outcome.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ISettingContact;
import com.sw.clothingstore.model.mine.SettingModel;
import com.sw.clothingstore.ui.activity.SettingActivity;

public class SettingPresenter extends BasePresenter<SettingActivity> implements ISettingContact.ISettingPresenter{
    private static final String TAG = "SettingPresenter";
    private SettingModel mSettingModel;

    public SettingPresenter(){
        mSettingModel = new SettingModel();
    }
    @Override
    public void logout() {
        // The view is told to log out before the EMClient result is known and whatever that result
        // is, since the result only arrives later in the callback.
        mView.logout();
        //退出环信登陆
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: >>>>>>>>>退出成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "onError: >>>>>>>>>>>>"+s);
            }

            // Progress reports are ignored.
            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
