/*
 * Turns a poster-config response into the list of poster choices: one entry per server poster,
 * followed by a single local album entry. The result captured at construction is read again on
 * each getUiData call, and each call builds a new list.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillAdapterBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillConfigReuslt;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveBillConfigBinding implements IUiDataBinding<List<LiveBillAdapterBean>, LiveBillConfigReuslt> {

	private LiveBillConfigReuslt mResult;
	private Context              mContext;

	public LiveBillConfigBinding(LiveBillConfigReuslt result, Context context) {
		mResult = result;
		mContext = context;
	}

	@Override
	public List<LiveBillAdapterBean> getUiData() {
		// A missing response, data block or list yields an empty list, so no album entry is added
		// either.
		if (mResult == null || mResult.getData() == null || mResult.getData().getList() == null) {
			return new ArrayList<>();
		}
		List<LiveBillAdapterBean> result = new ArrayList<>();
		LiveBillConfigReuslt.DataBean data = mResult.getData();
		// one extra entry at the end opens the local album
		for (int i = 0; i <= data.getList().size(); i++) {
			LiveBillAdapterBean bean = new LiveBillAdapterBean();
			// With three posters, indexes 0 to 2 copy server items and index 3 becomes the album
			// entry. An empty list yields only the album entry.
			if (i == data.getList().size()) {
				bean.setBillId("相册");
				bean.setLocal(true);
				bean.setCheck(false);
				bean.setLocalIcon(R.drawable.live_open_album);
			} else {
				LiveBillConfigReuslt.DataBean.ListBean obj = data.getList().get(i);
				bean.setBillId(obj.getId());
				bean.setLocal(false);
				// Only the first server poster starts checked. The album entry is always
				// unchecked.
				if (i == 0) {
					bean.setCheck(true);
				} else {
					bean.setCheck(false);
				}
				bean.setBillIcon(obj.getSmallUrl());
				bean.setBillImage(obj.getPosterUrl());
			}
			result.add(bean);
		}
		return result;
	}
}
