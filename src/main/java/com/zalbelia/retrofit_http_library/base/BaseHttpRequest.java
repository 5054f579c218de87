/*
 * Holds one result listener with success and failure callbacks; setListener takes a raw type and
 * so accepts any listener.
 */
package com.zalbelia.retrofit_http_library.base;

public class BaseHttpRequest<T> {
    public IRequestListener<T> mListener;

    public void setListener(IRequestListener pListener) {
        this.mListener=pListener;
    }

    public interface IRequestListener<T> {
        void onSuccess(T data);
        void onFailed(String message,int type);
    }
}
