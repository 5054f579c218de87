/*
 * A RecyclerView subclass whose constructors all chain to the three-argument form with a default
 * style attribute of 0. Its onMeasure override passes both measure specs straight to RecyclerView,
 * so measurement works as in RecyclerView.
 */
package com.zalbelia.homedoapp.view.common;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class InnerRecyclerView extends RecyclerView{
    public InnerRecyclerView(Context context) {
        this(context, null);
    }

    public InnerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

}
