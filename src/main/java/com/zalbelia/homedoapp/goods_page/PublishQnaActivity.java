/*
 * Lets a logged-in user submit a question about a goods item. PublishQnaView collects the question
 * and contact, QnaPresenter sends them with the goods and SKU ids from the launching intent, and a
 * non-cancelable progress dialog covers the request. The submit handler reaches the presenter only
 * after a user tap, by which time onCreate has built both the view and the presenter.
 */
package com.zalbelia.homedoapp.goods_page;

import android.app.Dialog;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.goods_page.presenter.QnaPresenter;
import com.zalbelia.homedoapp.goods_page.view.PublishQnaView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

public class PublishQnaActivity extends TitleActivity {

    private PublishQnaView qnaView;
    private QnaPresenter qnaPresenter;
    /**
     * Read from the "goodsId" and "skuId" extras, which are null when absent.
     */
    private String goodsId;
    private String skuId;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_publish_qna);
        goodsId = getIntent().getStringExtra("goodsId");
        skuId = getIntent().getStringExtra("skuId");
        initView();
        initPresenter();
        TitleBarUtil.setTitle(this, getResources().getString(R.string.publish_qna));
        LogUtil.log("页面","发表咨询");
    }

    private void initPresenter() {
        qnaPresenter = new QnaPresenter(this);
        qnaPresenter.setCallback(new QnaPresenter.QnaCallback() {
            @Override
            public void onSubmitSuccess() {
                // Success closes the screen; failure only shows the message, keeping the form open
                // for another try.
                loadingDialog.dismiss();
                ToastUtil.show("提交成功");
                finish();
            }

            @Override
            public void onSubmitFailed(String err) {
                loadingDialog.dismiss();
                ToastUtil.show(err);
            }
        });
    }

    private void initView() {
        qnaView = new PublishQnaView(this, getWindow());
        qnaView.setListener(new PublishQnaView.PublishQnaViewListener() {
            @Override
            public void onSubmit() {
                // Nothing is sent and no dialog appears unless checkLogin returns true.
                if (LoginChecker.checkLogin(PublishQnaActivity.this, 0)) {
                    loadingDialog.show();
                    qnaPresenter.submit(goodsId,qnaView.getQuestion(),qnaView.getContact(),skuId);
                }
            }
        });

        // Created while the view is set up, so it exists before any submit tap can show it.
        loadingDialog = DialogUtil.createProgressDialog(this);
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void initTitleBar() {
        setTitleText(getString(R.string.publish_qna));
    }
}
