package com.zalbelia.homedoapp.service;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义JCommonService 并继承之
 */
public class PushService extends JCommonService {

}
