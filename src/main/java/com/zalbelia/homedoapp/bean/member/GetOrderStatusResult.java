/*
 * Holds a status reply made of a message, an ok flag, an int code, a server time string and an
 * untyped value, with one getter and setter per field and no logic. Unlike the other results here
 * it extends no base class. Value may hold any object, so callers must check its type before
 * casting.
 */
package com.zalbelia.homedoapp.bean.member;

public class GetOrderStatusResult {

    private String Message;
    /**
     * Primitive, so it reads false until setIsOK(true) is called. Its getter is named isIsOK.
     */
    private boolean IsOK;
    private int Code;
    private String ServerTime;
    private Object Value;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsOK() {
        return IsOK;
    }

    public void setIsOK(boolean IsOK) {
        this.IsOK = IsOK;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String ServerTime) {
        this.ServerTime = ServerTime;
    }

    public Object getValue() {
        return Value;
    }

    public void setValue(Object Value) {
        this.Value = Value;
    }
}
