/*
 * Converts the feedback-type dictionary into selectable options, one per entry in server order,
 * all starting unchecked.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFeedBackBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFeedBackResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveFeedBackBinding implements IUiDataBinding<List<LiveFeedBackBean>, LiveFeedBackResult> {

	private LiveFeedBackResult mResult;
	private Context            mContext;

	public LiveFeedBackBinding(LiveFeedBackResult result, Context context) {
		mResult = result;
		mContext = context;
	}

	@Override
	public List<LiveFeedBackBean> getUiData() {
		List<LiveFeedBackBean> result = new ArrayList<>();
		// A null response or null data gives an empty list. An empty data list gives the same
		// result, because the loop never runs.
		if (mResult == null || mResult.getData() == null) {
			return result;
		}
		for (LiveFeedBackResult.DataBean obj : mResult.getData()) {
			LiveFeedBackBean bean = new LiveFeedBackBean();
			bean.setCheck(false);
			// The dictionary key serves as the option id, and its value serves as the name that is
			// shown.
			bean.setTypeId(obj.getDictKey());
			bean.setTypeName(obj.getDictValue());
			result.add(bean);
		}
		return result;
	}
}
