/*
 * Binds a dialog Window's views to a scrolling preview of agreement image URLs and to cancel and
 * confirm buttons. The constructor looks the views up once. updateInfo stores the data bean and
 * gives its file list to the adapter. The confirm tap hands that stored bean back to the listener,
 * so a confirm before any updateInfo passes null. Both taps read the listener field only when they
 * fire, so setListener may come at any point before a tap.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectAgreementBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

//合同预览弹框界面
public class ConfirmAgreementView {
    private Context context;
    private ListAdapter adapter;
    /**
     * The last bean given to updateInfo, handed back as it is when confirm is tapped.
     */
    private ProjectAgreementBean.DataBean dataBean;
    private IHomePageViewListener listener;
    private TextView cancel;
    private TextView confirm;
    private LinearLayout buttonLayout;


    public ConfirmAgreementView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    /**
     * Must run before updateInfo or any setter, since those use the adapter and button fields
     * assigned here; the window's content must already hold these ids.
     */
    public void initView(Window view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with null data through ListAdapter's super call, so rows appear only
        // after updateInfo.
        adapter = new ListAdapter(context, R.layout.confirm_agreement_item);
        recyclerView.setAdapter(adapter);
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        buttonLayout = view.findViewById(R.id.button_layout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancelListener();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirmListener(dataBean);
                }
            }
        });
    }

    public interface IHomePageViewListener {
        void onCancelListener();
        void onConfirmListener(ProjectAgreementBean.DataBean dataBean);
    }

    /**
     * Despite the name, true shows the button row and false sets it to GONE so it takes no space;
     * the two setters below follow the same rule.
     */
    public void setButtonLayoutHide(boolean show) {
        buttonLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCancelHide(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setConfirmHide(boolean show) {
        confirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * If getFiles is null the adapter keeps its previous rows while dataBean is still replaced; a
     * null data argument throws.
     */
    public void updateInfo (ProjectAgreementBean.DataBean data) {
        dataBean = data;
        if (data.getFiles() != null) {
            adapter.setData(data.getFiles());
        }
    }

    /**
     * One row per file string, each loaded as an image.
     */
    class ListAdapter extends CommonRecyclerAdapter<String> {

        public ListAdapter(Context context, int layoutResId) {
            super(context,null, layoutResId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, String str) {
            // A null or empty URL skips loading and leaves the row's ImageView untouched.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            int imageRes = R.drawable.default_hot_small;
            GlideLoadUtils.getInstance().glideLoad(context, str, imageView, imageRes);
        }
    }
}
