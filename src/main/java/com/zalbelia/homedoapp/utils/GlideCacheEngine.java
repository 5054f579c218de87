/*
 * Singleton cache engine for the picture-selector library that maps an image URL to the path of
 * its cached file through ImageCacheUtils.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {

  private static final int GLIDE_VERSION = 4;
  private static GlideCacheEngine instance = null;

  private GlideCacheEngine() {
  }

  public static GlideCacheEngine createCacheEngine() {
    if (instance == null) {
      synchronized (GlideCacheEngine.class) {
        if (instance == null) {
          instance = new GlideCacheEngine();
        }
      }
    }
    return instance;
  }

  @Override
  public String onCachePath(Context context, String url) {
    // When no cached file is found, the empty string is returned instead of null.
    File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
    if (cacheFile != null) {
      return cacheFile.getAbsolutePath();
    }
    return "";
  }

}
