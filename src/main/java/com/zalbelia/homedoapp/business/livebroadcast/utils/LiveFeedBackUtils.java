/*
 * Builds a bottom-anchored popup for reporting a live course, with a two-column grid of report
 * types, a description box and a submit button. initPopuWindow must run before showPopuWindow: it
 * inflates the layout, and initView fills the grid from JSON cached in AppConfig and then asks the
 * server for the list. When the server list differs from the cache, the cache and the grid are
 * replaced. Tapping a type in FeedBackAdapter writes its type id into the shared selectId field,
 * and checkInfo requires that id before submitFeedBack sends courseId, the id and the remark.
 * Showing dims the host window to alpha 0.5, and onDismiss restores it to 1.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFeedBackBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFeedBackRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSubmitFeedBackRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveFeedBackUtils implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Root of the inflated layout; initView looks up every child view from it, so it must be
     * assigned first.
     */
    private View view;
    private PopupWindow popupWindow;
    /**
     * Starts null, becomes an empty list in requestData, and is replaced by each successful server
     * response.
     */
    private List<LiveFeedBackBean> liveFeedBackBeans;
    private Activity context;
//标题
    private RelativeLayout mLive_rl_title;
    //删除图标
    private ImageView mLive_iv_close;
    //显示举报类型的recyclerview
    private RecyclerView mLive_rv_type;
    // 举报输入框
    private EditText mLive_et_desc;
    //提交按钮
    private Button mLive_btn_confirm;
    private FeedBackAdapter adapter;
    /**
     * Cached list read in initView; onSuccess compares the server JSON against it to skip a
     * redundant cache write and redraw.
     */
    private String feedBackJson;
    /**
     * Overwritten by every showPopuWindow call and sent with the submission.
     */
    private int courseId;
    /**
     * Type id of the checked report type, or empty when none is checked;
     * FeedBackAdapter.updateState writes it, checkInfo and submitFeedBack read it.
     */
    private String selectId = "";



    public LiveFeedBackUtils(Activity context) {
        this.context = context;
    }


    /**
     * Returns false and shows a toast saying a report type must be chosen when no type is
     * selected.
     */
    private boolean checkInfo() {
        if (TextUtils.isEmpty(selectId)) {
            ToastUtils.show("必须选择一个举报类型");
            return false;
        }
        return true;
    }

    private void initListener() {
        mLive_iv_close.setOnClickListener(this);
        mLive_btn_confirm.setOnClickListener(this);
    }

    private void initView() {
        mLive_rl_title = view.findViewById(R.id.live_rl_title);
        mLive_iv_close = view.findViewById(R.id.live_iv_close);
        mLive_rv_type = view.findViewById(R.id.live_rv_type);
        mLive_et_desc = view.findViewById(R.id.live_et_desc);
        mLive_btn_confirm = view.findViewById(R.id.live_btn_confirm);
        mLive_rv_type.setLayoutManager(new GridLayoutManager(context,2));
        // Reading the cache first lets the grid show types before the network answers.
        feedBackJson = AppConfig.getInstance(context).getFeedBackJson();
        if (!TextUtils.isEmpty(feedBackJson)) {
            try {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<LiveFeedBackBean>>() {
                }.getType();
                List<LiveFeedBackBean> js = gson.fromJson(feedBackJson, type);
                adapter = new FeedBackAdapter(js);
            } catch (Exception e) {
                // On a parse failure the error is only logged and adapter stays null, so the
                // fallback below supplies an empty grid.
                LogUtils.e(e.toString());
            }
        }
        // Covers both an empty cache and a failed parse.
        if(adapter==null){
            adapter = new FeedBackAdapter(new ArrayList<>());
        }
        mLive_rv_type.setAdapter(adapter);
        // The request starts after the adapter is attached, so onSuccess has an adapter to
        // refresh.
        requestData();
        initListener();
    }

    private void requestData() {
        if (liveFeedBackBeans == null) {
            liveFeedBackBeans = new ArrayList<>();
        }
        LiveFeedBackRequest liveFeedBackRequest = new LiveFeedBackRequest(context);
        liveFeedBackRequest.setNewsListener(new LiveFeedBackRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<LiveFeedBackBean> bean) {
                if (adapter != null && bean != null) {
                    liveFeedBackBeans = bean;
                    String toJson = new Gson().toJson(bean);
                    // Identical JSON means the list is unchanged, so the cache write and redraw
                    // are skipped, though liveFeedBackBeans has already been replaced.
                    if (feedBackJson.equals(toJson)) {
                        return;
                    }
                    AppConfig.getInstance(context).setFeedBackJson(toJson);
                    // The cache is written before this call, and refreshData ignores an empty
                    // list, so an empty server response stores "[]" but leaves the grid as it was.
                    adapter.refreshData(liveFeedBackBeans);
                }

            }
        });

        liveFeedBackRequest.requestNewsData();
    }

    /**
     * On success it shows a toast that the report was submitted and closes the popup; on failure
     * only the message is shown, so the user can retry.
     */
    private void submitFeedBack(String remack) {
        LiveSubmitFeedBackRequest liveSubmitFeedBackRequest = new LiveSubmitFeedBackRequest(context);
        liveSubmitFeedBackRequest.setNewsListener(new LiveSubmitFeedBackRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                ToastUtils.show("提交举报成功");
                popupWindow.dismiss();
            }
        });
        // selectId holds the type id as a string and is parsed to an int here; checkInfo has
        // already rejected the empty value.
        liveSubmitFeedBackRequest.requestNewsData(courseId, Integer.parseInt(selectId),remack);
    }

    /**
     * Sets the host window's alpha: 0.5 dims it while the popup shows, and 1 restores it.
     */
    private void updateBg(float alpha) {

        WindowManager.LayoutParams attributes = context.getWindow()
                .getAttributes();
        attributes.alpha = alpha;
        context.getWindow().setAttributes(attributes);
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {

        view = LayoutInflater.from(context).inflate(R.layout.live_feed_back_item, null);
        initView();
        // Full width and content height; the false focus flag here is changed to true below.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        // Touches outside the popup dismiss it, which then runs onDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        // Focus is needed so the description EditText can receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the previous value, so ADJUST_RESIZE is the mode
        // left in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_iv_close:
                popupWindow.dismiss();
                break;
            case R.id.live_btn_confirm:
                if (checkInfo()) {
                    // An empty description becomes "", and any other text is trimmed.
                    String remark = TextUtils.isEmpty(mLive_et_desc.getText().toString()) ? "" : mLive_et_desc.getText().toString().trim();
                    //提交举报
                    submitFeedBack(remark);
                }
                break;

        }

    }

    @Override
    public void onDismiss() {
        // The close icon, an outside touch and a successful submit all end here, so the dim is
        // always undone.
        updateBg(1f);
    }

    /**
     * 显示popuwindow浮窗
     *
     * @param deView 所依附的View
     */
    public void showPopuWindow(View deView, int courseId) {
        // courseId is stored even when the popup is not shown.
        this.courseId = courseId;
        // Does nothing before initPopuWindow or while already showing, which avoids dimming twice.
        if (popupWindow != null && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(deView, Gravity.BOTTOM, 0, 0);

        }
    }

    /**
     * Single-choice grid of report types; the selection lives in each bean's check flag and in the
     * outer selectId.
     */
    class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.FeedBackViewHolder> {
        private List<LiveFeedBackBean> feedBackBeanList;

        public FeedBackAdapter(List<LiveFeedBackBean> feedBackBeanList) {
            // A null or empty list leaves the adapter with its own empty list; a non-empty one is
            // kept by reference.
            this.feedBackBeanList = new ArrayList<>();
            if (null != feedBackBeanList && feedBackBeanList.size() > 0) {
                this.feedBackBeanList = feedBackBeanList;
            }
        }

        /**
         * Toggles the tapped item and unchecks the rest. Example: with items A, B and C and B
         * checked, tapping C unchecks A and B, checks C and sets selectId to C's typeId; tapping C
         * again unchecks it and sets selectId to "".
         */
        private void updateState(int selPosition) {
            for (int i = 0; i < feedBackBeanList.size(); i++) {

                LiveFeedBackBean liveFeedBackBean = feedBackBeanList.get(selPosition);
                if (i == selPosition) {
                    if(liveFeedBackBean.isCheck()){
                        feedBackBeanList.get(i).setCheck(false);
                        selectId = "";
                    }else {
                        selectId = feedBackBeanList.get(i).getTypeId();
                        feedBackBeanList.get(i).setCheck(true);
                    }
                } else {
                    feedBackBeanList.get(i).setCheck(false);
                }
                // Redraws once, after the last item has been updated.
                if (i == feedBackBeanList.size() - 1) {
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public int getItemCount() {
            return feedBackBeanList.size();
        }

        /**
         * Null or empty input is ignored, so existing items stay; otherwise the list is replaced
         * by reference.
         */
        public void refreshData(List<LiveFeedBackBean> feedBackBeanList) {
            if (feedBackBeanList != null && feedBackBeanList.size() > 0) {
                this.feedBackBeanList = feedBackBeanList;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull FeedBackViewHolder holder, int i) {
            LiveFeedBackBean liveFeedBackBean = feedBackBeanList.get(i);
            // The check state is set on every bind because holders are reused for other rows.
            if (liveFeedBackBean.isCheck()) {
                holder.rbType.setChecked(true);
            } else {
                holder.rbType.setChecked(false);
            }
            holder.rbType.setText(liveFeedBackBean.getTypeName());
            holder.rbType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using the bound index i, so it
                    // matches the row's current place in the list.
                    int position = holder.getAdapterPosition();
                    updateState(position);

                }
            });

        }

        @NonNull
        @Override
        public FeedBackViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.feed_back_item, null);
            return new FeedBackViewHolder(inflate);
        }

        /**
         * Holds the radio button for one grid cell.
         */
        class FeedBackViewHolder extends RecyclerView.ViewHolder {
            RadioButton rbType;

            public FeedBackViewHolder(@NonNull View itemView) {
                super(itemView);
                rbType = itemView.findViewById(R.id.live_rb_type);
            }
        }
    }
}
