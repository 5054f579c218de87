/*
 * Full-width popup listing text style options in a horizontal RecyclerView, each shown as an icon
 * that switches between an on and an off drawable. The list passed to the constructor goes to the
 * adapter; a tap runs the selection rule on the adapter's data, refreshes the adapter, reports the
 * tapped item through OnCallBackListener and dismisses. Types 0 to 2 act as independent toggles,
 * while types above 2 form a group in which only the tapped one ends up selected.
 */
package com.zalbelia.homedoapp.business.industryknowledge.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ReplyFontItem;

import java.util.List;

//字体设置弹窗
public class FontChoosePop extends PopupWindow {

    private Activity activity;
    private OnCallBackListener listener;
    private HorizontalAdapter adapter;
    /**
     * Handed to the adapter once in initView; later taps work on the adapter's data, not on this
     * field.
     */
    private List<ReplyFontItem> fontItems;

    public FontChoosePop(Activity activity, List<ReplyFontItem> list) {
        this.activity = activity;
        this.fontItems = list;

        View menuView = LayoutInflater.from(activity).inflate(R.layout.font_choose_pop,null);
        this.setContentView(menuView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        menuView.setFocusableInTouchMode(true);

        initView(menuView);
    }

    private void initView(View view){
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(manager);

        adapter = new HorizontalAdapter(activity,R.layout.font_choose_adapter_item);
        recyclerView.setAdapter(adapter);
        adapter.setData(fontItems);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ReplyFontItem>() {
            @Override
            public void onItemClick(ReplyFontItem replyFontItem, int position) {
                List<ReplyFontItem> list = adapter.getData();
                // Selection rule, traced: with items of types 0, 1, 3 and 4 where 1 and 3 are on,
                // tapping 4 turns 3 off and 4 on while 0 and 1 keep their state; tapping 1 instead
                // flips only 1 to off. Matching is by type, so items sharing a type change
                // together.
                for (ReplyFontItem item :list) {
                    if(item.getType() > 2){
                        if(item.getType() == replyFontItem.getType()){
                            item.setSelected(true);
                        }else {
                            item.setSelected(false);
                        }
                    }else {
                        if(item.getType() == replyFontItem.getType()){
                            item.setSelected(!item.isSelected());
                        }
                    }
                }

                // Passes the mutated list back so the adapter redraws the icons with their new
                // flags.
                adapter.setData(list);

                if(listener != null){
                    // The listener is told after the flags change, and the popup then closes, so
                    // each opening applies one choice.
                    listener.onItemListener(replyFontItem);
                }

                dismiss();
            }

            @Override
            public void onItemClick(ReplyFontItem replyFontItem) {
                List<ReplyFontItem> list = adapter.getData();
                for (ReplyFontItem item :list) {
                    if(item.getType() > 2){
                        if(item.getType() == replyFontItem.getType()){
                            item.setSelected(true);
                        }else {
                            item.setSelected(false);
                        }
                    }else {
                        if(item.getType() == replyFontItem.getType()){
                            item.setSelected(!item.isSelected());
                        }
                    }
                }

                adapter.setData(list);

                if(listener != null){
                    listener.onItemListener(replyFontItem);
                }

                dismiss();
            }

            @Override
            public void onItemLongClick() {
                // Passes this listener to ItemClickUtils; nothing else happens in this method.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    private class HorizontalAdapter extends CommonRecyclerAdapter<ReplyFontItem>{

        public HorizontalAdapter(Context context, int layoutId) {
            // Starts with null data; initView supplies the list through setData right after
            // construction.
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final ReplyFontItem item) {
            // Null entries get no icon and no click handler.
            if(item == null){
                return;
            }

            ImageView imageView = (ImageView) holder.getView(R.id.image);
            // Each type from 0 to 5 maps to its own pair of drawables, the on variant chosen when
            // isSelected is true; any other type leaves the ImageView unchanged.
            if(item.getType() == 0){
                imageView.setImageDrawable(item.isSelected() ? context.getResources().getDrawable(R.drawable.know_bold_on) : context.getResources().getDrawable(R.drawable.know_bold));
            }else if(item.getType() == 1){
                imageView.setImageDrawable(item.isSelected() ? context.getResources().getDrawable(R.drawable.know_xiahuaxian_on) : context.getResources().getDrawable(R.drawable.know_xiahuaxian));
            }else if(item.getType() == 2){
                imageView.setImageDrawable(item.isSelected() ? context.getResources().getDrawable(R.drawable.know_xieti_on) : context.getResources().getDrawable(R.drawable.know_xieti));
            }else if(item.getType() == 3){
                imageView.setImageDrawable(item.isSelected() ? context.getResources().getDrawable(R.drawable.font_two_on) : context.getResources().getDrawable(R.drawable.font_two));
            }else if(item.getType() == 4){
                imageView.setImageDrawable(item.isSelected() ? context.getResources().getDrawable(R.drawable.font_three_on) : context.getResources().getDrawable(R.drawable.font_three));
            }else if(item.getType() == 5){
                imageView.setImageDrawable(item.isSelected() ? context.getResources().getDrawable(R.drawable.font_four_on) : context.getResources().getDrawable(R.drawable.font_four));
            }

            // Routes clicks to the two-argument onItemClick using the position captured at bind
            // time.
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(item,position);
                    }
                }
            });
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener{
        void onItemListener(ReplyFontItem item);
    }
}
