/*
 * Base for a child row that builds its own view in getView and holds one click listener.
 * Subclasses read it back through getClickListener, and the final accessors keep subclasses from
 * storing the listener themselves.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子条目的抽象类
 */
public abstract class AbsChildItem {

    private View.OnClickListener listener;

    public abstract Object getChildItem();

    public abstract void setChildItem(Object childItem);

    public final View.OnClickListener getClickListener(){
        return this.listener;
    }

    public abstract View getView(Context mContext, boolean isLastItem, View convertView, ViewGroup parent);

    /**
     * 子item点击事件
     *
     * @param listener
     */
    public final void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

}
