/*
 * Final utility class whose one static method accepts a CommonRecyclerAdapter item click listener.
 */
package com.zalbelia.homedoapp.adapter;

public final class ItemClickUtils {

    public static void bindItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {
    }
}
