/*
 * Checks a question about a goods item and submits it through one AddQnaRequest built in the
 * constructor. requestAdd runs checkParams first, and only sends the request when it passes. The
 * request's success or failure is passed on to a single listener that is registered afterward.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.AddQnaRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class PublishQnaNewDataGetter {

	private AddQnaRequest mQnaRequest;
	private Context context;
	private IPublishQnaDataGetterListener mListener;

	public PublishQnaNewDataGetter(Context context) {
		this.context = context;
		initRequest();
	}

	/**
	 * Checks the question, then the goods id, then the sku id, so when several are blank only the
	 * first one is toasted. typeId is not checked and is passed through as it is.
	 */
	private boolean checkParams(String goodsId, String question, String skuId) {
		if(TextUtils.isEmpty(question)){
			Toast.makeText(context, "请填写问题",Toast.LENGTH_SHORT).show();
			return false;
		}else if(TextUtils.isEmpty(goodsId)){
			Toast.makeText(context, "缺少商品id",Toast.LENGTH_SHORT).show();
			return false;
		}else if(TextUtils.isEmpty(skuId)){
			Toast.makeText(context, "缺少Sku编号id",Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void initRequest() {
		mQnaRequest = new AddQnaRequest(context);
		// These callbacks read mListener when the response arrives, so a listener set after
		// construction still receives the result. With no listener set, the result is dropped.
		mQnaRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
			@Override
			public void onFailed(String message, int code) {
				if (mListener != null) {
					mListener.onFailAdd(message);
				}
			}

			@Override
			public void onSuccess(StringResult data) {
				if (mListener != null) {
					mListener.onSuccessAdd();
				}
			}

		});
	}

	/**
	 * 发布Qna
	 */
	public void requestAdd(String goodsId, String typeId, String question, String skuId) {
		if(checkParams(goodsId, question, skuId)){
			mQnaRequest.requestAddQna(goodsId, typeId, question, skuId);
		}
	}

	public void setOnPublishQnaDataListener(IPublishQnaDataGetterListener listener) {
		this.mListener = listener;
	}

	public interface IPublishQnaDataGetterListener {
		void onSuccessAdd();
		void onFailAdd(String message);
	}
}
