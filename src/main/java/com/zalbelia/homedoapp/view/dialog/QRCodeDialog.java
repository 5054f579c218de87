/*
 * Builds a share card image and saves it to the device gallery. The constructor calls showDialog
 * at once. showDialog sizes a background layout and a QR-code view from the string arguments,
 * starts two separate Glide loads (the background and the logo), and shows a fully transparent
 * dialog so the layout gets measured. Each load callback sets its own flag in shared fields, and
 * whichever finishes second calls saveImage. saveImage waits for a non-zero layout size, draws the
 * layout into a bitmap, inserts it into MediaStore and closes the dialog. If either load fails, a
 * failure toast is shown and nothing is saved.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.mob.MobSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Hashtable;

public class QRCodeDialog {
    private AlertDialog alertDialog;
    /**
     * Size of the card layout in pixels, overwritten on every global-layout pass until the capture
     * happens.
     */
    private int width;
    private int height;
    private RelativeLayout layout;
    private ImageView qrCodeIv;
    /**
     * Each flag is set by its own Glide callback, so the two loads can finish in either order;
     * saving starts only when both are true.
     */
    private boolean loadBackground, loadCodeImg;// 判断图片是否加载好
    /**
     * QR bitmap from Create2DCode, or null if encoding failed; in that case addLogoToQRCode also
     * returns null and the view gets no image.
     */
    private Bitmap Qrimage;
    private Context context;

    private String qrCodeStr;
    private String bodyBackgroundLink;
    private String codeImg;
    /**
     * Height, left margin and bottom margin are parsed with Integer.parseInt and used as pixel
     * values; a non-numeric string throws NumberFormatException out of the constructor.
     */
    private String bodyBackgroundHeight;
    private String codeLeft;
    private String codeBottom;

    // 构造方法传值
    public QRCodeDialog(String qrCodeStr, String bodyBackgroundLink, String codeImg,
                        String bodyBackgroundHeight, String codeLeft, String codeBottom, Context context) {
        this.qrCodeStr = qrCodeStr;
        this.bodyBackgroundLink = bodyBackgroundLink;
        this.codeImg = codeImg;
        this.bodyBackgroundHeight = bodyBackgroundHeight;
        this.codeLeft = codeLeft;
        this.codeBottom = codeBottom;
        this.context = context;
        // Constructing the object is enough to show the dialog and start the save; there is no
        // separate show call.
        showDialog();
    }

    /**
     * Encodes str as a QR code with UTF-8 text, error correction H and a one-module margin, trims
     * the white border, then paints each module as an opaque black or white pixel. The result can
     * be smaller than width by height, because trimming removes the quiet zone. Any exception,
     * such as QRCodeWriter rejecting empty content, is swallowed and null is returned.
     */
    public static Bitmap Create2DCode(String str, int width, int height){
        try {
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();

            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 内容所使用编码
            // Level H tolerates the most damage, which matters because addLogoToQRCode later
            // paints a logo over the centre modules.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 指定纠错等级
            hst.put(EncodeHintType.MARGIN, 1); // 设置二维码边的空度，非负数

            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hst);

            BitMatrix resultNew = deleteWhite(matrix);

            int width_new = resultNew.getWidth();
            int height_new = resultNew.getHeight();
            int[] pixels = new int[width_new * height_new];

            // 使用双循环赋值
            for (int y = 0; y < height_new; y++) {
                for (int x = 0; x < width_new; x++) {
                    if (resultNew.get(x, y)) { // x是X轴，y是Y轴
                        // Pixels are stored row by row: pixel (x, y) sits at y * width_new + x,
                        // which matches the stride passed to setPixels. For example, in a 100-wide
                        // bitmap, (3, 2) is index 203.
                        pixels[y * width_new + x] = 0xff000000;
                    } else
                        pixels[y * width_new + x] = 0xffffffff;

                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width_new, height_new, Bitmap.Config.ARGB_8888);
            // 将某个点的像素填入特定的位置
            bitmap.setPixels(pixels, 0, width_new, 0, 0, width_new, height_new);
            return bitmap;

        }catch (Exception e){
            return null;
        }
    }

    /**
     * Returns a new bitmap with src drawn first and the logo centred on top at one fifth of src's
     * width. If either argument is null, src is returned unchanged, so a null logo from
     * drawableToBitmap leaves the plain QR code. An exception while drawing yields null.
     */
    private static Bitmap addLogoToQRCode(Bitmap src, Bitmap logo) {
        if (src == null || logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();// 原图宽
        int srcHeight = src.getHeight();// 原图高
        int logoWidth = logo.getWidth();// logo图宽
        int logoHeight = logo.getHeight();// logo图高
        // logo缩放到原图宽度的五分之一
        float scaleSize = srcWidth * 1.0f / 5.0f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The canvas is scaled about the bitmap centre and the logo is then drawn at the
            // unscaled centred offset. This keeps the logo's centre fixed at the bitmap centre at
            // any scale.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    //删除四周的白边
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // getEnclosingRectangle returns {left, top, width, height} of the black modules. For an
        // all-white matrix it returns null, and the resulting NullPointerException is caught by
        // Create2DCode, which returns null.
        int[] rec = matrix.getEnclosingRectangle();
        // The copy spans width + 1 by height + 1, starting at the rectangle's top-left corner and
        // reading source coordinates offset by left and top.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    // 获取保存图片
    private void saveImage() {
        // Capture waits for a global-layout pass because the layout has no size until the dialog
        // window lays it out. Passes with a zero width or height are ignored, and the listener
        // stays registered until a pass with a real size arrives.
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener exists only from API 16.
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                // 获取宽、高
                width = layout.getWidth();
                height = layout.getHeight();

                if (width != 0 && height != 0) {

                    // RGB_565 has no alpha channel, so any area the layout does not paint stays
                    // black in the saved image.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    layout.draw(canvas);
                    // The returned path must point to a readable image file, because insertImage
                    // below opens it.
                    String path = BitmapUtil.getIdCardLocalPath(MobSDK.getContext(), bitmap);
                    LogUtil.i("saveImage","1----path = " + path);
                    LogUtil.i("saveImage","0----path = " + FileUtils.getImgCacheDir(context));
                    File file = new File(path);
                    try {
                        LogUtil.i("saveImage","2----path = " + file.getAbsolutePath() + "--name = " + file.getName());
                        // Copies the file into the MediaStore images collection under the file's
                        // name. It throws FileNotFoundException when the file cannot be opened,
                        // and that case shows the failure toast instead. The dialog is dismissed
                        // either way.
                        MediaStore.Images.Media.insertImage(MobSDK.getContext().getContentResolver(),
                                file.getAbsolutePath(), file.getName(), null);

                        // 最后通知图库更新
                        MobSDK.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                        ToastUtils.showSaveImageDone();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.showSaveImageFailed();
                    }
                    // 保存完图片后关闭dialog
                    if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
                    // 保存完图片后删除GlobalLayoutListener
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }


    // 加载背景View
    private void showDialog() {
        // Builds the card view, starts both image loads, then creates and shows the dialog.
        // context is cast to Activity, so it must be one. If that Activity is destroyed, neither
        // load starts, the flags never both become true, and nothing is saved.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_save_qr_cord, null);
        layout = view.findViewById(R.id.id_card_layout);
        qrCodeIv = view.findViewById(R.id.user_qr_code);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // LayoutParams values are raw pixels, so the card requests a fixed 750 px width and
        // bodyBackgroundHeight px height regardless of screen density.
        layoutParams.height = Integer.parseInt(bodyBackgroundHeight);
        layoutParams.width = 750;
        layout.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(qrCodeIv.getLayoutParams());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 放置在父容器的底部
        // The view is a fixed 274 px square, while the QR bitmap placed in it is generated at 167
        // dp converted to pixels.
        params.width = 274;
        params.height = 274;
        params.leftMargin = Integer.parseInt(codeLeft);
        params.bottomMargin = Integer.parseInt(codeBottom);
        qrCodeIv.setLayoutParams(params);

        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(bodyBackgroundLink).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        layout.setBackground(new BitmapDrawable(context.getResources(), drawableToBitmap(resource)));
                        // The flag is set before the check, so whichever callback runs second sees
                        // both flags true and starts the save.
                        loadBackground = true;
                        if (loadBackground && loadCodeImg) saveImage();// 两个图片都加载完毕之后，执行保存图片方法
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed load stops the whole save: its flag stays false, so saveImage is
                    // never reached. The dialog is dismissed only if it has already been created
                    // and is showing.
                    ToastUtils.showSaveImageFailed();
                    if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
                }
            });
        }

        // 生成二维码图片
        Qrimage = Create2DCode(qrCodeStr, DisplayUtil.dip2px(MobSDK.getContext(), 167f),
                DisplayUtil.dip2px(MobSDK.getContext(), 167f));

        // Qrimage is created before this load starts because Glide can call onResourceReady
        // synchronously for a memory-cached image, and that callback needs Qrimage.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(codeImg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // addLogoToQRCode draws into a new bitmap, so Qrimage itself is not modified.
                    qrCodeIv.setImageBitmap(addLogoToQRCode(Qrimage, drawableToBitmap(resource)));
                    loadCodeImg = true;
                    if (loadBackground && loadCodeImg) saveImage();// 两个图片都加载完毕之后，执行保存图片方法
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    ToastUtils.showSaveImageFailed();
                    if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
                }
            });
        }

        builder.setView(view);
        // The dialog is created only after both loads start, which is why the failure callbacks
        // check alertDialog for null.
        alertDialog = builder.create();
        alertDialog.show();

        // 去除透明蒙层
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params1 = window.getAttributes();
        // Alpha 0 makes the whole dialog window transparent, so the card is laid out and captured
        // without being visible.
        params1.alpha = 0f;
        window.setAttributes(params1);
        window.setDimAmount(0f); // 设置dialog窗口本身的背景透明（与布局文件背景不影响）
    }

    /**
     * For a BitmapDrawable, returns its own bitmap directly. A NinePatchDrawable is drawn at its
     * intrinsic size into a new bitmap, which is RGB_565 when the drawable reports itself opaque
     * and ARGB_8888 otherwise. Any other drawable type yields null.
     */
    Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {

            return ((BitmapDrawable) drawable).getBitmap();

        }

        if (drawable instanceof NinePatchDrawable) {

            Bitmap bitmap;

            if (drawable.getOpacity() != PixelFormat.OPAQUE)

                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

            else

                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);

            // Bounds must be set before draw, because a drawable's bounds are empty by default and
            // it would draw nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            drawable.draw(canvas);

            return bitmap;

        }

        return null;

    }
}
