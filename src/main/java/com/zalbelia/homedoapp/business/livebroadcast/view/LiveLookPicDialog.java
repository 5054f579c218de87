/*
 * Shows an image full screen in a popup window, loaded from its URL with a default placeholder,
 * with close and save buttons. Saving draws the big image view into a bitmap, passes it to the
 * gallery helper and dismisses the popup.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.utils.NewsClickImagePopuWindwoUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class LiveLookPicDialog extends PopupWindow implements View.OnClickListener {
    TextView saveButton;
    LinearLayout lookPicLayout;

    ImageView bigPicImage;
    ImageView closeImage;

    String imageUrl;


    Context context;


    public LiveLookPicDialog(
            Context context,String url
            ) {
        this.context = context;
        this.imageUrl = url;


        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_lookup_pic, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable lets a tap outside the content or the back key
        // dismiss the popup.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);


        //设置点击物理键返回后弹窗消失
        view.setFocusableInTouchMode(true);


        initView(view);
    }


    /**
     * 生成Bitmap
     *
     * @param view 要绘制的视图
     * @return 视图内容的位图
     */
    private Bitmap getBitmap(View view) {
        // The bitmap takes the view's current size, so the image view must already be laid out
        // with a non-zero width and height.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }


    private void initView(View contentView) {

        lookPicLayout=(LinearLayout)contentView.findViewById(R.id.ll_look_pic);

        bigPicImage=(ImageView)contentView.findViewById(R.id.img_lookup_bigpic);
        closeImage=(ImageView)contentView.findViewById(R.id.img_dialog_close);
        saveButton=(TextView)contentView.findViewById(R.id.tv_savebtn);

        saveButton.setVisibility(View.VISIBLE);


        GlideLoadUtils.getInstance().glideLoad(context, imageUrl, bigPicImage, R.drawable.default_image);


        closeImage.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }


    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_close:
                dismiss();
                break;


            case R.id.tv_savebtn:
                // The button is hidden during the save and made visible again after dismissal, so
                // it shows the next time the popup opens.
                saveButton.setVisibility(View.GONE);
                NewsClickImagePopuWindwoUtils.saveToSystemGallery(context, getBitmap(bigPicImage));
                dismiss();
                saveButton.setVisibility(View.VISIBLE);

                break;

        }

    }


}
