/*
 * Download command built on BaseHttpCmd rather than BaseHttpCmdJava. It passes true as the extra
 * constructor flag and sends the "pic_url" value from the parent params to downloadHaibao.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 下载海报
 */
public class DownHaibaoCmd extends BaseHttpCmd {

    public static final String URL = "pic_url";

    public DownHaibaoCmd(Context context, RequestParams params) {
        super(context, params, true);
    }

    @Override
    protected Call<?> getCall() {
        // Only the single "pic_url" entry of the parent params is used here; no body is sent.
        return getApiService().downloadHaibao(getParams().getParentParams().get(URL));
    }


}
