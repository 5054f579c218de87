/*
 * Submits a manual find-goods request with a contact name, a contact number, a description and
 * photos. requestFindGoods copies each non-empty argument into a field. newCommand then builds
 * params from those fields with HttpTransParentUtils.transParentEasyPost and the
 * "product/Product/addServiceRequire" path, and executes a FindGoodsManualCmd. The reply body is
 * forwarded to the listener as a NewBaseHttpResult.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.net.http.member.FindGoodsManualCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class FindGoodsManualRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context mContext;

    /**
     * These four fields start as empty strings and keep their values across calls on the same
     * instance.
     */
    private String man = "";
    private String number = "";
    private String desc = "";
    private String photos = "";

    private RequestParams getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("contactMan", man);
        map.put("contactNumber", number);
        map.put("description", desc);
        map.put("photos", photos);
        // All four keys are always present; a value never set goes out as an empty string.
        return HttpTransParentUtils.transParentEasyPost(map, "product/Product/addServiceRequire");
    }

    public FindGoodsManualRequest(Context context) {
        this.mContext = context;
    }

    private HttpCommand newCommand() {
        HttpCommand httpCommand = new FindGoodsManualCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    /**
     * A null or empty argument leaves its field untouched, so a reused instance keeps the earlier
     * value. For example, calling ("a", "1", "", "") after ("b", "2", "d", "p") sends description
     * "d" and photos "p".
     */
    public void requestFindGoods(String man, String tel, String desc, String photo) {
        if (!TextUtils.isEmpty(man)) {
            this.man = man;
        }
        if (!TextUtils.isEmpty(tel)) {
            this.number = tel;
        }
        if (!TextUtils.isEmpty(desc)) {
            this.desc = desc;
        }
        if (!TextUtils.isEmpty(photo)) {
            this.photos = photo;
        }
        // getParams reads the fields when newCommand runs, so the assignments above must come
        // first.
        newCommand().execute();
    }
}
