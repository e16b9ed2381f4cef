/*
 * Shows one MainBean passed in the intent: author image, picture, content, two choices, a like
 * count and a grid of people. init runs after a 1-second wait behind the waiting indicator.
 * Voting, liking and sharing change only the in-memory model and the views. Voting is confirmed in
 * a dialog and allowed once per activity instance through isTou. Liking toggles the like state and
 * count after a 300 ms wait. Sharing sends the content text through a system chooser.
 */
package com.lorvinor.praisevote.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.adapter.TouPersonAdapter;
import com.lorvinor.praisevote.base.BaseActivity;
import com.lorvinor.praisevote.bean.MainBean;
import com.lorvinor.praisevote.utils.WaitingUtil;
import com.lorvinor.praisevote.utils.XUtilsImageUtils;
import com.lorvinor.praisevote.view.BamToast;

import java.util.ArrayList;
import java.util.List;

public class VoteDetailActivtiy extends BaseActivity {

    /**
     * Set after a confirmed vote and checked by touClick to refuse a second vote. It resets to
     * false on each initCreat and is not stored anywhere.
     */
    private boolean isTou;
    @BindView(R.id.scro)
    ScrollView scro;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_tou_left)
    TextView tv_tou_left;
    @BindView(R.id.tv_tou_right)
    TextView tv_tou_right;


    @BindView(R.id.img_path)
    ImageView img_path;
    @BindView(R.id.img_big)
    ImageView img_big;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    protected String setBarTitle() {
        return "投票详情";
    }

    @Override
    public void initCreat() {
        isTou = false;
        WaitingUtil.getInstance().show((Activity) ct);
        // model is assigned only inside init, so the like and share handlers depend on init having
        // run first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 1000);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.rel_like, R.id.rel_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // 0 marks the left choice and 1 the right. touClick treats any value other than 1
                // as left.
                touClick(0);
                break;
            case R.id.tv_right:
                touClick(1);
                break;
            case R.id.rel_like:
                WaitingUtil.getInstance().show((Activity) ct);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WaitingUtil.getInstance().diss();
                        // Liking toggles the state. For example, with zans 5 and isLike false, the
                        // count becomes 6 and isLike becomes true. A second tap returns it to 5
                        // and false.
                        if (model.isLike) {
                            model.zans--;
                        } else {
                            model.zans++;
                        }
                        model.isLike = !model.isLike;
                        tv_num.setText(model.zans + "");
                        // The icon follows the new state with the same choice init makes, so the
                        // two blocks must stay in sync.
                        if (model.isLike) {
                            Drawable drawableLeft = ct.getResources().getDrawable(R.mipmap.icon_like);
                            tv_num.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        } else {
                            Drawable drawableLeft = ct.getResources().getDrawable(R.mipmap.icon_like_default);
                            tv_num.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        }
                    }
                }, 300);
                break;
            case R.id.rel_share:
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                // Only the content text is shared, not the image or the choices.
                share_intent.putExtra(Intent.EXTRA_TEXT, model.content);
                share_intent = Intent.createChooser(share_intent, "互赞分享");
                startActivity(share_intent);
                break;
        }
    }

    private MainBean model;
    private List<MainBean> list = new ArrayList<>();
    private TouPersonAdapter adapter;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    private void init() {
        WaitingUtil.getInstance().diss();
        scro.setVisibility(View.VISIBLE);
        // Needs a "bundle" extra holding a serializable MainBean under "MainBean". Without it this
        // line or the ones after it throw.
        model = (MainBean) getIntent().getBundleExtra("bundle").getSerializable("MainBean");
        img_path.setImageResource(model.userheade);
        // With no path, the bundled drawable resource img is shown. Otherwise the image is loaded
        // from path through XUtilsImageUtils.
        if(model.path == null){
            img_big.setImageResource(model.img);
        }else{
            XUtilsImageUtils.display(img_big,model.path);
        }
        tv_name.setText(model.name);
        tv_content.setText(model.content);
        tv_left.setText(model.choise);
        tv_right.setText(model.choise1);
        tv_num.setText(model.zans + "");
        if (model.isLike) {
            Drawable drawableLeft = ct.getResources().getDrawable(R.mipmap.icon_like);
            tv_num.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = ct.getResources().getDrawable(R.mipmap.icon_like_default);
            tv_num.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
        // Clearing first keeps a repeated init from adding the people list twice.
        list.clear();
        // The grid data comes from getList1 on a new MainBean, not from the model that was passed
        // in.
        list.addAll(new MainBean().getList1());
        adapter = new TouPersonAdapter(list);
        adapter.openLoadAnimation();
        // Two columns per row.
        recylerView.setLayoutManager(new GridLayoutManager(ct, 2));
        recylerView.setAdapter(adapter);
    }

    private void touClick(final int type) {
        if (isTou) {
            BamToast.show("你已经投过了");
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(VoteDetailActivtiy.this);
            dialog.setTitle("提示");
            dialog.setMessage("确定选择这一项进行投票？");
            dialog.setPositiveButton("投票", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    WaitingUtil.getInstance().show((Activity) ct);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WaitingUtil.getInstance().diss();
                            // Reveals the tag next to the chosen side. 1 shows the right tag and
                            // anything else shows the left.
                            if (type == 1) {
                                tv_tou_right.setVisibility(View.VISIBLE);
                            } else {
                                tv_tou_left.setVisibility(View.VISIBLE);
                            }
                            isTou = true;
                        }
                    }, 300);
                }
            });
            // Cancel only closes the dialog and leaves isTou false, so the user can still vote.
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
