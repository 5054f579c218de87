package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 奖券明细
 */

public class IntegralDetailResult extends NewBaseHttpResult {
}
