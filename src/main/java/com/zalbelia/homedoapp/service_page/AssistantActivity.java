/*
 * Screen where a user submits text and pictures to one of three assistants, chosen by the
 * "assistType" intent extra. onCreate reads the type, sets the title and commit button, then
 * builds the committer and the presenter. The presenter holds the text and picture input and
 * reports network changes back through AssistantViewListener. Tapping commit checks login and the
 * text length, then hands the content, the pictures and the type's tag to AssistantCommitter. Its
 * callbacks close the loading dialog and either finish the screen or show the error.
 */
package com.zalbelia.homedoapp.service_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SelectPictureTitleActivity;
import com.zalbelia.homedoapp.service_page.model.AssistantCommitter;
import com.zalbelia.homedoapp.service_page.presenter.AssistantPresenter;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.TitleBarUtil;

/**
 * 各个助手的页面
 */
@SuppressWarnings("all")
public class AssistantActivity extends SelectPictureTitleActivity implements AssistantPresenter.AssistantViewListener{


    private AssistantPresenter presenter;
    private LinearLayout noNetworkLayout;
    private LinearLayout networkLayout;
    /**
     * Sends the collected input; its listener passes results to onCommitSuccess or onCommitFailed.
     */
    private AssistantCommitter committer;
    private TextView commitButton;
    /**
     * Passed to committer.commit with the content; setupTitle sets it to "Goods", "Order" or
     * "Gather" from the assistant type.
     */
    private String assistTag;
    private Dialog loadingDialog;

    /**
     * 三种助手类型
     */
    public enum AssistantType{
        FIND_ASSIST ,ORDER_ASSIST , JICAI_ASSIST
    }

    /**
     * Read from the "assistType" serializable extra in onCreate, and switched on by setupTitle.
     */
    public AssistantType assistType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_assistant);

        assistType = (AssistantType) getIntent().getSerializableExtra("assistType");
        // The loading dialog is created before the commit button, so submit can always show it.
        // setupTitle runs before initPresenter, so commitButton already exists when the presenter
        // can call showOrHideNoNetWorkView.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        setupTitle();
        initCommitter();
        initPresenter();
    }
    private void initCommitter() {
        committer = new AssistantCommitter(this);
        committer.setListener(new AssistantCommitter.AssistantCommitListener() {
            @Override
            public void onSuccess() {
                onCommitSuccess();
            }

            @Override
            public void onFailed(String result, int errorCode) {
                onCommitFailed(result);
            }
        });
    }
    /**
     * 两种埋点的跟踪数据上传
     */
    private  void  setupTitle(){
        // Each branch sets the tracked page name, a log entry, the visible title and the commit
        // tag together. The default branch sets only the page name and title, so assistTag keeps
        // its previous value.
        switch (assistType){
            case FIND_ASSIST:
                TitleBarUtil.setPageName(this, "找货助手");
                LogUtil.info("页面", "找货助手");
                setTitleText(getString(R.string.find_assist));
                assistTag =  "Goods";
                break;

            case ORDER_ASSIST:
                TitleBarUtil.setPageName(this, "下单助手");
                LogUtil.info("页面", "下单助手");
                setTitleText(getString(R.string.order_assist));
                assistTag =  "Order";
                break;

            case JICAI_ASSIST:
                TitleBarUtil.setPageName(this, "集采管家");
                LogUtil.info("页面", "集采管家");
                setTitleText(getString(R.string.jicai_assist));
                assistTag =  "Gather";
                break;
            default:
                TitleBarUtil.setPageName(this, "找货助手");
                setTitleText(getString(R.string.find_assist));

        }
        // The commit button is created after the title and placed in the title bar's right slot
        // through setRightView2.
        initCommitButton();

    }

    /**
     * 初始化提交按钮，同时设置点击监听事件
     */
    private void initCommitButton(){
        commitButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        commitButton.setText(getString(R.string.commit));

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // submit runs only when LoginChecker.checkLogin returns true; otherwise the click
                // does nothing here.
                if (LoginChecker.checkLogin(AssistantActivity.this, 0)) {
                    submit();
                }
            }
        });

        setRightView2(commitButton);
    }
    /**
     * 提交数据
     */
    private void submit() {
        // Text longer than 300 characters is rejected here with an error and never reaches the
        // committer. For example, 301 characters shows the error, while exactly 300 is sent.
        if(presenter.getContent().length()>300){
            presenter.showError("文字输入请在300字以内。");
            commitButton.setVisibility(View.VISIBLE);
        }else {
            // The loading dialog stays visible until onCommitSuccess or onCommitFailed dismisses
            // it.
            VdsAgent.showDialog(loadingDialog);
            committer.commit(presenter.getContent(), presenter.getPictures(), assistTag);
        }
    }

    /**
     *  提交成功
     */
    private void onCommitSuccess() {
        commitButton.setEnabled(true);

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        VdsAgent.showToast(Toast.makeText(AssistantActivity.this, getString(R.string.success_commit), Toast.LENGTH_SHORT));
        // A successful commit closes the screen, so the toast is shown just before the activity
        // finishes.
        finish();
    }
    /**
     *  提交失败
     */
    private void onCommitFailed(String result) {
        commitButton.setEnabled(true);

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A failure keeps the screen open with the input intact and shows the error text through
        // the presenter.
        presenter.showError(result);
    }

    private void initPresenter(){
        presenter = new AssistantPresenter(this, getWindow());
        presenter.setListener(this);
        // These two layouts are swapped by showOrHideNoNetWorkView.
        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
    }
    @Override
    public void onAddPictureClick() {
        // Opens the superclass picture picker; the chosen file comes back through
        // onPictureSelected.
        onPictureClicked();
    }
    @Override
    protected void onPictureSelected(String absolutePath) {
        super.onPictureSelected(absolutePath);
        // Passes the file's absolute path to the presenter, which keeps the picture list that
        // submit later reads.
        presenter.addPicture(absolutePath);
    }
    @Override
    public void showOrHideNoNetWorkView(boolean isNetworkAvailable) {
        // Without a network, the input area and commit button are hidden and only the no-network
        // layout shows, so no submit can start offline.
        if(isNetworkAvailable){
            noNetworkLayout.setVisibility(View.GONE);
            networkLayout.setVisibility(View.VISIBLE);
            commitButton.setVisibility(View.VISIBLE);
        }else{
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
            commitButton.setVisibility(View.GONE);
        }
    }

}
