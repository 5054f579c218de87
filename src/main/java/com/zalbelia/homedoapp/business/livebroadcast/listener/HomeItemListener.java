/*
 * Callback for a click on a list item, given its data string and position.
 */
package com.zalbelia.homedoapp.business.livebroadcast.listener;

public interface HomeItemListener {
    public void onItemClick(String data,int position);
}
