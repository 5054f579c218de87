/*
 * Shows home-page module tiles in a RecyclerView with three layouts: big, middle and small. The
 * view type is worked out per module in getItemViewType. If the type set by setType is "2", every
 * tile uses the middle layout. Otherwise a whetherBig of "0" gives small and any other value gives
 * big. Under a GridLayoutManager, big tiles span two columns and the others one. setType should be
 * called before data is bound, because changing it does not refresh the list. setData replaces the
 * list and redraws, and tile taps go to the ItemClickListener.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ModuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and filled by copying in setData. getModuleList returns this same list,
     * so changes made through it skip any notify call.
     */
    private List<HomeData.ModuleList> moduleList = new ArrayList<>();

    private ItemClickListener listener;

    private Context context;

    /**
     * Layout mode. When it is null or anything other than "2", each module's whetherBig value
     * decides its layout.
     */
    private String type;

    /**
     * The whetherBig value that selects the small layout.
     */
    public static final String MODULE_TYPE_MORE_SMALL = "0";

    public static final String MODULE_TYPE_MORE = "1";

    /**
     * When type equals this, every tile uses the middle layout.
     */
    public static final String MODULE_TYPE_SIMPLE = "2";


    public ModuleListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder;
        // View types are ITEM_TYPE ordinals on both sides, so reordering the enum keeps them
        // consistent.
        if (i == ITEM_TYPE.TYPE_SMALL.ordinal()) {
            View view = layoutInflater.inflate(R.layout.module_small_item, viewGroup, false);
            viewHolder = new ModuleSmallView(view);
        } else if (i == ITEM_TYPE.TYPE_AMONG.ordinal()) {
            View view = layoutInflater.inflate(R.layout.module_among_item, viewGroup, false);
            viewHolder = new ModuleAmongView(view);

        } else {
            // Any other view type, including TYPE_BIG, gets the big layout.
            View view = layoutInflater.inflate(R.layout.module_big_item, viewGroup, false);
            viewHolder = new ModuleBigView(view);
        }
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        // Captured so the click handler reports the module bound here.
        final HomeData.ModuleList module = moduleList.get(i);

        if(viewHolder instanceof ModuleSmallView){
            ModuleSmallView smallView = (ModuleSmallView) viewHolder;
            smallView.name.setText(module.getTitle());
            smallView.subName.setText(module.getSubTitle());
            GlideLoadUtils.getInstance().glideLoad(context, module.getSmallImgUrl(), smallView.icon, R.drawable.default_image);
            // The background image is loaded only when its URL is non-empty.
            if(!TextUtils.isEmpty(module.getImgUrl())){
                GlideLoadUtils.getInstance().glideLoad(context, module.getImgUrl(), smallView.bgImage, Color.parseColor("#FFFFFF"));
            }
            // The hot badge is shown or hidden on every bind, because holders are recycled between
            // modules.
            if(TextUtils.isEmpty(module.getHotIconUrl())){
                smallView.hotImage.setVisibility(View.GONE);

            }else{
                GlideLoadUtils.getInstance().glideLoad(context, module.getHotIconUrl(), smallView.hotImage, Color.parseColor("#FFFFFF"));
                smallView.hotImage.setVisibility(View.VISIBLE);

            }
        }else if(viewHolder instanceof ModuleAmongView){
            ModuleAmongView moduleAmongView = (ModuleAmongView) viewHolder;
            moduleAmongView.name.setText(module.getTitle());
            moduleAmongView.subName.setText(module.getSubTitle());
            GlideLoadUtils.getInstance().glideLoad(context, module.getSmallImgUrl(), moduleAmongView.icon, R.drawable.default_image);
            if(!TextUtils.isEmpty(module.getImgUrl())){
                GlideLoadUtils.getInstance().glideLoad(context, module.getImgUrl(), moduleAmongView.bgImage, Color.parseColor("#FFFFFF"));
            }

            if(TextUtils.isEmpty(module.getHotIconUrl())){
                moduleAmongView.hotImage.setVisibility(View.GONE);

            }else{
                GlideLoadUtils.getInstance().glideLoad(context, module.getHotIconUrl(), moduleAmongView.hotImage, Color.parseColor("#FFFFFF"));
                moduleAmongView.hotImage.setVisibility(View.VISIBLE);

            }
        }else if(viewHolder instanceof ModuleBigView){
            ModuleBigView bigView = (ModuleBigView) viewHolder;
            bigView.name.setText(module.getTitle());
            bigView.subName.setText(module.getSubTitle());
            GlideLoadUtils.getInstance().glideLoad(context, module.getSmallImgUrl(), bigView.icon, R.drawable.default_image);
            if(!TextUtils.isEmpty(module.getImgUrl())){
                GlideLoadUtils.getInstance().glideLoad(context, module.getImgUrl(), bigView.bgImage, Color.parseColor("#FFFFFF"));
            }

            if(TextUtils.isEmpty(module.getHotIconUrl())){
                bigView.hotImage.setVisibility(View.GONE);

            }else{
                GlideLoadUtils.getInstance().glideLoad(context, module.getHotIconUrl(), bigView.hotImage, Color.parseColor("#FFFFFF"));
                bigView.hotImage.setVisibility(View.VISIBLE);

            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Passes the position as it was when the view was bound.
                    listener.onItemClickListener(module, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is created in the field initializer; the null check only guards it.
        return moduleList == null ? 0 : moduleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(moduleList.get(position).getWhetherBig());
    }


    /**
     * Example: with type "2", any module gives TYPE_AMONG. With type null, whetherBig "0" gives
     * TYPE_SMALL, and "1", null or any other value gives TYPE_BIG.
     */
    private int getItemType(String whetherBig) {
        if(TextUtils.equals(MODULE_TYPE_SIMPLE, type)){
            return ITEM_TYPE.TYPE_AMONG.ordinal();
        }
        if (TextUtils.equals(whetherBig, MODULE_TYPE_MORE_SMALL)) {
            return ITEM_TYPE.TYPE_SMALL.ordinal();
        }
        return ITEM_TYPE.TYPE_BIG.ordinal();
    }

    /**
     * Clears the list and then copies the new elements, so later changes to the caller's list do
     * not affect the adapter. A null argument throws in addAll. The whole list is redrawn.
     */
    public void setData(List<HomeData.ModuleList> moduleLists) {
        moduleList.clear();
        moduleList.addAll(moduleLists);
        notifyDataSetChanged();
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    public List<HomeData.ModuleList> getModuleList() {
        return moduleList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Spans are set only for a GridLayoutManager. With a span count of 2, for example, a big
        // tile fills a row while two small or middle tiles share one.
        if(manager instanceof GridLayoutManager){
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    int viewType = getItemViewType(i);
                    if(viewType == ITEM_TYPE.TYPE_BIG.ordinal()){
                        return 2;
                    }else if(viewType == ITEM_TYPE.TYPE_AMONG.ordinal()){
                        return 1;
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * The ordinals are the view type ints: BIG is 0, AMONG is 1 and SMALL is 2.
     */
    public enum ITEM_TYPE{
        TYPE_BIG,
        TYPE_AMONG,
        TYPE_SMALL
    }

    public interface ItemClickListener{
        void onItemClickListener(HomeData.ModuleList list, int position);
    }

    /**
     * All three holders have the same fields, looked up by the same ids in their own layouts.
     * onBindViewHolder tells them apart with instanceof.
     */
    private class ModuleSmallView extends RecyclerView.ViewHolder{

        private ImageView bgImage;
        private TextView name;
        private TextView subName;
        private ImageView icon;
        private ImageView hotImage;

        ModuleSmallView(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_image);
            name = itemView.findViewById(R.id.name);
            subName = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            hotImage = itemView.findViewById(R.id.hot_image);
        }
    }

    private class ModuleAmongView extends RecyclerView.ViewHolder{
        private ImageView bgImage;
        private TextView name;
        private TextView subName;
        private ImageView icon;
        private ImageView hotImage;

        ModuleAmongView(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_image);
            name = itemView.findViewById(R.id.name);
            subName = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            hotImage = itemView.findViewById(R.id.hot_image);
        }
    }
    private class ModuleBigView extends RecyclerView.ViewHolder{

        private ImageView bgImage;
        private TextView name;
        private TextView subName;
        private ImageView icon;
        private ImageView hotImage;

        ModuleBigView(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_image);
            name = itemView.findViewById(R.id.name);
            subName = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            hotImage = itemView.findViewById(R.id.hot_image);

        }
    }

    /**
     * Read each time getItemViewType runs. Changing it does not call notify, so bound tiles keep
     * their layout until they are rebound.
     */
    public void setType(String type) {
        this.type = type;
    }
}
