/*
 * Shows one project's details for a user, loaded by the numeric id passed in the intent extra ID,
 * and acts on the clicks the detail view reports through its listener. initData attaches callbacks
 * to seven request objects and then fetches the project details. A successful detail response
 * fills UserOrderDetailView and then requests the details of the first listed offer. The view's
 * callbacks start further requests: support hotlines that open a contact or number-choice dialog,
 * feedback, order confirmation, and a staff search that reloads the details. Dialogs are built on
 * first use and kept in fields, and every dial goes through a CALL_PHONE permission request.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemanderDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.SystemTelAndServiceTimeBean;
import com.zalbelia.homedoapp.business.findproject.dialog.ContactAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.EditAlertDialog;
import com.zalbelia.homedoapp.business.findproject.dialog.PriceExplainDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.DemandOfferRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.DemanderDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.FeedbackRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SystemTelAndServiceTimeRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserOrderDetailView;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户预订项目详情
 */
public class UserStraightProjectDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,BGARefreshLayout
				.BGRRefreshLayoutMoveListener,UserOrderDetailView.IHomePageViewListener{

	private UserOrderDetailView orderDetailView;
	private DemanderDetailRequest demanderDetailRequest;
	private DemandOfferRequest demandOfferRequest;
	private BGARefreshLayout refreshLayout;
	public static final String ID = "id";
	/**
	 * Decides which animation endRefresh stops. This class only ever sets it to false, so
	 * endRefresh always ends the pull-down refresh.
	 */
	private boolean isLoading = false;//是否处于加载状态

	/**
	 * Static, so a single Handler is shared by all instances of this activity; it only posts the
	 * delayed end of the refresh animation.
	 */
	private static Handler handler = new Handler();

	/**
	 * ID
	 */
	private String id = "";

	/**
	 * 联系方式和服务时间弹窗
	 */
	private ContactAlertDialog contactAlertDialog;

	/**
	 * 问题反馈弹窗
	 */
	private EditAlertDialog editAlertDialog;

	/**
	 * 以下是获取系统电话的
	 */
	private SystemTelAndServiceTimeRequest systemTelAndServiceTimeRequest;
	/**
	 * Second request of the same type with a different callback: its success stores the hotlines
	 * in telList and shows the contact dialog, whereas systemTelAndServiceTimeRequest opens the
	 * number chooser directly.
	 */
	private SystemTelAndServiceTimeRequest telAndServiceTimeRequest;
	/**
	 * Sends the message typed into editAlertDialog.
	 */
	private FeedbackRequest feedbackRequest;

	/**
	 * 选择电话弹窗
	 */
	private ChooseDialog chooseDialog;

	/**
	 * 搜索服务人员和 提交订单详情
	 */
	private FeedbackRequest chooseRequest;
	/**
	 * Hotlines from the last telAndServiceTimeRequest response, formatted by PhoneUtil; the
	 * contact dialog's call button hands this list to chooseDialog.
	 */
	private List<String> telList = new ArrayList<>();
	/**
	 * The three FeedbackRequest fields differ only in their listener and in the number passed as
	 * third argument: 3 for feedback, 4 for confirm and 5 for search.
	 */
	private FeedbackRequest submitOrderRequest;

	/**
	 * 费用说明
	 */
	private PriceExplainDialog priceExplainDialog;



	@Override
	protected int getActivityLayoutId() {
		return R.layout.user_order_detai_activity;
	}

	@Override
	protected void initListeners() {
		statusBarEnabled = true;
	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			// getStringExtra gives null when the extra is missing. Each later Long.valueOf(id)
			// needs a decimal string and throws NumberFormatException otherwise.
			id = getIntent().getStringExtra(ID);
		}

		//获取项目详情信息
		demanderDetailRequest = new DemanderDetailRequest(this);
		demanderDetailRequest.setListener(new BaseHttpRequest.IRequestListener<DemanderDetailBean>() {
			@Override
			public void onFailed(String msg, int code) {
				// Any failure of the detail load swaps the content for the empty layout, showing
				// the server message.
				showEmptyLayout(msg);
			}

			@Override
			public void onSuccess(DemanderDetailBean o) {
				if (o == null || o.getData() == null) {
					ToastUtils.showSmallCenter("获取数据异常");
					return;
				}
				// The offer request is chained only when the view exists and at least one offer is
				// listed; the first offer's id is used, so the offer section starts on item 0.
				if (orderDetailView != null) {
					orderDetailView.updateProjectInfo(o.getData());
					if (o.getData().getDemandOfferBasics() != null && !o.getData().getDemandOfferBasics().isEmpty()) {
						demandOfferRequest.request(o.getData().getDemandOfferBasics().get(0).getDemandOfferId());
					}
				}
			}
		});

		//获取提供的报价信息
		demandOfferRequest = new DemandOfferRequest(this);
		demandOfferRequest.setListener(new BaseHttpRequest.IRequestListener<DemandOfferBean>() {
			@Override
			public void onFailed(String msg, int code) {
				ToastUtils.showSmallCenter("获取数据失败");
			}

			@Override
			public void onSuccess(DemandOfferBean o) {
				if (o == null || o.getData() == null) {
					ToastUtils.showSmallCenter("获取数据异常");
					return;
				}
				if (orderDetailView != null) {
					orderDetailView.updateInfoList(o.getData());
				}

			}
		});

		/*获取系统电话和客服时间*/
		this.telAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
		this.telAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
			@Override
			public void onFailed(String msg, int code) {
				ToastUtils.showSmallCenter("获取数据失败");
			}

			@Override
			public void onSuccess(SystemTelAndServiceTimeBean o) {
				if (o == null || o.getData() == null) {
					ToastUtils.showSmallCenter("获取数据异常");
					return;
				}
				//保存电话，呼叫时需要
				telList.clear();
				for (String tel : o.getData().getHotlines()) {
					telList.add(PhoneUtil.formatSpacePhone(tel));
				}

				// The contact dialog is shown only from here, after the hotlines and service time
				// have arrived, so its call button sees the numbers just stored.
				if (contactAlertDialog != null) {
					contactAlertDialog.setTime(o.getData().getServiceTime());
					contactAlertDialog.show();
				}

			}
		});

		/*获取系统电话和客服时间*/
		systemTelAndServiceTimeRequest = new SystemTelAndServiceTimeRequest(this);
		systemTelAndServiceTimeRequest.setListener(new BaseHttpRequest.IRequestListener<SystemTelAndServiceTimeBean>() {
			@Override
			public void onFailed(String msg, int code) {
				ToastUtils.showSmallCenter("获取数据失败");
			}

			@Override
			public void onSuccess(SystemTelAndServiceTimeBean o) {
				if (o == null || o.getData() == null) {
					ToastUtils.showSmallCenter("获取数据异常");
					return;
				}
				// Reuses chooseDialog if onContactListener already built it; both places that
				// build it attach the same dial callback.
				if (chooseDialog == null) {
					chooseDialog = new ChooseDialog(UserStraightProjectDetailActivity.this, 0);
					chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
						@Override
						public void onChooseListener(String phone) {
							if (!TextUtils.isEmpty(phone)) {
								// Outer whitespace and inner spaces are removed before dialing, so
								// "123 4567" becomes "1234567".
								phone = phone.trim().replace(" ", "");
								requestPermission(phone);
							}
						}
					});
				}
				// Builds a local list instead of touching telList, so this path leaves the contact
				// dialog's numbers unchanged.
				List<String> telStringList = new ArrayList<>();
				for (String tel : o.getData().getHotlines()) {
					telStringList.add(PhoneUtil.formatSpacePhone(tel));
				}
				chooseDialog.setChooseData(telStringList);
				chooseDialog.show();


			}
		});

		//问题留言
		feedbackRequest = new FeedbackRequest(this);
		feedbackRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
			@Override
			public void onFailed(String msg, int code) {
				ToastUtils.showNormalCenter("提交留言失败");
			}

			@Override
			public void onSuccess(StringResult o) {
				ToastUtils.showNormalCenter("提交留言成功");

			}
		});


		//确认订单
		submitOrderRequest = new FeedbackRequest(this);
		submitOrderRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
			@Override
			public void onFailed(String msg, int code) {
				// The loading bar shown by onConfirmPriceListener is hidden on both outcomes.
				hideLoadingBar();
				ToastUtils.showNormalCenter("确认订单失败");
			}

			@Override
			public void onSuccess(StringResult o) {
				hideLoadingBar();

				// On success the user goes to the confirmed-order screen with the same id. This
				// activity finishes, so Back does not return to the unconfirmed details.
				Intent intent = new Intent(UserStraightProjectDetailActivity.this, UserStraightConfirmOrderDetailActivity.class);
				intent.putExtra(UserStraightProjectDetailActivity.ID, id);
				startActivity(intent);
				finish();
			}
		});

		//搜索服务人员
		chooseRequest = new FeedbackRequest(this);
		chooseRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
			@Override
			public void onFailed(String msg, int code) {
				hideLoadingBar();
				ToastUtils.showNormalCenter("操作失败");
			}

			@Override
			public void onSuccess(StringResult o) {
				// A successful search reloads the details so the view shows the updated state.
				if (demanderDetailRequest != null) {
					demanderDetailRequest.request(Long.valueOf(id));
				}
			}
		});


		// The first load is sent last, once every listener above is attached.
		demanderDetailRequest.request(Long.valueOf(id));
	}

	@Override
	protected void initView() {
		super.initView();
		// The view works on this window's views and reports clicks back through the
		// IHomePageViewListener methods below.
		orderDetailView = new UserOrderDetailView(this, getWindow());
		orderDetailView.setListener(this);
		initRefreshLayout();
		setTitleView();
	}

	private void initRefreshLayout() {
		refreshLayout = findViewById(R.id.home_refresh);
		refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
		refreshLayout.setDelegate(this);
		refreshLayout.setMoveListener(this);
	}

	@Override
	public void onRefreshLayoutMove(int moveDistance) {
	}


	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// isLoading is reset before the delay is computed, so the ternary gives 1000 ms. The
		// spinner stops one second after the reload is sent, whether or not the response has
		// arrived.
		isLoading = false;
		demanderDetailRequest.request(Long.valueOf(id));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				endRefresh();
			}
		}, isLoading ? 0 : 1000);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Returning false starts no load-more on this screen.
		return false;
	}

	//停止刷新/加载更多动画
	private void endRefresh() {

		if (isLoading == false)
			refreshLayout.endRefreshing();
		else
			refreshLayout.endLoadingMore();
	}

	@Override
	public void onPriceInfoLister(DemandOfferBean.DataBean seviceData) {
		//点击价格说明
		if (seviceData == null) {
			return;
		}
		// Built once and reused; each click only replaces its text with the clicked offer's
		// content.
		if (priceExplainDialog == null) {
			priceExplainDialog = new PriceExplainDialog(UserStraightProjectDetailActivity.this);
		}
		priceExplainDialog.setValue(seviceData.getOfferContent());
		priceExplainDialog.show();


	}

	@Override
	public void onStateSelectListener(List<DemanderDetailBean.DemandOfferBasics> list, String value) {
		//选择状态
		if (list == null) {
			return;
		}
		// 0 means no match. Example: value "B" with offers named "A" and "B" picks B's id, and the
		// first equal name wins. An unknown name leaves 0, and no request is sent.
		long offerId = 0;
		for (DemanderDetailBean.DemandOfferBasics item : list) {
			if (TextUtils.equals(value, item.getDemandOfferName())) {
				offerId = item.getDemandOfferId();
				break;
			}
		}
		if (0l < offerId) {
			demandOfferRequest.request(offerId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Turns the status bar font mode on while this screen is visible and off again in onPause.
		StatusBarUtils.setStatusFont(UserStraightProjectDetailActivity.this, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatusBarUtils.setStatusFont(UserStraightProjectDetailActivity.this, false);
	}


	private void setTitleView() {
		setMiddleTitle("项目详情");
		// A blank view fills the title's right slot. It is inflated with a null parent, so its
		// root layout params are not applied here.
		setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
	}


	@Override
	public void onContactListener() {
		//点击在线客服

		if (contactAlertDialog == null) {
			// Built only once; its callbacks stay attached for later clicks.
			contactAlertDialog = new ContactAlertDialog(this);
			contactAlertDialog.setListener(new ContactAlertDialog.CallBackListener() {
				@Override
				public void onCallListener() {
					//拨打电话
					contactAlertDialog.dismiss();
					if (chooseDialog == null) {
						chooseDialog = new ChooseDialog(UserStraightProjectDetailActivity.this, 0);
						chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
							@Override
							public void onChooseListener(String phone) {
								if (!TextUtils.isEmpty(phone)) {
									phone = phone.trim().replace(" ", "");
									requestPermission(phone);
								}
							}
						});
					}
					chooseDialog.setChooseData(telList);
					chooseDialog.show();
				}

				@Override
				public void onEditListener() {
					//问题留言
					contactAlertDialog.dismiss();
					if (editAlertDialog == null) {
						editAlertDialog = new EditAlertDialog(UserStraightProjectDetailActivity.this);
						editAlertDialog.setListener(new EditAlertDialog.CallBackListener() {
							@Override
							public void onRegisterListener(String feedbackMsg) {
								editAlertDialog.dismiss();
								// The feedback is sent together with this project's id.
								feedbackRequest.request(feedbackMsg, Long.valueOf(id), 3);
							}
						});
					}
					editAlertDialog.show();
				}
			});
		}
		//获取联系方式和服务时间的电话
		telAndServiceTimeRequest.request();

	}


	@Override
	public void onConfirmPriceListener() {
		//确定报价
		if (submitOrderRequest != null) {
			showLoadingBar();
			submitOrderRequest.request("", Long.valueOf(id), 4);
		}
	}

	@Override
	public void onSearchListener(DemanderDetailBean.DataBean data) {
		//点击寻找服务人员
		if (chooseRequest != null) {
			// Uses the demand id carried by the view's data rather than the id field.
			chooseRequest.request("", Long.valueOf(data.getDemandId()), 5);
		}
	}

	@Override
	public void onToOrderListener(DemanderDetailBean.DataBean data) {
		Intent intent = new Intent(UserStraightProjectDetailActivity.this, UserStraightConfirmOrderDetailActivity.class);
		intent.putExtra(UserStraightProjectDetailActivity.ID, id);
		startActivity(intent);
		finish();
	}

	@Override
	public void onChooseDetailListener(DemanderDetailBean.DataBean data) {
		//点击进入选择页面

		if (data == null || TextUtils.isEmpty(data.getOrderId())) {
			return;
		}
		Intent intent = new Intent(UserStraightProjectDetailActivity.this, UserDemandOrderDetailActivity.class);
		intent.putExtra("show.dialog", 1);
		// Passes the order id, not the project id, under the same ID key.
		intent.putExtra(ID, data.getOrderId());
		startActivity(intent);

	}

	@Override
	public void onContactCallListener() {
		//联系客服
		if (systemTelAndServiceTimeRequest != null) {
			systemTelAndServiceTimeRequest.request();
		}
	}

	@Override
	public void onGoMoreInfoActivity(DemanderDetailBean.DataBean dataBean) {
		Intent intent = new Intent(this, MoreDetailInfoActivity.class);
		// Each shown detail field is copied into its own string extra, keyed by the names the
		// target activity reads.
		intent.putExtra("company_name", dataBean.getCompanyName());
		intent.putExtra("people", dataBean.getContactName());
		intent.putExtra("phone", dataBean.getContactPhone());
		intent.putExtra("project", dataBean.getRequire());
		intent.putExtra("remark", dataBean.getRemark());
		intent.putExtra("skill", dataBean.getTechnicalRequire());
		intent.putExtra("technology", dataBean.getTechnologyRequire());
		startActivity(intent);
	}

	/**
	 * 拨打电话
	 */
	private void requestPermission(final String value) {
		PermissionUtils.getInstance().requestPermission(UserStraightProjectDetailActivity.this, new PermissionUtils.PermissionListener() {
			@Override
			public void success() {
				// ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE.
				// A denied permission simply leaves the call unmade.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + value));
				startActivity(intent);
			}

			@Override
			public void failed() {

			}
		}, Manifest.permission.CALL_PHONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes as
		// soon as it is created.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		}
	}
}
