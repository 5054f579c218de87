/*
 * Fetches one page of MePostCrowdProjectBean results. request(page, size) puts both numbers into
 * RequestParams, builds a MeLookProjectCmd, executes it and relays the outcome to the inherited
 * mListener. Nothing here tracks the current page, so the caller must pass the page it wants on
 * every call.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MeLookProjectCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 我的 R包列表Request
 */

public class MeLookProjectRequest extends BaseHttpRequest<MePostCrowdProjectBean> {
    private Context context;


    public MeLookProjectRequest(Context context) {
        this.context = context;
    }

  /**
   * Both values are added with putJson rather than putParams, and without range checks, so page 0
   * or a negative size reaches the command exactly as given.
   */
  private RequestParams getParams(int page,int size){
      RequestParams params = new RequestParams();
      params.putJson("page",page);
      params.putJson("size",size);
      return params;
  }


  private HttpCommand newHttpCommand(int page,int size) {
      HttpCommand httpCommand = new MeLookProjectCmd(context, getParams(page, size));
      // Results reach mListener only if one is set: failure passes msg and code through, success
      // passes response.body().
      httpCommand.setCallback(new NewBaseCallback<MePostCrowdProjectBean>() {
          @Override
          public void onFailed(String msg, int code) {
              if (mListener != null) {
                  mListener.onFailed(msg, code);
              }
          }

          @Override
          public void onSuccess(Response<MePostCrowdProjectBean> response) {
              if (mListener != null) {
                  mListener.onSuccess(response.body());
              }
          }
      });

      return httpCommand;
  }

  public void request(int page,int size){
      newHttpCommand(page,size).execute();
  }
}
