/*
 * Looks up one ImageView in a dialog Window and, in updateInfo, loads the result's file URL into
 * it.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.ProviderCenterConfirmResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

//合同协议弹窗
public class ConstructionVipAgreementView {
    private Context context;
    private ImageView contentImage;

    public ConstructionVipAgreementView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    public void initView(Window view) {

        contentImage = view.findViewById(R.id.content_image);

    }

    public void updateInfo (ProviderCenterConfirmResult data) {

        String file = data.getData().getFiles();
        // An empty URL leaves the earlier image in place; a null data or getData() throws.
        if (!TextUtils.isEmpty(file)) {
            GlideLoadUtils.getInstance().glideLoad(context, data.getData().getFiles(), contentImage, R.color.white);
        }

    }
}
