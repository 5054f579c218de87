/*
 * Shows payment options as a full-width sheet at the bottom of the screen, with one option
 * selected at a time. The constructor sets up the window, inflates the layout and wires a
 * RecyclerView whose adapter reports row taps back to this dialog. A tap updates the selected
 * flags on the adapter's data, binds the list again and then notifies OnCallBackListener. Rows
 * come from setData, and close and cancel both just dismiss the dialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.member.UserHeDouPaymentResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class HeDouChoosePaymentDialog extends Dialog {

    private Context context;
    private PaymentListAdapter paymentListAdapter;

    private OnCallBackListener listener;

    public HeDouChoosePaymentDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;

        // init runs before setContentView because Window.requestFeature must be called before
        // content is added; afterwards Android throws.
        init();

        setContentView(R.layout.he_dou_choose_payment_dialog);
        initView();
    }

    private void init() {
        Window window = this.getWindow();

        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width with wrapped height, together with bottom gravity and the slide animation
            // style, makes the dialog appear as a sheet along the bottom edge.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }


    }

    private void initView() {
        ImageView close = findViewById(R.id.close);
        TextView cancel = findViewById(R.id.cancel);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = findViewById(R.id.list_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        paymentListAdapter = new PaymentListAdapter(context, R.layout.user_hedou_payment_list_item);
        recyclerView.setAdapter(paymentListAdapter);
        paymentListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserHeDouPaymentResult>() {
            @Override
            public void onItemClick(UserHeDouPaymentResult data) {

                // Works on the adapter's own list: items with the tapped item's type flip their
                // flag and every other item is cleared. Example with options A, B and C where A is
                // selected: tapping B clears A and selects B, and tapping B again leaves nothing
                // selected.
                List<UserHeDouPaymentResult> dataList = paymentListAdapter.getData();

                for (UserHeDouPaymentResult item : dataList) {
                    if (item.getType() == data.getType()) {
                        item.setSelected(!item.isSelected());
                    } else {
                        item.setSelected(false);
                    }
                }

                // Passing the same list back binds the rows again so the select icons show the new
                // flags; the listener is called only after the flags are updated.
                paymentListAdapter.setData(dataList);
                if (listener != null) {
                    listener.onChooseItemListener();
                }


            }

            @Override
            public void onItemClick(UserHeDouPaymentResult data, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }


        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Null or empty lists are ignored, so any previous options stay on screen.
     */
    public void setData(List<UserHeDouPaymentResult> dataList) {
        if (dataList == null) return;
        if (dataList.isEmpty()) return;

        if (paymentListAdapter == null) return;

        paymentListAdapter.setData(dataList);
    }

    public class PaymentListAdapter extends CommonRecyclerAdapter<UserHeDouPaymentResult> {


        public PaymentListAdapter(Context context, int layout) {
            super(context, null, layout);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, final UserHeDouPaymentResult data) {
            if (data == null) return;
            ImageView icon = (ImageView) holder.getView(R.id.icon);
            GlideLoadUtils.getInstance().glideLoad(context, data.getIcon(), icon, R.drawable.default_image);
            holder.setText(R.id.name, data.getName());


            ImageView selectIconImg = (ImageView) holder.getView(R.id.select_icon);
            // The selected flag picks one of the two select icons, so binding again after a tap is
            // what updates the checkmarks.
            if (data.isSelected()) {
                selectIconImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose_select));
            } else {
                selectIconImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose));
            }


            // Each bind replaces the row's click listener so it holds the current item, and taps
            // go through itemClickListener to the selection logic in initView.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(data);
                    }
                }
            });
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the host that the selection changed; it carries no data, so the host has to find the
     * chosen option itself.
     */
    public interface OnCallBackListener {
        void onChooseItemListener();
    }
}
