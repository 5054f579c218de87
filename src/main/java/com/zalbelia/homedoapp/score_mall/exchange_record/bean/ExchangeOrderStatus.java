/*
 * Lists the states an exchange order can be in, and gives each state a color resource and a text
 * resource for showing it. All three states share the same color, so they differ only in their
 * text.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record.bean;

import com.zalbelia.homedoapp.R;

import java.io.Serializable;

/** 
 * 兑换订单状态
 */
public enum ExchangeOrderStatus implements Serializable {

    WAIT_HANDLE(R.color.cold_green, R.string.exchange_list_wait_handle), 
    HAS_SEND(R.color.cold_green,R.string.exchange_list_has_send), 
    HAS_BACK(R.color.cold_green,R.string.exchange_list_has_back);
    /**
     * These are resource IDs from the generated R class, fixed for each constant when it is built
     * and read through the getters.
     */
    private int statusColorRes;
    private int statusStringRes;

    private ExchangeOrderStatus(int statusColorRes, int statusStringRes) {
        this.statusColorRes = statusColorRes;
        this.statusStringRes = statusStringRes;
    }
	/**
	 * getter method
	 * @return the statusStringRes
	 */
	public int getStatusStringRes() {
		return statusStringRes;
	}
	/**
	 * getter method
	 * @return the statusColorRes
	 */
	public int getStatusColorRes() {
		return statusColorRes;
	}
    
    
}
