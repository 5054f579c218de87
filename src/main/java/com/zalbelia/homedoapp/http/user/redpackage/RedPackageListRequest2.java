/*
 * Makes the shared RedPackageListRequest available in this package unchanged; all of its behavior
 * comes from the parent class.
 */
package com.zalbelia.homedoapp.http.user.redpackage;

import android.content.Context;

import com.zalbelia.homedoapp.http.request.user.RedPackageListRequest;

/**
 * 我的红包列表（红包页的各状态分页）
 */
public class RedPackageListRequest2 extends RedPackageListRequest {

    public RedPackageListRequest2(Context context) {
        super(context);
    }
}
