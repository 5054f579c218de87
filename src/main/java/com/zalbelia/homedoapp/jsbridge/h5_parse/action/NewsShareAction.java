/*
 * Shares a news article from the news platform's pages. The click copies the bean's article fields
 * into a NewsDetailShareBean and builds share parameters from it. It then shows a share popup over
 * the activity window. The popup helper is created on the first click and kept in a field for
 * later clicks.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.ShareUtils;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 资讯平台，分享单独点击处理
 * 
 * 
 */
public class NewsShareAction implements IH5ClickAction {

	/**
	 * Created on the first action call and reused afterwards, so later calls keep the context from
	 * that first call.
	 */
	private ShareUtils mShareUtils;

	/**
	 * Builds the same share parameters as getShareParams, but straight from an H5Bean. The context
	 * argument is not used.
	 */
	public static ShareParams getOtherShareParams(H5Bean responsivBean, Context mContext) {
		ShareParams mShareParams = new ShareParams();
		String title = responsivBean.getTitle();
		String content = responsivBean.getText();
		String imgUrl = responsivBean.getImg();
		mShareParams.setUrl(responsivBean.getUrl());
		mShareParams.setTitle(title);
		mShareParams.setContent(content);
		mShareParams.setLocalImgPath(imgUrl);
		mShareParams.setImgUrl(imgUrl);
		return mShareParams;
	}

	/**
	 * The one image URL is set both as the local image path and as the remote image URL. The
	 * context argument is not used.
	 */
	private ShareParams getShareParams(NewsDetailShareBean bean, Context mContext) {
		ShareParams mShareParams = new ShareParams();
		String title = bean.getTitle();
		String content = bean.getText();
		String imgUrl = bean.getImg();
		mShareParams.setUrl(bean.getUrl());
		mShareParams.setTitle(title);
		mShareParams.setContent(content);
		mShareParams.setLocalImgPath(imgUrl);
		mShareParams.setImgUrl(imgUrl);
		return mShareParams;
	}


	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		LogUtil.e("NewsShareAction", "bean=" + h5Bean.toString());
		// The bean's post time is copied into the time field; the other fields copy across under
		// the same names.
		NewsDetailShareBean bean = new NewsDetailShareBean();
		bean.setId(h5Bean.getId());
		bean.setAuthor(h5Bean.getAuthor());
		bean.setImg(h5Bean.getImg());
		bean.setText(h5Bean.getText());
		bean.setName(h5Bean.getName());
		bean.setUrl(h5Bean.getUrl());
		bean.setTitle(h5Bean.getTitle());
		bean.setIcon(h5Bean.getIcon());
		bean.setTime(h5Bean.getPostTime());
		if (mShareUtils == null) {
			// The share targets are fixed: card, WeChat Moments, WeChat and Sina Weibo.
			mShareUtils = new ShareUtils(implContext, 4, ShareEnum.Card, ShareEnum.WechatMoments, ShareEnum.WeChat, ShareEnum.SinaWeibo);
		}
		// Nothing is shown unless the context is a NewBaseActivity, because the popup anchors to
		// that activity's decor view.
		if (implContext instanceof NewBaseActivity) {
			mShareUtils.showPopuWindow(((NewBaseActivity) implContext).getWindow()
					.getDecorView(), getShareParams(bean, implContext), bean);
		}
	}
}
