package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji;

/**
 * 输入框要回复（@）的用户，为空表示直接发言
 */
public class InputUser {
}
