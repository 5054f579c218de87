/*
 * Fills a ListView found in the given Window with one selector row per filter item, followed by a
 * customization switch row. Values for a row are picked in a full-screen popup list. Clicking a
 * selector opens the popup and gives GoodsFilterValueAdapter that item and the row's current text.
 * On dismiss, the adapter's selected string is written back into the row whose title matches the
 * adapter's item name. Row text is values joined by single spaces, and getFilterData splits it
 * back into one FilterProperty per value.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsFilterValueAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ChildFormItemSelector;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ChildFormItemSwitch;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterView {
    private Context context;
    private ListView listView;
    private List<AbsFormChildItem> mItemView;

    private GoodsFilterValueAdapter mValueAdapter;
    private PopupWindow popupWindow;
    private ChildFormItemSwitch mSupprotMadeItem;
    private GoodsFilterListAdapter adapter;

    private List<GoodsListParamsHolder.FilterProperty> mSelectedPropertyList;

    private boolean mIsCustom;
    public GoodsFilterView(Context context, Window view,List<GoodsListParamsHolder.FilterProperty> mSelectedPropertyList,boolean isCustom) {
        this.context = context;
        this.mSelectedPropertyList = mSelectedPropertyList;
        this.mIsCustom = isCustom;
        initView(view);
    }

    /**
     * The row starts empty and is then prefilled by title from mSelectedPropertyList. The click
     * listener captures this filter item and this row, so the popup is handed the item and text of
     * the row that opened it.
     */
    private ChildFormItemSelector createSelector(final FilterData.FilterItem filterItem) {
        ChildFormItemSelector.ContentTvStyle style = new ChildFormItemSelector.ContentTvStyle(true, 16,
                context.getResources().getColor(R.color.C9));
        final ChildFormItemSelector selector = new ChildFormItemSelector(filterItem.getName(), "");
        selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopupWindow();
                showPop(v);
                mValueAdapter.setFilterData(filterItem, selector.getContent());
            }
        });
        selector.setContentTvStyle(style);
        setSelectedContent(filterItem.getName(), selector);
        return selector;
    }

    /**
     * Returns null for null or empty text, so the caller adds no property; otherwise it splits on
     * a single space, so "红 蓝" gives two values.
     */
    private String[] getContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return content.split(" ");

    }

    /**
     * Joins the values of every preselected property whose name equals the row title, in list
     * order, with a space only between values. For example, (颜色,红), (尺寸,L), (颜色,蓝) with name 颜色
     * give "红 蓝". Returns an empty string when the list is null or empty or nothing matches.
     */
    private String getInitialItemSelectedContent(String name) {
        if (mSelectedPropertyList != null && mSelectedPropertyList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (GoodsListParamsHolder.FilterProperty property : mSelectedPropertyList) {
                if (property.getName().equals(name)) {
                    if (count != 0) {
                        builder.append(" ");
                    }
                    builder.append(property.getValue());
                    count ++;
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Creates a popup only while the field is null. An existing one is dismissed and kept, and the
     * showPop call that follows shows that same window again. The field is set back to null only
     * by the touch listener in createPopupWindow.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        } else {
            createPopupWindow();
        }
    }

    private void getProperty(List<GoodsListParamsHolder.FilterProperty> list, String name, String content) {
        final String[] values = getContent(content);
        if (values != null && values.length > 0) {
            for (String value : values) {
                GoodsListParamsHolder.FilterProperty property = new GoodsListParamsHolder.FilterProperty();
                property.setName(name);
                property.setValue(value);
                list.add(property);
            }
        }
    }

    private void initPopView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.listview);
        mValueAdapter = new GoodsFilterValueAdapter(context);
        listView.setAdapter(mValueAdapter);
    }

    /**
     * The Window is used only to look up the filter list. The adapter is bound to mItemView
     * itself, so rows added by setData appear after notifyDataSetChanged.
     */
    private void initView(Window view) {
        listView = (ListView) view.findViewById(R.id.filter_list);
        mItemView = new ArrayList<AbsFormChildItem>();
        adapter = new GoodsFilterListAdapter(context, mItemView);
        LogUtil.e("shuaixuan2",""+ mItemView.size());
        listView.setAdapter(adapter);
    }

    private void setSelectedContent(String name, ChildFormItemSelector selector) {
        selector.setContent(getInitialItemSelectedContent(name));
    }

    /**
     * Updates every selector whose title equals name; the switch row and rows with other titles
     * are left as they are.
     */
    private void showItemSelected(String name, String content) {
        LogUtil.e("filter","----"+content);
        for (AbsFormChildItem itemView : mItemView) {
            if (itemView instanceof ChildFormItemSelector) {
                ChildFormItemSelector selector = (ChildFormItemSelector) itemView;
                if (selector.getTitle().equals(name)) {
                    selector.setContent(content);
                }
            }
        }
    }

    private void showPop(View Parent) {
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#11000000")));
        popupWindow.showAtLocation(Parent, Gravity.RIGHT, 0, 0);
    }

    /**
     * The window fills the screen and is focusable. A touch that reaches the popup's root view,
     * rather than being consumed by the value list, dismisses the window and clears the field, so
     * the next click builds a new window and adapter. Dismissal by any route runs the write-back
     * listener.
     */
    protected void createPopupWindow() {
        View v = View.inflate(context, R.layout.view_filter_select, null);
        initPopView(v);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_right);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtil.i("TAG","dissmiss");
                String content = mValueAdapter.getSelectedString();
                String name = mValueAdapter.getItemName();
                showItemSelected(name, content);
            }
        });
    }

    /**
     * Builds a new list on each call from the rows' current text, so picks written back from the
     * popup are included. The switch row adds nothing here; it is read through isNeedSuportMade.
     */
    public List<GoodsListParamsHolder.FilterProperty> getFilterData() {
        List<GoodsListParamsHolder.FilterProperty> propertys = new ArrayList<GoodsListParamsHolder.FilterProperty>();
        for (AbsFormChildItem item : mItemView) {
            if (item instanceof ChildFormItemSelector) {
                ChildFormItemSelector selector = (ChildFormItemSelector) item;
                getProperty(propertys, selector.getTitle(),
                        selector.getContent());
            }
        }
        return propertys;
    }

    /**
     * Requires setData to have run, because the switch row is created there.
     */
    public boolean isNeedSuportMade() {
        return mSupprotMadeItem.getContent();
    }

    /**
     * Each call appends rows without clearing earlier ones. The switch row goes after that call's
     * selectors and starts checked when isCustom was true.
     */
    public void setData(FilterData data) {
        for (FilterData.FilterItem filterItem : data.getFilterList()) {
            ChildFormItemSelector selector = createSelector(filterItem);
            mItemView.add(selector);
        }
        mSupprotMadeItem = new ChildFormItemSwitch("是否支持定制");
        mSupprotMadeItem.setChecked(mIsCustom);
        mItemView.add(mSupprotMadeItem);
        LogUtil.e("shuaixuan1",""+ mItemView.size());
        adapter.notifyDataSetChanged();
    }
}
