/*
 * Lists MainBeans as an avatar and a name, reading only userheade and name; item_tou_person must
 * hold the img_path ImageView and the tv_name TextView.
 */
package com.lorvinor.praisevote.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvinor.praisevote.R;
import com.lorvinor.praisevote.bean.MainBean;

import java.util.List;

public class TouPersonAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {

    public TouPersonAdapter(List<MainBean> data) {
        super(R.layout.item_tou_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {
        helper.setImageResource(R.id.img_path, item.userheade).setText(R.id.tv_name, item.name);
    }
}
