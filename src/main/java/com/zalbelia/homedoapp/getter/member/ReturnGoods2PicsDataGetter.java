/*
 * Uploads a list of return proof pictures one at a time and gives the caller the server's results
 * in upload order. requestHttp starts the chain. Each success stores its result and sends the next
 * file, and after the last file the collected list goes to GoodsReturn2PicsListener. Progress
 * lives in uploadFilePosition, fileTempList and uploadFileData, which resetTempData clears after
 * success or any failure.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退订提交的额凭证图片的控制
 */
public class ReturnGoods2PicsDataGetter {

    private FileSaveReturnRequest mFileSaveRequest;
    private Context mContext;
    private GoodsReturn2PicsListener mListener;
    private int uploadFilePosition = -1;
    private List<String> uploadFileData;
    private List<String> fileTempList;

    public ReturnGoods2PicsDataGetter(Context mContext) {
        this.mContext = mContext;
        initFileSave();
    }

    private void initFileSave() {
        mFileSaveRequest = new FileSaveReturnRequest(mContext);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int resultObjType) {
                resetTempData();
                if (mListener != null) {
                    mListener.onRequestFail(msg);
                }

            }

            @Override
            public void onSuccess(String mdata) {
                if (uploadFileData == null) {
                    uploadFileData = new ArrayList<String>();
                }
                // Results are appended in the order the files were sent; a null result is stored
                // too.
                uploadFileData.add(mdata);
                uploadFilePosition++;
                // For three files the position goes 0, 1, 2, 3. At 3, equal to the size, the list
                // of three results is delivered.
                if (uploadFilePosition < fileTempList.size()) {
                    uploadFile(fileTempList.get(uploadFilePosition));
                } else if (uploadFilePosition == fileTempList.size()) {
                    // Taken before the reset, because resetTempData sets the field to null.
                    List<String> result = uploadFileData;
                    // The collected list is reset after success, so the next batch starts empty.
                    resetTempData();
                    if (mListener!=null){
                        mListener.onRequestSuccess(result);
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

    private void uploadFile(List<String> mfileTempList) {
        if (mfileTempList != null && mfileTempList.size() > 0) {
            uploadFilePosition = 0;
            fileTempList = mfileTempList;
            uploadFile(mfileTempList.get(0));
        }
    }

    public void requestHttp(List<String> fileList){
        if (fileList.size() == 0) {
            if (mListener!=null){
                // With no files nothing is uploaded, and the listener gets uploadFileData, which
                // is null unless a chain is under way.
                mListener.onRequestSuccess(uploadFileData);
            }
        } else {
            uploadFile(fileList);
        }
    }

    public void set2PicsListener(GoodsReturn2PicsListener listener) {
        this.mListener = listener;
    }


    public interface GoodsReturn2PicsListener {
        void onRequestSuccess(List<String> objectList);
        void onRequestFail(String errMsg);
    }

    private void uploadFile(String path) {
        String picPath = UrlUtil.getPathFromUriPath(path);
        // Files go under the service directory type, while complaint uploads use the complaint
        // type.
        mFileSaveRequest.requestFileSave(picPath, FileSaveReturnCmd.FileDicType.service.name());
    }
}
