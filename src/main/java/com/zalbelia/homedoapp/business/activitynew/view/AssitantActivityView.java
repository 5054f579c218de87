package com.zalbelia.homedoapp.business.activitynew.view;

/**
 * @title 助手活动入口View
 * @package com.zalbelia.homedoapp.business.activitynew.view
 */
public class AssitantActivityView {
}
