/*
 * One vote post, Serializable so that MainActivity can pass it in a Bundle. The constructor fills
 * every field but path and isLike, which stay null and false.
 */
package com.lorvinor.praisevote.bean;

import com.lorvinor.praisevote.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainBean implements Serializable {

    /**
     * userheade and img hold drawable resource ids, as passed to setImageResource, not loaded
     * images.
     */
    public int userheade;
    public int img;
    public String path;
    public String name;
    public String content;
    public String choise;
    public String choise1;
    public int zans;
    public boolean isLike;

    public MainBean() {
    }

    public MainBean(int userheade, String name, String content, int img, String choise, String choise1, int zans) {
        this.userheade = userheade;
        this.name = name;
        this.content = content;
        this.img = img;
        this.choise = choise;
        this.choise1 = choise1;
        this.zans = zans;
    }

    public List<MainBean> getList1() {
        // Wrapping in ArrayList gives a fresh list on each call that callers can grow or shrink,
        // which Arrays.asList alone cannot.
        return new ArrayList<>(Arrays.asList(
                new MainBean(R.mipmap.head1, "小林", "周末去爬山还是去看海？", R.mipmap.pic1, "爬山", "看海", 5),
                new MainBean(R.mipmap.head2, "阿杰", "午饭吃面还是吃饭？", R.mipmap.pic2, "吃面", "吃饭", 12)));
    }
}
