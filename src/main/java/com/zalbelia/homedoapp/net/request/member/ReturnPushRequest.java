/*
 * Sends an after-sales return request. request takes the values entered in the return form (data)
 * and the line-item details from the refund reference (bean). getParams merges both into one JSON
 * parameter set, and newHttpCommand wraps that set in a ReturnPushCmd whose callback passes the
 * result or the error to the listener. Each call builds a new command, so only the Context is kept
 * between submissions.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.RefundrefResult;
import com.zalbelia.homedoapp.bean.member.ReturnPushResult;
import com.zalbelia.homedoapp.net.http.member.ReturnPushCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.view.member.AfterSalesReturnPriceView;

import org.json.JSONArray;

import retrofit2.Response;

public class ReturnPushRequest extends BaseHttpRequest<ReturnPushResult> {
  private Context    context;
  
  public ReturnPushRequest(Context context){
  	this.context = context;
  }
  
  /**
   * Both arguments must be non-null, because getParams calls getters on each without checking.
   */
  public void request(AfterSalesReturnPriceView.SubmitResult data, RefundrefResult.DataBean bean) {
  	HttpCommand cmd = newHttpCommand(data, bean);
  	cmd.execute();
  }
  
  private RequestParams getParams(AfterSalesReturnPriceView.SubmitResult data, RefundrefResult.DataBean bean) {
  	RequestParams params = new RequestParams();
  	
  	params.putJson("aftersalesBn", data.getAftersalesBn());
  	params.putJson("aftersalesType", bean.getAftersalesType());
  	// applyNum is left out when the string is null or empty. Otherwise it must parse as an int:
  	// "2" sends 2, while "2.5" throws NumberFormatException.
  	if(!TextUtils.isEmpty(bean.getHasApplyNum())) {
  		params.putJson("applyNum", Integer.valueOf(bean.getHasApplyNum()));
  	}
  	JSONArray array = new JSONArray();
  	// imageUrl is always sent. With pictures "a" and "b" it is a two-element array, and with a
  	// null or empty list it is an empty array.
  	if(data.getPic() != null && !data.getPic().isEmpty()) {
  		for(String s : data.getPic()) {
  			array.put(s);
  		}
  		params.putJson("imageUrl", array);
  	} else {
  		params.putJson("imageUrl",  array);
  	}
  	// Each numeric id below becomes 0 when its string is null or empty, so a missing itemId is
  	// sent as 0 rather than left out. Text that is not a number throws NumberFormatException.
  	params.putJson("itemId", TextUtils.isEmpty(bean.getItemId()) ? 0 : Long.valueOf(bean.getItemId()));
  	params.putJson("maxApplyCount", TextUtils.isEmpty(bean.getMaxApplyCount()) ? 0 : Integer.valueOf(bean.getMaxApplyCount()));
  	params.putJson("oid", TextUtils.isEmpty(bean.getOid()) ? 0 : Long.valueOf(bean.getOid()));
  	params.putJson("reOrderNum", data.getGoodsCount());//申请售后商品数量
  	params.putJson("reReason", data.getReason());
  	params.putJson("refundAmount", data.getReturnPrice());//用户需要退款的金额
  	params.putJson("refundDescribe", data.getExplain());
  	params.putJson("refundType", TextUtils.isEmpty(bean.getRefundType()) ? 0 : Long.valueOf(bean.getRefundType()));
  	params.putJson("shopId", bean.getShopId());
  	params.putJson("skuId", TextUtils.isEmpty(bean.getSkuId()) ? 0 : Long.valueOf(bean.getSkuId()));
  	params.putJson("tid", TextUtils.isEmpty(bean.getTid()) ? 0 : Long.valueOf(bean.getTid()));
  	params.putJson("title", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
  	params.putJson("totalOrderNum", bean.getOrderNum());
  	params.putJson("userId", TextUtils.isEmpty(bean.getUserId()) ? 0 : Long.valueOf(bean.getUserId()));
  	return params;
  }
  
  /**
   * The callback forwards only response.body(), not the Response itself.
   */
  private HttpCommand newHttpCommand(AfterSalesReturnPriceView.SubmitResult data, RefundrefResult.DataBean bean) {
  	HttpCommand cmd = new ReturnPushCmd(context, getParams(data, bean));
  	cmd.setCallback(new NewBaseCallback<ReturnPushResult>(){
  		
	    @Override
	    public void onSuccess(Response<ReturnPushResult> response) {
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
