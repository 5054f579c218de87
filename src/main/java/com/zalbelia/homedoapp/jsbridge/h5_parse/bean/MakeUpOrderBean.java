/*
 * Carries four string values, a product use scope and a red packet's id, type and use scope,
 * through plain getters and setters with no checks, so any field is null until set.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.bean;

import java.io.Serializable;

/**
 * Being Serializable, an instance and its four String fields can be written out whole with Java
 * serialization, for example through ObjectOutputStream.
 */
public class MakeUpOrderBean implements Serializable {
    private String productUseScope;
    private String redPacketId;
    private String redPacketType;
    private String redPacketUseScope;

    public String getProductUseScope() {
        return this.productUseScope;
    }

    public String getRedPacketId() {
        return this.redPacketId;
    }

    public String getRedPacketType() {
        return this.redPacketType;
    }

    public String getRedPacketUseScope() {
        return this.redPacketUseScope;
    }

    public void setProductUseScope(String productUseScope) {
        this.productUseScope = productUseScope;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setRedPacketUseScope(String redPacketUseScope) {
        this.redPacketUseScope = redPacketUseScope;
    }
}
