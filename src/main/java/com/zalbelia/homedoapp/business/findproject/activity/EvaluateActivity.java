/*
 * Lets a user rate an order or view a rating already given. initView reads IS_EDIT and ID from the
 * intent and builds EvaluateView in the matching mode; initData then either fetches the stored
 * rating for that id or seeds the view with a blank five-star rating. When the user submits,
 * onSubmitListener takes the view's current bean and posts it, and a success closes the page.
 * initView must run before initData, since initData reads id, isEdit and evaluateView.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.AppRaiSeDetailResult;
import com.zalbelia.homedoapp.business.findproject.net.request.AppRaiSeDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.WyOrderAppraiseRequest;
import com.zalbelia.homedoapp.business.findproject.view.EvaluateView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class EvaluateActivity extends NewTitleActivity implements EvaluateView.CallBackListener {

    /**
     * Intent extra; "0" opens the editable form, "1" opens the read-only view of an existing
     * rating.
     */
    public static final String IS_EDIT = "is_edit";
    /**
     * Intent extra holding the order id as a decimal string; Long.valueOf in initData throws if it
     * is null or non-numeric.
     */
    public static final String ID = "request_id";

    private String isEdit="0"; //0可以提交编辑 1不能提交编辑

    private EvaluateView evaluateView;

    private WyOrderAppraiseRequest wyOrderAppraiseRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.evaluate_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        AppRaiSeDetailRequest appRaiSeDetailRequest = new AppRaiSeDetailRequest(this);

        appRaiSeDetailRequest.setListener(new BaseHttpRequest.IRequestListener<AppRaiSeDetailResult>() {
            @Override
            public void onSuccess(AppRaiSeDetailResult data) {
                // A null body or null data shows a generic toast and the view keeps what it had.
                if (data != null && data.getData() != null) {
                    evaluateView.setDataInfo(data.getData());
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }

            @Override
            public void onFailed(String message, int reason) {
                // Shows the server's failure message text directly.
                ToastUtils.showSmallCenter(message);
            }
        });

        wyOrderAppraiseRequest = new WyOrderAppraiseRequest(this);

        wyOrderAppraiseRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                // Finishes without setResult, so the caller gets no result data.
                ToastUtils.showSmallCenter("评价完成");
                finish();
            }

            @Override
            public void onFailed(String message, int reason) {
                ToastUtils.showSmallCenter(message);
            }
        });

        // Read-only mode loads the saved rating from the server; any other IS_EDIT value,
        // including a missing one, gets the editable defaults below.
        if(TextUtils.equals(isEdit,"1")){
            appRaiSeDetailRequest.request(Long.valueOf(id));
        }else {
            //可以编辑的时候,给一个默认值
            AppRaiSeDetailResult.DataBean dataBean=new AppRaiSeDetailResult.DataBean();
            dataBean.setOrderId(Long.valueOf(id));
            dataBean.setContent("");
            // Each score starts at 5.0, so a user who only types text submits full marks.
            dataBean.setConstructionScore(5.0);
            dataBean.setServiceScore(5.0);
            dataBean.setTimeScore(5.0);

            evaluateView.setDataInfo(dataBean);
        }
    }

    /**
     * Assigned in initView from the ID extra and read only in initData.
     */
    private String id;

    @Override
    protected void initView() {
        super.initView();
        // Replaces the field default "0"; it becomes null when the extra is absent.
        isEdit=getIntent().getStringExtra(IS_EDIT);
        id=getIntent().getStringExtra(ID);

        // Only exactly "0" gets the rating title; anything else, including null, gets the viewing
        // title.
        setMiddleTitle(TextUtils.equals(isEdit,"0")?"评价":"查看评价");

        initMenu();

        evaluateView=new EvaluateView(this,getWindow(),isEdit);
        evaluateView.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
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
    public void onSubmitListener() {

        // Submits whatever the view currently holds.
        AppRaiSeDetailResult.DataBean dataBean=evaluateView.getDataBean();
        //提交评价接口
        if(wyOrderAppraiseRequest!=null){
            wyOrderAppraiseRequest.request(dataBean);
        }
    }
}
