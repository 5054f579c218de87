/*
 * Maps the followed-lecturer response to list rows, each marked as followed, with a summary line
 * built from the play count and the course count. MoneyUnit and DateTools format the numbers
 * before they are joined into text. A null or empty response yields an empty list.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListResult;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.MoneyUnit;

import java.util.ArrayList;
import java.util.List;

public class LiveFollowAnchorListBinding implements IUiDataBinding<List<LiveFollowAnchorListBean>, LiveFollowAnchorListResult> {

	private LiveFollowAnchorListResult mResult;
	private Context                    mContext;

	public LiveFollowAnchorListBinding(Context context, LiveFollowAnchorListResult result) {
		mResult = result;
		mContext = context;
	}

	@Override
	public List<LiveFollowAnchorListBean> getUiData() {
		List<LiveFollowAnchorListBean> userFollowList = new ArrayList<>();
		if (mResult != null && mResult.getData() != null && !mResult.getData().isEmpty()) {
			for (LiveFollowAnchorListResult.DataBean item : mResult.getData()) {
				LiveFollowAnchorListBean bean = new LiveFollowAnchorListBean();
				// Every row carries the fixed anchor id "-1". The course id is copied from the
				// item.
				bean.setAnchorId("-1");
				bean.setCourseId(item.getCourseId());
				bean.setAnchorName(DateTools.filterStr(item.getLecturerName()));
				bean.setHeadUrl(item.getLecturerImg());
				bean.setAnchorPost(item.getLecturerIntroduce());
				// Status 2 maps to row type 1. Any other status maps to type 0.
				if (item.getStatus() == 2) {
					bean.setType(1);
				} else {
					bean.setType(0);
				}
				bean.setFollow(true);
				bean.setPlaybackVolume(MoneyUnit.getPlayNum(item.getPlayNum(), MoneyUnit.MONEYUNIT.万));
				bean.setCousorTotal(DateTools.filterNum(item.getCourseNum()));
				//管理一下播放和视频数量的显示
				StringBuilder builder = new StringBuilder();
				// Parts whose text is "0" are left out. For example, volume text "3" and count
				// text "5" give "3播放 · 5个视频", and a zero volume with count "5" gives "5个视频".
				if (!bean.getPlaybackVolume().equals("0")) {
					builder.append(bean.getPlaybackVolume()).append("播放 · ");
				}
				if (!bean.getCousorTotal().equals("0")) {
					builder.append(bean.getCousorTotal()).append("个视频");
				}
				bean.setTotal(builder.toString());
				bean.setFollow(true);
				//判断主持人的标签是否存在
				String lecturerLabel = item.getLecturerLabel();
				// The tag is shown only when the label is non-empty, and only then is the anchor
				// title set.
				if(TextUtils.isEmpty(lecturerLabel)){
					bean.setShowTag(false);
				}else{
					bean.setShowTag(true);
					bean.setAnchorTitle(lecturerLabel);
				}
				userFollowList.add(bean);
			}
		}
		return userFollowList;
	}
}
