/*
 * Loads the user's resume into ReleaseResumeView, takes back work and project entries edited on
 * other screens, and submits the result as either an update or a new resume.
 * UpdateResumeByIdRequest fills the shared addResumeBean at start and each time the title-bar
 * button is tapped. isFresh marks those tapped reloads, so the spinning icon is stopped and a
 * result toast is shown. Submitting shows a shared progress dialog and picks UpdateResumeRequest
 * or SaveResumeRequest from the bean's isHaveResume; both listeners close the dialog and finish
 * the activity on success. Pull-to-refresh sends no request, and load-more is off.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.SaveResumeRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateResumeByIdRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateResumeRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.ReleaseResumeView;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class ReleaseResumeActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ReleaseResumeView.IHomePageViewListener {

    private ReleaseResumeView attentionView;

    private UpdateResumeByIdRequest updateResumeByIdRequest;

    private BGARefreshLayout refreshLayout;

    private Animation animation;
    /**
     * Icon inside the title-bar button; it spins while a tapped reload is pending.
     */
    private ImageView imageView;

    private SaveResumeRequest saveResumeRequest;
    private UpdateResumeRequest updateResumeRequest;

    private AddResumeBean.DataBean addResumeBean;   //修改简历或者增加简历的bean

    private Dialog mProgressDialog;

    /**
     * Set only by a title-bar tap and cleared by the next load response, so the start-up load
     * shows no toast.
     */
    private boolean isFresh=false;  //控制刷新的动画

    @Override
    protected int getActivityLayoutId() {
        return R.layout.find_some_user_attention_activity;
    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout()
    {
        refreshLayout = (BGARefreshLayout)findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,true));

        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    /**
     * 设置标题栏
     */
    private void setTitleView(){
        setMiddleTitle("发布我的简历");
        View rightView = LayoutInflater.from(this).inflate(R.layout.find_refresh_view, null);
        TextView textItem = (TextView) rightView.findViewById(R.id.text_item);

        imageView = (ImageView) rightView.findViewById(R.id.image);
        setRightView(rightView);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // animation is loaded in initView before setTitleView attaches this listener, so
                // it is set by the time a tap arrives.
                imageView.startAnimation(animation);    //给图片设置动画
                isFresh=true;

                updateResumeByIdRequest.request();
            }
        });
    }

    @Override
    protected void initData() {
        updateResumeByIdRequest = new UpdateResumeByIdRequest(this);
        updateResumeByIdRequest.setListener(new BaseHttpRequest.IRequestListener<AddResumeBean>() {
            @Override
            public void onFailed(String error, int errorCode) {
                // On failure the empty layout is shown in every case. The spinner and the toast
                // are only touched for a tapped reload.
                if (isFresh) {
                    imageView.clearAnimation();
                    ToastUtils.showNormalCenter("刷新失败");
                    isFresh=false;
                }

                showEmptyLayout(error);
            }

            @Override
            public void onSuccess(AddResumeBean value) {
                if (isFresh) {
                    imageView.clearAnimation();
                    ToastUtils.showNormalCenter("刷新成功");
                    isFresh=false;
                }
                if (value!=null&&value.getData()!=null) {
                    // A returned resume replaces the local bean. Without one, the first load
                    // creates a bean holding only the returned name; later reloads keep the
                    // existing bean with whatever it holds and show it again.
                    if (value.getData().isHaveResume()) {
                        addResumeBean=value.getData();
                    }else if(addResumeBean==null){
                        addResumeBean=new AddResumeBean.DataBean();
                        addResumeBean.setName(value.getData().getName());
                    }

                    attentionView.setReleaseResumeInfo(addResumeBean);
                }else{
                    // Null data only shows a toast and leaves the view as it was.
                    ToastUtils.showNormalCenter("数据加载异常");
                }
            }
        });

        saveResumeRequest = new SaveResumeRequest(this);
        saveResumeRequest.setListener(new BaseHttpRequest.IRequestListener<GetIntegralResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布失败("+error+")");
            }

            @Override
            public void onSuccess(GetIntegralResult value) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布成功");


                if (value!=null&&value.getData()!=null) {
                    // The points popup is shown only when isCanUpper is false and the integral is
                    // above zero; an integral of 5, for example, is shown as "5积分". In every other
                    // case, including null data, the activity finishes right away.
                    if (!value.getData().isCanUpper()&&value.getData().getIntegral()>0) {
                        LiveReceiveBean bean = new LiveReceiveBean();
                        bean.setType(2);
                        bean.setTitle("恭喜您获得");
                        bean.setNumText(value.getData().getIntegral()+"积分");
                        bean.setDesc("每天领积分，最高兑5万元好礼!");
                        bean.setBtnText("我知道了");

                        HeibiReceiveUtils receiveUtils = new HeibiReceiveUtils(ReleaseResumeActivity.this,bean,1);
                        receiveUtils.setCloseActivityState(false);
                        receiveUtils.initPopuWindow();
                        // While the popup is shown, the activity finishes only when the popup is
                        // dismissed.
                        receiveUtils.setListener(new HeibiReceiveUtils.CallBackListener() {
                            @Override
                            public void onDismissDialog() {
                                finish();
                            }
                        });

                        receiveUtils.showPopuWindow(getWindow().getDecorView());
                    }else{
                        finish();
                    }
                }else{
                    finish();
                }
            }
        });

        updateResumeRequest = new UpdateResumeRequest(this);
        updateResumeRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("编辑失败("+error+")");
            }

            @Override
            public void onSuccess(StringResult value) {
                // An edit has no points popup, so success just closes the dialog, shows a toast
                // and finishes.
                dismissLoadDialog();
                ToastUtils.showNormalCenter("编辑成功");
                finish();
            }
        });

        // First load of the resume. isFresh is false here, so no toast is shown.
        updateResumeByIdRequest.request();
    }

    @Override
    protected void initView() {
        super.initView();
        animation = AnimationUtils.loadAnimation(this,R.anim.rotaterepeat_image);
        attentionView = new ReleaseResumeView(this, getWindow(),this.getSupportFragmentManager());
        attentionView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * Used only to close the pull-to-refresh header after a delay.
     */
    private static Handler handler=new Handler();

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always returns false and requests nothing, so the list never loads more.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int moveY) {

    }

    /**
     * 取消停止刷新
     */
    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh sends no request; the header is closed after 1000 ms. The resume is
        // reloaded only by the title-bar button.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        },1000);



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launching intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT set, the activity finishes at
        // once and skips the rest of onCreate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Edit results come back as request/result code pairs: one carries a work-experience
        // entry and the other carries a project entry. The "save" and "edit_type" extras are
        // passed on to the adapter. If the data is null, nothing changes.
        if (resultCode == WorkExperienceActivity.RESULT_CODE_SETTING && requestCode == WorkExperienceActivity.REQUEST_CODE_SETTING) {
            if (data!=null) {
                String tag = data.getStringExtra("save");
                String type = data.getStringExtra("edit_type");
                AddResumeBean.WorkExpReqList workExpReqList = (AddResumeBean.WorkExpReqList) data.getSerializableExtra("data");

                attentionView.updateWorkAdapter(workExpReqList,tag,type);
            }
        }else if(resultCode == ProjectExperienceActivity.RESULT_CODE_SETTING && requestCode == ProjectExperienceActivity.REQUEST_CODE_SETTING) {
            if (data!=null) {
                String tag = data.getStringExtra("save");
                String type = data.getStringExtra("edit_type");
                AddResumeBean.ProjectExpReqList projectExpReqList = (AddResumeBean.ProjectExpReqList) data.getSerializableExtra("data");

                attentionView.updateProjectAdapter(projectExpReqList,tag,type);
            }
        }
    }

    @Override
    public void onReleaseListener(AddResumeBean.DataBean dataBean) {
        showLoadDialog();
        // The bean's isHaveResume flag chooses between updating the existing resume and saving a
        // new one. Both listeners close the progress dialog on success and on failure.
        if (dataBean.isHaveResume()) {
            updateResumeRequest.request(dataBean);
        }else {
            saveResumeRequest.request(dataBean);
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showLoadDialog() {
        // The dialog is created once and then reused; the cast below requires
        // DialogTool.createProgressDialog to return a LoadingDialog. The isShowing check means a
        // second submit does not call show again.
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog)mProgressDialog).setMessage("请稍等...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }
}
