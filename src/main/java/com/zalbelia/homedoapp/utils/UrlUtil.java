package com.zalbelia.homedoapp.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtil {
    private static final String HTTP_HEAD = "http://";
    private static final String HTTPS_HEAD = "https://";
    private static final String URI_HEAD = "file://";
    /**
     * 从形似file:///storage/emulated/0/Pictures/CircleNet/20180605/IMG_20180605_154706_841.jpg这样的Uri路径中获取真实路径
     * @param path
     * @return
     */
    public static String getPathFromUriPath(String path) {
        Uri uri = Uri.parse(path);
        // Uri.getPath returns the decoded path, so "%20" in the input comes back as a space.
        return uri.getPath();
    }
    /**
     * 此路径是否是file://...
     * @param path
     * @return
     */
    public static boolean isFileUri(String path) {
        if(!TextUtils.isEmpty(path)) {
            return  path.startsWith(URI_HEAD);
        }
        return false;
    }
    /**
     * 此路径url
     * @param path
     * @return
     */
    public static boolean isUrl(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith(HTTPS_HEAD) || path.startsWith(HTTP_HEAD));
    }
}
