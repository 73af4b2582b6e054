/*
 * Splash screen that shows a countdown label and then opens MainActivity, either when a three-tick
 * timer runs out or when the user taps the timer area. At start it asks the presenter for a launch
 * image. setFirstImage shows that image and caches its string under FIRST_IMAGE. On error the
 * cached string is reused, or, if none is stored, the screen goes straight to the main screen.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.IStartUpContact;
import com.sw.clothingstore.databinding.ActivityStartUpBinding;
import com.sw.clothingstore.model.StartUpModel;
import com.sw.clothingstore.presenter.StartUpPresenter;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.sw.clothingstore.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页面
 */
public class StartUpActivity extends BaseActivity<StartUpPresenter> implements IStartUpContact.IStartUpView {

    /**
     * Runs the countdown task on its own background thread and is cancelled in onDestroy.
     */
    private final Timer timer = new Timer();
    private TimerTask task;
    /**
     * Bound into the layout, so each set call updates the skip label on screen.
     */
    public ObservableField<String> time = new ObservableField<>();
    private ActivityStartUpBinding viewDataBinding;

    private void initTask() {
        task = new TimerTask() {
            // Tick counter kept inside the task; initTask makes a fresh task, so each run starts
            // from zero.
            int count = 0;

            @Override
            public void run() {
                count++;
                // Ticks at 0, 1 and 2 seconds set "2 跳过", "1 跳过" and "0 跳过"; the third tick
                // reaches count 3 and navigates, about two seconds after start.
                time.set((3 - count) + " 跳过");
                if (count >= 3) {
                    navigationAndCancel();
                }
            }
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses the binding that initView creates, and it is null before that. Tapping skips the
        // rest of the countdown.
        viewDataBinding.flTimer.setOnClickListener(v -> navigationAndCancel());
    }

    @Override
    protected void initView() {
        super.initView();

        mPresenter = new StartUpPresenter(new StartUpModel());
        mPresenter.attachView(this);
        mPresenter.requestFirstImage();

        // Inflates the layout and sets it as the content view, returning the binding used for
        // every view access below.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_start_up);
        // 绑定倒计时文字变量
        viewDataBinding.setVariable(1, time);

        initTask();
        // The first run fires at once (delay 0), then once every 1000 ms.
        timer.schedule(task, 0, 1000);

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_start_up;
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

    /**
     * 跳转主界面
     */
    @Override
    public void navigationAndCancel() {
        // Cancelling the task stops any further ticks, so the third tick cannot start MainActivity
        // again after a tap.
        if (task != null) {
            task.cancel();
        }
            startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread even when the activity closes before the countdown ends.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {

        // Reads the last image string saved by setFirstImage, defaulting to empty when none is
        // stored.
        String bitmap = (String) SPUtils.get(this, "FIRST_IMAGE", "");
        if ((TextUtils.isEmpty(bitmap))) {
            navigationAndCancel();
        } else {
            setFirstImage(bitmap);
        }
    }

    /**
     * 设置首页启动项
     */
    @Override
    public void setFirstImage(String bitmap) {

        // An empty image string leaves the default background showing.
        if (TextUtils.isEmpty(bitmap)) {
            return;
        }

        // Hides the default background layer so the loaded image is what the user sees.
        viewDataBinding.clBg1.setVisibility(View.INVISIBLE);
        GlideImageLoader.setSrc(this, viewDataBinding.ivBg, bitmap);

        // Glide center-crops the image and caches it on disk in every form.
        Glide.with(this).load(bitmap)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewDataBinding.ivBg);
        // Saves the string so onError can show the same image when a later request fails.
        SPUtils.put(this,"FIRST_IMAGE",bitmap);
    }
}
