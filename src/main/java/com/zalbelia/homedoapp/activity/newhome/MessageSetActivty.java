/*
 * Lets the user turn message categories on or off and clear all messages. getKaiguan loads the
 * categories into MessageSetListAdapter, and a switch change calls back onChecks, which sends the
 * new setting through setMessageType. The clear text opens a confirm dialog whose confirm button
 * calls deleteAllMessage, and success shows a notice layout for two seconds. initView must run
 * before initData, since initData attaches a listener to clearMsgTv, which initView looks up.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetupMsgtTypeBean;
import com.zalbelia.homedoapp.activity.newhome.net.DeleteAllMessageRequest;
import com.zalbelia.homedoapp.activity.newhome.net.GetAppMessageTypeRequest;
import com.zalbelia.homedoapp.activity.newhome.net.SetMessagTypeRequest;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.view.MyCollectView;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

/**
 * 消息设置
 */
public class MessageSetActivty extends NewBaseActivity implements MyCollectView.IMyCollectView, MessageSetListAdapter.IChecked {


    private ImageView backIv;
    private TextView clearMsgTv;
    private RecyclerView recyclerView;//消息开关集合
    private MessageSetListAdapter adapter;//消息开关集合
    private LinearLayout msgStateLl;//自定义清空消息弹框

    /**
     * Created with the activity, so it posts to the main thread; it is used only to hide the clear
     * notice.
     */
    private Handler handler = new Handler();


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_message_set_layout;
    }

    @Override
    protected void initData() {
        backIv = findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(view -> MessageSetActivty.this.finish());

        // clearMsgTv is looked up in initView, so this line depends on initView having run first.
        clearMsgTv.setOnClickListener(view -> showClearMsgDialog());
        getKaiguan();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusFont(this, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            int background = R.id.title_bar_rl;
            //设置控件paddingTop
            findViewById(background).setPadding(0, statusBarHeight, 0, 0);
        }
        recyclerView = findViewById(R.id.message_set_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (adapter == null) {
            // The adapter reports switch changes back to this activity through IChecked.
            adapter = new MessageSetListAdapter(R.layout.app_message_kaiguan_item_layout);
            adapter.setiChecked(this);
        }
        recyclerView.setAdapter(adapter);

        //清空消息
        clearMsgTv = findViewById(R.id.clear_all_message_tv);
        msgStateLl = findViewById(R.id.clear_msg_state_ll);

    }

    @Override
    protected void initListeners() {

    }

    /**
     * 获取消息设置状态
     */
    private void getKaiguan() {
        GetAppMessageTypeRequest request = new GetAppMessageTypeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetupMsgtTypeBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // A failed load only shows the error text; the list keeps its current rows.
                ToastUtils.showSmallCenter(errorMsg);

            }

            @Override
            public void onSuccess(GetupMsgtTypeBean data) {
                // The adapter data is replaced only when the list has entries; an empty or missing
                // list leaves the rows already shown.
                if (data != null && data.getData() != null) {
                    List<GetupMsgtTypeBean.DataBean.CanShowExpressBean> canShowExpress = data.getData().getCanShowExpress();
                    if (canShowExpress != null && canShowExpress.size() > 0) {
                        adapter.setNewData(canShowExpress);
                    }
                    initEvent();
                }
            }
        });
        request.requestAppMessageType();
    }

    /**
     * 请求开关
     */
    private void setMessageType(int id, boolean canshow) {
        // A new request per toggle, carrying the category id and the canShow value chosen by the
        // adapter; failure only shows a toast, and the switch stays where the user left it.
        SetMessagTypeRequest request = new SetMessagTypeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(NullResult data) {
                ToastUtils.showSmallCenter("设置成功");
            }
        });
        request.requestAppMessageList(id, canshow);
    }

    private void initEvent() {

    }

    //显示dialog
    private void showClearMsgDialog() {
        // Confirm and cancel labels, then the message text; the colours and bold text style the
        // dialog, and touching outside closes it without clearing.
        final NoTitleCustomDialog customDialog = new NoTitleCustomDialog(this, "确定清空", "取消", "清除消息之后，内容将无法恢复，\n是否清空？");
        customDialog.setPositiveTextColor(Color.parseColor("#E52B2B"));
        customDialog.setNegativeTextColor(Color.parseColor("#1E1F22"));
        customDialog.setMessageTextColor(Color.parseColor("#1E1F22"));
        customDialog.setMessageTextSize(17);
        customDialog.setMessageTextBold();
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                // The dialog is dismissed before the delete request starts, so it is gone whatever
                // the reply.
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                //清空消息网络请求
                deleteAllMessage();
            }
        });
        customDialog.showDialog();
    }

    /**
     * 清空所有消息
     */
    private void deleteAllMessage() {
        DeleteAllMessageRequest request = new DeleteAllMessageRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(NullResult data) {
                // On success the notice layout shows for 2000 ms, then the handler hides it; the
                // message list itself lives in MessageCenterActivty, which reloads on resume.
                msgStateLl.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        msgStateLl.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
        request.deleteMsg();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same window setup as MessageCenterActivty: from API 21 a transparent status bar with
        // content under it, done before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onChecks(GetupMsgtTypeBean.DataBean.CanShowExpressBean id, boolean isCHe) {
        // Forwards the toggled item's id and the canShow value computed by the adapter; for a
        // switch turned on that value is false.
        setMessageType(id.getId(), isCHe);
    }


}
