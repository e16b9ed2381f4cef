/*
 * Template for every screen. onCreate sets ct, inflates the subclass's layout, binds ButterKnife
 * views and registers the activity with AppManager. It shows the title from setBarTitle(), or
 * hides the action bar when that is null. Only then does it call initCreat, so subclasses may use
 * bound views and ct there.
 */
package com.lorvinor.praisevote.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorvinor.praisevote.common.AppManager;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context ct;

    protected abstract int getContentViewId();

    protected abstract String setBarTitle();

    public abstract void initCreat();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ct = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        String title = setBarTitle();
        if (title == null) {
            getSupportActionBar().hide();
        } else {
            setBarTitle(title);
        }
        initCreat();
    }

    public void setBarTitle(String title) {
        setTitle(title);
    }
}
