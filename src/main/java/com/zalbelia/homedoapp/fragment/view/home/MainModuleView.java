/*
 * Renders a vertical list of plate groups, each holding a three-column grid of tiles, and reports
 * taps on either level to one CallBackListener. setMainModuleViewData feeds the outer
 * MainModuleViewAdapter. Each time a group row is bound, it builds a fresh ModuleViewAdapter for
 * that group's grid. Both adapter classes are inner (non-static), so they read this view's context
 * and listener fields when a tap happens. The view must be created with an Activity context,
 * because tile binding casts it to Activity.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.decoration.ModuleItemDecoration;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class MainModuleView extends LinearLayout {
    private Context context;
    private ImageView imageGg;
    private MainModuleViewAdapter mainModuleViewAdapter;
    /**
     * Read only when a tap happens, so a listener set after binding is still used; while it is
     * null, taps are ignored.
     */
    private CallBackListener listener;


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * onModuleItemListener receives a single grid tile with its flat index across groups;
     * onItemListener receives a whole group when that group's category area is tapped.
     */
    public interface CallBackListener{
        void onModuleItemListener(NewMainIndexResult.LinePlateList data, int index);
        void onItemListener(NewMainIndexResult.PlateList data, int index);
    }

    public MainModuleView(Context context) {
        super(context);
        init(context);
    }

    public MainModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. The layout is inflated into this view (attachToRoot true)
     * before initView looks up its children, so the two steps cannot be swapped.
     */
    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_module_view,this,true);
        initView();
    }

    private void initView(){
        imageGg = findViewById(R.id.image_bg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Leaves 1.5 dp of space below each group row, converted to pixels for the current screen
        // density.
        int bottomOffset = DisplayUtil.dip2px(context, 1.5f);
        AddressListDecoration addressListDecoration = new AddressListDecoration(context, 0, 0, 0, bottomOffset);
        RecyclerView recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(addressListDecoration);
        recyclerView.setHasFixedSize(true);
        // The list does not scroll by itself; with nested scrolling off, a scrolling parent
        // handles the gesture.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAnimation(null);

        mainModuleViewAdapter = new MainModuleViewAdapter(context,R.layout.module_view_adapter_item);
        recyclerView.setAdapter(mainModuleViewAdapter);
    }

    /**
     * data must be non-null because getList is called on it; its list replaces every group row.
     */
    public void setMainModuleViewData(NewMainIndexResult.LinePlateNewResp data){
        if (mainModuleViewAdapter != null){
            mainModuleViewAdapter.setData(data.getList());
        }
    }

    public class MainModuleViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.PlateList>{

        public MainModuleViewAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, NewMainIndexResult.PlateList item) {
            if (item == null){
                return;
            }
            // A new grid adapter is created on every bind, so a recycled row only shows the
            // current group's tiles. The spacing decoration is added only when none exists;
            // otherwise each rebind of a recycled row would stack another one.
            ModuleItemDecoration moduleItemDecoration = new ModuleItemDecoration(1.5f);
            RecyclerView grid_view = (RecyclerView)holder.getView(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(context,3);
            if(grid_view.getItemDecorationCount() == 0){
                grid_view.addItemDecoration(moduleItemDecoration);
            }
            grid_view.setLayoutManager(layoutManager);
            grid_view.setHasFixedSize(true);
            grid_view.setNestedScrollingEnabled(false);
            grid_view.setAnimation(null);
            // The group's row position is passed in so the tile adapter can build indices that
            // differ between groups.
            CommonRecyclerAdapter adapter = new ModuleViewAdapter(context, R.layout.module_view_adapter, position);
            adapter.setData(item.getList());
            grid_view.setAdapter(adapter);

            holder.getView(R.id.category_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemListener(item, position);
                    }
                }
            });
        }
    }

    public class ModuleViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.LinePlateList>{
        int groupIndex = 0;
        public ModuleViewAdapter(Context context, int layoutId, int groupIndex) {
            super(context, null, layoutId);
            this.groupIndex = groupIndex;
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, NewMainIndexResult.LinePlateList item) {
            if (item == null){
                return;
            }
            ImageView bg_icon = (ImageView)holder.getView(R.id.bg_icon);
            ImageView icon = (ImageView)holder.getView(R.id.icon);
            // Images load only while the host Activity is not destroyed; the title is set either
            // way.
            if (!GlideLoadUtils.isDestroy((Activity)context)) {
                GlideLoadUtils.getInstance().glideLoad(context,item.getBackImgUrl(), bg_icon);
                GlideLoadUtils.getInstance().glideLoad(context,item.getImgUrl(),icon);
            }

            holder.setText(R.id.name,item.getTitle());

            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // The flat index counts three tiles per group, matching the three grid
                        // columns: group 2, tile 1 gives 2*3+1 = 7.
                        listener.onModuleItemListener(item,groupIndex*3+position);
                    }
                }
            });
        }
    }
}
