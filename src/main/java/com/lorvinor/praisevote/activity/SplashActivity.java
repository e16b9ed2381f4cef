/*
 * Fades the splash view in and asks HttpRequest.httpAddMember to report a member status to handler
 * as message 1, which stores it under "statue". About 1500 ms later, mHandler delivers LOAD_MAINUI
 * and loadMainUI picks the next screen. If the first-open flag is unset, it opens
 * WelcomeGuideActivity. Otherwise it opens MainActivity when the stored status is "0" or absent,
 * and MainActivity1 for any other status. The route reads whatever status is stored at that
 * moment. If the reply has not arrived yet, the saved value or the default "0" decides.
 */
package com.lorvinor.praisevote.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;

import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.base.BaseActivity;
import com.lorvinor.praisevote.http.HttpRequest;
import com.lorvinor.praisevote.http.MemberModel;
import com.lorvinor.praisevote.utils.SPUtils;

public class SplashActivity extends BaseActivity {

    private final static int LOAD_MAINUI = 0x00;
    private long startTime;
    private long costTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(800);
        findViewById(R.id.splash).startAnimation(anim);

        HttpRequest.httpAddMember(ct,handler,1);

        // Both timestamps are taken back to back, so costTime is near 0 and sleepTime comes out
        // close to 1500 ms.
        startTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - startTime;
        long sleepTime = 1500 - costTime;
        Message msg = Message.obtain();
        msg.what = SplashActivity.LOAD_MAINUI;
        // The else branch runs only if costTime reaches 1500 ms or more. It then jumps at once.
        if (sleepTime > 0) {
            mHandler.sendMessageDelayed(msg, sleepTime);///延时去跳转
        } else {
            mHandler.sendMessageDelayed(msg, 0);///立即去跳转
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending LOAD_MAINUI keeps loadMainUI from starting another activity after
        // this one is destroyed.
        mHandler.removeMessages(LOAD_MAINUI);
        super.onDestroy();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SplashActivity.LOAD_MAINUI:
                    loadMainUI();
                    break;
                default:
                    break;
            }
        }
    };

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    MemberModel model = (MemberModel) msg.obj;
                    // The key "statue" must match the one read in loadMainUI.
                    SPUtils.saveString(ct, "statue", model.getStatus());
                    break;
            }
        }
    };

    private void loadMainUI() {
        // Defaults to false, so the guide opens whenever the flag has not been saved.
        boolean is_first = SPUtils.getBoolean(ct,"FIRST_OPEN",false);
        if (is_first) {
            Intent intent = new Intent();
            if (SPUtils.getString(ct, "statue", "0").equals("0")) {
                intent.setClass(SplashActivity.this, MainActivity.class);
            } else {
                intent.setClass(SplashActivity.this, MainActivity1.class);
            }
            startActivity(intent);
            SplashActivity.this.finish();
            // Passing 0 for both animations switches off the transition into the next screen.
            overridePendingTransition(0, 0);
        } else {
            // This branch does not call finish(), so the splash stays on the back stack.
            startActivity(new Intent(ct, WelcomeGuideActivity.class));
        }
    }
}
