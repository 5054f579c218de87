/*
 * Drives the forgot-password step. ForgetPwdFragmentViewNew owns the form and reports user
 * actions, which this fragment forwards to ForgetPwdDataGetter to send and verify an SMS code. The
 * getter callbacks show errors, start the resend timer, or, once verification succeeds, pass the
 * phone number and code to the host through OnForgetPwdFragmentListener. While the fragment is
 * resumed, a PhoneCodeObserver watches the SMS content provider and posts what == 1 messages, and
 * mHandler fills the received code into the form.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.fragment.view.login.ForgetPwdFragmentViewNew;
import com.zalbelia.homedoapp.getter.user.login.ForgetPwdDataGetter;
import com.zalbelia.homedoapp.observer.sms_code_observer.PhoneCodeObserver;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 *  忘记密码界面
 */
public class ForgetPwdFragmentNew extends TitleFragment {


    /**
     *    界面辅助接口
     */
	private OnForgetPwdFragmentListener mListener;
    /**
     *    界面处理类
     */
	private ForgetPwdFragmentViewNew mViewVc;
	/**
	 *    网络请求类
	 */
	private ForgetPwdDataGetter mDataGetter;
	/**
	 *      尝试获取验证码
	 */
	private PhoneCodeObserver mObserver;
	/**
	 *    处理消息回调
	 */
	private Handler mHandler = new Handler() {
		// Only what == 1 is handled, and its obj is cast to String, so the observer must post the
		// code as a String.
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 1) {
				String smsCode = (String) msg.obj;
				mViewVc.setSmsCode(smsCode);
			}
		}
	};

	/**
	 *    初始化界面
	 * @param rootView
	 */
	private void initView(View rootView) {
		// A new view helper is built each time the view is created, and all form actions are
		// routed through its listener.
		mViewVc = new ForgetPwdFragmentViewNew(rootView,getActivity());
		mViewVc.setOnForgetPwdViewClickListener(new ForgetPwdFragmentViewNew.IForgetPwdViewActionListener() {
			@Override
			public void forgetNext(String validateCode,String phoneNum,String smsCode) {
				// The view gives (validateCode, phoneNum, smsCode) but the getter takes (phone,
				// sms code, validate code), so the order is changed here on purpose.
				mDataGetter.vertifySmsCode(phoneNum,smsCode,validateCode);
			}

			@Override
			public void changePic() {
				// Calls requestData, which replaces mDataGetter with a new getter and listener;
				// this code sends no request itself.
				requestData();
			}

			@Override
			public void onBack() {
				if (null != mListener) {
					mListener.onForgetBack();
				}
			}

			@Override
			public void getSmsCode(String validCode,String phoneNum) {
				// Arguments are reordered here too: the phone number comes first for the getter.
				mDataGetter.getSmsCode(phoneNum,validCode);
			}
		});
	}

	/**
	 *          创建Fragment
	 */
	public static ForgetPwdFragmentNew newInstance() {
		ForgetPwdFragmentNew fragment = new ForgetPwdFragmentNew();
		return fragment;
	}

	public ForgetPwdFragmentNew() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_forget_pwd_new,
				container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		// initView must run first, because the getter callbacks use mViewVc.
		requestData();
	}


	@Override
	protected void initContent() {
		setTitle(getString(R.string.forget_pwd_title));
	}

	/**
	 *      配置请求网络
	 */
	private void requestData(){
		mDataGetter = new ForgetPwdDataGetter(getActivity());
		mDataGetter.setOnForgetPwdDataListener(new ForgetPwdDataGetter.IForgetPwdDataListener() {
			@Override
			public void failRequest(String result, int requestCode) {
				ToastUtils.showSmallCenter(result);
				// Tells the view the request has ended, whether it was sending or verifying the
				// code.
				mViewVc.requestOver();
			}

			@Override
			public void successGetValidateCode(String data) {

			}

			@Override
			public void successGetSmsCode(String data) {
				ToastUtils.showSmallCenter("短信验证码发送成功");
				// The resend timer starts only after the server confirms the SMS was sent.
				mViewVc.setTimer();
			}

			@Override
			public void successVertifySmsCode(String phoneNum,String smsCode) {
				mViewVc.requestOver();
				if (null != mListener) {
					mListener.onForgetNext(phoneNum,smsCode);
				}
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener, or attaching throws.
		if (context instanceof OnForgetPwdFragmentListener) {
			mListener = (OnForgetPwdFragmentListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	protected void navigateBack() {
		mListener.onForgetBack();
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 */
	public interface OnForgetPwdFragmentListener {
        /**
         *     回退
         */
		void onForgetBack();

		/**
		 * 前进
		 */
		void onForgetNext(String phoneNum, String smsCode);
	}

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null){
            StatusBarUtils.setStatusFont(getActivity(),true);
            mObserver = new PhoneCodeObserver(getActivity(),
                    mHandler);
            Uri uri = Uri.parse("content://sms");
            try {
                // If registration throws, the error is swallowed and the user simply types the
                // code by hand.
                getActivity().getContentResolver()
                        .registerContentObserver(uri, true, mObserver);
            } catch (Exception e) {
                // 注册失败时不监听短信
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity() != null){
            // Stops watching SMS as the fragment leaves the foreground, matching the registration
            // in onResume.
            StatusBarUtils.setStatusFont(getActivity(),true);
            // 取消监听
            getActivity().getContentResolver()
                    .unregisterContentObserver(mObserver);
        }
    }
}
