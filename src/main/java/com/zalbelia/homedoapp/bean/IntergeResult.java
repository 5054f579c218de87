/*
 * Response whose payload is a single int, which reads as 0 when absent.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class IntergeResult extends NewBaseHttpResult {
    private int data;

    public int getData() {
        return data;
    }
}
