/*
 * Response type with no fields of its own; it carries only what NewBaseHttpResult holds.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class OfflineAdResponse extends NewBaseHttpResult {

}
