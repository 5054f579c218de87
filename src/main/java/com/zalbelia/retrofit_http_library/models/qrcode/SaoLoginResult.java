/*
 * Response for a QR-code login check. The int code field carries the result values described above
 * and reads 0 when never set.
 */
package com.zalbelia.retrofit_http_library.models.qrcode;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;


/**
 * 扫码登录结果：1 登录成功，2 二维码失效
 */
public class SaoLoginResult extends BaseHttpResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
