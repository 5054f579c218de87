/*
 * Shows a LiveBillView poster, lets a picked or captured photo replace the poster's background,
 * and shares a snapshot of that poster. onActivityResult turns album or camera results into a file
 * URI, and finishCropPic loads it with Glide into the shareView background. The share icon then
 * opens a popup with a ShareParams holding the poster bitmap and, when available, the bill's URL.
 * initData must create liveBillView first, because every later step returns early while it or its
 * shareView is null.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveBillView;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.CommentImgShareUtils;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SelectPicUtils;

public class LiveBillActivity extends NewTitleActivity{

    private LiveBillView liveBillView;

    @Override
    protected void initData() {
        // Every later step checks for this view, so nothing loads or shares until initData has
        // run.
        liveBillView = new LiveBillView(this);
        showShareIcon();
        setMiddleTitle(getString(R.string.live_bill_title));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_bill;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, and so is any request code other than 1000 or 2000.
        if(resultCode== Activity.RESULT_CANCELED){
            return;
        }
        String path;
        // 2000: picked from album, 1000: taken with camera
        if(requestCode== 2000){
            path = SelectPicUtils.getPhotoPicture(this, data);
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(data, this, path);
            // The image loaded is the file at mCurrentPhotoPath after the SelectPicUtils calls,
            // not the path taken from the album result.
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        } else if(requestCode==1000){
            path = SelectPicUtils.mCurrentPhotoPath;
            SelectPicUtils.setImageToView(data, this, path);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        }
    }

    private void finishCropPic(final String path) {
        if(TextUtils.isEmpty(path))return;
        if(liveBillView==null||liveBillView.shareView==null)return;

        // Loading is skipped when GlideLoadUtils reports the activity as destroyed.
        if(GlideLoadUtils.isDestroy(this))return;
        Glide.with(this).load(path).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Glide delivers the drawable asynchronously, so the background changes after
                // clearSelState below has already run.
                liveBillView.shareView.setBackgroundDrawable(null);
                liveBillView.shareView.setBackgroundDrawable(resource);
            }
        });

        liveBillView.clearSelState();
    }

    @Override
    public void shareOnClickListener(){
        if(liveBillView==null||liveBillView.shareView==null)return;

        // The popup offers seven share targets, including copy and save.
        CommentImgShareUtils commentImgShareUtils = new CommentImgShareUtils(this, 5, ShareEnum.WeChat, ShareEnum.WechatMoments,ShareEnum.DingDing, ShareEnum.SinaWeibo, ShareEnum.QQ, ShareEnum.copy,ShareEnum.Save);
        commentImgShareUtils.showPopuWindow(getWindow().getDecorView(), getShareParams());
    }

    private Bitmap getBitmap(View view){
        // The view must already be laid out, because Bitmap.createBitmap throws on zero width or
        // height. The snapshot copies the view's current drawing, including the chosen background.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private ShareParams getShareParams(){
        ShareParams shareParams = new ShareParams();
        // The URL is set only when the bill data has a non-empty one. The image is always
        // attached.
        if(liveBillView!=null&&liveBillView.dataBean!=null&&!TextUtils.isEmpty(liveBillView.dataBean.getUrl())){
            shareParams.setUrl(liveBillView.dataBean.getUrl());
        }
        Bitmap bitmap = getBitmap(liveBillView.shareView);
        shareParams.setImageData(bitmap);
        return shareParams;
    }

    public static void startTo(Context context){
        // A null context is ignored, and no extras are passed, so the screen builds its content
        // without input.
        if(context==null)return;
        Intent intent = new Intent(context, LiveBillActivity.class);
        context.startActivity(intent);
    }
}
