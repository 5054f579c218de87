/*
 * Drives a feedback form laid out in the given Window and hands the chosen type and typed text to
 * a listener. Tapping the select row builds a fresh bottom PopupWindow listing the feedback_type
 * array entries. Picking one copies its text into the type label and closes the popup, and the
 * window behind stays at half alpha until then. The Context is cast to Activity for the window
 * alpha and, on Lollipop and later, for the status bar height, so it must be an Activity.
 */
package com.zalbelia.homedoapp.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.feedback.interfaces.OnSingleWheelClickListener;
import com.zalbelia.homedoapp.feedback.interfaces.OnWheelSelectedListener;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

public class FeedBackVC {
    /**
     * Reassigned on every tap of the select row; the cancel and item handlers read it when
     * clicked, so they dismiss the popup currently on screen.
     */
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * Entries of the feedback_type array resource, used as the popup rows; a picked entry's text
     * is what gets sent as the type.
     */
    private String[] mTypeArray;
    /**
     * 滚轮控件的单次点击回调接口
     */
    private OnSingleWheelClickListener mWheelListener;
    /**
     * Receives type and content from publishAdvice; while null, a submission that passes every
     * check is dropped.
     */
    private IFeedBackViewListener mListener;

    private TextView mFeedTypeTv;
    private EditText mInputFeedEt;
    private String mLastSelectedType;
    //是否是搜索跳转过来的
    private int skipType = 0;

    /**
     * Built once here and reused for every empty-content warning.
     */
    private CommonAlertDialog commonAlertDialog;

    /**
     * Loads the type array before initView, because initView reads its first entry.
     */
    public FeedBackVC(Context context, Window view) {
        this.mContext = context;
        this.mTypeArray = context.getResources().getStringArray(R.array.feedback_type);
        initView(view);
    }

    private void emptyContentButtonStyle(Button button) {
        button.setBackgroundResource(R.drawable.main_page_search_pic);
        button.setEnabled(false);
    }

    private void hasContentButtonStyle(Button button) {
        button.setBackgroundResource(R.drawable.blue_corner_shape);
        button.setEnabled(true);
    }

    private void initView(Window view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View layoutTitle = view.findViewById(R.id.layout_title);
            // Pushes the title layout down by the status bar height so its content starts below
            // the status bar.
            layoutTitle.setPadding(0, statusHeight, 0, 0);
        }

        commonAlertDialog = new CommonAlertDialog(mContext,
                "温馨提示",
                "请您填写要反馈的内容", "",
                "确定");
        mFeedTypeTv = (TextView) view.findViewById(R.id.tv_content);
        mFeedTypeTv.setText(mContext.getResources().getString(R.string.please_choose_reaction_type));

        // Indexes the first entry, so an empty feedback_type array throws during construction.
        mLastSelectedType = mTypeArray[0];
        mInputFeedEt = (EditText) view.findViewById(R.id.feedback_input);
        RelativeLayout selectLayout = (RelativeLayout) view.findViewById(R.id.select_layout);
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent on each tap, so every opening gets new row views and a
                // new adapter.
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_suggestion, null);
                RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.order_status_more);
                RelativeLayout cancle = (RelativeLayout) contentView.findViewById(R.id.cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                SuggestionAdapter adapter = new SuggestionAdapter(mTypeArray);
                recyclerView.setAdapter(adapter);
                // Dims the whole activity window; the dismiss listener below restores full opacity
                // however the popup closes: cancel, item pick or outside tap.
                setBackgroundAlpha(0.5f);
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setAnimationStyle(R.style.BottomInAndOutStyle);
                // A background drawable together with outside-touchable lets a tap outside the
                // popup close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });

            }
        });
        Button publishBtn = (Button) view.findViewById(R.id.publish_advise);
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishAdvice();
            }
        });
    }

    /**
     * Resets only the typed content; the type label keeps its text.
     */
    public void clearEdit() {
        if (mFeedTypeTv != null) {
            mInputFeedEt.setText("");
        }
    }

    /**
     * Checks run in order: login, non-empty content, then a real type; the first failure stops the
     * method. A logged-out user is sent to LoginActivity and nothing else is checked or sent. For
     * example, with a type picked but no text, the centered alert shows and the listener is not
     * called.
     */
    public void publishAdvice() {
        String content = mInputFeedEt.getText().toString();
        if(!AppConfig.getInstance(mContext).isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            if (TextUtils.isEmpty(content)) {
                commonAlertDialog.setMessageGravity(Gravity.CENTER);
                commonAlertDialog.showDialog();
                return;
            }
            // This empty check and the literal comparison below both guard the type label and show
            // the same toast on failure.
            if (TextUtils.isEmpty(mFeedTypeTv.getText().toString())) {
                ToastUtils.showSmallCenter(mContext.getResources().getString(R.string.please_choose_reaction_type));
                return;
            }
            if (mFeedTypeTv.getText().toString().equals("请选择反馈类型")) {
                ToastUtils.showSmallCenter(mContext.getResources().getString(R.string.please_choose_reaction_type));
                return;
            }
            if (mListener != null) {
                // Sends the label text itself: a picked array entry, or the fixed text written by
                // setSkipType.
                mListener.publishFeedback(mFeedTypeTv.getText().toString(), content);
            }
        }
    }

    /**
     * Sets the alpha of the entire activity window: 0.5f while the popup is open, 1f to restore.
     * The cast throws if the context is not an Activity.
     */
    public void setBackgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    public interface IFeedBackViewListener {
        public void publishFeedback(String type, String content);
    }

    public void setOnFeedBackViewListener(IFeedBackViewListener listener) {
        mListener = listener;
    }

    /**
     * Only value 1 changes the UI, overwriting the type label with a fixed text that publishAdvice
     * then sends as the type; other values are just stored.
     */
    public void setSkipType(int skipType) {
        this.skipType = skipType;
        if(skipType == 1){
            mFeedTypeTv.setText("搜索反馈");
        }
    }

    private class SuggestionHolder extends RecyclerView.ViewHolder{
        private Button content;
        public SuggestionHolder(View itemView) {
            super(itemView);
            content = (Button) itemView.findViewById(R.id.order_status_more_content);
        }
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<SuggestionHolder>{
        private String[] btnList;
        public SuggestionAdapter(String[] btnList) {
            this.btnList = btnList;
        }

        @Override
        public int getItemCount() {
            return btnList.length;
        }

        private OnWheelSelectedListener mListener;
        /**
         * 设置滚轮item的选中事件
         * @param listener
         */
        public void setOnWheelSelectedListener(OnWheelSelectedListener listener){
            this.mListener = listener;
        }

        @Override
        public void onBindViewHolder(SuggestionHolder holder, final int position) {
            // A row click copies its entry into the outer type label and dismisses the current
            // popup; the final position is valid because the array never changes while the popup
            // is open.
            holder.content.setText(btnList[position]);
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFeedTypeTv.setText(btnList[position]);
                    popupWindow.dismiss();
                }
            });
        }

        @Override
        public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, as RecyclerView expects for item
            // views.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.popup_suggestion_item, parent, false);
            return new SuggestionHolder(itemView);
        }
    }
}
