/*
 * Wraps a GetMyBalanceResult.DataBean together with date and ip strings in a Serializable holder.
 * Serializing an instance succeeds only if the DataBean it holds is itself serializable; otherwise
 * writeObject throws NotSerializableException.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class MyBalanceDataNew implements Serializable {

    private GetMyBalanceResult.DataBean data;
    private String         date;
    private String         ip;


    public GetMyBalanceResult.DataBean getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public void setData(GetMyBalanceResult.DataBean data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

}
