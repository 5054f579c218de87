/*
 * Shows a bottom-anchored, multi-select dialog over a list of ChooseItemBean entries. The caller
 * supplies the list through setChooseData, and taps flip the check flag on the beans in that list.
 * ListAdapter redraws checked rows with a highlight colour and a visible check image. Pressing the
 * chose_cancel view collects the checked beans, dismisses the dialog and hands the beans to
 * OnCallBackListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;

import java.util.ArrayList;
import java.util.List;

public class MoreChooseDialog extends Dialog {
    private TextView title;
    private OnCallBackListener listener;
    private Context context;
    private ListAdapter listAdapter;
    /**
     * Reused for every report: it is cleared and refilled on each press, and the listener receives
     * this same instance, so a later press changes a list the listener may still hold.
     */
    private List<ChooseItemBean> selectList = new ArrayList<>();

    /**
     * init runs before setContentView because Window.requestFeature must be called before any
     * content is added.
     */
    public MoreChooseDialog(Context context, int height) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        init(height);
        setContentView(R.layout.more_choose_dialog);
        initView();
    }

    private void init(int height) {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            // height only chooses a mode: 0 wraps the content, and any other value gives 70% of
            // screen height, e.g. 2000 px gives 1400 px. That second mode casts context to
            // Activity.
            if (height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                lp.height = (int) (dm.heightPixels * 0.7); // 高度
            }
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.chose_cancel);
        ListView list = findViewById(R.id.list);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the press does nothing and the dialog stays open.
                if (listener != null) {
                    selectList.clear();
                    List<ChooseItemBean> infoList = listAdapter.getStringList();
                    for (ChooseItemBean item : infoList) {
                        if (item.isCheck()) {
                            selectList.add(item);
                        }
                    }
                    // The dialog is dismissed before the listener is notified.
                    MoreChooseDialog.this.dismiss();
                    listener.onChooseListener(selectList);
                }
            }
        });


        listAdapter = new ListAdapter();
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChooseItemBean item = listAdapter.getItem(position);
                List<ChooseItemBean> infoList = listAdapter.getStringList();
                boolean newCheck = !item.isCheck();
                for (ChooseItemBean data : infoList) {
                    // Ids are compared as strings, so every entry sharing the tapped id is set to
                    // the same new state. The new state is the inverse of the tapped item's state
                    // before the loop, and it is taken once before the loop starts.
                    if (TextUtils.equals(data.getId(), item.getId())) {
                        data.setCheck(newCheck);
                    }
                }
                listAdapter.setData(infoList);
            }
        });
    }

    /**
     * The adapter keeps the caller's list itself, so taps change the check flags on the caller's
     * own beans.
     */
    public void setChooseData(List<ChooseItemBean> infoList) {
        if (listAdapter != null) {
            listAdapter.setData(infoList);
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener {
        /**
         * 返回选中的条目
         *
         * @param select 选中的条目
         */
        void onChooseListener(List<ChooseItemBean> select);
    }

    /**
     * Null or empty text keeps the title the layout already shows.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
        }
    }

    private class ListAdapter extends BaseAdapter {
        private List<ChooseItemBean> stringList;

        @Override
        public int getCount() {
            // When no data has been set, the list shows no rows.
            return stringList == null ? 0 : stringList.size();
        }

        @Override
        public ChooseItemBean getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return stringList.size();
        }

        public List<ChooseItemBean> getStringList() {
            // Returns a new empty list when no data is set, so the click handlers can loop without
            // null checks; anything added to that list is not kept.
            return stringList == null ? new ArrayList<>() : stringList;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are recycled: a new row stores its views in a ViewHolder tag, and a reused row
            // reads them back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.more_choose_dialog_item, null);
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.image = convertView.findViewById(R.id.image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ChooseItemBean bean = getItem(position);
            viewHolder.title.setText(bean.getName());
            // Every bind sets both the title colour and the image visibility, so a recycled row
            // never keeps the state of the row it showed before.
            if (bean.isCheck()) {
                viewHolder.title.setTextColor(Color.parseColor("#2F7BFF"));
                viewHolder.image.setVisibility(View.VISIBLE);
            } else {
                viewHolder.title.setTextColor(Color.parseColor("#1E1F22"));
                viewHolder.image.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Keeps the given reference without copying it and redraws the list.
         */
        public void setData(List<ChooseItemBean> stringList) {
            this.stringList = stringList;
            notifyDataSetChanged();
        }

        class ViewHolder {
            private TextView title;
            private ImageView image;
        }
    }

}
