/*
 * Binds identity image slots in a list, each showing either an empty slot with a camera icon and
 * name or a loaded picture with an optional delete button. bindItem picks the mode from whether
 * the item's image is empty. Taps on the delete view and on the whole row go to an OnListener
 * registered through setOnListener.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.IdentityResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class IdentityAdapter  extends CommonRecyclerAdapter<IdentityResult> {
    public IdentityAdapter(Context context , int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final  IdentityResult item){
        // A null item returns early and leaves the recycled row exactly as its previous binding
        // left it.
        if (item == null)
            return;
        // An empty or null image means an unfilled slot: the camera and the name are shown, delete
        // is hidden, and the image view is loaded with a null source.
        if (TextUtils.isEmpty(item.getImage())){
            holder.getView(R.id.camera).setVisibility(View.VISIBLE);
            holder.setText(R.id.name, item.getName());
            holder.getView(R.id.name).setVisibility(View.VISIBLE);
            holder.getView(R.id.deleted).setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(context, null, (ImageView) holder.getView(R.id.image));
        }else {
            // For a filled slot the name is cleared as well as hidden, so a reused row cannot keep
            // an old label.
            holder.getView(R.id.camera).setVisibility(View.GONE);
            holder.setText(R.id.name,"");
            holder.getView(R.id.name).setVisibility(View.GONE);
            // The delete view is visible only when isHideDelete() returns true.
            if (item.isHideDelete()){
                holder.getView(R.id.deleted).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.deleted).setVisibility(View.GONE);
            }
            GlideLoadUtils.getInstance().glideLoad(context, item.getImage(), (ImageView) holder.getView(R.id.image));

        }

        // Both handlers read onListener at click time, so a listener set after binding still gets
        // clicks. The position passed is the one captured at bind time.
        holder.getView(R.id.deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null){
                    onListener.onDeleteImage(item,position);
                }
            }
        });

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null){
                    onListener.onChooseImage(item,position);
                }
            }
        });



    }


    private OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener{
        void onDeleteImage(IdentityResult item, int position);

        void onChooseImage(IdentityResult item, int position);
    }

}
