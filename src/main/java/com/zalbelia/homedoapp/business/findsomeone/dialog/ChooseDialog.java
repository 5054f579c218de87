/*
 * A bottom-sheet list dialog that shows a list of strings and reports the tapped one. The
 * constructor sets the window shape from a type flag, inflates the layout and wires an inner
 * BaseAdapter. Callers then supply the strings through setChooseData and the callback through
 * setListener. Tapping a row reports that string and closes the dialog, and the cancel view only
 * closes it.
 */
package com.zalbelia.homedoapp.business.findsomeone.dialog;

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
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.List;

public class ChooseDialog extends Dialog {
    private Context context;
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chose_cancel:
                    dismiss();
                    break;
            }
        }
    };
    private ListAdapter listAdapter;
    private OnCallBackListener listener;

    /**
     * type 0 sizes the sheet to its content, and any other value fixes it to 70% of the screen
     * height.
     */
    public ChooseDialog(Context context, int type) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        init(type);
        setContentView(R.layout.choose_dialog);
        initView();
    }

    private void init(int type) {
        Window window = getWindow();
        if (window != null) {
            // Must run before setContentView, which is why the constructor calls init first.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (type == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Example: a 2000-pixel-tall display gives a 1400-pixel sheet.
                lp.height = (int) (dm.heightPixels * 0.7);
            }
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        TextView cancel = findViewById(R.id.chose_cancel);
        ListView listView = findViewById(R.id.list);
        listAdapter = new ListAdapter();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's string is reported before dismiss. The dialog closes on a tap even
                // when no listener is set.
                String bean = listAdapter.getItem(position);
                if (null != listener) {
                    listener.onChooseListener(bean);
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(onClickListener);
    }

    /**
     * The adapter is built in the constructor, so the check only matters if this runs
     * mid-construction. The list reference is stored, not copied.
     */
    public void setChooseData(List<String> chooseData) {
        if (null != listAdapter) {
            listAdapter.setData(chooseData);
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener  {
        void onChooseListener(String item);
    }

    private class ListAdapter extends BaseAdapter{
        private List<String> stringList;

        @Override
        public int getCount() {
            // Before any data is set the list is null, and reporting 0 keeps the ListView from
            // calling getItem.
            if (null == stringList) {
                return 0;
            }
            return stringList.size();
        }

        @Override
        public String getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return stringList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder stored in the tag, which avoids a findViewById on
            // every bind.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.choose_dialog_list_item, null);
                holder.title = convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String bean = getItem(position);

            holder.title.setText(bean);
            return convertView;
        }

        public void setData(List<String> stringList) {
            this.stringList = stringList;
            notifyDataSetChanged();
        }

        class ViewHolder {
            private TextView title;

        }
    }
}
