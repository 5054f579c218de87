/*
 * Runs a screen for choosing interests: it seeds AddInterestView with the interests already in a
 * KnowUserResult.DateBean passed by intent, plus a trailing custom-entry item, and fills the
 * recommended area from LabelListRequest. The title bar's save button gathers the chosen names,
 * adds the typed text if it is new, and sends them with PostInterestRequest while a progress
 * dialog shows. The onClick flag blocks a second submit until the request reports success, which
 * closes the screen, or failure, which re-enables saving.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowUserResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.LabelListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.PostInterestRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.AddInterestView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 行业知识，添加兴趣
 **/
public class AddInterestActivity extends NewTitleActivity {

    private AddInterestView addInterestView;

    private Dialog mProgressDialog;

    private KnowUserResult.DateBean dateBean;

    /**
     * Intent extra key under which a caller passes the serializable DateBean; if it is absent, the
     * starting list holds only the custom-entry item.
     */
    public static String DATA_OBJECT = "data_object";

    private PostInterestRequest postInterestRequest;

    //是否可以点击
    private boolean onClick = true;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.add_interest_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        // initData and saveData both use this view, so it must exist before either of them runs.
        addInterestView = new AddInterestView(this, getWindow());

        setTitleView();
    }

    @Override
    protected void initListeners() {
        // Only sets the inherited statusBarEnabled flag; no listeners are attached here.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        //外部传递到这个页面的数据
        if (getIntent() != null) {
            dateBean = (KnowUserResult.DateBean) getIntent().getSerializableExtra(DATA_OBJECT);
        }

        //已经添加的兴趣
        List<KnowTagChooseItem> list = new ArrayList<>();
        // Existing interests become type 0 items; type 0 is the only kind saveData submits.
        if (dateBean != null && dateBean.getInterestRespList() != null) {
            for (KnowUserResult.InterestRespList item : dateBean.getInterestRespList()) {
                KnowTagChooseItem tag = new KnowTagChooseItem();
                tag.setType(0);
                tag.setName(item.getInterestName());
                list.add(tag);
            }
        }
        //增加一个自定义的选项
        KnowTagChooseItem e = new KnowTagChooseItem();
        // The type 1 item with an empty name is appended last and is never submitted, since
        // saveData keeps only type 0 items.
        e.setType(1);
        e.setName("");
        list.add(e);
        addInterestView.setAddInterestLayout(list);

        //推荐兴趣的接口
        LabelListRequest request = new LabelListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<LabelListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取推荐兴趣数据失败");
            }

            @Override
            public void onSuccess(LabelListResult data) {
                // A null body or null data counts as failure; a null items list gives an empty
                // recommendation list, and null entries are skipped.
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取推荐兴趣数据失败");
                    return;
                }
                List<String> strings = new ArrayList<>();
                if (data.getData().getItems() != null) {
                    for (LabelListResult.Items item : data.getData().getItems()) {
                        if (item == null) {
                            continue;
                        }
                        strings.add(item.getLabelName());
                    }
                }
                addInterestView.setRecommendInterestLayout(strings);
            }
        });

        //上传数据的接口
        postInterestRequest = new PostInterestRequest(this);
        // Both outcomes reset onClick and close the progress dialog; only success finishes the
        // activity, so after a failure the user can press save again.
        postInterestRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                onClick = true;
                dismissDialog();
                ToastUtils.showNormalCenter("保存失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                onClick = true;
                dismissDialog();
                ToastUtils.showNormalCenter("保存成功");
                finish();
            }
        });

        // Recommendations are requested once in initData; their result only fills the recommended
        // area and plays no part in saving.
        request.request(0, 0, 3);
    }


    private void setTitleView() {
        setMiddleTitle("添加兴趣");

        // Inflated with a null parent and then set as the right title view, so tapping anywhere on
        // it triggers saveData.
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView textView = view.findViewById(R.id.text_item);

        textView.setTextColor(Color.parseColor("#2F7BFF"));
        textView.setTextSize(14);

        textView.setText("保存");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        setRightView(view);
    }


    /**
     * 保存操作
     */
    private void saveData() {

        //获取已添加的兴趣
        List<KnowTagChooseItem> addInterestList = addInterestView.getAddInterestList();
        if (addInterestList == null) {
            ToastUtils.showNormalCenter("数据异常,保存失败");
            return;
        }
        //获取输入框的数据
        String addInterestText = addInterestView.getAddInterestText();
        // Typed text is added only if no item has exactly the same name, e.g. with items "a" and
        // "b", typing "b" submits [a, b] and typing "c" submits [a, b, c].
        if (!TextUtils.isEmpty(addInterestText)) {
            boolean exist = false;
            for (KnowTagChooseItem item : addInterestList) {
                if (TextUtils.equals(item.getName(), addInterestText)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                KnowTagChooseItem e = new KnowTagChooseItem();
                e.setType(0);
                e.setName(addInterestText);
                addInterestList.add(e);
            }
        }

        List<String> strings = new ArrayList<>();
        for (KnowTagChooseItem item : addInterestList) {
            if (item.getType() == 0) {
                strings.add(item.getName());
            }
        }

        // If the request object was not created, the tap does nothing; otherwise onClick lets only
        // one upload run at a time, until a listener callback sets it back to true.
        if (postInterestRequest != null) {
            //查看是否可以点击
            if (!onClick) {
                return;
            }
            onClick = false;
            showDialog();
            //上送数据的接口
            postInterestRequest.request(strings);
        }
    }

    private void showDialog() {
        if (mProgressDialog == null) {
            // Created once and reused; the cast requires DialogTool to return a LoadingDialog.
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("保存中...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    //以 FLAG_ACTIVITY_BROUGHT_TO_FRONT 启动时直接关闭页面
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is tested with a bitmask after super.onCreate has already run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is set with true while this screen is in front and back to false
        // when it pauses.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
