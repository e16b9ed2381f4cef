/*
 * Home screen listing the sample votes from MainBean.getList1(), one vote_info row each. Tapping a
 * row sends that row's MainBean to VoteDetailActivtiy, serialized in a Bundle that travels as the
 * "bundle" extra. Tapping either header label opens MyActivity with the label's own text as
 * "type". initCreat runs from BaseActivity.onCreate after ButterKnife has bound recylerView, so
 * the list can be set up there.
 */
package com.lorvinor.praisevote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.base.BaseActivity;
import com.lorvinor.praisevote.bean.MainBean;

public class MainActivity extends BaseActivity {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected String setBarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void initCreat() {
        recylerView.setLayoutManager(new LinearLayoutManager(ct));
        recylerView.setAdapter(new BaseQuickAdapter<MainBean, BaseViewHolder>(R.layout.vote_info, new MainBean().getList1()) {
            @Override
            protected void convert(BaseViewHolder helper, final MainBean item) {
                // Builds the row text from the question, both choices and the like count; the
                // first sample gives "周末去爬山还是去看海？", a line break, then "爬山 / 看海  赞 5".
                helper.setImageResource(R.id.img_path, item.userheade).setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_content, item.content + "\n" + item.choise + " / " + item.choise1 + "  赞 " + item.zans)
                        .setImageResource(R.id.img_big, item.img);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MainBean", item);
                        startActivity(new Intent(ct, VoteDetailActivtiy.class).putExtra("bundle", bundle));
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_my_vote, R.id.tv_my_join})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The type is the label text itself, so editing the text of tv_my_vote or tv_my_join in
        // the layout changes what MyActivity receives.
        bundle.putString("type", ((TextView) v).getText().toString());
        startActivity(new Intent(ct, MyActivity.class).putExtra("bundle", bundle));
    }
}
