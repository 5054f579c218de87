/*
 * Loads member-center screen data through two chained calls. requestMemberCenter runs
 * MemberCenterCmd; on success it starts a separate GetMemberRequest, updates the alias, chat login
 * and cycle flag from the base data, and then runs MemberCenterNumCmd. Only when that second call
 * succeeds is its number data merged into the first result and turned by UserCenterModelBinding
 * into the UserCenterData sent to mListener. The GetMemberRequest runs on its own: its outcome
 * neither blocks nor changes what the listener receives, and its failure is ignored.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.obtaren.ObtarenAgent;
import com.obtaren.utils.InternalAgent;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.databinding.member.UserCenterModelBinding;
import com.zalbelia.homedoapp.net.http.member.MemberCenterCmd;
import com.zalbelia.homedoapp.net.http.member.MemberCenterNumCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;

import retrofit2.Response;

public class UserCenterRequest extends BaseHttpRequest<UserCenterData> {
	private Context mContext;

	public UserCenterRequest(Context context) {
		this.mContext = context;
	}

	private RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		return requestParams;
	}

	private HttpCommand newHttpCommand() {
		RequestParams requestParams = getParams();
		HttpCommand command = new MemberCenterCmd(mContext, requestParams);
		command.setCallback(new NewBaseCallback<MemberCenterResult>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				mListener.onFailed(errorMessge, errorCode);
			}

			@Override
			public void onSuccess(Response<MemberCenterResult> response) {
				// This request is started before the body is examined and is not awaited. Its
				// result only stores the mobile and status flag in UserInfoConfig, and the
				// member-center chain continues whether it succeeds or not.
				GetMemberRequest request = new GetMemberRequest(mContext);
				request.setListener(new IRequestListener<UserInfoItemData>() {

					@Override
					public void onSuccess(UserInfoItemData result) {
						UserInfoConfig.getInstance(mContext).setMobile(result.getMobile());
						UserInfoConfig.getInstance(mContext).setUserStatusFlag(result.getStatusFlag());
					}

					@Override
					public void onFailed(String errorMessge, int errorCode) {
					}
				});
				request.getMemberInfo();

				MemberCenterResult.DataBean data = response.body().getData();
				if (data != null) {
					if (data.getMemberBaseResp() != null) {
						//登录成功之后设置一个别名
						String userId = data.getMemberBaseResp().getUserId();
						if (!TextUtils.isEmpty(userId)) {
							// alias is called only while InternalAgent reports no login for this
							// context, but the chat login below runs for every non-empty userId.
							if (!InternalAgent.getLogin(mContext)) {
								ObtarenAgent.alias(mContext, userId);
							}
							// Uses the account id and sales name already held in UserInfoConfig,
							// not values from this response; the account id is turned into a
							// String by appending an empty string.
							XiaoNengChatUtil.login(UserInfoConfig.getInstance(mContext).getAccountId() + "",
									UserInfoConfig.getInstance(mContext).getSalesName(), 0);
						}
						// The cycle flag is stored whenever memberBaseResp exists, even when
						// userId is empty.
						UserInfoConfig.getInstance(mContext).setIsUsedCycle(data.getMemberBaseResp().getIsUsedCycle());
					}
				}
				// This runs even when data is null, so the second call is still made. In that case
				// the merge below is skipped and the listener gets no callback.
				requestMemberCenterNum(response.body());
			}
		});
		return command;
	}


	/**
	 * memberCenterResult is the body of the first call. The second response contributes only
	 * memberNumResp, which is copied into that body before it is bound.
	 */
	private void requestMemberCenterNum(final MemberCenterResult memberCenterResult) {
		RequestParams requestParams = getParams();
		HttpCommand command = new MemberCenterNumCmd(mContext, requestParams);
		command.setCallback(new NewBaseCallback<MemberCenterResult>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (null != mListener) {
					mListener.onFailed(errorMessge, errorCode);
				}

			}

			@Override
			public void onSuccess(Response<MemberCenterResult> response) {
				// If the second body or its data is missing, the method returns without calling
				// the listener, so the caller sees neither success nor failure for that load.
				if (response != null && response.body() != null && response.body().getData() != null) {
					if (memberCenterResult != null && memberCenterResult.getData() != null) {
						memberCenterResult.getData().setMemberNumResp(response.body().getData().getMemberNumResp());
						if (null != mListener) {
							UserCenterModelBinding userCenterModelBinding = new UserCenterModelBinding(memberCenterResult, mContext);
							mListener.onSuccess(userCenterModelBinding.getUiData());
						}
					}


				}

			}
		});
		command.execute();
	}


	public void requestMemberCenter() {

		newHttpCommand().execute();
	}
}
