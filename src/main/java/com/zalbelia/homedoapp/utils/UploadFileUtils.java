/*
 * Uploads a local image through FileSaveReturnRequest and passes the server's answer to an
 * UploadFileListener. The request and its forwarding listener are wired once in the constructor.
 * Callers then set the listener and call uploadFile, and each result reaches whichever listener is
 * set when it arrives.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 上传图片Utils
 */

public class UploadFileUtils {
    private FileSaveReturnRequest mFileSaveRequest;
    private Context mContext;
    private UploadFileListener mListener;

    public UploadFileUtils(Context context){
        mContext = context;
        initFileSave();
    }

    private void initFileSave() {
        mFileSaveRequest = new FileSaveReturnRequest(mContext);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Both callbacks check for a null listener, so a result that comes back before
                // setUploadFileListener is called is dropped.
                if(mListener != null){
                    mListener.onRequestFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if(mListener != null){
                    mListener.onRequestSuccess(data);
                }
            }
        });
    }

    /**
     * 设置回调
     * @param listener
     */
    public void setUploadFileListener(UploadFileListener listener){
        this.mListener = listener;
    }

    /**
     * 上传图片
     * @param path 图片本地路径
     * @param fileDic 图片在服务器的路径
     */
    public void uploadFile(String path,String fileDic){
        String urlPath = UrlUtil.getPathFromUriPath(path);
        LogUtil.i("uploadFile(String path)","path:"+urlPath+";fileDic"+fileDic);
        mFileSaveRequest.requestFileSave(urlPath,fileDic);
    }

    public interface UploadFileListener{
        void onRequestFail(String errorMsg);
        void onRequestSuccess(String url);
    }
}
