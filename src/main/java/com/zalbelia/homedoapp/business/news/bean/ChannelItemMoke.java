/*
 * Adds nothing to NewBaseHttpResult beyond what that base result type declares.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ChannelItemMoke extends NewBaseHttpResult {
}
