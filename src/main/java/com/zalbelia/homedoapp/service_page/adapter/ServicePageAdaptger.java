/*
 * Binds a flat list of ServicePageItem rows to a RecyclerView grid, using isGroup to choose a
 * full-width header layout or a service cell layout. The adapter keeps its own copy of the rows,
 * which setItems replaces. A tap on a selectable cell is reported to OnItemActionListener and then
 * passed to toggleItemSelection. That method removes a checked cell, or inserts a checked copy
 * just before the first default row. Row flags set each cell's icon, background and border, and
 * decide whether it takes any space; showDefaultOnly ends the count at the last default row.
 */
package com.zalbelia.homedoapp.service_page.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.service_page.model.ServicePageItem;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Note:服务馆界面右边部分Adapter
 */
public class ServicePageAdaptger extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and setItems copy the entries out of the caller's list into this one, and
     * toggleItemSelection changes only this list.
     */
    public List<ServicePageItem> items = new ArrayList<>();
    private Context context;
    /**
     * When true, getItemCount stops after the last default row.
     */
    public boolean showDefaultOnly;

    public ServicePageAdaptger(List<ServicePageItem> items, Context context, boolean showDefaultOnly) {
        this.context = context;
        this.showDefaultOnly = showDefaultOnly;
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItems(List<ServicePageItem> items) {
        //清空数据
        this.items.clear();
        //添加数据
        this.items.addAll(items);
        //更新（通知RecyclerView数据有所改变）
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type outside ITEM_TYPE; getItemViewType only returns its two
        // ordinals.
        RecyclerView.ViewHolder itemHolder = null;
        if (viewType == ITEM_TYPE.ITEM_GROUP.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_group_in_service, parent, false);
            itemHolder = new GroupViewHolder(itemView);
        } else if (viewType == ITEM_TYPE.ITEM_ITEM.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_normal_in_service, parent, false);
            itemHolder = new ItemViewHolder(itemView);
        }
        return itemHolder;
    }

    public static interface OnItemActionListener {
        void onItemSelected(int position);

        void onItemClicked(ServicePageItem position);

        void onItemRemoved(int position);
    }

    /**
     * Without a listener, taps on cells do nothing at all, not even the toggle.
     */
    private OnItemActionListener itemListener;

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServicePageItem item = items.get(position);
        // For group rows the edit label shows only on row 0 when that row is not editable, and the
        // divider shows only for editable groups.
        if (holder instanceof GroupViewHolder) {
            //设置分组的title
            ((GroupViewHolder) holder).titleView.setText(item.getTitle());
            //分组的隐藏与显示
            if (position != 0 || item.isEditable()) {
                ((GroupViewHolder) holder).editView.setVisibility(View.INVISIBLE);
            } else {
                ((GroupViewHolder) holder).editView.setVisibility(View.VISIBLE);
            }
            //分组之间的分割线
            if (item.isEditable()) {
                ((GroupViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            } else {
                ((GroupViewHolder) holder).dividerView.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).nameView.setText(item.getTitle());
            // A non-zero icon resource is set first, and a non-empty picture URL then loads over
            // it, so the URL wins when both are present.
            if (item.getIconRes() != 0) {
                ((ItemViewHolder) holder).iconView.setImageResource(item.getIconRes());
            }
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                ImageLoader.getInstance().display(item.getPicUrl(), ((ItemViewHolder) holder).iconView);
            }
            // Selectable cells show the operate icon on the NC14 background; other cells hide it
            // but keep its space, on NC13.
            if (item.isSelectable()) {
                ((ItemViewHolder) holder).operateView.setVisibility(View.VISIBLE);
                //设置分组的每一个子项的背景色
                ((ItemViewHolder) holder).rootView.setBackgroundColor(context.getResources().getColor(R.color.NC14));
            } else {
                ((ItemViewHolder) holder).operateView.setVisibility(View.INVISIBLE);
                //设置分组的每一个子项的背景色
                ((ItemViewHolder) holder).rootView.setBackgroundColor(context.getResources().getColor(R.color.NC13));
            }

            // The handler uses the position captured at bind time. An unselectable cell only
            // reports onItemClicked. A selectable cell reports a removal or a selection by its
            // checked flag, and then toggleItemSelection changes the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener == null) {
                        return;
                    }

                    if (!item.isSelectable()) {
                        itemListener.onItemClicked(item);
                        return;
                    } else {
                        if (items.get(position).isChecked()) {
                            itemListener.onItemRemoved(position);
                        } else {
                            itemListener.onItemSelected(position);
                        }
                    }

                    toggleItemSelection(position);
                }
            });

            // A checked cell always shows cancel, even if locked; an unchecked locked cell shows
            // the selected icon and its operate view stops taking clicks; any other cell shows
            // add.
            if (item.isChecked()) {
                //如果当前已经被选中，需要显示移出
                ((ItemViewHolder) holder).operateView.setImageResource(R.drawable.menu_list_button_cancel);
            } else {
                if (item.isLocked()) {
                    ((ItemViewHolder) holder).operateView.setImageResource(R.drawable.menu_list_button_selected);
                    ((ItemViewHolder) holder).operateView.setClickable(false);
                } else {
                    ((ItemViewHolder) holder).operateView.setImageResource(R.drawable.menu_list_button_add);
                }
            }

            //默认显示的项，需要加上边框
            if (item.isDefault()) {
                // A default cell is shown with its border only when it is selectable and its
                // position is below 10. At position 10 or later, or when it is not selectable, it
                // collapses. A non-default cell is always shown without the border.
                if (item.isSelectable()) {
                    //编辑模式
                    if (position >= 10) {//最多显示10个自定义服务
                        ((ItemViewHolder) holder).setItemVisible(false);
                    } else {
                        ((ItemViewHolder) holder).setItemVisible(true);
                        ((ItemViewHolder) holder).defaultRectView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ItemViewHolder) holder).setItemVisible(false);
                }
            } else {
                ((ItemViewHolder) holder).setItemVisible(true);
                ((ItemViewHolder) holder).defaultRectView.setVisibility(View.GONE);
            }
        }
    }

    //添加或移除组件
    public void toggleItemSelection(int position) {
        if (items == null) return;
        // Index of the first default row, or 0 if there is none; it marks where the checked
        // section ends.
        int defaultPosition = 0;
        for (ServicePageItem item : items) {
            if (item.isDefault()) {
                defaultPosition = items.indexOf(item);
                break;
            }
        }

        LogUtil.print("=========", "default--" + defaultPosition);
        ServicePageItem clickedItem = items.get(position);
        // A locked cell can be removed but never added.
        if (clickedItem.isLocked() && !clickedItem.isChecked()) {
            return;
        }

        // Adding is refused once 10 rows precede the first default row. Example: with the default
        // row at 9, one add inserts at 9 and pushes it to 10, so the next add only shows the
        // toast.
        if (defaultPosition >= 10 && !clickedItem.isChecked()) {
            ToastUtil.show("最多只能选9个");
            return;
        }

        // Removing: the first unchecked row with the same non-empty id has its selected flag
        // cleared, and then the clicked row is taken out of the list.
        if (clickedItem.isChecked()) {
            for (ServicePageItem item : items) {
                if (!item.isChecked() && !TextUtils.isEmpty(item.getId()) && item.getId().equals(clickedItem.getId())) {
                    item.setSelected(false);
                    break;
                }
            }
            items.remove(clickedItem);
        } else {
            // Adding: the source row is marked selected, and a checked, addable copy with the same
            // id is inserted at defaultPosition, which moves the first default row down by one.
            clickedItem.setSelected(true);
            ServicePageItem item = new ServicePageItem();
            item.setTitle(clickedItem.getTitle());
            item.setPicUrl(clickedItem.getPicUrl());
            item.setIconRes(clickedItem.getIconRes());
            item.setAddable(true);
            item.setSelected(true);
            item.setChecked(true);
            item.setId(clickedItem.getId());
            items.add(defaultPosition, item);
        }
        // The whole list is redrawn because an insertion or removal shifts every later position.
        notifyDataSetChanged();

    }

    //Note:设置为编辑状态
    public void toggleEditState() {
        if (items == null) return;
        for (ServicePageItem item : items) {
            // The shared flag is overwritten for each row, so it ends as the last row's
            // isSelectable; an empty list leaves it unchanged. Each row's checked flag becomes the
            // inverse of its selectability.
            BaseApplication.isEditMode = item.isSelectable();
            item.setChecked(!item.isSelectable());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal doubles as the view type that onCreateViewHolder and the span lookup
        // compare against.
        return (items.get(position).isGroup() ? ITEM_TYPE.ITEM_GROUP : ITEM_TYPE.ITEM_ITEM).ordinal();
    }

    @Override
    public int getItemCount() {
        // The loop does not break, so the count ends at the last default row. Example: ten rows
        // with default rows at 3 and 7 give 8. With no default row, the full size is kept.
        int retCount = items.size();
        if (showDefaultOnly) {
            for (ServicePageItem item : items) {
                if (item.isDefault()) {
                    retCount = items.indexOf(item) + 1;
                }
            }
        }
        return retCount;
    }

    //Note:分组项占满一整行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Group rows take the full span count and all other rows take one column; a
                    // layout manager other than a grid gets no lookup.
                    return getItemViewType(position) == ITEM_TYPE.ITEM_GROUP.ordinal() ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView operateView;
        public TextView nameView;
        public View defaultRectView;
        public View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.service_item_iv);
            operateView = (ImageView) itemView.findViewById(R.id.service_operate_iv);
            nameView = (TextView) itemView.findViewById(R.id.service_item_name);
            defaultRectView = itemView.findViewById(R.id.default_rect_view);
            rootView = itemView.findViewById(R.id.item_root);
        }

        /**
         * Hiding sets the row to GONE and zeroes its layout width and height, so it takes no
         * space. Showing restores wrap-content height, full width and VISIBLE.
         */
        public void setItemVisible(boolean visible) {
            RecyclerView.LayoutParams itemViewParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                itemViewParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                itemViewParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                itemViewParams.height = 0;
                itemViewParams.width = 0;
            }
            itemView.setLayoutParams(itemViewParams);
        }
    }

    /**
     * The ordinals are the view type values: ITEM_GROUP is 0 and ITEM_ITEM is 1.
     */
    public enum ITEM_TYPE {ITEM_GROUP, ITEM_ITEM}

    /**
     * 分组展示
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;//标题
        public TextView editView;//右边的编辑
        public View dividerView;//分割线

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_name_in_service);
            editView = (TextView) itemView.findViewById(R.id.title_edit_in_service);
            dividerView = itemView.findViewById(R.id.divider_group);
        }
    }
}
