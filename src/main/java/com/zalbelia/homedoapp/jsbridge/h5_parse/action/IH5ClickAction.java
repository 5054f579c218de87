/*
 * Common contract for the handlers that run when an H5 page reports a click.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public interface IH5ClickAction {
	public void action(Context context, H5Bean value);
}
