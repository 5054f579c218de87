/*
 * Keeps a list of views that runs parallel to the field data. setData resets both lists, and
 * getView extends the view list on demand and then returns the cached view for the position.
 */
package com.zalbelia.homedoapp.shoppingcart_page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelia.homedoapp.view.form.FormField;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值税发票填写的一步：每个表单项一行。各行的视图只创建一次，输入的内容不会因列表刷新而丢失
 */
public class BillStepAdapter extends BaseAdapter {

    private Context context;
    private List<FormField> data = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    public BillStepAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FormField> data) {
        this.data = data == null ? new ArrayList<FormField>() : data;
        // The cached views belong to the old fields, so they are dropped whenever the data is
        // replaced; changing the list without calling setData leaves the cache as it was.
        views.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FormField getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are built in index order up to the requested position: asking for position 4 with
        // two views cached builds views 2, 3 and 4. convertView is ignored, so each row keeps its
        // own view.
        while (views.size() <= position) {
            views.add(data.get(views.size()).getView(context));
        }
        return views.get(position);
    }
}
