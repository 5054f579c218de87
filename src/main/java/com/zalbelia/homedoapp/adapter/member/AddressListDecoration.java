/*
 * Applies fixed left, top, right and bottom insets to every list item. The four values are used as
 * pixels exactly as passed, with no density conversion, and every item gets the same insets
 * whatever its position.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项四周的间距（px）
 */
public class AddressListDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public AddressListDecoration(Context context, int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items add their bottom and top insets together, so 10 and 10 give a 20 px
        // gap between rows.
        outRect.set(left, top, right, bottom);
    }
}
