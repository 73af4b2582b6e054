package com.sw.clothingstore.presenter;

import android.content.Context;
import android.util.Log;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IUserAgreementContact;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的用户协议 / 隐私政策文本并交给页面显示。
 */
public class UserAgreementPresenter extends BasePresenter<IUserAgreementContact.IUserAgreementView>
        implements IUserAgreementContact.IUserAgreementPresenter {

    private static final String TAG = "UserAgreementPresenter";
    private Context mContext;

    public UserAgreementPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * @param path the file name in assets, e.g. "用户协议.txt"; the text is read as UTF-8 and shown
     *             as a String (empty if the file can't be read)
     */
    @Override
    public void getContent(String path) {
        StringBuilder content = new StringBuilder();
        try (InputStream inputStream = mContext.getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(line);
            }
        } catch (IOException e) {
            Log.d(TAG, "getContent: 读取失败>>>>>>>>" + e.getMessage());
        }
        mView.showContent(content.toString());
    }
}
