/*
 * Integer codes shared by the observer nodes and services. The thousands values such as 2000, 3500
 * and 4000 are what the login, database and count nodes pass as the action, while the hundreds
 * steps such as 2100 or 4100 are request codes that the services set on each call. The refresh
 * node passes 5000 itself as its action.
 */
package com.zalbelia.homedoapp.observer;

public class ConstObserver {
    public final static int OBSERVER_ACTION_CODE_LOGIN = 2000;//对于观察者处理区分
    public final static int OBSERVER_REQUEST_CODE_LOGIN_STATUS_CHANGED = 2100;//请求的动作
    public final static int OBSERVER_REQUEST_CODE_LOGIN_GET_USERINFO = 2200;//请求的动作
    public final static int OBSERVER_REQUEST_CODE_LOGIN = 2300;//请求的动作
    public final static int OBSERVER_REQUEST_CODE_LOGIN_OUT = 2400;//请求的动作
    public final static int OBSERVER_REQUEST_CODE_MEMBER_CENTER = 2500;//请求的跳转个人中心
    public final static int OBSERVER_REQUEST_CODE_city = 2600;//选择city
    public final static int OBSERVER_ACTION_CALENDER = 3000;//对于观察者处理区分(日历)
    public final static int OBSERVER_REQUEST_CALENDER_REMOVE = 3100;//请求的动作
    public final static int OBSERVER_REQUEST_CALENDER_ADD = 3200;
    public final static int OBSERVER_REQUEST_CALENDER_MOVE_BACK = 3300;
    public final static int OBSERVER_REQUEST_CALENDER_MOVE_NEXT = 3400;
    public final static int OBSERVER_ACTION_CODE_DATABASE = 3500;
    public final static int OBSERVER_ACTION_COUNT = 4000;//对于观察者处理区分(角标数)
    public final static int OBSERVER_REQUEST_COUNT_SHOPCART = 4100;//请求的动作
    public final static int OBSERVER_REQUEST_COUNT_MSG = 4200;//请求的动作

    public final static int OBSERVER_REQUEST_REFRESH_H5 = 5000;
    public final static int OBSERVER_REQUEST_TO_LOGIN = 6000;//跳转登陆

    /**
     * This value sits far outside the stepped 2000 to 6000 ranges, so it cannot equal any of the
     * grouped codes.
     */
    public final static int OBSERVER_REQUEST_OUT_APP = 90009;

}
