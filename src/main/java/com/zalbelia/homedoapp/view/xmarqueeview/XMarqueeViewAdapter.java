/*
 * Supplies the item count and per-position views to XMarqueeView, which calls onCreateView and
 * then onBindView once for each position from 0 to getItemCount() - 1.
 */
package com.zalbelia.homedoapp.view.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * XMarqueeView的适配器：onCreateView创建一条的控件，onBindView填充第position条数据
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> datas;

    public XMarqueeViewAdapter(List<T> datas) {
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of failing.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getItemCount() {
        return datas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
