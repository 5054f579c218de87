package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util;

import java.io.Serializable;

/**
 * 直播间抽奖消息
 */
public class MessageLotteryData implements Serializable {
}
