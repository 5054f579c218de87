/*
 * Adds no members and inherits everything from NewBaseHttpResult.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class NullResult extends NewBaseHttpResult {
}
