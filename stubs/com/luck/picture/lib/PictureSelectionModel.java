// Stand-in for PictureSelector 2.x (com.luck.picture.lib), see PictureSelector: the options of one
// pick and its start. The system picker or camera does the choosing; options about the picker's own
// screens (theme, preview, styles) have no screen to act on here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** 单选 */
    public static final int SINGLE = 1;
    /** 多选 */
    public static final int MULTIPLE = 2;

    private static final int REQUEST_CODE = 909;

    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int selectionMode = MULTIPLE;
    private boolean compress;
    private int compressQuality = 80;
    private int minimumCompressSize = 100;
    private boolean returnEmpty;
    private String cameraFileName;
    private String renameCompressFile;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
        return this;
    }

    /** 小于这个大小(KB)的图片不压缩 */
    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    /** 没有选择时也回调 onResult(空列表) */
    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        this.returnEmpty = returnEmpty;
        return this;
    }

    public PictureSelectionModel cameraFileName(String cameraFileName) {
        this.cameraFileName = cameraFileName;
        return this;
    }

    public PictureSelectionModel renameCompressFile(String renameCompressFile) {
        this.renameCompressFile = renameCompressFile;
        return this;
    }

    // 以下选项作用于选择器自己的界面(主题、预览、裁剪等), 系统选择器没有这些界面

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean enabledMask) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean close) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean close) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean originalControl) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel isPreviewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel renameCropFileName(String name) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        return this;
    }

    private Intent buildIntent() {
        if (camera) {
            // Always asks the camera for a photo, even when chooseMode is ofAll, and passes no
            // output file, so the camera app hands back only a small Bitmap in the "data" extra,
            // which collect saves as a JPEG; PictureSelector's own camera writes the full-size
            // shot to a file.
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*");
        if (selectionMode == MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /** 结果交给 activity 的 onActivityResult, 用 PictureSelector.obtainMultipleResult 取出 */
    public void forResult(int requestCode) {
        activity.startActivityForResult(buildIntent(), requestCode);
    }

    /** 结果交给 listener */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // Without a FragmentActivity the pick still starts, but its result goes to the activity's
        // onActivityResult under REQUEST_CODE and the listener is never called, whereas
        // PictureSelector hands the result to the listener from any activity.
        if (!(activity instanceof FragmentActivity)) {
            forResult(REQUEST_CODE);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.model = this;
        fragment.listener = listener;
        manager.beginTransaction().add(fragment, ResultFragment.TAG).commitNowAllowingStateLoss();
        fragment.startActivityForResult(buildIntent(), REQUEST_CODE);
    }

    List<LocalMedia> collect(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        if (camera) {
            Bundle extras = data.getExtras();
            Object shot = extras == null ? null : extras.get("data");
            if (shot instanceof Bitmap) {
                String name = TextUtils.isEmpty(cameraFileName) ? System.currentTimeMillis() + ".jpg" : cameraFileName;
                File file = new File(activity.getCacheDir(), name);
                if (writeJpeg((Bitmap) shot, file, 100)) {
                    result.add(compress(new LocalMedia(file.getAbsolutePath())));
                }
            }
            return result;
        }
        for (Uri uri : PictureSelector.urisOf(data)) {
            // The system picker lets the user choose any number of items, so maxSelectNum is
            // applied here by keeping the first ones and dropping the rest, where
            // PictureSelector's own screen stops the user at the limit; e.g. with maxSelectNum 3
            // and five items returned three are kept, and in SINGLE mode only one.
            if (result.size() >= Math.max(1, selectionMode == MULTIPLE ? maxSelectNum : 1)) {
                break;
            }
            LocalMedia media = toLocalMedia(activity, uri, null);
            if (media != null) {
                result.add(compress(media));
            }
        }
        return result;
    }

    private LocalMedia compress(LocalMedia media) {
        if (!compress || chooseMode != PictureMimeType.ofImage() && !camera) {
            return media;
        }
        File source = new File(media.getPath());
        if (source.length() < minimumCompressSize * 1024L) {
            return media;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            return media;
        }
        String name = TextUtils.isEmpty(renameCompressFile) ? "compress_" + source.getName() : renameCompressFile;
        File target = new File(activity.getCacheDir(), name);
        if (writeJpeg(bitmap, target, compressQuality)) {
            media.setCompressPath(target.getAbsolutePath());
            media.setCompressed(true);
        }
        return media;
    }

    boolean shouldReturnEmpty() {
        return returnEmpty;
    }

    int getMinSelectNum() {
        return minSelectNum;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** file:// 直接用其路径; content:// 复制到缓存目录 */
    static LocalMedia toLocalMedia(Context context, Uri uri, String name) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new LocalMedia(uri.getPath());
        }
        String fileName = name != null ? name : "pick_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode());
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return new LocalMedia(file.getAbsolutePath());
    }

    /** 不可见的 Fragment, 接收系统选择器的结果并交给 listener */
    public static class ResultFragment extends Fragment {
        static final String TAG = "PictureSelectorResult";
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (model == null || listener == null || requestCode != REQUEST_CODE) {
                return;
            }
            List<LocalMedia> result = resultCode == Activity.RESULT_OK ? model.collect(data) : new ArrayList<LocalMedia>();
            // The system picker cannot hold the user to minSelectNum, so a non-empty result below
            // it ends in onCancel instead of onResult, where PictureSelector's screen refuses to
            // confirm; an empty result also ends in onCancel unless isReturnEmpty(true) was set,
            // e.g. with minSelectNum 2 a single pick is cancelled, while no pick with returnEmpty
            // set gives onResult with an empty list.
            if (result.isEmpty() && !model.shouldReturnEmpty() || result.size() < model.getMinSelectNum() && !result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        }
    }
}
