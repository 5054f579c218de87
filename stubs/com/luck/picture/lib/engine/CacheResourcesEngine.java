// Stand-in for PictureSelector 2.x (com.luck.picture.lib), see PictureSelector: gives the local
// cache file of a network image, or "" when there is none.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
