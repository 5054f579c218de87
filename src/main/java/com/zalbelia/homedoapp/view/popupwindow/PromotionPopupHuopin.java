/*
 * A bottom popup that lists a product's promotions in a RecyclerView. The constructor inflates the
 * layout, builds the adapter over an initially empty list, and creates the window. setData
 * replaces the list and hands it to the adapter. showPop displays the window only when that list
 * is non-empty. Taps on an item are relayed to OnPromotionClickListener, and taps on the outer
 * area or the close icon dismiss the popup.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsListItemDecoration;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.PromotionAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

import java.util.ArrayList;
import java.util.List;

public class PromotionPopupHuopin {

    private Context context ;

    private PopupWindow mPopup;

    private View view ;

    /**
     * Starts as an empty list so the adapter is built with a non-null list. setData can later
     * replace it, even with null, and showPop then skips showing.
     */
    private List<GetProductDeatilResult.DataBean.ProductInfo.PromotionList> datas = new ArrayList<GetProductDeatilResult.DataBean.ProductInfo.PromotionList>();
    private PromotionAdapter adapter;


    private OnPromotionClickListener listener ;


    public void setData(List<GetProductDeatilResult.DataBean.ProductInfo.PromotionList> datas) {
        this.datas = datas;
        // The adapter exists from the constructor on, so setData can be called at any time after
        // construction.
        adapter.setData(datas);
    }

    public void setListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }


    public PromotionPopupHuopin(Context context) {
        this.context = context;
        initPopup();
    }

    private void initPopup() {

        initView();

        mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setTouchable(true);
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        mPopup.setOutsideTouchable(true);
        // A semi-transparent black background fills the popup and, together with
        // outside-touchable, lets an outside touch dismiss it.
        mPopup.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call sets the whole mode, so ADJUST_PAN is the value in effect.
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    private void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.view_promotion_pop_huopin, null);

        View clipView = view.findViewById(R.id.outer);

        // A single listener closes the popup from both the outer area and the close icon, and does
        // nothing if it is already closed.
        View.OnClickListener viewOnclicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        };
        clipView.setOnClickListener(viewOnclicks);

        RecyclerView rv_promotions = (RecyclerView) view.findViewById(R.id.recycler_view) ;

        ImageView  cancelImg = (ImageView) view.findViewById(R.id.close);


        cancelImg.setOnClickListener(viewOnclicks);



        adapter = new PromotionAdapter(context, datas, R.layout.view_item_promotion);
        // The listener field is read at tap time, so setListener can be called after construction.
        adapter.setListener(new PromotionAdapter.OnPromotionClickListener() {
            @Override
            public void entryPromotionDetail(GetProductDeatilResult.DataBean.ProductInfo.PromotionList data) {
                if (listener != null){
                    listener.entryPromotion(data);
                }
            }
        });
        rv_promotions.addItemDecoration(new GoodsListItemDecoration(context, 0));
        rv_promotions.setLayoutManager(new LinearLayoutManager(context));

        rv_promotions.setAdapter(adapter);

    }


    public void showPop(){
        // Does nothing when the popup is already showing or the list is null or empty. The anchor
        // is the Activity's decor view when the context is an Activity, and otherwise the popup's
        // own view.
        if(!mPopup.isShowing()){
            if(datas!=null&&datas.size()>0){
                View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
                mPopup.showAtLocation(anchor, Gravity.BOTTOM,0,0);
            }

        }
    }


    public interface OnPromotionClickListener{
        void entryPromotion(GetProductDeatilResult.DataBean.ProductInfo.PromotionList data);
    }
}
