/*
 * Sets up a sub-type list screen on an existing window. The constructor binds the title, back
 * button, filter box and list, and forwards back presses, filter text and row taps to a
 * SubTypeViewListener. The caller answers a filter by passing the matching sub-types to
 * setSubTypes, which redraws the list. Events that arrive before setListener are dropped.
 */
package com.zalbelia.homedoapp.goods_page.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.goods_page.bean.GoodsSubType;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品子类型页：标题、筛选输入框和子类型列表
 */
public class GoodsSubTypeView {

    private Context context;
    /**
     * Rows shown on screen: adapter row i is the name of subTypes entry i, and item clicks index
     * this list, so the two must always be replaced together.
     */
    private List<GoodsSubType> subTypes = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private SubTypeViewListener listener;

    public GoodsSubTypeView(Window window, Context context, String title) {
        this.context = context;
        ImageView backIv = (ImageView) window.findViewById(R.id.sub_type_back);
        TextView titleTv = (TextView) window.findViewById(R.id.sub_type_title);
        EditText filterEt = (EditText) window.findViewById(R.id.sub_type_filter);
        ListView listView = (ListView) window.findViewById(R.id.sub_type_list);
        titleTv.setText(title);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    // Sends the trimmed text after every edit, so "  tea " arrives as "tea" and
                    // clearing the box sends an empty string.
                    listener.onFilter(s.toString().trim());
                }
            }
        });
        // Starts from an empty mutable list so that the later clear and add calls on the adapter
        // work.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position maps straight into subTypes because setSubTypes rebuilt the adapter
                    // from that same list, in the same order.
                    listener.onSubTypeSelected(subTypes.get(position));
                }
            }
        });
    }

    public void loadSubTypes(List<GoodsSubType> list) {
        setSubTypes(list);
    }

    public void setSubTypes(List<GoodsSubType> list) {
        // Keeps the caller's list itself rather than a copy, and treats null as empty, which
        // clears the screen. The adapter is then refilled with the names in list order before
        // being notified.
        subTypes = list == null ? new ArrayList<GoodsSubType>() : list;
        adapter.clear();
        for (GoodsSubType subType : subTypes) {
            adapter.add(subType.getName());
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(SubTypeViewListener listener) {
        this.listener = listener;
    }

    public interface SubTypeViewListener {
        void onBack();

        void onFilter(String type);

        void onSubTypeSelected(GoodsSubType subType);
    }
}
