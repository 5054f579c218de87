/*
 * Saves the user's chosen city. requestSetCity copies the address and region fields of a
 * SelectAddressItemData into JSON parameters and sends them with a SetCityCmd. The CityResult body
 * or the error message and code are then handed to the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.http.member.SetCityCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SetCityRequest extends BaseHttpRequest<Object> {
  private Context context;
  
  public SetCityRequest(Context context) {
  	this.context = context;
  }
  
  /**
   * data must be non-null, because getParams calls its getters without checking.
   */
  public void requestSetCity(SelectAddressItemData data) {
  	HttpCommand cmd = newHttpCommand(data);
  	cmd.execute();
  }
  
  private RequestParams getParams(SelectAddressItemData data) {
  	RequestParams params = new RequestParams();
  	// All seven fields are sent exactly as the getters return them, with no defaults, so null
  	// values reach putJson unchanged.
  	params.putJson("addressId", data.getAddressId());
  	params.putJson("address", data.getAddress());
  	params.putJson("provinceId", data.getProvinceId());
  	params.putJson("provinceName", data.getProvinceName());
  	params.putJson("cityId", data.getCityId());
  	params.putJson("cityName", data.getCityName());
  	params.putJson("locatedCity", data.getLocatedCity());
  	return params;
  }
  
  private HttpCommand newHttpCommand(SelectAddressItemData data) {
  	HttpCommand cmd  = new SetCityCmd(context, getParams(data));
  	cmd.setCallback(new NewBaseCallback<CityResult>() {
  		
	    @Override
	    public void onSuccess(Response<CityResult> response) {
		    // Listener calls are skipped when no listener is set, so the request still runs but
		    // its result is dropped.
		    if(mListener != null) {
					mListener.onSuccess(response.body());
		    }
	    }
	    
	    @Override
	    public void onFailed(String errorMsg, int errorCode) {
		    if(mListener != null) {
					mListener.onFailed(errorMsg, errorCode);
		    }
	    }
    });
  	return cmd;
  }
}
