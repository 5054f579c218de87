/*
 * Lists the accounts that have logged in on this device and lets the user switch, remove, or log
 * in with another account. Each path clears the local session and ends with setResult and finish.
 * A "type" extra tells the caller what to do next, with id, ticket or size added where needed. The
 * item field links the removal popup, the delete request callback and takeOutLogin: the delete
 * result and takeOutLogin both read it to see whether the current user is the account being
 * removed. The list is reloaded from the server on start and after removing a non-current account.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.bean.MultiAccountResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.activitymodule.view.MyCollectView;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.member.UserPageDataGetter;
import com.zalbelia.homedoapp.net.request.user.login.DeleteMultiAccountRequest;
import com.zalbelia.homedoapp.net.request.user.login.MultiAccountListRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;
import com.pelvador.business.PelvadorSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExchangeAccountActivty extends NewBaseActivity implements MyCollectView.IMyCollectView {
    private ImageView backIv;
    private RecyclerView accountListRv;
    private AccountListAdapter accountListAdapter;
    private TextView editTv;
    private TextView cancelTv;
    private TextView titleTv;
    private TextView subtitleTv;
    private TextView anotherLoginTv;
    private MultiAccountListRequest multiAccountListRequest;
    private DeleteMultiAccountRequest deleteMultiAccountRequest;

    /**
     * The account picked for removal; it is cleared when the popup closes without removal, and
     * takeOutLogin reads it to decide whether the current user is the one leaving.
     */
    private MultiAccountResult.DataBean.MultiAccountDetailRespListBean item;
    /**
     * Copy of the chosen account's id, taken when the popup opens and sent by the confirm button.
     */
    private int accountId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Transparent status bar drawn over the content; initView pads the title bar by the status
        // bar height to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加标记，剔除这个标记就会显示半透明的灰色状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//将contentView填满整个view
                window.setStatusBarColor(Color.TRANSPARENT);//将状态栏设置为完全透明
            }
        }
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Dark status bar text, because the status bar is transparent over this screen's content.
        StatusBarUtils.setStatusFont(this, true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_bar_rl).setPadding(0,statusBarHeight, 0,0);
        }
        accountListRv = (RecyclerView)findViewById(R.id.account_list_rv);
        editTv = (TextView)findViewById(R.id.edit_tv);
        cancelTv = (TextView)findViewById(R.id.cancel_tv);
        titleTv = (TextView)findViewById(R.id.account_title_tv);
        subtitleTv = (TextView)findViewById(R.id.account_subtitle_tv);
        anotherLoginTv = (TextView)findViewById(R.id.another_account_login_tv);
        accountListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only once, so running initView again keeps the current data and
        // edit state.
        if(accountListAdapter == null){
            accountListAdapter = new AccountListAdapter(R.layout.account_list_item_layout);
        }
        accountListRv.setAdapter(accountListAdapter);
    }

    @Override
    protected void initData() {
        backIv = (ImageView)findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> finish());

        multiAccountListRequest = new MultiAccountListRequest(this);
        multiAccountListRequest.setListener(new BaseHttpRequest.IRequestListener<MultiAccountResult>() {
            @Override
            public void onSuccess(MultiAccountResult result) {
                // The list is null-checked before its size is read.
                if(result != null && result.getData() != null && result.getData().getMultiAccountDetailRespList() != null && result.getData().getMultiAccountDetailRespList().size() != 0){
                    List<MultiAccountResult.DataBean.MultiAccountDetailRespListBean> list = result.getData().getMultiAccountDetailRespList();
                    if(result.getData() == null || list == null){
                        return;
                    }
                    // The server list replaces the whole adapter data. The subtitle is hidden when
                    // just one account remains; for example, a list of 2 shows it and a list of 1
                    // hides it.
                    accountListAdapter.setNewData(list);
                    if(accountListAdapter.getData().size() == 1){
                        subtitleTv.setVisibility(View.GONE);
                    }else{
                        subtitleTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(String error, int code) {
            }
        });
        // The first list load starts as soon as the listener is in place.
        multiAccountListRequest.requestMultiAccount();

        deleteMultiAccountRequest = new DeleteMultiAccountRequest(this);
        deleteMultiAccountRequest.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onSuccess(NullResult result) {
                // item is the account chosen in the popup; whether it is the current user decides
                // between ending the session and just refreshing the list.
                if(item.getIsCurrentUser() == 1){//当前用户
                    // For the last account, takeOutLogin sees that item is the current user and
                    // the list size is 1. It asks the server to log out, and onSuccessLogout
                    // returns type "3".
                    if(accountListAdapter.getData().size() == 1){//只剩下一个账号
                        takeOutLogin();
                    }else{//有多个账号
                        // The deleted account is removed from the list returned by getData, and
                        // the first remaining entry becomes the next account to log in.
                        List<MultiAccountResult.DataBean.MultiAccountDetailRespListBean> items = accountListAdapter.getData();
                        items.remove(item);
                        if(items != null && items.size() > 0){
                            //移除用户信息
                            PelvadorSDK.logout();
                            // Local session data is cleared in the same order as the other logout
                            // paths: SDK and chat logouts, login observers told with code 2400,
                            // cart count set to 0, stored user fields emptied.
                            AppConfig.getInstance(ExchangeAccountActivty.this).remove("link");
                            XiaoNengChatUtil.logout();//小能退出账号
                            LoginObserverService.getInstance().notifyDataChanged(2400);
                            ConfigManager.setShopcartCount(0, ExchangeAccountActivty.this);
                            AppConfig.getInstance(ExchangeAccountActivty.this).setCertification("");
                            AppConfig.getInstance(ExchangeAccountActivty.this).setTagVip("");
                            AppConfig.getInstance(ExchangeAccountActivty.this).setMemberCenterDataSave("");
                            UserInfoConfig.getInstance(ExchangeAccountActivty.this).setUserName("");
                            UserInfoConfig.getInstance(ExchangeAccountActivty.this).setMobile("");
                            UserInfoConfig.getInstance(ExchangeAccountActivty.this).setCompanyName("");

                            /*发送变为未登录的消息*/
                            LiveInteractiveMessage invitationMessage = new LiveInteractiveMessage();
                            // Type -1 tells EventBus subscribers that the user is now logged out.
                            invitationMessage.setType(-1);
                            EventBus.getDefault().post(invitationMessage);

                            Intent intent = new Intent();
                            // Type "4" returns the id and ticket of the first remaining account,
                            // so the caller can log in with it.
                            intent.putExtra("type", "4");//5:二登 1：未登录 2:成功登录新用户 3:切换退出 4:删除后登录下一个
                            intent.putExtra("id", ""+items.get(0).getAccountId());
                            intent.putExtra("ticket", ""+items.get(0).getTicket());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }else{
                    // A removed non-current account leaves the session alone; the list is fetched
                    // again to drop it from the screen.
                    multiAccountListRequest.requestMultiAccount();
                }
            }

            @Override
            public void onFailed(String error, int code) {
            }
        });

        initEvent();
    }

    private void initEvent(){
        // Edit mode changes the title texts, swaps the edit and cancel buttons, and rebinds every
        // row so the remove buttons appear.
        editTv.setOnClickListener(v -> {
            titleTv.setText("管理登录记录");
            subtitleTv.setText("仅移除账号在本设备的登录记录");
            editTv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
            accountListAdapter.setEditS(true);
            accountListAdapter.notifyDataSetChanged();
        });

        // Cancel brings back the switching texts and rebinds the rows with the remove buttons
        // hidden.
        cancelTv.setOnClickListener(v -> {
            titleTv.setText("切换账号登录");
            subtitleTv.setText("轻触账号以登录");
            editTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
            accountListAdapter.setEditS(false);
            accountListAdapter.notifyDataSetChanged();
        });

        accountListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only item_remove is registered as a child view, so this fires for remove taps; item
            // is set before the edit-mode check.
            item = (MultiAccountResult.DataBean.MultiAccountDetailRespListBean) adapter.getItem(position);
            if(accountListAdapter.getEditS()){
                // The id is copied now because the confirm button sends accountId, not item.
                accountId = item.getAccountId();
                initPopupWin();
            }
        });


        accountListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This local item hides the field, so a plain tap never changes the pending removal.
            MultiAccountResult.DataBean.MultiAccountDetailRespListBean item = (MultiAccountResult.DataBean.MultiAccountDetailRespListBean) adapter.getItem(position);
            // Row taps do nothing in edit mode, so the only action there is removal.
            if(!accountListAdapter.getEditS()){
                // An expiryStatus of 1 returns type "5" with no id and without clearing the
                // session. Any other value clears the session and returns type "2" with the tapped
                // account's id and ticket.
                if(accountListAdapter.getData().get(position).getExpiryStatus() == 1){
                    Intent intent = new Intent();
                    intent.putExtra("type", "5");//5:二登 1：未登录 2:成功登录新用户 3:切换退出 4:删除后登录下一个
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    //移除用户信息
                    PelvadorSDK.logout();
                    AppConfig.getInstance(ExchangeAccountActivty.this).remove("link");
                    XiaoNengChatUtil.logout();//小能退出账号
                    LoginObserverService.getInstance().notifyDataChanged(2400);
                    ConfigManager.setShopcartCount(0, ExchangeAccountActivty.this);
                    AppConfig.getInstance(ExchangeAccountActivty.this).setCertification("");
                    AppConfig.getInstance(ExchangeAccountActivty.this).setTagVip("");
                    AppConfig.getInstance(ExchangeAccountActivty.this).setMemberCenterDataSave("");
                    UserInfoConfig.getInstance(ExchangeAccountActivty.this).setUserName("");
                    UserInfoConfig.getInstance(ExchangeAccountActivty.this).setMobile("");
                    UserInfoConfig.getInstance(ExchangeAccountActivty.this).setCompanyName("");

                    /*发送变为未登录的消息*/
                    LiveInteractiveMessage invitationMessage = new LiveInteractiveMessage();
                    invitationMessage.setType(-1);
                    EventBus.getDefault().post(invitationMessage);

                    Intent intent = new Intent();
                    intent.putExtra("type", "2");//5:二登 1：未登录 2:成功登录新用户 3:切换退出 4:删除后登录下一个
                    intent.putExtra("id", ""+item.getAccountId());
                    intent.putExtra("ticket", ""+item.getTicket());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        anotherLoginTv.setOnClickListener(v -> {
            // With no removal pending, item is null, so takeOutLogin takes its first branch and
            // returns type "1".
            takeOutLogin();
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Three outcomes. If item is null or not the current user, it clears the session locally and
     * returns type "1" with the account count. If item is the current user and the only account,
     * it logs out on the server and then returns type "3". Otherwise it returns without doing
     * anything.
     */
    private void takeOutLogin(){
        if(item == null || item.getIsCurrentUser() != 1){
            //移除用户信息
            PelvadorSDK.logout();
            AppConfig.getInstance(ExchangeAccountActivty.this).remove("link");
            XiaoNengChatUtil.logout();//小能退出账号
            LoginObserverService.getInstance().notifyDataChanged(2400);
            ConfigManager.setShopcartCount(0, ExchangeAccountActivty.this);
            AppConfig.getInstance(ExchangeAccountActivty.this).setCertification("");
            AppConfig.getInstance(ExchangeAccountActivty.this).setTagVip("");
            AppConfig.getInstance(ExchangeAccountActivty.this).setMemberCenterDataSave("");
            UserInfoConfig.getInstance(ExchangeAccountActivty.this).setUserName("");
            UserInfoConfig.getInstance(ExchangeAccountActivty.this).setMobile("");
            UserInfoConfig.getInstance(ExchangeAccountActivty.this).setCompanyName("");

            /*发送变为未登录的消息*/
            LiveInteractiveMessage invitationMessage = new LiveInteractiveMessage();
            invitationMessage.setType(-1);
            EventBus.getDefault().post(invitationMessage);

            Intent intent = new Intent();
            intent.putExtra("type", "1");//5:二登 1：未登录 2:成功登录新用户 3:切换退出 4:删除后登录下一个
            // The account count is sent as a string, for example "2" when two accounts are listed.
            intent.putExtra("size", ""+accountListAdapter.getData().size());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if(accountListAdapter.getData().size() == 1){
            // Only the logout callbacks of this getter are used; the data callbacks are left
            // empty.
            UserPageDataGetter mDataGetter = new UserPageDataGetter(this);
            mDataGetter.setOnUserPageDataListener(new UserPageDataGetter.IUserPageDataListener() {
                @Override
                public void onSuccessGetHuoPinData(MemberHuoPinResult result) {

                }

                @Override
                public void onSuccessGetUserData(UserCenterData result) {

                }

                @Override
                public void onFailGetUserData(String error, int code) {

                }

                @Override public void onGetDialogLink(String url) {

                }

                @Override
                public void onFailLogout(String error, int code) {
                    // On logout failure, only the error is shown and the screen stays open with
                    // the session unchanged.
                    ToastUtils.show(error);
                }

                @Override
                public void onSuccessLogout() {
                    //移除用户信息
                    PelvadorSDK.logout();
                    AppConfig.getInstance(ExchangeAccountActivty.this).remove("link");
                    XiaoNengChatUtil.logout();//小能退出账号
                    LoginObserverService.getInstance().notifyDataChanged(2400);
                    ConfigManager.setShopcartCount(0, ExchangeAccountActivty.this);
                    AppConfig.getInstance(ExchangeAccountActivty.this).setCertification("");
                    AppConfig.getInstance(ExchangeAccountActivty.this).setTagVip("");
                    AppConfig.getInstance(ExchangeAccountActivty.this).setMemberCenterDataSave("");
                    UserInfoConfig.getInstance(ExchangeAccountActivty.this).setUserName("");
                    UserInfoConfig.getInstance(ExchangeAccountActivty.this).setMobile("");
                    UserInfoConfig.getInstance(ExchangeAccountActivty.this).setCompanyName("");

                    /*发送变为未登录的消息*/
                    LiveInteractiveMessage invitationMessage = new LiveInteractiveMessage();
                    invitationMessage.setType(-1);
                    EventBus.getDefault().post(invitationMessage);

                    Intent intent = new Intent();
                    intent.putExtra("type", "3");//5:二登 1：未登录 2:成功登录新用户 3:切换退出 4:删除后登录下一个
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // The logout request is sent after the listener is set, so its result is not missed.
            mDataGetter.requestLogout();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_exchange_account_layout;
    }

    private void initPopupWin()
    {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_remove_account_pop,null);
        // Full-screen size and focusable true make the popup cover the screen and take back-key
        // and touch input.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //放在PopupWindow的ContentView中添加事件处理
        TextView clear_cache = (TextView)contentView.findViewById(R.id.setting_clear_cache_btn);
        TextView cancel = (TextView)contentView.findViewById(R.id.setting_cancel_btn);

        // A fully transparent background drawable lets outside touches and the back key dismiss
        // the popup while nothing behind it shows through.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);

        ((LinearLayout)contentView.findViewById(R.id.outer)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
                // Tapping outside clears the chosen account, as the cancel button does.
                item = null;
            }
        });

        // Confirm keeps item set, so the delete callback can tell whether the current user was
        // removed.
        clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteMultiAccountRequest.requestLogout(accountId);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Clearing item means a later "another account login" tap is not treated as a
                // pending removal.
                item = null;
            }
        });
        // The window is anchored to the list and slides in from the bottom using the animation
        // style set above.
        popupWindow.showAtLocation(accountListRv, Gravity.BOTTOM, 0, 0);
    }
}
