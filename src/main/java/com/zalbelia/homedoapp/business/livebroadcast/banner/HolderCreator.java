/*
 * Builds a banner page view from the real index and its item.
 */
package com.zalbelia.homedoapp.business.livebroadcast.banner;

import android.content.Context;
import android.view.View;

/**
 * 轮播每一页视图的创建者
 */
public interface HolderCreator {
    View createView(Context context, int position, Object o);
}
