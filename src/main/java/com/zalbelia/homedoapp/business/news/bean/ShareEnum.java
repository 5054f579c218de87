/*
 * Lists the share targets a ShareBean can name, in declaration order.
 */
package com.zalbelia.homedoapp.business.news.bean;

public enum ShareEnum {
    Card, SinaWeibo, WeChat, WechatMoments, QQ, copy, DingDing, Save
}
