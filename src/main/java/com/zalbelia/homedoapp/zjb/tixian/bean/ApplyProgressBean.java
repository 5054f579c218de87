package com.zalbelia.homedoapp.zjb.tixian.bean;

import com.zalbelia.homedoapp.bean.member.TixianInfoBean;

import java.io.Serializable;

/**
 * 提现申请进度：与当前版本的提现申请详情(TixianInfoBean)是同一份数据
 */
public class ApplyProgressBean extends TixianInfoBean implements Serializable {
}
