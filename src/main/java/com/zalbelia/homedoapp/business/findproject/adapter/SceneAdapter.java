/*
 * Shows scene photos followed by a footer row. Type 1 rows load an image and expose a delete
 * button. Type 2 rows use the footer layout and bind nothing.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class SceneAdapter extends BaseMultiItemQuickAdapter<SceneImageMultiltem, BaseViewHolder> {
    private Context context;

    /**
     * The passed context is kept in its own field and used only for image loading in convert.
     */
    public SceneAdapter(Context mcontext,List<SceneImageMultiltem> mData) {
        super(mData);
        context = mcontext;
        addItemType(1, R.layout.image_list_item);
        addItemType(2, R.layout.image_list_footer);
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneImageMultiltem data) {
        if (data == null)
            return;
        if (holder.getItemViewType() == 1) {
            GlideLoadUtils.getInstance().glideLoad(context,data.getUrl(),(ImageView) holder.getView(R.id.image));
            // Registers the delete view with the library's item-child-click mechanism, so whoever
            // sets that listener on this adapter handles removal.
            holder.addOnClickListener(R.id.delete);
        }
    }

}
