/*
 * Serializable holder for three strings from a server reply: a response code, a business code and
 * a response description. Each is read and written through a plain getter and setter, with no
 * checks.
 */
package com.zalbelia.homedoapp.retrofit.base;

import java.io.Serializable;

public class NewBaseHttpResult implements Serializable {

    /**
     * A fixed version id lets serialized instances keep loading after compatible edits to the
     * class.
     */
    private static final long serialVersionUID = 1716498201430622898L;
    private String respCode;

    public String getBizCode() {
        return bizCode;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    private String bizCode;
    private String respDesc;
}
