package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 关注/取消关注主播
 */
public class LiveFollowAnchorResult extends NewBaseHttpResult {
}
