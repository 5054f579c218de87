/*
 * Wraps a window's release-option list and its close icon. The constructor wires a vertical
 * RecyclerView to AddReleaseListAdapter. Item taps and close taps are both forwarded to the
 * listener set through setListener. The data arrives later through notifyReleaseList, which hands
 * the list to the adapter.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.adapter.AddReleaseListAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddReleaseList;

import java.util.List;

public class AddReleaseView {
    private Context context;
    private Window view;
    private AddReleaseListAdapter addReleaseListAdapter;
    private IHomePageViewListener listener;

    public AddReleaseView(Context context, Window view) {
        this.context = context;
        this.view = view;
        // Views are looked up at once, so the window's content must already contain
        // category_home_rv and close when this object is built.
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        addReleaseListAdapter = new AddReleaseListAdapter(context, R.layout.add_release_list_item);
        addReleaseListAdapter.setListener(new AddReleaseListAdapter.OnItemListener() {
            @Override
            public void onItemListener(AddReleaseList.ItemList itemList) {
                // The listener may be set after construction or never; taps before setListener is
                // called are dropped rather than failing.
                if (listener != null) {
                    listener.onItemListener(itemList);
                }
            }
        });
        recyclerView.setAdapter(addReleaseListAdapter);

        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseListener();
                }
            }
        });

    }

    public void notifyReleaseList(List<AddReleaseList> addReleaseListList) {
        if (addReleaseListAdapter != null) {
            addReleaseListAdapter.setData(addReleaseListList);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }


    /**
     * Callback contract for the host: onItemListener receives the tapped item, and onCloseListener
     * fires when the close icon is tapped.
     */
    public interface IHomePageViewListener {
        void onItemListener(AddReleaseList.ItemList itemList);

        void onCloseListener();
    }

}
