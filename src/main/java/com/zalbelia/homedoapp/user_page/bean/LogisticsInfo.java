package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsInfo implements Serializable {
}
