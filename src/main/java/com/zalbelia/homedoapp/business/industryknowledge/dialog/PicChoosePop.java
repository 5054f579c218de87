/*
 * Wrap-content popup listing caller-supplied strings and reporting the tapped one. The constructor
 * inflates the layout and sets size and touch flags, then initView copies the strings into a
 * private BaseAdapter and wires item clicks. A tap hands the string at that position to
 * OnCallBackListener and dismisses the popup, so each opening yields at most one choice.
 */
package com.zalbelia.homedoapp.business.industryknowledge.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.listview.InnerListView;

import java.util.ArrayList;
import java.util.List;

//选择照片弹窗
public class PicChoosePop extends PopupWindow {

    private List<String> chooseItems;
    private Activity activity;
    private OnCallBackListener listener;

    public PicChoosePop(List<String> list, Activity activity) {
        this.activity = activity;
        this.chooseItems = list;

        View menuView = LayoutInflater.from(activity).inflate(R.layout.pic_choose_pop,null);
        this.setContentView(menuView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Focusable lets the popup take input focus while it is shown.
        this.setFocusable(true);
        menuView.setFocusableInTouchMode(true);

        initView(menuView);
    }

    private void initView(View view){
        InnerListView listView = view.findViewById(R.id.list_view);
        final Adapter adapter = new Adapter();
        listView.setAdapter(adapter);
        // The strings are copied into the adapter's own list once, so later changes to chooseItems
        // are not shown; a null list would throw, since ArrayList.addAll rejects null.
        adapter.notifyChange(chooseItems);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(listener != null){
                    // getItem returns the string at the clicked row, read from the adapter's copy.
                    listener.onItemListener(adapter.getItem(position));
                }

                dismiss();
            }
        });
    }

    private class Adapter extends BaseAdapter {
        /**
         * Initialised here and only cleared and refilled by notifyChange, so it stays non-null.
         */
        private List<String> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Holder reuse: a new row is inflated only when the list view passes no recycled view,
            // and the TextView lookup is cached in the view's tag.
            if(view == null){
                holder = new ViewHolder();
                view = View.inflate(activity, R.layout.pic_choose_adapter_item,null);
                holder.nameView = view.findViewById(R.id.name);

                view.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
            }

            String item = getItem(position);
            holder.nameView.setText(item);

            return view;
        }

        public void notifyChange(List<String> items){
            list.clear();
            list.addAll(items);
            notifyDataSetChanged();
        }

        class ViewHolder{
            TextView nameView;
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener{
        void onItemListener(String string);
    }
}
