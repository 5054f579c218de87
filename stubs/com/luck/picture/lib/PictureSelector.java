// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the served io.github.lucksiege
// v2.7.3-rc10 lacks part of the 2.x API the code calls (loadCacheResourcesCallback,
// closeAndroidQChangeWH, CacheResourcesEngine) and needs newer androidx and CameraX than this app
// has. Picks images through the system's picker or camera and hands them back as local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** 用于 obtainMultipleResult 读取系统选择器返回的内容 */
    static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        // The activity, not the fragment, starts the pick, so forResult(requestCode) delivers to
        // the activity's onActivityResult; PictureSelector created from a fragment delivers to the
        // fragment's.
        return new PictureSelector(fragment.requireActivity());
    }

    /** 从相册选择 */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** 直接拍照 */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /**
     * 取出 forResult(requestCode) 的结果: 系统选择器返回的每个文件复制到本应用的缓存目录后的路径。
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        for (Uri uri : urisOf(data)) {
            LocalMedia media = PictureSelectionModel.toLocalMedia(appContext, uri, null);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    static List<Uri> urisOf(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
