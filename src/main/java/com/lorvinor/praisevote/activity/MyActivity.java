/*
 * Sets the bar title from the launching intent, then shows a waiting indicator for 500 ms before
 * revealing the lin_none empty-state layout. No data is loaded and tv_data is never filled.
 */
package com.lorvinor.praisevote.activity;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.base.BaseActivity;
import com.lorvinor.praisevote.utils.WaitingUtil;

public class MyActivity extends BaseActivity {

    @BindView(R.id.lin_none)
    LinearLayout lin_none;
    @BindView(R.id.tv_data)
    TextView tv_data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        // The intent must carry a "bundle" extra. getBundleExtra returns null without one, and the
        // getString call would then throw.
        setBarTitle(getIntent().getBundleExtra("bundle").getString("type"));
        WaitingUtil.getInstance().show((Activity) ct);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lin_none.setVisibility(View.VISIBLE);
                WaitingUtil.getInstance().diss();
            }
        },500);
    }
}
