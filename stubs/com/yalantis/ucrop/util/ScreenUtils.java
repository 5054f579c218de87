// Stand-in for uCrop's com.yalantis.ucrop.util.ScreenUtils (uCrop is not served by the registry):
// dp to px.
package com.yalantis.ucrop.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
