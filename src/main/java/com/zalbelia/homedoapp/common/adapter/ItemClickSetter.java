/*
 * Holds the generic callback that adapters use to return the tapped data item.
 */
package com.zalbelia.homedoapp.common.adapter;

/**
 * 列表适配器的点击回调，回传被点的数据项
 */
public class ItemClickSetter {

    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }
}
