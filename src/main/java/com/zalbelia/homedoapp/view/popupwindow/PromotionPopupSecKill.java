/*
 * Shows a list of GoodsSeckillBean promotion entries in a full-width dialog that sits along the
 * bottom of the screen. The constructor sets up the window, inflates the layout and wires the
 * list, adapter and dismiss handlers, so setData and setListener can be called at any time
 * afterward. A row tap reported by PromotionSeckillAdapter is relayed to the registered
 * OnPromotionClickListener. Tapping the outer area or the close icon dismisses the dialog.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsListItemDecoration;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.PromotionSeckillAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;

import java.util.ArrayList;
import java.util.List;

public class PromotionPopupSecKill extends Dialog {
    private Context context;
    private Window win;
    private OnPromotionClickListener listener;
    /**
     * Starts as an empty list so the adapter built in the constructor has a non-null list before
     * setData supplies real entries.
     */
    private List<GoodsSeckillBean.DataBean.PromotionListBean> datas = new ArrayList<>();
    View outerView;
    private View view;
    RecyclerView recyclerView;
    private PromotionSeckillAdapter adapter;
    ImageView closeButton;
    public PromotionPopupSecKill(Context contex) {
        super(contex, R.style.ActionSheetDialogStyle);
        this.context = contex;
        // init must run before setContentView because Window.requestFeature is rejected once
        // content has been set, and initView needs the inflated layout to find its views.
        init();
        setContentView(R.layout.view_promotion_pop_seckill);
        initView();
    }
    private void init() {
        win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            // Bottom gravity with full width and wrapped height makes the dialog sit as a sheet
            // along the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        outerView = this.findViewById(R.id.outer);
        outerView.setOnClickListener(view -> {
            dismiss();
        });
        closeButton = (ImageView) this.findViewById(R.id.close);
        closeButton.setOnClickListener(view -> {
            dismiss();
        });
        adapter = new PromotionSeckillAdapter(context, datas, R.layout.view_item_promotion);
        adapter.setListener(new PromotionSeckillAdapter.OnPromotionClickListener() {
            @Override
            public void entryPromotionDetail(GoodsSeckillBean.DataBean.PromotionListBean data) {
                // The null check lets rows be tapped before setListener is called; such taps are
                // ignored.
                if (listener != null) listener.entryPromotion(data);
            }
        });
        recyclerView.addItemDecoration(new GoodsListItemDecoration(context, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the stored list and passes the same reference to the adapter.
     */
    public void setData(List<GoodsSeckillBean.DataBean.PromotionListBean> datas) {
        this.datas = datas;
        adapter.setData(datas);
    }

    public void setListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }

    public interface OnPromotionClickListener {
        void entryPromotion(GoodsSeckillBean.DataBean.PromotionListBean promotion);
    }
}
