/*
 * Shows a bottom popup with a wheel picker of order-cancellation reasons and passes the confirmed
 * reason to a listener. Building the object requests the reason list right away. Only a
 * successful, non-null response builds the popup, fills the picker and shows it. Scrolling the
 * wheel updates the shared selectedData and currentPosition, and the confirm button dismisses the
 * popup and delivers selectedData. The context must be an Activity, because it is cast to one to
 * find the window the popup is anchored to.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderCanelCauseBean;
import com.zalbelia.homedoapp.net.request.member.UserOrderCancelCauseRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.pickui.PickerUI;
import com.zalbelia.homedoapp.utils.pickui.PickerUISettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 取消订单原因选择
 */
public class OrderCancelView {

    private Context mContext;
    /**
     * The server's list replaces this one. Both the picker and the selection lookup read from it.
     */
    private List<String> items=new ArrayList<>();
    /**
     * If the user confirms without moving the wheel, this preset reason is delivered, not an item
     * from the fetched list.
     */
    private String selectedData="不想要了/暂无需求";
    /**
     * This starts at 0 and changes only when the wheel reports a new position.
     */
    private int currentPosition;
    private OnItemSelectedListener mListener;

    public OrderCancelView(Context context){
        this.mContext=context;
        initItems();
    }

    private void initItems() {
        UserOrderCancelCauseRequest request = new UserOrderCancelCauseRequest(mContext);
        HashMap<String, Object> params = new HashMap<>();
        request.requestNewsData(params);
        request.setNewsListener(new UserOrderCancelCauseRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                // On failure, the server message is shown and no popup appears.
                ToastUtils.show(msg);
            }
            @Override
            public void onSuccess(UserOrderCanelCauseBean dataBean) {
                //请求成功
                items = dataBean.getData();
                // Only a null list is rejected. An empty list still builds the popup, with an
                // empty picker.
                if(items == null){
                    ToastUtils.show("无数据");
                } else {
                    initView();
                }
            }
        });
    }

    private void initView() {
        View contentView = View.inflate(mContext, R.layout.view_cancel_order, null);
        // The popup is focusable, so it takes key and touch focus while it is shown.
        final PopupWindow popupWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setOutsideTouchable(true);
        // A background has to be set for taps outside the popup to dismiss it. The transparent
        // drawable gives it one without hiding anything.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        PickerUI myInterface = (PickerUI) contentView.findViewById(R.id.picker_ui_view);
        TextView commitView= (TextView) contentView.findViewById(R.id.score_arraw_rollselecter_commit);
        // Tapping the outer area of the content closes the popup without choosing a reason.
        contentView.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        final Resources resources=mContext.getResources();
        myInterface.setItems(mContext,items);
        myInterface.setColorTextCenter(R.color.order_cancel_color_remark);
        myInterface.setColorTextNoCenter(R.color.order_cancel_four_remark);
        myInterface.setBackgroundColorPanel(R.color.order_cancel_three_remark);
        myInterface.setLinesColor(R.color.order_cancel_line_remark);
        myInterface.setItemsClickables(false);
        myInterface.setAutoDismiss(false);
        myInterface.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position,
                                            String valueResult) {
                currentPosition=position;
                // The selection is read from items by position, not from valueResult, so it always
                // matches an entry in the fetched list.
                selectedData=items.get(currentPosition);
            }
        });

        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(items)
                .withBackgroundColor(Color.WHITE)
                .withAutoDismiss(false)
                .withItemsClickables(false)
                .withUseBlur(false)
                .withColorTextCenter(R.color.order_cancel_color_remark)
                .withColorTextNoCenter(R.color.order_cancel_four_remark)
                .withLinesColor(R.color.order_cancel_line_remark)
                .build();

        // These settings carry the same items and colours as the individual setters above, and
        // they are applied after them.
        myInterface.setSettings(pickerUISettings);
        // On first display currentPosition is 0, so the wheel opens at the first reason.
        if(currentPosition==-1){
            myInterface.slide();
        }else{
            myInterface.slide(currentPosition);
        }

        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs. A listener set after construction
                // still works, because this field is read only when confirm is pressed.
                popupWindow.dismiss();
                if(mListener!=null){
                    mListener.itemSelected(selectedData);
                }
            }
        });

        Button btCancel = (Button) contentView.findViewById(R.id.score_arraw_rollselecter_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without calling the listener.
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setmListener(OnItemSelectedListener listener){
        mListener=listener;
    }

    public interface OnItemSelectedListener {
        public void itemSelected(String data);
    }
}
