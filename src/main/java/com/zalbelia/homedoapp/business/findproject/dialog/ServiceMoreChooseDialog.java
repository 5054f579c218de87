/*
 * A dialog anchored to the bottom of the screen that lists AbilityResult.ItemList entries and lets
 * the user select up to five of them. setChooseData copies the entries into the adapter, and
 * setSelectData then marks entries whose abilityId matches the given list, so it must run after
 * the data is loaded. Each tap toggles an entry, keeps entries with the same abilityId in step,
 * redraws the list and passes the full current selection to OnCallBackListener. The type argument
 * chooses between a content-sized height and half the screen height.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.AbilityResult;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceMoreChooseDialog extends Dialog {
    private Context context;
    private ListAdapter listAdapter;

    public ServiceMoreChooseDialog(@NonNull Context context, int type) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        init(type);
        setContentView(R.layout.service_more_choose_dialog);
        initView();
    }


    private void init(int type) {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Type 0 sizes the window to its content. Any other value uses half the screen height,
            // for example 1920 px gives 960. That branch casts the context to Activity, so a
            // non-Activity context throws ClassCastException there.
            if (type == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                //获取屏幕的高度。
                params.height = (int) (dm.heightPixels * 0.5);
            }
            // 添加动画
            params.windowAnimations = R.style.BottomInAndOutStyle;
            // 设置显示位置
            params.gravity = Gravity.BOTTOM;
            // 重新设置
            window.setAttributes(params);
        }
    }

    private void initView() {

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ListView listView = findViewById(R.id.list);

        // The adapter is created here, which is why setChooseData finds it non-null once the
        // constructor returns.
        listView.setAdapter(listAdapter = new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AbilityResult.ItemList mData = listAdapter.getItem(position);
                // The limit is checked only when selecting, so deselecting always works. With five
                // entries already selected, a sixth tap shows a toast and changes nothing.
                if (!mData.isSelected()) {
                    int totalNum = 0;
                    for (AbilityResult.ItemList dataItem : listAdapter.getData()) {
                        if (dataItem.isSelected()) {
                            totalNum = totalNum + 1;
                        }
                    }
                    if (totalNum >= 5) {
                        ToastUtils.showNormalCenter("最多允许选择5项");
                        return;
                    }
                }
                mData.setSelected(!mData.isSelected());
                List<AbilityResult.ItemList> selectList = new ArrayList<>();
                for (AbilityResult.ItemList dataItem : listAdapter.getData()) {
                    // Every entry sharing the tapped abilityId takes the same selected state.
                    // selectList is rebuilt from scratch on each tap, so the listener always
                    // receives the complete selection rather than a change.
                    if (mData.getAbilityId() == dataItem.getAbilityId()) {
                        dataItem.setSelected(mData.isSelected());
                    }
                    if (dataItem.isSelected()) {
                        selectList.add(dataItem);
                    }
                }
                listAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onChooseListener(selectList);
                }
            }
        });

    }

    public void setChooseData(List<AbilityResult.ItemList> possibleDesignNeedsStyleList) {
        // addAll copies only the references, so later selection changes mutate the caller's item
        // objects but not the caller's list.
        if (listAdapter != null)
            listAdapter.setData(possibleDesignNeedsStyleList);
    }

    private OnCallBackListener listener;

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument leaves the current state unchanged. Entries with no match are cleared, so
     * this replaces the selection rather than adding to it. It neither enforces the five-item
     * limit nor notifies the listener.
     */
    public void setSelectData(List<AbilityResult.ItemList> selectData) {
        if (selectData == null) {
            return;
        }
        for (AbilityResult.ItemList dataItem : listAdapter.getData()) {
            boolean isSelected = false;
            for (AbilityResult.ItemList selectItem : selectData) {
                if (dataItem.getAbilityId() == selectItem.getAbilityId()) {
                    dataItem.setSelected(true);
                    isSelected = true;
                }
            }
            if (!isSelected) {
                dataItem.setSelected(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    public interface OnCallBackListener {
        void onChooseListener(List<AbilityResult.ItemList> selectData);
    }

    /**
     * Holds its own list, filled only through setData. getData returns that list itself, and the
     * click handler and setSelectData use it to read and change selection.
     */
    private class ListAdapter extends BaseAdapter {
        private List<AbilityResult.ItemList> stringList = new ArrayList<>();

        @Override
        public int getCount() {

            return stringList == null ? 0 : stringList.size();
        }

        public List<AbilityResult.ItemList> getData() {
            return stringList;
        }

        @Override
        public AbilityResult.ItemList getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id. Nothing in this class relies on the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ListAdapter.ViewHolder holder;
            // Inflates a row only when no recycled view is given, and keeps the looked-up views in
            // a ViewHolder tag so reused rows skip findViewById.
            if (convertView == null) {
                view = View.inflate(context, R.layout.service_more_choose_item, null);
                holder = new ListAdapter.ViewHolder();
                holder.imageView = view.findViewById(R.id.image);
                holder.title = view.findViewById(R.id.title);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ListAdapter.ViewHolder) view.getTag();
            }
            AbilityResult.ItemList data = getItem(position);
            holder.title.setText(data.getAbilityName());
            // The icon is set on every bind, because a recycled row still shows the icon from its
            // previous item.
            if (data.isSelected()) {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose_select));
            } else {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose));
            }
            return view;
        }

        public void setData(List<AbilityResult.ItemList> possibleDesignNeedsStyleList) {
            // Clearing before addAll replaces the contents, so repeated calls do not pile up
            // entries. A null argument would fail in addAll.
            this.stringList.clear();
            this.stringList.addAll(possibleDesignNeedsStyleList);
            notifyDataSetChanged();
        }

        class ViewHolder {
            private ImageView imageView;
            private TextView title;
        }
    }
}
