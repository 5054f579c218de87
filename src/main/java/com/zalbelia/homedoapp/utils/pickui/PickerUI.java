/*
 * Wheel-style picker built from a ListView five rows high, with two lines around the middle row.
 * The adapter adds two blank rows above and below the items, so ListView position p shows item p -
 * 2, and setSelection(i) puts item i in the middle row. When scrolling stops, snapToCenter picks
 * the row nearest the middle; a tap picks the tapped item. Both go through select, which stores
 * selectedPosition, recolours the rows and calls the listener.
 */
package com.zalbelia.homedoapp.utils.pickui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：显示几行文字，停在中间一行的为选中项，选中后回调 PickerUIItemClickListener。
 * slide() 展开/收起，slide(position) 展开并选中 position
 */
public class PickerUI extends FrameLayout {

    /** 滚动停止选中 */
    public static final int SLIDE = 0;
    /** 点击选中 */
    public static final int CLICK = 1;

    /**
     * An odd row count, so VISIBLE_ROWS / 2 = 2 is both the blank padding on each side and the
     * index of the middle row.
     */
    private static final int VISIBLE_ROWS = 5;

    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }

    private final ListView listView;
    private final View lineTop;
    private final View lineBottom;
    private final List<String> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * Row height in pixels for 40dp, for example 120 px at density 3. The list height, the line
     * offsets, the snapping and every adapter row all use it.
     */
    private final int rowHeight;
    private PickerUIItemClickListener listener;
    private int colorTextCenter = Color.BLACK;
    private int colorTextNoCenter = Color.GRAY;
    private boolean autoDismiss = true;
    private boolean itemsClickables = true;
    /**
     * An index into items, not a ListView position. The adapter compares it with position - 2 to
     * choose the centre text colour.
     */
    private int selectedPosition = 0;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        // The list is exactly five rows tall, so it shows the selected item plus two rows on each
        // side.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * VISIBLE_ROWS));
        lineTop = new View(context);
        lineBottom = new View(context);
        LayoutParams top = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.TOP);
        top.topMargin = rowHeight * (VISIBLE_ROWS / 2);
        LayoutParams bottom = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.TOP);
        bottom.topMargin = rowHeight * (VISIBLE_ROWS / 2 + 1);
        addView(lineTop, top);
        addView(lineBottom, bottom);
        setLinesColor(Color.LTGRAY);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Snapping waits until the list is idle, so a fling runs to its end before a row
                // is chosen.
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToCenter();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the tapped ListView position into an item index. For example, position
                // 4 selects item 2. Taps on padding rows give an index below 0 or not less than
                // the item count, and are ignored.
                int index = position - VISIBLE_ROWS / 2;
                if (!itemsClickables || index < 0 || index >= items.size()) {
                    return;
                }
                select(index, CLICK);
            }
        });
    }

    /**
     * 颜色值或颜色资源 id
     */
    private int resolveColor(int color) {
        // The top byte of an Android resource id is its package id: 0x7f for the app, 0x01 for the
        // framework. Values with such a top byte are first looked up as a colour resource.
        int packageId = color >>> 24;
        if (packageId == 0x7f || packageId == 0x01) {
            try {
                return ContextCompat.getColor(getContext(), color);
            } catch (Exception ignored) {
            }
        }
        // If the lookup fails, or the value is not in resource form, it is used as an ARGB colour
        // unchanged.
        return color;
    }

    /**
     * Copies the given list into items, so later changes to the caller's list are not seen. Null
     * leaves the picker empty.
     */
    public void setItems(Context context, List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the items and every colour and flag. The colours go through resolveColor just as
     * with the single setters.
     */
    public void setSettings(PickerUISettings settings) {
        setItems(getContext(), settings.getItems());
        setBackgroundColorPanel(settings.getBackgroundColor());
        setLinesColor(settings.getLinesColor());
        setColorTextCenter(settings.getColorTextCenter());
        setColorTextNoCenter(settings.getColorTextNoCenter());
        setAutoDismiss(settings.isAutoDismiss());
        setItemsClickables(settings.isItemsClickables());
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        this.listener = listener;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setItemsClickables(boolean itemsClickables) {
        this.itemsClickables = itemsClickables;
    }

    public void setBackgroundColorPanel(int color) {
        listView.setBackgroundColor(resolveColor(color));
    }

    public void setLinesColor(int color) {
        int c = resolveColor(color);
        lineTop.setBackgroundColor(c);
        lineBottom.setBackgroundColor(c);
    }

    public void setColorTextCenter(int color) {
        colorTextCenter = resolveColor(color);
        adapter.notifyDataSetChanged();
    }

    public void setColorTextNoCenter(int color) {
        colorTextNoCenter = resolveColor(color);
        adapter.notifyDataSetChanged();
    }

    /**
     * 展开(已展开时收起)，停在上次的选中项
     */
    public void slide() {
        // The picker counts as open only when both it and its list are visible. Otherwise it opens
        // at the last selection.
        if (getVisibility() == View.VISIBLE && listView.getVisibility() == View.VISIBLE) {
            // Closing hides only the list; the picker itself and its two lines stay visible.
            listView.setVisibility(View.GONE);
            return;
        }
        slide(selectedPosition);
    }

    /**
     * 展开并选中 position
     */
    public void slide(int position) {
        setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        // An out-of-range position falls back to item 0. For example, slide(7) with five items
        // selects item 0. No listener is called here.
        if (position < 0 || position >= items.size()) {
            position = 0;
        }
        selectedPosition = position;
        // Puts ListView position p in the top row. Because of the padding, that places item p in
        // the middle row.
        listView.setSelection(position);
        adapter.notifyDataSetChanged();
    }

    private void snapToCenter() {
        View first = listView.getChildAt(0);
        if (first == null || items.isEmpty()) {
            return;
        }
        int index = listView.getFirstVisiblePosition();
        // If more than half of the top row has scrolled off, the next row is nearer the middle.
        // Example: rowHeight 120, first visible position 3, top -70; since 70 > 60, the index
        // becomes 4, and item 4 is centred.
        if (-first.getTop() > rowHeight / 2) {
            index++;
        }
        // At the end of the list, the increment can reach the item count, so the index is clamped
        // to 0..size - 1.
        index = Math.max(0, Math.min(items.size() - 1, index));
        select(index, SLIDE);
    }

    /**
     * Shared last step for taps and snapping. The listener receives CLICK or SLIDE, the item index
     * and the item's text.
     */
    private void select(int index, int which) {
        selectedPosition = index;
        // Re-aligns the list so the chosen item sits exactly between the two lines.
        listView.setSelection(index);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClickPickerUI(which, index, items.get(index));
        }
        // Only a tap closes the list; a scroll that snaps leaves it open.
        if (autoDismiss && which == CLICK) {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * 上下各留两行空白，使第一项和最后一项也能停在中间
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Two blank rows on each side, so 3 items give 7 rows.
            return items.size() + (VISIBLE_ROWS / 2) * 2;
        }

        @Override
        public Object getItem(int position) {
            int index = position - VISIBLE_ROWS / 2;
            // Padding rows return an empty string, so getView sets their text the same way as for
            // real items.
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // Recycled views also get the fixed height, so every row matches the rowHeight used
            // for snapping.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText((String) getItem(position));
            // Only the row whose item index equals selectedPosition gets the centre colour.
            tv.setTextColor(position - VISIBLE_ROWS / 2 == selectedPosition ? colorTextCenter : colorTextNoCenter);
            return tv;
        }
    }
}
