/*
 * Submits a cooperation application form. request passes eight values through newHttpCommand to
 * getParams, which packs them into one JSON object under "request". The resulting
 * AdSystemApplyFormSubmitCmd gets a callback that relays the AdSystemNoDataBean body, or the
 * failure message and code, to mListener, and is then executed. No field is checked for null or
 * emptiness here.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemNoDataBean;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemApplyFormSubmitCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;

import retrofit2.Response;

public class AdSystemApplyFormSubmitRequest extends BaseHttpRequest<AdSystemNoDataBean> {

    private Context mContext;

    public AdSystemApplyFormSubmitRequest(Context context) {
        super();
        this.mContext = context;

    }

    /**
     * The eight values are positional and seven of them are Strings, so swapping two String
     * arguments still compiles but sends each value under the wrong key.
     */
    private RequestParams getParams(int type, String linkman, String phoneNumber, String companyName, String cooperationType, String comments, String sourceChannel, String submitLocation) {
        RequestParams ps = new RequestParams();
        try {
            CustomJsonObject object = new CustomJsonObject();
            object.put("type", type);
            object.put("linkman", linkman);
            object.put("phoneNumber", phoneNumber);
            object.put("companyName", companyName);
            object.put("cooperationType", cooperationType);
            object.put("comments", comments);
            object.put("sourceChannel", sourceChannel);
            object.put("submitLocation", submitLocation);
            // If any put throws JSONException, the exception is printed and the params are
            // returned without a "request" entry, so the command runs with no form data.
            ps.putJson("request", object);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ps;
    }

    private HttpCommand newHttpCommand(int type, String linkman, String phoneNumber, String companyName, String cooperationType, String comments, String sourceChannel, String submitLocation) {
        HttpCommand httpCommand = new AdSystemApplyFormSubmitCmd(mContext, getParams(type, linkman, phoneNumber, companyName, cooperationType, comments, sourceChannel, submitLocation));
        httpCommand.setCallback(new NewBaseCallback<AdSystemNoDataBean>() {
            @Override
            public void onSuccess(Response<AdSystemNoDataBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Failures are only relayed to the listener; nothing here retries the submission.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });

        return httpCommand;
    }

    public void request(int type, String linkman, String phoneNumber, String companyName, String cooperationType, String comments, String sourceChannel, String submitLocation) {
        HttpCommand cmd = newHttpCommand(type, linkman, phoneNumber, companyName, cooperationType, comments, sourceChannel, submitLocation);
        cmd.execute();
    }

}
