/*
 * Lets the user view and edit their home applications. A header grid shows wodeList through
 * MyAppRvAdapter and can be reordered by drag; below it, MyElseAdapter lists application
 * categories. initView must run before initData, because initData uses myAppRv and the adapters
 * that initView and initHeader create. GetMoreApplicationRequest's success handler refills both
 * adapters. The isEdit flag is toggled by the edit, cancel and save buttons and mirrored into both
 * adapters. Adds come back through onAdd and deletes through the header grid's child clicks. Save
 * posts the entries flagged isUserApplication == 1 and then reloads.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetMoreApplicationBean;
import com.zalbelia.homedoapp.activity.newhome.bean.MyApplicationItemBean;
import com.zalbelia.homedoapp.activity.newhome.net.GetMoreApplicationRequest;
import com.zalbelia.homedoapp.activity.newhome.net.UpdateAppListParamHolder;
import com.zalbelia.homedoapp.activity.newhome.net.UpdateMyAppListRequest;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.activitymodule.view.MyCollectView;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyHomeApplicationActivty extends NewBaseActivity implements MyCollectView.IMyCollectView, MyElseAdapter.OnItemAddClickListener {
    private TextView editTv;
    private RecyclerView myAppRv;
    private MyAppRvAdapter myAppRvAdapter;
    private RecyclerView elseRv;
    private MyElseAdapter myElseAdapter;
    private ImageView backIv;
    private TextView cancelTv;
    private ImageView myAppArrowIv;
    private LinearLayout myAppArrowll;
    private TextView appAmountTv;
    /**
     * Gates plain item taps, drag movement and drop targets in touchHelper.
     */
    private boolean isEdit = false;
    /**
     * Tracks whether the header grid is shown. It starts true, but a load that is not marked as a
     * save sets it to false.
     */
    private boolean isExpand = true;

    private Handler handler = new Handler();
    private LinearLayout tipLl;
    private TextView saveTv;
    private GetMoreApplicationRequest moreApplicationRequest;
    private List<GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean> applicationTypeRespList;
    private List<MyApplicationItemBean> myApplicationRespList;
    private TextView tuodongTv;
    /**
     * The single list the header adapter displays. Adds, deletes and drag swaps change it in
     * place, touchHelper indexes into it, and updateAppList reads it.
     */
    private List<MyApplicationItemBean> wodeList = new ArrayList<>();
    /**
     * Set after a successful save so that the reload it triggers leaves the header's expanded
     * state alone; the success handler clears it once used.
     */
    private boolean isSave = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_my_application_layout;
    }

    @Override
    protected void initData() {
        backIv = findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> finish());
        // The header grid starts hidden; myAppRv exists here only because initView has already run
        // initHeader.
        myAppRv.setVisibility(View.GONE);
        // The request and its listener are created once and reused by every later reload.
        if (moreApplicationRequest == null) {
            moreApplicationRequest = new GetMoreApplicationRequest(this);
            moreApplicationRequest.setListener(new BaseHttpRequest.IRequestListener<GetMoreApplicationBean>() {
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showSmallCenter(msg);
                }

                @Override
                public void onSuccess(GetMoreApplicationBean data) {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    GetMoreApplicationBean.DataBean dataBean = data.getData();
                    myApplicationRespList = dataBean.getMyApplicationRespList();
                    applicationTypeRespList = dataBean.getApplicationTypeRespList();
                    // A missing or empty category list leaves the categories already shown in
                    // place.
                    if (applicationTypeRespList != null && applicationTypeRespList.size() > 0) {
                        // gudingList points at the server's list here; onAdd and deletes later
                        // switch it to wodeList.
                        myElseAdapter.setGudingList(myApplicationRespList);
                        myElseAdapter.setEdits(false);
                        myElseAdapter.setNewData(applicationTypeRespList);
                    }
                    if (myApplicationRespList != null && myApplicationRespList.size() > 0) {
                        // clear and addAll keep the same wodeList object that touchHelper and the
                        // click handlers index into, rather than replacing it with the server's
                        // list.
                        wodeList.clear();
                        wodeList.addAll(myApplicationRespList);
                        myAppRvAdapter.setEdits(false);
                        myAppRvAdapter.setNewData(wodeList);

                        // A reload caused by a save skips the collapse below, and isSave is reset
                        // so the next reload collapses again.
                        if (isSave) {
                            isSave = false;
                            return;
                        }

                        // Switches the header to its collapsed label, which shows the count (7
                        // entries put 7 in the label) and the collapsed arrow; myAppRv's
                        // visibility is not changed here.
                        isExpand = false;
                        appAmountTv.setText("已收起" + wodeList.size() + "个应用");
                        myAppArrowIv.setImageResource(R.drawable.list_icon_arrow_shousuo);

                    }
                }
            });
        }
        moreApplicationRequest.getMoreApplication();
        // initEvent needs myAppRvAdapter and the header views that initHeader has already created.
        initEvent();
    }

    private void initHeader() {
        // Inflated with no parent because it becomes the category adapter's header view.
        @SuppressLint("InflateParams") View headerView = LayoutInflater.from(this).inflate(R.layout.my_app_rv_header_layout, null);
        appAmountTv = headerView.findViewById(R.id.app_amount_tv);
        myAppArrowll = headerView.findViewById(R.id.my_app_arrow_ll);
        myAppArrowIv = headerView.findViewById(R.id.my_app_arow_iv);
        myAppRv = headerView.findViewById(R.id.my_app_rv);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        myAppRv.setLayoutManager(manager);
        if (myAppRvAdapter == null) {
            myAppRvAdapter = new MyAppRvAdapter(R.layout.my_app_item_layout);
        }
        myAppRv.setAdapter(myAppRvAdapter);
        // Only the header grid supports dragging; category rows do not.
        touchHelper.attachToRecyclerView(myAppRv);
        // The header becomes position 0 of elseRv, so elseRv.scrollToPosition(0) brings it into
        // view.
        myElseAdapter.setHeaderView(headerView);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusFont(this, true);
        // onCreate lays content out beneath a transparent status bar, so the title bar is padded
        // by the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_bar_rl).setPadding(0, statusBarHeight, 0, 0);
        }
        cancelTv = findViewById(R.id.cancel_tv);
        editTv = findViewById(R.id.edit_tv);
        saveTv = findViewById(R.id.save_tv);
        tuodongTv = findViewById(R.id.tuodong_tiaozheng_tv);
        elseRv = findViewById(R.id.else_rv);
        tipLl = findViewById(R.id.msg_tip_ll);
        elseRv.setLayoutManager(new LinearLayoutManager(this));
        // myElseAdapter must exist before initHeader, which attaches the header to it.
        if (myElseAdapter == null) {
            myElseAdapter = new MyElseAdapter(R.layout.my_else_adapter_item_layout);
            myElseAdapter.setListener(this);
        }
        elseRv.setAdapter(myElseAdapter);
        initHeader();
    }

    @Override
    protected void initListeners() {

    }

    private void initEvent() {

        // Delete tap: i indexes the adapter's data, which is wodeList, so the entry is removed
        // from wodeList itself and the grid is rebound.
        myAppRvAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.item_delete_iv) {
                MyApplicationItemBean bean = (MyApplicationItemBean) adapter.getData().get(i);
                wodeList.remove(i);
                myAppRvAdapter.setNewData(wodeList);
                // The limit is checked after removal. If 4 flagged entries remain, the tip is
                // shown and hidden again after 3 seconds.
                if (isCanAdd()) {
                    tipLl.setVisibility(View.GONE);
                } else {
                    tipLl.setVisibility(View.VISIBLE);
                    dismisses();
                }
                // gudingList is switched to wodeList so the category adapter's add checks count
                // the current list.
                myElseAdapter.setGudingList(wodeList);
                // The category list shown is whatever CheckAppListUtil.getList returns for the
                // removed bean and the stored applicationTypeRespList.
                myElseAdapter.setNewData(CheckAppListUtil.getList(bean, applicationTypeRespList));
            }
        });
        myAppRvAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Outside edit mode a tap opens the entry's link; isNative == 1 becomes true for the
            // builder.
            if (isEdit) {
                return;
            }
            MyApplicationItemBean applicationItemBean = (MyApplicationItemBean) adapter.getData().get(i);
            BannerParamsBean bean = new BannerParamsBean.Builder().setBannerUrl(applicationItemBean.getLinkUrl()).setNative(applicationItemBean.getIsNative() == 1).setParamsJson(applicationItemBean.getParamsValue()).setType(applicationItemBean.getLinkType()).builder();
            LinkAppManager.getInstance(this).toBannerAction(bean);

        });
        editTv.setOnClickListener(v -> {
            // A user who is not logged in is sent to the login screen, and edit mode is not
            // entered.
            if (!AppConfig.getInstance(this).isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // Entering edit mode forces the header open so the user's entries can be reordered or
            // deleted.
            if (!isExpand) {
                isExpand = true;
                appAmountTv.setText("");
                myAppRv.setVisibility(View.VISIBLE);
                myAppArrowIv.setImageResource(R.drawable.list_icon_arrow_zhankai);
            }

            elseRv.scrollToPosition(0);
            cancelTv.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.GONE);
            editTv.setVisibility(View.GONE);
            saveTv.setVisibility(View.VISIBLE);
            myAppRvAdapter.setEdits(true);
            myElseAdapter.setEdits(true);
            // setEdits only stores the flags; these notify calls rebind both lists so icons and
            // badges switch mode.
            myElseAdapter.notifyDataSetChanged();
            myAppRvAdapter.notifyDataSetChanged();
            // touchHelper reads isEdit when the next drag starts.
            isEdit = true;
            tuodongTv.setVisibility(View.VISIBLE);
        });
        saveTv.setOnClickListener(v -> {
            // clearEditState starts a reload, then updateAppList builds its request from wodeList
            // synchronously, before that reload's response can replace it.
            clearEditState();
            updateAppList();
        });
        // Cancel leaves edit mode and reloads. Unsaved changes in wodeList are overwritten only
        // when the response brings a non-empty list.
        cancelTv.setOnClickListener(v -> clearEditState());

        // Toggles the header grid. Expanding also scrolls elseRv to the top, where the header
        // sits.
        myAppArrowll.setOnClickListener(v -> {
            if (isExpand) {
                isExpand = false;
                appAmountTv.setText("已收起" + wodeList.size() + "个应用");
                myAppRv.setVisibility(View.GONE);
                myAppArrowIv.setImageResource(R.drawable.list_icon_arrow_shousuo);

            } else {
                isExpand = true;
                appAmountTv.setText("");
                myAppRv.setVisibility(View.VISIBLE);
                myAppArrowIv.setImageResource(R.drawable.list_icon_arrow_zhankai);
                elseRv.scrollToPosition(0);
            }
        });
    }

    /**
     * Same rule as MyElseAdapter's isCanAdd but over wodeList: 3 flagged entries allow an add, and
     * 4 or more do not.
     */
    private boolean isCanAdd() {
        int num = 0;
        for (MyApplicationItemBean item : wodeList) {
            if (item.getIsUserApplication() == 1) {
                num++;
            }
        }
        if (num < 4) {
            return true;
        }
        return false;
    }

    private void dismisses() {
        // Each call posts its own hide, and earlier posts still run, so the tip can disappear
        // sooner than 3 seconds after a later call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipLl.setVisibility(View.GONE);
            }
        }, 3000);
    }

    private void updateAppList() {
        UpdateAppListParamHolder holder = new UpdateAppListParamHolder();
        List<UpdateAppListParamHolder.ApplicationUserListBean> list = new ArrayList<>();
        // Only entries flagged isUserApplication == 1 are sent, in wodeList order, so the saved
        // order is the order left by dragging.
        for (MyApplicationItemBean bean : wodeList) {
            UpdateAppListParamHolder.ApplicationUserListBean applicationUserListBean = new UpdateAppListParamHolder.ApplicationUserListBean();
            if (bean.getIsUserApplication() == 1) {
                applicationUserListBean.setApplicationId(bean.getId());
                applicationUserListBean.setUserId(UserInfoConfig.getInstance(this).getAccountId());
                list.add(applicationUserListBean);
            }
        }

        holder.setApplicationUserList(list);
        UpdateMyAppListRequest myAppListRequest = new UpdateMyAppListRequest(MyHomeApplicationActivty.this);
        myAppListRequest.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String msg, int code) {

                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(NullResult data) {
                ToastUtils.showSmallCenter("保存成功");
                // Set before the reload so its success handler keeps the header's current state.
                isSave = true;
                moreApplicationRequest.getMoreApplication();
                isEdit = false;

            }
        });
        myAppListRequest.updateAppList(holder);
    }

    /**
     * A field initializer, so it exists before initHeader attaches it to myAppRv.
     */
    private ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {

            int position = current.getAdapterPosition();
            int position1 = target.getAdapterPosition();

            // A drop is allowed only in edit mode and only when both the dragged and the target
            // positions hold entries whose isUserApplication is not 0. Positions index wodeList
            // directly because the header adapter displays that list.
            if (isEdit && wodeList.get(position).getIsUserApplication() != 0 && wodeList.get(position1).getIsUserApplication() != 0) {
                return true;
            }
            return false;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            // In edit mode, entries with isUserApplication 0 cannot be dragged and the others move
            // in all four directions. Swipe flags are always 0, so onSwiped has nothing to handle.
            if (isEdit) {
                if (wodeList.get(position).getIsUserApplication() == 0) {
                    return makeMovementFlags(0, 0);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0);
            }
            return makeMovementFlags(0, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {

            // Keeps the default, so a long press starts a drag whenever getMovementFlags allows
            // one.
            return super.isLongPressDragEnabled();

        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder start, @NonNull RecyclerView.ViewHolder target) {
            int start_position = start.getAdapterPosition();
            int target_position = target.getAdapterPosition();
            // Swapping wodeList and notifying the adapter together keeps the data and the display
            // in the same order. A drag across several cells calls onMove once per target, for
            // example 1↔2 and then 2↔3.
            Collections.swap(wodeList, start_position, target_position);
            myAppRvAdapter.notifyItemMoved(start_position, target_position);

            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Vibrates for 700 ms when a drag begins; the idle state on release skips this.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(700);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    });

    /**
     * Reverses the edit-mode UI changes, rebinds both lists and reloads from the server.
     */
    private void clearEditState() {
        cancelTv.setVisibility(View.GONE);
        backIv.setVisibility(View.VISIBLE);
        saveTv.setVisibility(View.GONE);
        editTv.setVisibility(View.VISIBLE);
        myAppRvAdapter.setEdits(false);
        myElseAdapter.setEdits(false);
        myElseAdapter.notifyDataSetChanged();
        myAppRvAdapter.notifyDataSetChanged();
        isEdit = false;
        tuodongTv.setVisibility(View.GONE);
        moreApplicationRequest.getMoreApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the status bar transparent with content laid out under it, before super.onCreate
        // runs; initView pads the title bar to match.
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
    public void onAdd(int position, MyApplicationItemBean bean) {
        // Called for every add tap. Under the limit the bean is flagged, appended and shown in the
        // header; otherwise the tip is shown and wodeList is unchanged.
        if (isCanAdd()) {
            tipLl.setVisibility(View.GONE);
            bean.setIsUserApplication(1);
            wodeList.add(bean);
            myAppRvAdapter.setNewData(wodeList);
            // gudingList is switched to wodeList so the next add check counts this addition.
            myElseAdapter.setGudingList(wodeList);
        } else {
            tipLl.setVisibility(View.VISIBLE);
            dismisses();
        }
    }

    @Override
    public void finish() {

        // Every exit, including the back icon, returns result code 15 with the launching intent,
        // whether or not anything was saved.
        setResult(15, getIntent());
        super.finish();
    }
}
