/*
 * Uploads a complaint's pictures one at a time, then submits the complaint with the returned paths
 * joined into its picture path. requestOrderComplain submits at once when there are no pictures.
 * Otherwise it stores the data and starts the chain, and each upload success sends the next file
 * until the last one triggers the submit. The fields itemData, fileTempList and uploadFilePosition
 * hold the chain's progress, and resetTempData clears them on any failure and after the submit
 * succeeds. Results reach the caller through IOrderComplainDataGetterListener, which is set with
 * setOrderComplainDataGetterListener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.OrderComplainData;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.member.SubmitComplaintRequest;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.UrlUtil;

import java.util.List;

public class OrderComplainCommitDataGetter {
    private Context mContext;
    private SubmitComplaintRequest orderComplainRequest;
    private  List<String> fileTempList;
    /**
     * Index of the file now uploading; -1 means no chain is running.
     */
    private int uploadFilePosition = -1;
    private OrderComplainData itemData;

    private FileSaveReturnRequest mFileSaveRequest;
    private IOrderComplainDataGetterListener mListener;

    public OrderComplainCommitDataGetter(Context cot) {
        mContext = cot;
        initRequest();
    }

    private void initFileSave() {
        mFileSaveRequest = new FileSaveReturnRequest(mContext);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int resultObjType) {
                resetTempData();
                if (mListener != null){
                    mListener.failOrderComplainData(msg,0);
                }
            }

            @Override
            public void onSuccess(String mdata) {
                // A null result stops the chain: nothing more is uploaded or submitted, and the
                // listener is not called.
                if (mdata == null) {
                    return;
                }
                // Each uploaded path is added to the complaint's picture paths, separated by commas.
                itemData.setPicPath(TextUtils.isEmpty(itemData.getPicPath()) ? mdata : itemData.getPicPath() + "," + mdata);
                // Trace for two paths: file 0 is sent first. On its success the position becomes 1
                // and file 1 is sent. On that success it becomes 2, equal to the size, so the
                // complaint is submitted with both returned paths joined by a comma.
                uploadFilePosition++;
                if (uploadFilePosition < fileTempList.size()) {
                    uploadFile(fileTempList.get(uploadFilePosition));

                } else if (uploadFilePosition == fileTempList.size()) {
                    orderComplainRequest.submitComplaint(itemData);
                }
            }
        });
    }

    private void initOrderComplainCommitRequest() {
        orderComplainRequest = new SubmitComplaintRequest(mContext);
        orderComplainRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int resultObjType) {
                resetTempData();
                // Upload failures and submit failures both report error code 0.
                mListener.failOrderComplainData(msg, 0);
            }

            @Override
            public void onSuccess(Object mdata) {
                resetTempData();
                mListener.successOrderComplainData();
            }
        });
    }

    private void initRequest() {
        // Both requests and their listeners are created once per instance and reused for every
        // complaint.
        initFileSave();
        initOrderComplainCommitRequest();
    }

    private void resetTempData() {
        uploadFilePosition = -1;
        fileTempList = null;
        mContent = null;
        mAddType = null;
    }

    private void uploadFile(List<String> mfileTempList) {
        if (mfileTempList != null && mfileTempList.size() > 0) {
            // The position starts at 0 because file 0 is sent here, and the success callback
            // advances it. A null or empty list starts nothing.
            uploadFilePosition = 0;
            fileTempList = mfileTempList;
            uploadFile(mfileTempList.get(0));
        }
    }


    private  String mContent;
    private  String mAddType;


    public void requestOrderComplain(OrderComplainData itemData) {
        LogUtil.e("aaaa","----itenData = "+itemData.toString());
        // Without pictures, this.itemData is not updated, since only the upload callback reads it.
        if (itemData.getPicPathList().size()==0){
            orderComplainRequest.submitComplaint(itemData);
        }else {
            this.itemData = itemData;
            uploadFile(itemData.getPicPathList());
        }


    }

    public void setOrderComplainDataGetterListener(IOrderComplainDataGetterListener listener) {
        this.mListener = listener;
    }

    public interface IOrderComplainDataGetterListener {
        void successOrderComplainData();
        void failOrderComplainData(String errMsg, int errorCode);
    }

    private void uploadFile(String path) {
        // Converts the URI-style path to a file path, then uploads it under the complaint
        // directory type.
        String picPath = UrlUtil.getPathFromUriPath(path);
        LogUtil.i("picPath",picPath);

        mFileSaveRequest.requestFileSave(picPath, FileSaveReturnCmd.FileDicType.complaint.name());
    }
}
