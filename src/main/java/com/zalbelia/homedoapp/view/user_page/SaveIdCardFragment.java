/*
 * Shows a user's business card in a dialog, with avatar, name, optional company and a QR code of
 * the fileName argument, and saves the drawn card to the gallery on long press. newInstance stores
 * four strings in the arguments, and onCreate reads them back. onCreateView sets up the dialog
 * window and builds the content through createContentView, and onStart then stretches the window
 * to the full display. QR encoding reports back through the QRCodeEncoder.Delegate callbacks.
 */
package com.zalbelia.homedoapp.view.user_page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;
import java.io.FileNotFoundException;

public class SaveIdCardFragment extends AbsDialogFragment implements QRCodeEncoder.Delegate {

    private String fileName;
    private RelativeLayout idCardLayout;
    private String userIcon;
    private String userName;
    private String userCompany;
    private ImageView qrCodeImage;

    /**
     * The values travel in the arguments bundle, which the framework restores when the fragment is
     * recreated. The keys here must match those read in onCreate, and any value left out is read
     * back as null.
     */
    public static SaveIdCardFragment newInstance(String fileName, String user_icon, String user_name, String user_company) {
        SaveIdCardFragment fragment = new SaveIdCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("user_icon", user_icon);
        bundle.putString("user_name", user_name);
        bundle.putString("user_company", user_company);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The window width set here is the screen width and the height wraps the content, but onStart
     * runs later and replaces both with the full display size.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 位置
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // 去掉dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 点击对话框以外可以关闭
        getDialog().setCanceledOnTouchOutside(true);
        // 设置对话框是否可以关闭
        getDialog().setCancelable(true);

        // 设置对话框的宽高
        final WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(getContext());
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.horizontalMargin = 0;
        getDialog().getWindow().setAttributes(attributes);

        return createContentView(inflater);
    }

    /**
     * Runs after onCreateView, so this full-display layout wins. With the transparent window
     * background and the outer view's click-to-dismiss, a tap around the card closes the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics); // 得到屏幕宽高

        getDialog().getWindow().setGravity(Gravity.CENTER);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * getArguments is non-null only when the fragment was built through newInstance; other
     * construction would make these reads throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = getArguments().getString("file_name");
        userIcon = getArguments().getString("user_icon");
        userName = getArguments().getString("user_name");
        userCompany = getArguments().getString("user_company");
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // A null parent means the root layout parameters from the XML are not applied; the dialog
        // window sizing controls the final size instead.
        View contentView = inflater.inflate(R.layout.view_save_id_card, null);
        contentView.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idCardLayout = (RelativeLayout) contentView.findViewById(R.id.id_card_layout);
        final ImageView userIconView = (ImageView) contentView.findViewById(R.id.user_icon);
        TextView userNameView = (TextView) contentView.findViewById(R.id.user_name);
        TextView userCompanyView = (TextView) contentView.findViewById(R.id.user_company);
        // This image gets its bitmap only when onEncodeQRCodeSuccess runs. The encoding requested
        // at the end of this method uses a size of 180 dp, converted to pixels by DensityUtil.
        qrCodeImage = (ImageView) contentView.findViewById(R.id.user_qr_code);

        // The default avatar is shown while loading and whenever loading fails, is cancelled or
        // completes with an empty image URI; the loaded bitmap is used only otherwise.
        ImageLoader.getInstance().displayImage(userIcon, userIconView, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                userIconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.head_touxiang_btn_normal));
            }

            @Override
            public void onLoadingFailed(String s, View v, FailReason failReason) {
                userIconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.head_touxiang_btn_normal));
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (TextUtils.isEmpty(s)) {
                    userIconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.head_touxiang_btn_normal));
                } else {
                    userIconView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                userIconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.head_touxiang_btn_normal));
            }
        });

        userNameView.setText(userName);
        // An empty or null company leaves the layout's own text in place.
        if (!TextUtils.isEmpty(userCompany)) {
            userCompanyView.setText(userCompany);
        }

        // Returning true consumes the long press, so no click is delivered afterward.
        idCardLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveIdCardImage();
                return true;
            }
        });

        //生成二维码
        QRCodeEncoder.encodeQRCode(fileName, DensityUtil.dp2px(getContext(), 180), this);
        return contentView;
    }

    /*
    * 保存名片到相册
    * */
    private String saveIdCardImage() {
        // 创建一个Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(idCardLayout.getWidth(), idCardLayout.getHeight(), Bitmap.Config.RGB_565);
        // 创建一个画布
        Canvas canvas = new Canvas(bitmap);
        // 把父类布局显示到画布上
        idCardLayout.draw(canvas);
        // 将bitmap保存为文件
        String path = FileUtils.saveBitmap(getContext(), bitmap);
        // The card layout has already been drawn into an RGB_565 bitmap of its current size, which
        // has no alpha channel, and FileUtils has written that bitmap to the path logged here.
        LogUtil.debug("saveImage", "1----path = " + path);
        LogUtil.debug("saveImage", "0----path = " + CameraPathUtil.getSavePath(getActivity()));
        File file = new File(path);
        try {
            LogUtil.debug("saveImage", "2----path = " + file.getAbsolutePath() + "--name = " + file.getName());
            // insertImage copies the file into the media store and throws FileNotFoundException
            // when the file is absent, which leads to the failure toast instead of the success
            // toast.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            // The scan broadcast for the file URI asks the media scanner to index the saved file
            // itself.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            ToastUtil.showSaveSuccess();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showSaveFailure();
        }
        // The long-press handler ignores this returned path.
        return path;
    }

    /**
     * Delivered by QRCodeEncoder after the encoding started in createContentView finishes.
     */
    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        qrCodeImage.setImageBitmap(bitmap);
    }

    /**
     * On failure the QR image view keeps whatever the layout gave it.
     */
    @Override
    public void onEncodeQRCodeFailure() {

    }

}
