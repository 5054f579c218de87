/*
 * Shows a grid of services built from two sources: in edit mode it first fetches the user's own
 * services, and in every case it then fetches the full service catalogue and appends it.
 * showServices replaces items, clears selectedKeys and adds the user's rows. The catalogue
 * callback then adds one default group row per catalogue column, followed by that column's
 * entries. Entries whose id is in selectedKeys are marked selected, and the list is handed to
 * ServicePageView. onCreate must run before any load, because it reads the arguments and creates
 * the loading dialog that the catalogue callbacks dismiss. For logged-in users the right title
 * text flips a shared edit flag in BaseApplication.
 */
package com.zalbelia.homedoapp.service_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.request.ServicePageRequest;
import com.zalbelia.homedoapp.request.service.ServiceListRequest;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.service_page.model.ServicePageItem;
import com.zalbelia.homedoapp.service_page.view.ServicePageView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ServicePageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义服务
 * 1. 编辑状态，有两级分组
 */
public class ServicePageFragmentNew extends TitleFragment {

    /**
     * Title bar container; its fitsSystemWindows setting follows the fragment's hidden state in
     * onHiddenChanged.
     */
    private View titleLayout;
    //标题（自定义服务 finish）
    private TextView rightTitleText;

    /**
     * Created and shown once in onCreate; only the two outcomes of the catalogue request dismiss
     * it.
     */
    private Dialog loadingDialog;
    /**
     * Built in onViewCreated; receives the finished rows through setItems and the title toggle
     * through setEditMode.
     */
    private ServicePageView contentView;
    /**
     * Read from "is.edit"; decides whether the user's services are fetched before the catalogue,
     * and makes every row checked in handleResult.
     */
    private boolean editMode = false;
    /**
     * When false, handleResult drops every row up to and including the first default row.
     */
    private boolean showChoosed = false;
    /**
     * Decides whether the right title text is visible and which title is shown.
     */
    private boolean isInOtherActivity = false;

    private boolean isServiceTitle = false;

    /**
     * Rows passed to ServicePageView; showServices replaces the list rather than clearing it, and
     * the trimming in handleResult replaces it again.
     */
    List<ServicePageItem> items = new ArrayList<>();
    /**
     * Ids of the user's own services, used to mark matching catalogue entries as selected.
     */
    List<String> selectedKeys = new ArrayList<>();

    public static String isServiceTitleKey = "isservicetitle";

    /**
     * The value the title click last passed to contentView.setEditMode and wrote back to
     * BaseApplication.isEditMode.
     */
    private boolean isNormalMode = true;

    public static ServicePageFragmentNew newInstance() {
        return new ServicePageFragmentNew();
    }

    /**
     * Packs the flags that onCreate reads back; isEdit is stored under both "is.edit" and
     * "show.choosed", so edit mode also keeps the user's rows when trimming.
     */
    public static ServicePageFragmentNew newInstanceWithArgs(boolean isEdit, boolean isOtherActivity, boolean serviceTitle) {
        ServicePageFragmentNew instance = new ServicePageFragmentNew();
        Bundle args = new Bundle();
        args.putBoolean("is.edit", isEdit);
        args.putBoolean("show.choosed", isEdit);
        args.putBoolean("isInOtherActivity", isOtherActivity);
        args.putBoolean(isServiceTitleKey, serviceTitle);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initContent() {
    }

    protected void onFragmentShown() {
        //Note:无论什么情况都需要刷新一下数据。
        refreshData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown here, before any view exists, so it stays up until the catalogue
        // request answers.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.show();

        // Without arguments, as from newInstance, every flag stays false: no user fetch, leading
        // rows trimmed, right text hidden and the title "服务馆".
        Bundle arguments = getArguments();
        if (arguments != null) {
            editMode = arguments.getBoolean("is.edit");
            showChoosed = arguments.getBoolean("show.choosed");
            isInOtherActivity = arguments.getBoolean("isInOtherActivity");
            isServiceTitle = arguments.getBoolean(isServiceTitleKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_page_new, container, false);
        titleLayout = view.findViewById(R.id.layout_title);
        titleLayout.setFitsSystemWindows(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before the loads below start, because the catalogue callback writes into it.
        contentView = new ServicePageView(getActivity(), view);

        rightTitleText = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
        rightTitleText.setText("自定义");
        // Reset to true on each view creation. The first logged-in click therefore sets the text
        // to "完成" and passes false to setEditMode, and the second click passes true.
        BaseApplication.isEditMode = true;

        rightTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断登录逻辑
                AccountManager manager = AccountManager.getInstance(getActivity());
                // A logged-out click only opens LoginActivity and leaves the edit flag and the
                // text unchanged.
                if (!manager.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    //Note:在这里置换了按钮的文字
                    if (BaseApplication.isEditMode) {
                        rightTitleText.setText("完成");
                        isNormalMode = false;
                    } else {
                        rightTitleText.setText("自定义");
                        isNormalMode = true;
                    }
                    //Note:设置为编辑状态
                    contentView.setEditMode(isNormalMode);
                    // Writing the value back flips the shared flag, so the next click takes the
                    // other branch.
                    BaseApplication.isEditMode = isNormalMode;
                }
            }
        });

        setRightView3(rightTitleText);

        //获取用户自定义的服务
        if (editMode) {//Note:处于编辑状态下，需要获取用户选择的服务模块，用户登录后才会显示的
            loadUserServices();
        } else {
            showServices(null);
        }

        // Only when hosted in another activity does the toggle show, and the title then follows
        // isServiceTitle.
        if (isInOtherActivity) {
            rightTitleText.setVisibility(View.VISIBLE);
            if (isServiceTitle) {
                setTitle("服务馆");
            } else {
                setTitle("更多服务");
            }
        } else {
            hideErrorView();
            setTitle("服务馆");
            rightTitleText.setVisibility(View.GONE);
        }
    }


    //获取用户自定义的服务
    private void loadUserServices() {
        // Both outcomes go through showServices, so a failed fetch still shows the catalogue, only
        // without the user's group.
        ServiceListRequest request = new ServiceListRequest(getActivity());
        //第一步：设置请求数据的回调（以便让外部知道请求成功或者失败）
        request.setListener(new BaseHttpRequest.IRequestListener<List<ServicePageItem>>() {
            //Note:处理成功后的回调处理
            @Override
            public void onSuccess(List<ServicePageItem> servicePageItems) {
                // 获取结果成功：请求成功进行相关的处理
                showServices(servicePageItems);
            }

            //失败后的处理
            @Override
            public void onFailed(String errorMsg, int retCode) {
                //获取结果失败：不显示用户的服务
                showServices(null);
            }
        });
        //第二步：设置请求（开始真正的请求数据）
        request.request();
    }


    /**
     * Called only from showServices, after items and selectedKeys have been prepared for this
     * load.
     */
    private void loadServicePage() {
        ServicePageRequest request = new ServicePageRequest(getActivity());
        //第一步：设置请求数据的回调（以便让外部知道请求成功或者失败）
        request.setListener(new BaseHttpRequest.IRequestListener<ServicePageResult>() {
            //Note:处理成功后的回调处理
            @Override
            public void onSuccess(ServicePageResult result) {
                handleResult(result);
            }

            //失败后的处理
            @Override
            public void onFailed(String errorMsg, int retCode) {
                //隐藏加载框
                loadingDialog.dismiss();
                // On failure the rows built so far are never passed to contentView, so the view
                // keeps its previous rows.
                ToastUtils.show(errorMsg);
            }

            //获取结果成功：请求成功进行相关的处理
            private void handleResult(ServicePageResult result) {
                //隐藏加载框
                loadingDialog.dismiss();

                // A missing body returns after the dialog is dismissed, again without updating the
                // view.
                if (result == null || result.getData() == null) {
                    return;
                }

                for (ServicePageResult.DataBean bean : result.getData()) {
                    ServicePageItem item = new ServicePageItem();
                    // Each catalogue column becomes a full-width group row flagged as default; the
                    // trimming below and the adapter find section starts by that flag.
                    item.setGroup(true);
                    item.setTitle(bean.getColumnid());
                    item.setDefault(true);
                    items.add(item);

                    List<ServicePageResult.DataBean.ColumnListBean> columnList = bean.getColumnList();
                    // A column without entries keeps only its group row.
                    if (columnList == null) {
                        continue;
                    }
                    for (ServicePageResult.DataBean.ColumnListBean columnListBean : columnList) {
                        ServicePageItem servicePageItem = new ServicePageItem();
                        servicePageItem.setTitle(columnListBean.getTitle());
                        servicePageItem.setId(columnListBean.getId());
                        servicePageItem.setPicUrl(columnListBean.getPic());
                        servicePageItem.setLink(columnListBean.getLink());
                        servicePageItem.setSelected(selectedKeys.contains(servicePageItem.getId()));//判断是否已经选中了，已经选中的是灰色的
                        items.add(servicePageItem);
                    }
                }

                //Note:如果是编辑状态下，设置是否能够选择
                if (editMode) {
                    // In edit mode every row is marked checked, including user rows and group
                    // rows.
                    for (ServicePageItem item : items) {
                        item.setChecked(true);
                    }
                }

                // Example: with user rows [group, A, B, spacer] followed by catalogue rows [G1, x,
                // G2, y], the first default row G1 is at index 4, so items becomes [x, G2, y].
                // With no default row at all, k stays 0 and only the first row is dropped.
                if (!showChoosed) {
                    int k = 0;
                    for (ServicePageItem item : items) {
                        if (item.isDefault()) {
                            k = items.indexOf(item);
                            break;
                        }
                    }
                    // The kept range is copied into a new list, so items is never a view over the
                    // old list.
                    items = new ArrayList<>(items.subList(k + 1, items.size())); //Clear any items up to and including k.
                }

                //设置数据进去
                contentView.setItems(items, editMode);

            }
        });
        //第二步：设置请求（开始真正的请求数据）
        request.request();
    }

    //动态的显示数据 -> 分组 -> 分组中的数据
    private void showServices(List<ServicePageItem> result) {
        // Each call, including every refresh through refreshData, starts from a new list and
        // empty selected keys.
        items = new ArrayList<>();
        selectedKeys.clear();
        ServicePageItem title = new ServicePageItem();
        // Without user services, a single spacer row stands in front of the catalogue.
        if (result == null) {
            title.setSpacer(true);
            items.add(title);
        } else {
            title.setGroup(true);
            title.setTitle("我的定制服务");
            items.add(title);

            for (int i = 0; i < result.size(); i++) {
                // User rows are marked addable and selected, and their ids go into selectedKeys
                // for the catalogue pass.
                result.get(i).setAddable(true);
                result.get(i).setSelected(true);
                items.add(result.get(i));
                selectedKeys.add(result.get(i).getId());
            }

            // A spacer row closes the user's group before the catalogue rows.
            ServicePageItem editItem = new ServicePageItem();
            editItem.setSpacer(true);
            items.add(editItem);
        }

        // Every path through this method ends in the catalogue request, which finishes building
        // items.
        loadServicePage();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Before onCreateView has run there is no title layout, and only super is called.
        if (titleLayout != null) {
            if (hidden) {
                titleLayout.setFitsSystemWindows(false);
            } else {
                titleLayout.setFitsSystemWindows(true);
            }
            // View.requestApplyInsets exists from API 20 (KITKAT_WATCH); older versions go through
            // ViewCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                //Note:请求fit insets
                titleLayout.requestApplyInsets();
            } else {
                //Note:一旦有改动，立即请求FitsSystemWindows
                ViewCompat.requestApplyInsets(titleLayout);
            }

        }
        // super runs after the inset change.
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void refreshData() {
        //执行刷新逻辑
        super.refreshData();
        // The same branching as in onViewCreated, so each lazy load rebuilds the rows in items.
        if (editMode) {
            // Either branch reaches showServices, which starts a fresh catalogue request.
            loadUserServices();
        } else {
            showServices(null);
        }
    }
}
