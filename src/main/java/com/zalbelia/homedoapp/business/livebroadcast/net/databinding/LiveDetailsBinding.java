/*
 * Copies a live-course detail response field by field into the bean the detail screen binds,
 * turning counts into strings and the price into display text. The response given at construction
 * must not be null, since getData is called on it without a check. A null data block yields a bean
 * with no fields set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class LiveDetailsBinding implements IUiDataBinding<LiveDetailsBean, LiveDetailResult> {

	private LiveDetailResult mResult;
	private Context          mContext;

	public LiveDetailsBinding(LiveDetailResult result, Context context) {
		mResult = result;
		mContext = context;
	}

	@Override
	public LiveDetailsBean getUiData() {
		LiveDetailsBean bean = new LiveDetailsBean();
		LiveDetailResult.DataBean data = mResult.getData();
		if (data != null) {
			bean.setLiveTitle(data.getTitle());
			bean.setLiveSubtitle(data.getSubTitle());
			int moneyNum = data.getPrice();
			// A price above zero becomes "￥" plus the number, so 99 gives "￥99". Zero or any
			// negative value gives "免费".
			bean.setLiveNeed(moneyNum > 0 ? ("￥" + moneyNum) : "免费");
			// Counts go through String.valueOf, so a count of 0 shows as "0" rather than being
			// left empty.
			bean.setLiveSubscribePersonNum(String.valueOf(data.getSubscribeCnt()));
			bean.setLiveStudyPersonNum(String.valueOf(data.getEnrollCnt()));
			bean.setLiveWatchNum(String.valueOf(data.getTotalWatchNumber()));
			bean.setLiveLikeNum(String.valueOf(data.getTotalFabulousNumber()));
			bean.setLiveCommentNum(String.valueOf(data.getTotalChatNumber()));
			bean.setLiveStartTime(data.getStartTime());
			// The lecturer name feeds both this field and the teacher name set two lines below.
			bean.setLiveSMName(data.getLecturerName());
			bean.setLiveTeacherImg(data.getLecturerImg());
			bean.setLiveTeacherName(data.getLecturerName());
			bean.setLiveTeacherPosition(data.getLecturerIntroduce());
			bean.setLiveEnroll(data.getEnrollNotice());
			bean.setLiveDesc(data.getCourseIntroduce());
			// The membership, favorite, subscribe and follow flags are copied as booleans without
			// change.
			bean.setLiveExist(data.isExist());
			bean.setLiveFavorite(data.isFavorite());
			bean.setBgUrl(data.getPlayImg());
			bean.setCoverImg(data.getCoverImg());
			bean.setQrCodeImage(data.getQrCodeImgUrl());
			bean.setSubscribe(data.isSubscribe());
			bean.setXiaoe(data.isXiaoe());
			bean.setWebinarId(data.getWebinarId());
			bean.setCourseId(data.getCourseId());
			bean.setPlayType(data.getPlayType());
			bean.setCourseType(data.getCourseType());
			bean.setLinkUrl(data.getLinkUrl());
			bean.setIntroduction(data.getIntroduction());
			bean.setGroupDescribe(data.getGroupDescribe());
			bean.setFollow(data.isFollowed());
			// The lecturer id is what the bean exposes as its anchor id.
			bean.setAnchorId(data.getLecturerId());
			bean.setShareTitle(data.getShareTitle());
			bean.setSharingIntroduction(data.getSharingIntroduction());
			bean.setSharePictures(data.getSharePictures());
			bean.setLinkAddress(data.getLinkAddress());
			bean.setLinkDescription(data.getLinkDescription());
			bean.setLinkSwitch(data.isLinkSwitch());
			bean.setLinkImage(data.getLinkImage());
			bean.setSetting(data.isSetting());
			bean.setCommentContent(data.getCommentContent());
		}
		return bean;
	}
}
