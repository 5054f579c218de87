/*
 * Uploads a list of local images one at a time and collects the server's reply for each.
 * requestHttp starts a chain: the first file is sent, and each success callback of the shared
 * FileSaveReturnRequest records the reply, moves uploadFilePosition on and sends the next file, so
 * only one upload is in flight at a time. The per-file listener hears each reply together with its
 * file path. The list listener hears the full reply list once the last file succeeds, or the
 * failure message, after which the chain state is cleared.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;
import android.util.Log;

import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoods6PicsDataGetter {

    private Context mContext;

    private GoodsReturn6PicsListener  mListener;
    private ReturnStatusPicsListener sListener;

    private FileSaveReturnRequest mFileSaveRequest;
    /**
     * Index into fileTempList of the file being uploaded; -1 when no chain is running.
     */
    private int uploadFilePosition = -1;
    private List<String> uploadFileData;
    private List<String> fileTempList;

    public ReturnGoods6PicsDataGetter(Context pContext){

        this.mContext = pContext;

        initFileSave();
    }

    private void initFileSave(){
        mFileSaveRequest = new FileSaveReturnRequest(mContext);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String message,int errorCode) {
                // Clearing the list and the index stops the chain: no further file is sent after a
                // failure, and replies already collected are dropped.
                resetTempData();
                if (mListener != null) {
                    mListener.onRequestFail(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if(sListener != null ){
                    // Reports before the index moves, so the path paired with data is the file
                    // whose upload just finished.
                    sListener.onRequestStatus(data,fileTempList.get(uploadFilePosition));
                }

                if (uploadFileData == null) {
                    uploadFileData = new ArrayList<String>();
                }
                uploadFileData.add(data);
                // With three files, successes at indexes 0, 1 and 2 move the index to 1, 2 and 3;
                // at 3 it equals the list size, so the three collected replies go to the list
                // listener.
                uploadFilePosition++;
                if (uploadFilePosition < fileTempList.size()) {
                    uploadFile(fileTempList.get(uploadFilePosition));
                } else if (uploadFilePosition == fileTempList.size()) {
                    if (mListener != null) {
                        mListener.onRequestSuccess(uploadFileData);
                    }
                }
            }
        });
    }

    private void resetTempData() {
        uploadFilePosition = -1;
        uploadFileData = null;
        fileTempList = null;
    }

    /**
     * Resets the chain state for a new batch and sends the first file; a null or empty list starts
     * nothing.
     */
    private void uploadFile(List<String> files) {
        if (files != null && files.size() > 0) {
            uploadFilePosition = 0;
            uploadFileData = null;
            fileTempList = files;
            uploadFile(files.get(0));
        }
    }

    public void requestHttp(List<String> files){
        // files must not be null, since its size is read here before any check.
        Log.i("returngoods","====="+files.size());
        // With no files nothing is uploaded, and the list listener gets the current
        // uploadFileData, which is null unless an earlier chain filled it.
        if(files.size() == 0){
            if(mListener != null){
                mListener.onRequestSuccess(uploadFileData);
            }
        }else{
            uploadFile(files);
        }

    }

    public void set6PicsListener(GoodsReturn6PicsListener listener){
        this.mListener = listener;
    }

    public void setStatusPicsListener(ReturnStatusPicsListener listener){
        this.sListener = listener;
    }


    //========================================      单个 ，上传图片

    private void uploadFile(String filePath) {
        // Turns the given URI-style path into a file path before sending; every file goes up under
        // the service directory type.
        String realFilePath = UrlUtil.getPathFromUriPath(filePath);
        mFileSaveRequest.requestFileSave(realFilePath, FileSaveReturnCmd.FileDicType.service.name());


    }



    public static interface GoodsReturn6PicsListener {

        void onRequestFail(String message);

        void onRequestSuccess(List<String> uploadedData);
    }

    public static interface ReturnStatusPicsListener {

        void onRequestStatus(String uploadedData,String filePath);

    }

}
