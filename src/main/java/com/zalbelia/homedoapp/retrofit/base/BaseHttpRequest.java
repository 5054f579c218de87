/*
 * Holds one listener that receives either a typed success result or a failure message with an int
 * flag.
 */
package com.zalbelia.homedoapp.retrofit.base;

public class BaseHttpRequest <T>{

    public IRequestListener<T> mListener;

    public void setListener(IRequestListener mListener) {
        this.mListener = mListener;
    }

    public interface IRequestListener<T> {
        public void onSuccess(T t);
        public void onFailed(String msg, int rsaVerify);
    }

}
