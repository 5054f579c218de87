/*
 * Response type that adds no fields to NewBaseHttpResult, so it carries only what that base
 * declares.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetResidueTimeResult extends NewBaseHttpResult {
}
