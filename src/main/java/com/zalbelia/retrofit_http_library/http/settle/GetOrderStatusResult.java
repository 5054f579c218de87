/*
 * Holds a status reply as five plain fields with getters and setters. Unlike the other results, it
 * does not extend BaseHttpResult, so it carries its own IsOK, Message and Code.
 */
package com.zalbelia.retrofit_http_library.http.settle;

public class GetOrderStatusResult {
    
    private String ServerTime;
    private boolean IsOK;
    private String Message;
    private int Code;
    /**
     * Typed Object, so the caller must check its runtime type before casting.
     */
    private Object Value;
    
    public String getServerTime() {
        return ServerTime;
    }
    
    public void setServerTime(String ServerTime) {
        this.ServerTime = ServerTime;
    }
    
    public boolean isIsOK() {
        return IsOK;
    }
    
    public void setIsOK(boolean IsOK) {
        this.IsOK = IsOK;
    }
    
    public String getMessage() {
        return Message;
    }
    
    public void setMessage(String Message) {
        this.Message = Message;
    }
    
    public int getCode() {
        return Code;
    }
    
    public void setCode(int Code) {
        this.Code = Code;
    }
    
    public Object getValue() {
        return Value;
    }
    
    public void setValue(Object Value) {
        this.Value = Value;
    }
}
