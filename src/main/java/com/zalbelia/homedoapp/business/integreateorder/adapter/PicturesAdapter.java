/*
 * Shows a list of images in three layouts keyed by each item's view type. Types 1 and 3 load
 * getUrl into the image view and expose a delete button, while type 2 is a footer layout that gets
 * no binding here.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * 大图
 */
public class PicturesAdapter extends BaseMultiItemQuickAdapter<SceneImageMultiltem, BaseViewHolder> {
    private Context context;

    public PicturesAdapter(Context mcontext, List<SceneImageMultiltem> data) {
        super(data);
        context = mcontext;
        // The view type numbers registered here must match the item types the SceneImageMultiltem
        // items report for each row to get its layout.
        addItemType(1, R.layout.integration_image_list_process_item);
        addItemType(2, R.layout.integration_image_list_footer);
        addItemType(3, R.layout.integration_image_list_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, SceneImageMultiltem item) {
        if (item == null) {
            return;
        }

        // Types 1 and 3 bind identically, and delete taps are reported to the adapter's item-child
        // click listener.
        if (helper.getItemViewType() == 1) {

            ImageView v = (ImageView) helper.getView(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, item.getUrl(), v);
            helper.addOnClickListener(R.id.delete);
        }

        else if (helper.getItemViewType() == 3) {

            ImageView v = (ImageView) helper.getView(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, item.getUrl(), v);
            helper.addOnClickListener(R.id.delete);
        }

    }

}
