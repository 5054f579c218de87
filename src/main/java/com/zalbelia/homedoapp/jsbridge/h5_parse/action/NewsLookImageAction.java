/*
 * Shows a popup for browsing news images. It builds the popup from the bean's image list and its
 * selected index, then shows it over the activity's window.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.news.utils.NewsClickImagePopuWindwoUtils;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 展示图片轮播
 * 
 * 
 */
public class NewsLookImageAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		LogUtil.e("NewsLookImageAction", "bean="+h5Bean.toString());
		NewsClickImagePopuWindwoUtils newsClickImagePopuUtils = new NewsClickImagePopuWindwoUtils(implContext);
		// The popup is set up with the image list and the index to start on before it is shown.
		newsClickImagePopuUtils.initPopoWindow(h5Bean.getImgs(),
				h5Bean.getSelectIndex());
		// The popup can only be shown when the context is a NewBaseActivity, because it needs that
		// activity's window decor view as its anchor. With any other context, nothing appears.
		if (implContext instanceof NewBaseActivity) {
			newsClickImagePopuUtils.showPopuwindow(((NewBaseActivity) implContext).getWindow()
					.getDecorView());
		}
	}

}
