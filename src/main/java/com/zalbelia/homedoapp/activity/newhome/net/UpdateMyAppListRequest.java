/*
 * Sends the user's application list to the server. updateAppList builds request params holding
 * only the application ids, wraps them in an UpdateMyAppCmd and executes it. The failure message
 * and code, or the response body, are then passed to the inherited mListener if one is set.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class UpdateMyAppListRequest extends BaseHttpRequest<NullResult> {

    private Context mContext;

    public UpdateMyAppListRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(UpdateAppListParamHolder paramHolder){
        RequestParams params = new RequestParams();
        List<UpdateAppListParamHolder.ApplicationUserListBean> list = paramHolder.getApplicationUserList();

        JSONArray ids =  new  JSONArray();
        try{
            // A null or empty list leaves ids empty, and an empty applicationIdList is still put
            // into the params.
            if(list != null && list.size()>0){
                for (UpdateAppListParamHolder.ApplicationUserListBean idBean : list) {
                    // Only the application id is read; sortNum and userId are dropped, so the list
                    // order survives only as the position in the array.
                    int id = idBean.getApplicationId();
                    ids.put(id);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Placed after the try block, so the key is added even if building the array threw part
        // way.
        params.putJson("applicationIdList",ids);

        return params;
    }


    private HttpCommand newCommand(UpdateAppListParamHolder holder){
        HttpCommand cmd = new UpdateMyAppCmd(mContext,getParams(holder));
        cmd.setCallback(new NewBaseCallback<NullResult>() {

            @Override
            public void onFailed(String errorMsg, int code) {
                if(mListener != null) {
                    mListener.onFailed(errorMsg,code);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> resp) {
                if (mListener != null){
                    mListener.onSuccess(resp.body());
                }
            }
        });
        return cmd;
    }

    /**
     * The callbacks read mListener when the response arrives and drop the result if it is null, so
     * set the listener before the reply comes back.
     */
    public void updateAppList(UpdateAppListParamHolder paramHolder){
        newCommand(paramHolder).execute();
    }


}
