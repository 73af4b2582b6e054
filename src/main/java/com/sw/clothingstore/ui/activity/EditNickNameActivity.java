/*
 * Lets the user edit their nick name. initView fills the field from the "name" intent extra and
 * registers this class as both editor-action and text listener. The keyboard's done action hides
 * the keyboard and passes the text, together with the shop id and token read from SPUtils, to
 * PersonalInfoPresenter.updateUserInfo. The view callbacks then either return the new name as an
 * activity result, update the cached user info and post a USER_INFO event (onNickNameSuccess), or
 * show an error toast (onFail); both close the screen.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.contract.IPersonalInfoContract;
import com.sw.clothingstore.presenter.PersonalInfoPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity<PersonalInfoPresenter>  implements IPersonalInfoContract.IPersonalInfoView, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Read once in initView and sent with every update request; each is an empty string when
     * nothing is stored.
     */
    String shopId;
    String token;
    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The presenter is created and attached before any listener is registered, so
        // onEditorAction always finds mPresenter set.
        mPresenter = new PersonalInfoPresenter();
        mPresenter.attachView(this);
        String userName = getIntent().getStringExtra("name");
        shopId = (String) SPUtils.get(this, "shop_id", "");
        token = (String) SPUtils.get(this, "token", "");
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.setting_nick_name))
                .showBarDivider();
        // Set before addTextChangedListener, so prefilling does not go through afterTextChanged
        // and the delete icon keeps its layout-defined visibility.
        mEtInput.setText(userName);
        mEtInput.setOnEditorActionListener(this);
        mEtInput.addTextChangedListener(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_edit_nick_name;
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
    public void onSuccess(String data) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtInput.getWindowToken(),0);
            // The text is sent as is, including an empty string; no length check happens here.
            mPresenter.updateUserInfo(v.getText().toString(),shopId,token,this);
        }
        // Returning true for every action id marks each editor action as handled, including ones
        // other than done.
        return true;
    }

    @Override
    public void onNickNameSuccess(String nickName) {

        ToastUtils.getInstance(mContext).showToast("昵称修改成功");
        // The result intent carries the new name under "userName", unlike the "name" extra this
        // screen reads on start.
        Intent intent = new Intent(this,PersonalInfoActivity.class);
        intent.putExtra("userName",nickName);
        setResult(Activity.RESULT_OK,intent);
        // The cached user info is updated before EventBus.getDefault().post(...) is called, so code reacting to
        // "USER_INFO" sees the new name.
        MyApplication.getUserInfo().setUserName(nickName);
        MyApplication.setUserInfo(MyApplication.getUserInfo());
        EventBus.getDefault().post(new EventBusMsgBean("USER_INFO",null));
        finish();

    }

    /**
     * onFail also finishes, so the typed name is discarded and the user must reopen the screen to
     * retry.
     */
    @Override
    public void onFail(String msg) {
        ToastUtils.getInstance(mContext).showToast("服务器异常，昵称修改失败，请稍后再试");
        finish();
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // Clearing the text fires afterTextChanged with length 0, which hides mIvDelete.
        mEtInput.setText("");
        hideSoftInput(mTitleBar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Typing one character shows the delete icon; clearing to zero hides it with GONE, so it
        // also gives up its layout space.
        if (editable.toString().length() > 0){
            mIvDelete.setVisibility(View.VISIBLE);
        } else {
            mIvDelete.setVisibility(View.GONE);
        }
    }
}
