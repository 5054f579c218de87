/*
 * Quick-binding screen for a third-party login. It links the ids and platform passed to
 * newInstance with a phone number confirmed by SMS code. The view requests codes and submits.
 * Submit stores the phone and code, shows a loading dialog and asks QuickBindingPresenter to bind.
 * The presenter callback either reports a finished binding to the host or passes the ids, phone
 * and code on to the account-name step. The host must implement OnQuickBindingListener.
 */
package com.zalbelia.homedoapp.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.login.presenter.QuickBindingPresenter;
import com.zalbelia.homedoapp.login.view.QuickBindingView;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 描述：快捷绑定页面
 */
public class QuickBindingFragment extends TitleFragment{

    private QuickBindingView quickBindingView;
    private QuickBindingFragment.OnQuickBindingListener listener;
    private String userId;
    private String userUnionId;
    private SharePlatform platform;//当次分享平台
    private QuickBindingPresenter presenter;
    private String phone;
    private String code;
    private LoadingDialog loadingDialog;

    /**
     * The ids and platform go into the arguments bundle, so they survive fragment re-creation.
     * onCreate reads them back under the same keys.
     */
    public static QuickBindingFragment newInstance(String userId,String userUnionId,SharePlatform platform){
        QuickBindingFragment fragment=new QuickBindingFragment();
        Bundle bundle=new Bundle();
        bundle.putString("user.id",userId);
        bundle.putString("user.union.id",userUnionId);
        bundle.putSerializable("platform",platform);
        fragment.setArguments(bundle);
        return  fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null and are passed as null to bind and
        // onAccountNameRequested.
        if (getArguments() != null) {
            userId = getArguments().getString("user.id");
            userUnionId = getArguments().getString("user.union.id");
            platform= (SharePlatform) getArguments().getSerializable("platform");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quick_binding,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initPresenter();
    }

    private void initPresenter(){
        presenter=new QuickBindingPresenter(getContext());
        presenter.setCallback(new QuickBindingPresenter.QuickBindingCallback() {
            // A toast confirms the send, and the view starts its countdown.
            @Override
            public void onSmsSent(String hashKey) {
                ToastUtil.showShort("短信验证码发送成功");
                quickBindingView.startCountdown();
            }

            @Override
            public void onSmsFailed(String error, int code) {
                loadingDialog.dismiss();
                ToastUtil.showShort(error);
            }

            @Override
            public void onBindingSuccess() {
                loadingDialog.dismiss();
                if(listener!=null)
                    listener.onBindingSuccess();
            }

            // Instead of finishing, this result moves to the account-name step. It forwards the
            // phone and code saved at submit along with the third-party ids.
            @Override
            public void onBindingRequested() {
                loadingDialog.dismiss();
                if(listener!=null) {
                    listener.onAccountNameRequested(userId,userUnionId,platform,phone,code);
                }
            }
        });
    }

    private void initView(View rootView){

        loadingDialog= DialogUtil.createLoadingDialog(getContext());
        loadingDialog.setLoadingText("请稍后...");


        quickBindingView=new QuickBindingView(getContext(),rootView);
        quickBindingView.setListener(new QuickBindingView.QuickBindingViewListener() {
            @Override
            public void onSubmit(String phone,String code) {
                //三方登陆快捷绑定 提交
                QuickBindingFragment.this.phone=phone;
                QuickBindingFragment.this.code=code;
                // Shown before the request starts; the bind callbacks dismiss it.
                loadingDialog.show();
                presenter.bind(userId, userUnionId, platform, phone, code);
            }

            @Override
            public void onSendCodeRequested(String phone,String captcha) {
                presenter.sendSmsCode(phone,captcha);
            }
        });


    }

    @Override
    protected void initTitle() {
        setTitleText(getResources().getString(R.string.quick_binding));
    }

    /**
     * In LoginActivity, cancelling binding pops back to the previous fragment.
     */
    @Override
    protected void onTitleBack() {
        listener.onBindingCancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without OnQuickBindingListener fails at attach time.
        if (!(context instanceof QuickBindingFragment.OnQuickBindingListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        listener= (QuickBindingFragment.OnQuickBindingListener) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnQuickBindingListener {
        void onAccountNameRequested(String userId,String userUnionId,SharePlatform platform,String phone,String code);
        void onBindingSuccess();
        void onBindingCancel();
    }
}
