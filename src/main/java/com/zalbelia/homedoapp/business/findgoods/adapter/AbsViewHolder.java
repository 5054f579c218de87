/*
 * Stores itself as its root view's tag and keeps that root view in a public field.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.view.View;

public class AbsViewHolder {
    public View continer;

    public AbsViewHolder(View continer) {
        continer.setTag(this);
        this.continer = continer;
    }
}
