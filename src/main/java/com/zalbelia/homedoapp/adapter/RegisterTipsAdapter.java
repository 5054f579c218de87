/*
 * Binds each item to a row whose title text and number are passed, with a color, to
 * SpannableStringUtils.setTextColorString. The title's base color depends on the type field set
 * through setTextColor. The number's color comes from the item's color string, or from the NC60
 * resource when that string is empty. An icon is loaded through GlideLoadUtils only for the first
 * two positions.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

public class RegisterTipsAdapter extends CommonRecyclerAdapter<HebiInfoResult.DataBean.Items> {

    private String firstImgUrl;
    private String imgUrl;
    private int type = 0;
    Context context2;

    public RegisterTipsAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
        context2 = context;
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, HebiInfoResult.DataBean.Items item) {
        TextView textView = (TextView) holder.getView(R.id.title);
        // type 0, the default, gives white title text; any other value uses a fixed dark color.
        if (type == 0) {
            textView.setTextColor(context2.getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(Color.parseColor("#1E1F22"));
        }

        // A null or empty item color falls back to NC60; a non-empty one must be in a format
        // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
        textView.setText(
                SpannableStringUtils.setTextColorString(item.getTitle()
                        , item.getNum()
                        , TextUtils.isEmpty(item.getColor()) ? context2.getResources().getColor(R.color.NC60) : Color.parseColor(item.getColor()))
        );

        ImageView imageView = (ImageView) holder.getView(R.id.hebi_icon_img);
        // Position 0 takes imgUrl and position 1 takes firstImgUrl; other rows, or an empty URL,
        // start no image load here.
        if (position == 0 && !TextUtils.isEmpty(imgUrl)) {
            GlideLoadUtils.getInstance().glideLoad(context2, imgUrl, imageView);
        }
        if (position == 1 && !TextUtils.isEmpty(firstImgUrl)) {
            GlideLoadUtils.getInstance().glideLoad(context2, firstImgUrl, imageView);
        }
    }

    public void setFirstImgUrl(String firstImgUrl) {
        this.firstImgUrl = firstImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Only stores the color mode that bindItem reads; no refresh is triggered, so it applies to
     * rows bound afterwards.
     */
    public void setTextColor(int type) {
        this.type = type;
    }

}
