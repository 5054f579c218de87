package com.zalbelia.homedoapp.user_page.view;

import android.content.Context;

import com.zalbelia.homedoapp.view.member.OrderCancelView;

/**
 * 取消订单原因选择：创建后加载取消原因并弹出选择框，选好后回调
 */
public class CancelReasonDialog {

    private CancelReasonListener listener;

    public CancelReasonDialog(Context context) {
        OrderCancelView cancelView = new OrderCancelView(context);
        cancelView.setmListener(new OrderCancelView.OnItemSelectedListener() {
            @Override
            public void itemSelected(String data) {
                if (listener != null) {
                    listener.onReasonSelected(data);
                }
            }
        });
    }

    public void setCancelReasonListener(CancelReasonListener listener) {
        this.listener = listener;
    }

    public interface CancelReasonListener {
        /**
         * 选择了取消原因
         */
        void onReasonSelected(String reason);
    }
}
