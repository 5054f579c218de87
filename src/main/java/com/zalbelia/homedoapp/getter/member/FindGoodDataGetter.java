/*
 * Submits a find-goods form (name, number, description) after first uploading any attached files
 * one at a time and joining the returned file ids with commas. requestHttp stores the form fields,
 * then either submits at once with an empty id string or starts the upload chain. Each upload
 * success starts the next upload until all ids are collected, and only then is the form request
 * sent. The upload position, id string, file list and form fields are shared across these
 * callbacks and cleared by resetTempData when the form request finishes or an upload fails, so a
 * submission relies on them staying untouched until it ends.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.member.FindGoodsManualRequest;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.UrlUtil;

import java.util.List;

public class FindGoodDataGetter {
    private FindGoodsManualRequest mAddServiceRequest;
    private Context mContext;
    private List<String> fileTempList;
    private FindGoodsListener mListener;
    private FileSaveReturnRequest mFileSaveRequest;
    /**
     * -1 means no upload chain is running; otherwise it is the index of the file currently being
     * uploaded.
     */
    private int uploadFilePosition = -1;

    /**
     * Comma-joined file ids collected so far; null until the first upload returns.
     */
    private String uploadFileData;
    private String name;
    private String number;
    private String desc;

    public interface FindGoodsListener {
        void onRequestSuccess();

        void onRequestFail(String errorMsg, int code);
    }

    public FindGoodDataGetter(Context context) {
        mContext = context;
        initRequest();
    }

    /**
     * fileList must be non-null. An empty list skips uploading and submits with an empty picture
     * id. The form fields are stored first because the upload callback submits them later.
     */
    public void requestHttp(String name, String number, String description, List<String> fileList) {
        this.name = name;
        this.number = number;
        this.desc = description;
        if (fileList.size() == 0) {
            addServiceRequest(name, number, description, "");
        } else {
            uploadFile(fileList);
        }
    }

    /**
     * Starts the chain at index 0 and keeps the list so the upload callback can pick the next
     * file; a null or empty list does nothing.
     */
    private void uploadFile(List<String> filePaths) {
        if (filePaths != null && filePaths.size() > 0) {
            uploadFilePosition = 0;
            fileTempList = filePaths;
            uploadFile(filePaths.get(0));
        }
    }

    private void uploadFile(String filePath) {
        // The path is converted from a URI form to a real file path before uploading, and every
        // file is saved under the files directory type.
        String realPath = UrlUtil.getPathFromUriPath(filePath);
        mFileSaveRequest.requestFileSave(realPath, FileSaveReturnCmd.FileDicType.files
                .name());
    }

    /**
     * Clears all per-submission state so the next requestHttp starts from position -1 with no
     * leftover ids.
     */
    private void resetTempData() {
        uploadFilePosition = -1;
        uploadFileData = null;
        fileTempList = null;
        name = null;
        number = null;
        desc = null;
    }

    private void initRequest() {
        initFileSave();
        initAddService();
    }

    private void initAddService() {

        mAddServiceRequest = new FindGoodsManualRequest(mContext);
        mAddServiceRequest.setListener(new BaseHttpRequest.IRequestListener<NewBaseHttpResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                // A failed form request also ends the submission, clearing the stored fields and
                // ids before the listener hears of it.
                resetTempData();
                if (mListener != null) {
                    mListener.onRequestFail(errorMsg, R.id.code);
                }
            }

            @Override
            public void onSuccess(NewBaseHttpResult data) {
                if (mListener != null) {
                    mListener.onRequestSuccess();
                }
                resetTempData();
            }
        });
    }

    public void setFindGoodsListener(FindGoodsListener listener) {
        this.mListener = listener;
    }

    private void addServiceRequest(String name, String number, String desc, String pictureId) {
        mAddServiceRequest.requestFindGoods(name, number, desc, pictureId);
    }

    private void initFileSave() {
        mFileSaveRequest = new FileSaveReturnRequest(mContext);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                // Any single upload failure abandons the whole submission: no form request is sent
                // and all ids collected so far are discarded.
                resetTempData();
                if (mListener != null) {
                    mListener.onRequestFail(errorMsg, R.id.code);
                }
            }

            @Override
            public void onSuccess(String fileId) {
                // uploadFileData starts null, so it becomes "" before the first id is appended.
                if (uploadFileData == null) {
                    uploadFileData = "";
                }
                // Example with two files returning ids a and b: the first success gives "a" and
                // position 1, which is below 2, so the second upload starts and a comma is added,
                // giving "a,". The second success gives "a,b" and position 2, which equals the
                // size, so the form is submitted with "a,b".
                uploadFileData += fileId;
                uploadFilePosition++;
                // upload the next file, or submit once every file id is collected
                if (uploadFilePosition < fileTempList.size()) {
                    uploadFile(fileTempList.get(uploadFilePosition));
                    uploadFileData += ",";
                } else if (uploadFilePosition == fileTempList.size()) {
                    addServiceRequest(name, number, desc,
                            uploadFileData);
                }
            }
        });
    }


}
