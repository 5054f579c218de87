/*
 * Screen where the user asks staff to find goods for them. A form view collects a name, a phone
 * number, a goods description and picture paths, and on submit the activity passes them to a data
 * getter and shows a loading dialog until the getter calls back. Picture picking uses the
 * inherited select-and-crop flow, and the cropped path is handed back to the form view. Success
 * shows a toast and closes the screen, while failure shows the error and leaves the form open.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.getter.member.FindGoodDataGetter;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.FindGoodsViewNew;

import java.util.List;

/**
 * 人工找货
 */

public class ManualFindGoodsActivity extends SelectPictureTitleActivity implements
        FindGoodsViewNew.FindGoodsListener{
    //数据获取对象
    FindGoodDataGetter dataGetter;
    //找货视图
    FindGoodsViewNew goodsView;
    //加载弹框
    private LoadingDialog mDialog;

    /**
     * 初始化数据获取对象
     */
    private void initDataGetter(){
        // The getter is created after initView, and its callbacks dismiss mDialog, so the dialog
        // must exist before any request can finish.
        dataGetter = new FindGoodDataGetter(this);
        dataGetter.setFindGoodsListener(new FindGoodDataGetter.FindGoodsListener() {
            @Override
            public void onRequestFail(String error, int code) {
                // Dismissing first keeps the dialog from covering the form, which stays filled so
                // the user can resubmit.
                mDialog.dismiss();
                com.zalbelia.homedoapp.utils.ToastUtils.show(error);
            }

            @Override
            public void onRequestSuccess() {
                mDialog.dismiss();
                com.zalbelia.homedoapp.utils.ToastUtils.show("您的找货信息提交成功！\n 我们将在24小时内与您尽快联系");
                // The screen closes only after a successful submission.
                finish();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView(){
        // The view is built on the activity window, so it depends on initTitleActivity having
        // already set the layout in onCreate.
        goodsView = new FindGoodsViewNew(this,getWindow());
        goodsView.setFindGoodsListener(this);
        mDialog = DialogTool.createLoaddingDialog(this);
    }
    @Override
    protected void initContent() {
        this.setTitle("人工找货");//设置标题
    }

    @Override
    public void btnClicked(String name, String telnum, String clothesinfo, List<String> file) {
        // Each submit issues a request and then shows the dialog, and either getter callback
        // dismisses it.
        dataGetter.requestHttp(name,telnum,clothesinfo,file);
        mDialog.show();
    }

    @Override
    public void selectPic() {
        startSelectPic();
    }

    @Override
    protected void finishCropPic(String path) {
        // The base class handles the crop result first, and then the path is shown in the form.
        super.finishCropPic(path);
        goodsView.setSelectPic(path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and above, the status bar is made transparent and the content is laid out
        // underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // This sets the content layout, and it must run before initView looks anything up.
        super.initTitleActivity(savedInstanceState, R.layout.activity_find_goods_new);
        showDefaultMoreMenu();
        initView();
        initDataGetter();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar font is set with true while the screen is visible and switched back with
        // false when it pauses.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
