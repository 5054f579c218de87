/*
 * Shows a list of search tags in a RecyclerView that wraps them in flow layout, with 2dp spacing
 * between items. The one-argument and two-argument constructors delegate to the three-argument
 * one, so setup runs once and the adapter exists before setData can be called. setData passes the
 * list straight to SearchTagAdapter.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.SearchTagAdapter;
import com.zalbelia.homedoapp.adapter.decoration.FlowLayoutManager;
import com.zalbelia.homedoapp.adapter.decoration.SpaceItemDecoration;
import com.zalbelia.homedoapp.business.findgoods.bean.search.TagList;
import com.zalbelia.homedoapp.utils.DisplayUtil;

import java.util.List;

public class TagListView extends LinearLayout {

    private RecyclerView labelList;

    private SearchTagAdapter tagAdapter;

    private Context mContext;

    public TagListView(@NonNull Context context) {
        this(context, null);
    }

    public TagListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // view.findViewById searches this view's children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_list_view, this);
        labelList = view.findViewById(R.id.label_list);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(true);
        // Converts 2dp to pixels for the current display before passing the spacing to
        // SpaceItemDecoration.
        labelList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 2.0F)));

        labelList.setLayoutManager(flowLayoutManager);
        // Each tag uses the tag_list_item layout; the list stays empty until setData is called.
        tagAdapter = new SearchTagAdapter(mContext, R.layout.tag_list_item);
        labelList.setAdapter(tagAdapter);
    }

    /**
     * Hands the list to the adapter; any null or repeated-call handling is done by
     * SearchTagAdapter.
     */
    public void setData(List<TagList> mData) {
        tagAdapter.setData(mData);
    }
}
