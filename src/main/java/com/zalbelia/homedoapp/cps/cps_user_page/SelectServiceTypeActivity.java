/*
 * Lets the user pick skill tags from six fixed service categories and save them. On start it shows
 * a loading dialog and fetches the user's existing skill tag ids into selectedSkillIds. Only then
 * does it hand the six category names to ServiceTypePicker. Choosing a category fetches that
 * category's items on the first visit and caches them; later visits show the cache. Checking or
 * unchecking an item updates both the item's flag and selectedSkillIds, and the title-bar confirm
 * button posts selectedSkillIds as JSON and finishes the activity once the save request answers.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.ServiceTypePicker;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.RequestSkillData;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.ServiceScopeData;
import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;
import com.zalbelia.homedoapp.cps.net.bean.SkillTagIdsResponse;
import com.zalbelia.homedoapp.cps.net.need.ServiceTypeRequest;
import com.zalbelia.homedoapp.cps.net.user_page.SaveSkillRequest;
import com.zalbelia.homedoapp.cps.net.user_page.ServiceSkillRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceTypeActivity extends BlueTitleActivity implements ServiceTypePicker.ServiceTypeListener {
    /**
     * Visit counters, one per picker position 0..5. A value of 1 means the category has never been
     * opened, so its items must be fetched; any higher value means the cached list is shown
     * instead. They are only ever incremented.
     */
    private int category1Page = 1;
    private int category2Page = 1;
    private int category3Page = 1;
    private int category4Page = 1;
    private int category5Page = 1;
    private int category6Page = 1;

    private ServiceTypePicker serviceTypePicker;
    private List<String> serviceTypeNames;
    /**
     * Id of the category on screen, as a string "1".."6"; loadSkillPage's callback compares
     * against it to decide whether a reply may still be displayed.
     */
    private String currentCategoryId;
    private LoadingDialog loadingDialog;

    /**
     * Per-category item caches. initState sets them to empty lists so onItemChecked can read their
     * size before any fetch; loadSkillPage replaces them with the server's lists.
     */
    private List<SkillData.SkillItem> category1Items;
    private List<SkillData.SkillItem> category2Items;
    private List<SkillData.SkillItem> category3Items;
    private List<SkillData.SkillItem> category4Items;
    private List<SkillData.SkillItem> category5Items;
    private List<SkillData.SkillItem> category6Items;
    private ServiceScopeData.ServiceWorkBean selectedCity; // 选取的城市
    private ServiceSkillRequest skillListRequest;
    /**
     * Ids of every chosen skill. It stays null until the first tag request succeeds, is then
     * edited in place by setItemChecked and is sent by the confirm button.
     */
    private List<Integer> selectedSkillIds; // 选取的技能 id
    private SaveSkillRequest saveSkillRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initState must run before findTitleViews, which uses loadingDialog and
        // serviceTypePicker.
        super.setupActivity(savedInstanceState, R.layout.activity_select_service_type);
        initState();
        findTitleViews();
    }

    /**
     * Builds the category names in picker order, so index 0 matches category id "1", and requests
     * the saved tag ids. The names reach the picker only inside onSuccess, after selectedSkillIds
     * has been set. On failure the dialog closes and the picker receives no names.
     */
    private void findTitleViews() {
        LoadingDialog dialog = loadingDialog;
        // A Dialog instance is shown through VdsAgent.showDialog; anything else is shown directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        serviceTypeNames = new ArrayList<>();
        serviceTypeNames.add("系统调试");
        serviceTypeNames.add("工程造价");
        serviceTypeNames.add("物业维保");
        serviceTypeNames.add("敷设安装");
        serviceTypeNames.add("工程设计");
        serviceTypeNames.add("规划咨询");


        // 查询已有的技能
        ServiceTypeRequest request = new ServiceTypeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<SkillTagIdsResponse>() {
            @Override
            public void onSuccess(SkillTagIdsResponse result) {
                selectedSkillIds = result.getSkillTagIds();
                serviceTypePicker.setCategoryNames(serviceTypeNames);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtil.show(msg);
                loadingDialog.dismiss();
            }
        });
        request.send();

    }

    /**
     * Fetches one category's items by id and stores them in the matching cache field. The list is
     * displayed only if the user is still on that category. For example, tapping category 1 and
     * then category 2 before the first reply caches the category 1 list without showing it,
     * because currentCategoryId is already "2". On failure only a toast appears and the cache
     * keeps its empty list.
     */
    private void loadSkillPage(final String categoryId) {
        // The field is overwritten on every call, so it refers only to the latest fetch.
        skillListRequest = new ServiceSkillRequest(this);
        skillListRequest.setListener(new BaseHttpRequest.IRequestListener<SkillData>() {
            @Override
            public void onSuccess(SkillData result) {
                LogUtil.debug("compareTo",result.getItems().size()+"          3");
                // An id outside "1".."6" is not cached.
                switch (categoryId) {
                    case "1":
                        category1Items = result.getItems();
                        break;
                    case "2":
                        category2Items = result.getItems();
                        break;
                    case "3":
                        category3Items = result.getItems();
                        break;
                    case "4":
                        category4Items = result.getItems();
                        break;
                    case "5":
                        category5Items = result.getItems();
                        break;
                    case "6":
                        category6Items = result.getItems();
                        break;
                }

                if (categoryId.equals(currentCategoryId)) {
                    serviceTypePicker.showSkillItems(result.getItems());
                }

            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtil.show(msg);

            }
        });
        skillListRequest.send(categoryId);
    }

    /**
     * Sets up the empty caches, the loading dialog, the confirm button and the picker, and
     * registers this activity as the picker's listener.
     */
    private void initState() {
        category1Items = new ArrayList<>();
        category2Items = new ArrayList<>();
        category3Items = new ArrayList<>();
        category4Items = new ArrayList<>();
        category5Items = new ArrayList<>();
        category6Items = new ArrayList<>();
        loadingDialog = DialogUtil.createLoadingDialog(this);

        addConfirmButton();
        // 获取选择城市
        selectedCity = (ServiceScopeData.ServiceWorkBean) getIntent().getSerializableExtra("select.city");
        serviceTypePicker = new ServiceTypePicker(this, getWindow());
        serviceTypePicker.setListener(this);

    }

    /**
     * Adds the confirm text view to the title bar. A null or empty selection only shows a toast.
     * Otherwise the click wraps selectedSkillIds in RequestSkillData, serializes it with Gson and
     * sends it. Both callbacks finish the activity; the failure callback first shows the server
     * message.
     */
    private void addConfirmButton() {
        TextView rightText = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        rightText.setText("确定");
        setRightView(rightText);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                RequestSkillData data = new RequestSkillData();
                if (selectedSkillIds == null || selectedSkillIds.size() == 0) {
                    ToastUtil.show("亲  您还没有添加任何技能标签");
                    return;
                }
                data.setSkillTags(selectedSkillIds);
                // 保存选取
                String requestJson = new Gson().toJson(data);
                saveSkillRequest = new SaveSkillRequest(SelectServiceTypeActivity.this);
                saveSkillRequest.send(requestJson);

                saveSkillRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.show("添加用户技能标签成功");
                        finish();
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {
                        ToastUtil.show(msg);
                        finish();
                    }
                });

            }
        });

    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("服务工种");
    }


    @Override
    public void onCategorySelected(int pos) {
        currentCategoryId = String.valueOf(pos + 1);
        switch (pos) {
            case 0:
                if (category1Page == 1) {
                    loadSkillPage("1");
                } else {
                    serviceTypePicker.showSkillItems(category1Items);
                }
                category1Page++;
                break;
            case 1:
                if (category2Page == 1) {
                    loadSkillPage("2");
                } else {
                    serviceTypePicker.showSkillItems(category2Items);
                }
                category2Page++;
                break;
            case 2:
                if (category3Page == 1) {
                    loadSkillPage("3");
                } else {
                    serviceTypePicker.showSkillItems(category3Items);
                }
                category3Page++;
                break;
            case 3:
                if (category4Page == 1) {
                    loadSkillPage("4");
                } else {
                    serviceTypePicker.showSkillItems(category4Items);
                }
                category4Page++;
                break;
            case 4:
                if (category5Page == 1) {
                    loadSkillPage("5");
                } else {
                    serviceTypePicker.showSkillItems(category5Items);
                }
                category5Page++;
                break;
            case 5:
                if (category6Page == 1) {
                    loadSkillPage("6");
                } else {
                    serviceTypePicker.showSkillItems(category6Items);
                }
                category6Page++;
                break;
        }
    }

    @Override
    public void onItemChecked(int position, int type, boolean selected) {
        LogUtil.debug("drawposition", "drawposition     " + position);
        switch (type) {
            case 0:
                LogUtil.debug("drawposition", "list1     " + category1Items.size());
                setItemChecked(position,selected,category1Items);
                break;
            case 1:
                LogUtil.debug("drawposition", "list1     " + category2Items.size());
                setItemChecked(position,selected,category2Items);
                break;
            case 2:
                LogUtil.debug("drawposition", "list1     " + category3Items.size());
                setItemChecked(position,selected,category3Items);
                break;
            case 3:
                LogUtil.debug("drawposition", "list1     " + category4Items.size());
                setItemChecked(position,selected,category4Items);
                break;
            case 4:
                LogUtil.debug("drawposition", "list1     " + category5Items.size());
                setItemChecked(position,selected,category5Items);
                break;
            case 5:
                setItemChecked(position,selected,category6Items);
                break;
        }
    }

    /**
     * Requires selectedSkillIds to be non-null, that is, the initial tag request must have
     * succeeded. Selecting adds the id without checking for an existing entry.
     */
    private void setItemChecked(int position, boolean selected, List<SkillData.SkillItem> list) {
        LogUtil.debug("drawposition", position+"            list1     " + list.size());
        if (selected) {
            selectedSkillIds.add(list.get(position).getId());
        } else {
            if (selectedSkillIds.contains(list.get(position).getId())) {
                // The cast to Object selects List.remove(Object), so the id value is removed
                // rather than used as an index. For example, id 12 removes the element 12, not the
                // thirteenth entry; only its first occurrence goes.
                selectedSkillIds.remove((Object) list.get(position).getId());
            }

        }
        // The item's flag is updated and the whole list is redrawn, so the picker reflects the
        // change.
        list.get(position).setSelected(selected);
        serviceTypePicker.showSkillItems(list);


    }
}
