/*
 * Loads the acceptance checklist for one work order, marks the items already accepted, lets the
 * user toggle items, and submits the checked rule ids. CheckLogRequest fetches the full rule tree
 * into data. Its success sends CheckLogDetailRequest, whose saved items are matched to the tree by
 * rule id to set check flags before the tabs and first page are drawn. The view reports checkbox
 * changes and tab selection back through its listener, and both read or write the shared data
 * tree. The right-hand title text submits through Next, and a successful submit closes this screen
 * and the acceptance-materials screen.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.findproject.bean.AgreementTwoBean;
import com.zalbelia.homedoapp.business.findproject.bean.CheckLogBean;
import com.zalbelia.homedoapp.business.findproject.bean.CheckLogDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.findproject.net.request.AddCheckLogRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.CheckLogDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.CheckLogRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserServiceOrderAgreemnetView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest.IRequestListener;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 用户请求工单-验收
 */

public class UserServiceOrderAgreementActivity  extends NewBaseActivity implements UserServiceOrderAgreemnetView.IHomePageViewListener {
    /**
     * Intent extra keys. type is read into a field, but only id is passed to the requests.
     */
    public final static String TYPE ="type";
    public final static String ID ="id";


    /**
     * id is the work order id from the launching intent and is the argument of all three requests.
     */
    private String type,id;
    private TextView title,top_right_text;
    private ImageView left_back_iv;
    private RelativeLayout titleLayout;
    private ImageView right_share_iv;

    private UserServiceOrderAgreemnetView userServiceOrderAgreemnetView;

    private CheckLogRequest checkLogRequest;
    private CheckLogDetailRequest checkLogDetailRequestl;
    private AddCheckLogRequest addCheckLogRequest;
    /**
     * Rule tree: tables, then rule types, then rule details. Each detail carries its own check
     * flag, so this object holds the selection state shared by loading, toggling and submitting.
     * It stays null until the first request succeeds with a payload.
     */
    private CheckLogBean data;


    /**
     * Collects the ids of all checked details across the whole tree. For example, two tables with
     * one checked detail each yield two ids. Returns silently if the tree is not loaded yet.
     */
    public void Next() {
        if (data==null){
            return;
        }
        ArrayList<CheckLogBean.Table> tables=data.getData().getData();
        ArrayList<String> checkTabIds=new ArrayList<>();
        for (int i=0;i<tables.size();i++){
            ArrayList<CheckLogBean.checkRuleTypeMate> listty=tables.get(i).getCheckRuleTypeMates();
                for (int ii=0;ii<listty.size();ii++){
                    ArrayList<CheckLogBean.checkRuleDetail> listdetail=listty.get(ii).getCheckRuleDetails();
                        for (int iii=0;iii<listdetail.size();iii++){
                            CheckLogBean.checkRuleDetail detail=listdetail.get(iii);
                            if (detail.isCheck()){
                                checkTabIds.add(detail.getCheckRuleId());
                            }
                        }
                    }
                }
        // With nothing checked, a toast is shown and no request is sent.
        if (checkTabIds.size()==0){
            ToastUtils.showSmallCenter("请选择验收项");
            return;
        }

        // The outcome is handled by the listener set up in initData.
        addCheckLogRequest.request(id,checkTabIds);
    }

    @Override
    protected void initData() {
        checkLogRequest=new CheckLogRequest(this);
        checkLogRequest.setListener(new IRequestListener<CheckLogBean>() {
            @Override
            public void onFailed(String errorMsg, int errorno) {
                ToastUtils.showNormalCenter("获取系统验收标准失败");
            }

            @Override
            public void onSuccess(CheckLogBean mdata) {
                // Both the bean and its payload must be present before it is stored; otherwise
                // data stays null and Next does nothing.
                if (mdata!=null&&mdata.getData()!=null) {
                    data=mdata;
                    checkLogDetailRequestl.request(id);
                }else {
                    ToastUtils.showNormalCenter("获取系统验收标准失败");
                }
            }
        });
        checkLogRequest.request(id);

        checkLogDetailRequestl=new CheckLogDetailRequest(this);
        checkLogDetailRequestl.setListener(new IRequestListener<CheckLogDetailBean>() {
            @Override
            public void onFailed(String errorMsg, int errorno) {
                ToastUtils.showNormalCenter("获取已选中系统验收标准失败");
            }

            @Override
            public void onSuccess(CheckLogDetailBean mdata) {
                if (mdata!=null&&mdata.getData()!=null) {
                    // Every rule detail is compared with every saved item, so the work grows with
                    // the product of both sizes. A matching detail gets check true, and
                    // non-matching details keep their flag, so this pass only sets flags and never
                    // clears them.
                    ArrayList<CheckLogDetailBean.Detail> datadetail=mdata.getData().getDetails();
                    ArrayList<CheckLogBean.Table> tables=data.getData().getData();
                    ArrayList<String> tabDate=new ArrayList<>();
                    for (int i=0;i<tables.size();i++){
                        // One tab label per table, in table order, so a tab index equals the table
                        // index that setDate receives.
                        tabDate.add(tables.get(i).getServiceSystemName());
                        ArrayList<CheckLogBean.checkRuleTypeMate> listty=tables.get(i).getCheckRuleTypeMates();
                        for (int ii=0;ii<listty.size();ii++){
                            ArrayList<CheckLogBean.checkRuleDetail> listdetail=listty.get(ii).getCheckRuleDetails();
                            for (int iii=0;iii<listdetail.size();iii++){
                                CheckLogBean.checkRuleDetail detail=listdetail.get(iii);
                                for (int iiii=0;iiii<datadetail.size();iiii++){
                                    ArrayList<CheckLogDetailBean.Type> types=datadetail.get(iiii).getTypes();
                                    for (int iiiii=0;iiiii<types.size();iiiii++){
                                        ArrayList<CheckLogDetailBean.Item> items=types.get(iiiii).getItems();
                                        for (int iiiiii=0;iiiiii<items.size();iiiiii++){
                                            CheckLogDetailBean.Item item=items.get(iiiiii);
                                            if (detail.getCheckRuleId().equals(item.getServiceSystemCheckRuleId())){
                                                detail.setCheck(true);
                                                detail.setServiceSystemCheckRuleId(item.getServiceSystemCheckRuleId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    userServiceOrderAgreemnetView.updateTabLayout(tabDate);
                    // Shows the page for the first tab once all saved flags are applied.
                    userServiceOrderAgreemnetView.setDate(data,0);
                }else {
                    ToastUtils.showNormalCenter("获取已选中系统验收标准失败");
                }
            }
        });

        addCheckLogRequest=new AddCheckLogRequest(this);
        addCheckLogRequest.setListener(new IRequestListener<NullResult>() {
            @Override
            public void onFailed(String errorMsg, int errorno) {
                // The server's error message is shown as it is.
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(NullResult aData) {
                // Closes the acceptance-materials screen through its static instance, then this
                // one, so the user returns past both.
                UserServiceOrderAcceptanceMaterialsActivity.instance.finish();
                UserServiceOrderAgreementActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {

        // Finds the title bar views from the shared title layout and wires the back and submit
        // actions.
        title= (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv= (ImageView) findViewById(R.id.title_left_back_iv);
        top_right_text= (TextView) findViewById(R.id.top_right_text);
        titleLayout= (RelativeLayout) findViewById(R.id.layout_title);
        title.setText("施工项验收");

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserServiceOrderAgreementActivity.this.finish();
            }
        });
        // The right-hand title text acts as the submit button.
        top_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Next();
            }
        });
        // On API 21 and above, the title bar is padded down by the status bar height, because
        // onCreate lets content draw under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            // Passes true to StatusBarUtils.setStatusFont to set the status bar text style for
            // this screen.
            StatusBarUtils.setStatusFont(this, true);
        }

        // If the intent lacks the extras, type and id stay null.
        if (getIntent()!=null){
            type=getIntent().getStringExtra(TYPE);
            id=getIntent().getStringExtra(ID);

        }
        // The view is built on this window and given this activity as its listener, so its
        // callbacks arrive in onCheckedChanged and onSelectListener.
        userServiceOrderAgreemnetView=new UserServiceOrderAgreemnetView(UserServiceOrderAgreementActivity.this, UserServiceOrderAgreementActivity.this.getWindow());
        userServiceOrderAgreemnetView.setmListener(UserServiceOrderAgreementActivity.this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_user_service_order_agreement;
    }

    @Override
    public void onCheckedChanged(AgreementTwoBean twoBean) {
        ArrayList<CheckLogBean.Table> tables=data.getData().getData();
        ArrayList<String> tabDate=new ArrayList<>();
        for (int i=0;i<tables.size();i++){
            ArrayList<CheckLogBean.checkRuleTypeMate> listty=tables.get(i).getCheckRuleTypeMates();
            for (int ii=0;ii<listty.size();ii++){
                ArrayList<CheckLogBean.checkRuleDetail> listdetail=listty.get(ii).getCheckRuleDetails();
                for (int iii=0;iii<listdetail.size();iii++){
                    CheckLogBean.checkRuleDetail detail=listdetail.get(iii);
                    if (detail.getCheckRuleId().equals(twoBean.getCheckRuleId())){
                        detail.setCheck(twoBean.isCheck());
                    }
                }
            }
        }
    }

    @Override
    public void onSelectListener(int postion) {
        userServiceOrderAgreemnetView.setDate(data,postion);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and above, the window flags for a transparent, full-screen status bar are set
        // before super.onCreate runs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, this new instance closes
        // right away.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
}
