/*
 * First-run guide of three ViewPager pages: two guide images, then an inflated guide_enter page.
 * Tapping the enter page stores FIRST_OPEN as true. It then opens MainActivity when the stored
 * "statue" is "0" or unset, and MainActivity1 otherwise. Finally it finishes the guide, so back
 * does not return to it.
 */
package com.lorvinor.praisevote.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.base.BaseActivity;
import com.lorvinor.praisevote.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity {

    ViewPager vp;
    /**
     * Holds the pages in display order; getCount and instantiateItem read it by position.
     */
    private final List<View> views = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        for (int pic : new int[]{R.mipmap.guide1, R.mipmap.guide2}) {
            ImageView page = new ImageView(ct);
            page.setImageResource(pic);
            views.add(page);
        }
        // Passing vp with attachToRoot false gives the page the pager's layout params without
        // adding it; instantiateItem adds it later.
        View enter = getLayoutInflater().inflate(R.layout.guide_enter, vp, false);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.saveBoolean(ct, "FIRST_OPEN", true);
                startActivity(new Intent(ct, SPUtils.getString(ct, "statue", "0").equals("0")
                        ? MainActivity.class : MainActivity1.class));
                finish();
            }
        });
        views.add(enter);
        // No page is ever destroyed.
        vp.setOffscreenPageLimit(views.size());
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its own View, because instantiateItem returns the view it
                // added, so identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        });
    }
}
