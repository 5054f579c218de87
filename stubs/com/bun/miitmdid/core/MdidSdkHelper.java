/*
 * Stand-in for the MSA device id SDK (com.bun.miitmdid.core.MdidSdkHelper), which no registry serves
 * and which needs the phone maker's id service. That service is not here: set-up answers
 * INIT_ERROR_DEVICE_NOSUPPORT and, as for that code, gives no callback.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    /** Set-up result: the device does not support the id service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
