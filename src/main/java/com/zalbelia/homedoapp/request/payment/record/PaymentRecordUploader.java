/*
 * Uploads a batch of locally stored payment records. upload puts the whole list under the JSON key
 * "records" and executes a PaymentRecordUploadCmd. The StringResult body, or the failure, is
 * forwarded to the inherited listener as an Object.
 */
package com.zalbelia.homedoapp.request.payment.record;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 支付记录：上传本地保存的支付记录
 */
public class PaymentRecordUploader extends BaseHttpRequest<Object> {

    private Context mContext;

    public PaymentRecordUploader(Context context) {
        mContext = context;
    }

    private RequestParams getParams(List<PaymentRecordItem> records) {
        RequestParams params = new RequestParams();
        // The list is put as one value, and an empty list is still sent. Nothing here clears the
        // local records after success, so the caller decides when to remove them.
        params.putJson("records", records);
        return params;
    }

    private HttpCommand newHttpCommand(List<PaymentRecordItem> records) {
        HttpCommand command = new PaymentRecordUploadCmd(mContext, getParams(records));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The listener receives the StringResult body typed only as Object and must
                    // cast it to read it.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * One call makes one request: the records are not split into batches, so a large list goes out
     * in a single body.
     */
    public void upload(List<PaymentRecordItem> records) {
        newHttpCommand(records).execute();
    }
}
