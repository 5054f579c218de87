/*
 * Shows a full-width popup list of ChooseItemBean entries with check marks and reports the user's
 * choice through OnSelectListener. The constructor inflates the layout, binds ItemAdapter to the
 * caller's list and wires three click paths: tapping outside closes the popup, tapping a row
 * toggles check flags, and the sign button reports every checked item. Check state lives only in
 * the beans, so the caller's list, the adapter and both click handlers share it. In single mode a
 * row tap reports at once and closes the popup; in more mode rows only toggle and the sign button
 * delivers the result.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;

import java.util.ArrayList;
import java.util.List;

public class SortChoosePopWindow extends PopupWindow {
    /**
     * The caller's list is kept as is, so setCheck calls here change the caller's beans and the
     * adapter reads the same list.
     */
    private List<ChooseItemBean> chooseItemList;
    private Activity activity;
    private ItemAdapter adapter;
    private boolean moreStyle = false;
    private OnSelectListener listener;
    /**
     * A single list is reused for every callback and cleared at the start of each click, so a
     * listener that keeps the reference sees it change on the next click.
     */
    private List<ChooseItemBean> selectList = new ArrayList<>();

    /**
     * @param chooseItemBeans 菜单列表
     * @param more            是否支持添加标签功能
     * @param height          非0时列表高度为屏幕高度的30%
     */
    public SortChoosePopWindow(List<ChooseItemBean> chooseItemBeans, final Activity activity, final boolean more, int height) {
        this.chooseItemList = chooseItemBeans;
        this.activity = activity;
        this.moreStyle = more;
        View view = LayoutInflater.from(activity).inflate(R.layout.sort_choose_pop_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//popWindow的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//popWindow的高度
        setOutsideTouchable(true); //触摸弹窗外，弹窗消失
        setTouchable(true);
        setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        final TextView addItem = (TextView) view.findViewById(R.id.project_sign);
        // Collects checked beans in list order, but only when a listener is set; with none, the
        // tap does nothing and the popup stays open.
        addItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    selectList.clear();
                    for (ChooseItemBean chooseItemBean : chooseItemList) {
                        if (chooseItemBean.isCheck()) {
                            selectList.add(chooseItemBean);
                        }
                    }
                    listener.onSignListener(selectList);
                    dismiss();
                }
            }
        });
        // The sign button is shown only in more mode, the only mode where rows can be checked
        // without closing the popup.
        if (more) {
            addItem.setVisibility(View.VISIBLE);
        } else {
            addItem.setVisibility(View.GONE);
        }
        ListView listView = view.findViewById(R.id.list_view);
        adapter = new ItemAdapter(chooseItemList);
        listView.setAdapter(adapter);
        // Any nonzero height, negative included, gives the list 30% of the display height, e.g.
        // 0.3 × 2000 px = 600 px; the value itself is not used further.
        if (height != 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = (int) (0.3 * dm.heightPixels);
            listView.setLayoutParams(params);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectList.clear();
                final ChooseItemBean itemBean = adapter.getItem(position);
                // Single mode: the tapped id flips and every other id is cleared. E.g. A checked,
                // tap B: A false, B true, listener gets [B]; tap B again and it gets an empty
                // list.
                if (!moreStyle) {
                    for (ChooseItemBean chooseItemBean : chooseItemList) {
                        if (TextUtils.equals(itemBean.getId(), chooseItemBean.getId())) {
                            if (chooseItemBean.isCheck()) {//如果选中则取消选中
                                chooseItemBean.setCheck(false);
                            } else {//如果未被选中则改为选中
                                chooseItemBean.setCheck(true);
                            }
                        } else {
                            chooseItemBean.setCheck(false);
                        }
                    }
                    // itemBean is an element of the same list, so it already holds the flag just
                    // toggled in the loop.
                    if (itemBean.isCheck()) {
                        selectList.add(itemBean);
                    }
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectListener(selectList);
                    }
                    // The popup closes after a row tap in single mode even when no listener is
                    // set.
                    dismiss();
                } else {
                    // More mode: only the tapped id flips, others keep their state, and the
                    // selection is rebuilt from every checked bean; no callback fires and the
                    // popup stays open.
                    for (ChooseItemBean chooseItemBean : chooseItemList) {
                        if (TextUtils.equals(itemBean.getId(), chooseItemBean.getId())) {
                            if (chooseItemBean.isCheck()) {//如果选中则取消选中
                                chooseItemBean.setCheck(false);
                            } else {//如果未被选中则改为选中
                                chooseItemBean.setCheck(true);
                            }
                        }
                        if (chooseItemBean.isCheck()) {
                            selectList.add(chooseItemBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Must be set before the user taps for either callback to fire.
     */
    public void setListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    /**
     * A non-static inner class, so it can inflate rows with the popup's activity.
     */
    public class ItemAdapter extends BaseAdapter {
        private List<ChooseItemBean> chooseItemBeans;

        public ItemAdapter(List<ChooseItemBean> chooseItemBeans) {
            this.chooseItemBeans = chooseItemBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return chooseItemBeans == null ? 0 : chooseItemBeans.size();
        }

        @Override
        public ChooseItemBean getItem(int i) {
            return chooseItemBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Inflates and caches child views only for new rows; recycled rows reuse the holder
            // stored in the tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(activity, R.layout.sort_choose_window_item, null);
                viewHolder.nameText = (TextView) view.findViewById(R.id.name);
                viewHolder.checkMark = (ImageView) view.findViewById(R.id.image);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            ChooseItemBean itemBean = getItem(i);

            viewHolder.nameText.setText(itemBean.getName());
            // Checked rows get the highlight colour and a visible mark; INVISIBLE keeps the mark's
            // space so row text doesn't shift.
            if (itemBean.isCheck()) {
                viewHolder.nameText.setTextColor(Color.parseColor("#2177FF"));
                viewHolder.checkMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nameText.setTextColor(Color.parseColor("#1E1F22"));
                viewHolder.checkMark.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            TextView nameText;
            ImageView checkMark;
        }
    }

    /**
     * onSignListener is fired only by the sign button, onSelectListener only by a single-mode row
     * tap.
     */
    public interface OnSelectListener {
        void onSignListener(List<ChooseItemBean> chooseItemBeans);

        void onSelectListener(List<ChooseItemBean> chooseItemBeans);
    }
}
