/*
 * Query screen with two modes chosen by the SEARCH_CLIENT extra. An empty or missing extra gives a
 * commission lookup by settlement number; "clientsearch" gives a customer search with the time
 * type shown. QueryCommissionView calls query with a start text, an end text and the search text.
 * query turns the two date texts into year-month strings and opens
 * QueryCommissionResultWebActivity with a URL and title built for the mode. Overriding
 * setMiddleView keeps the base class from replacing the custom title that initTitle fills in.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.QueryCommissionView;

/**
 * 查佣页面
 */

public class QueryCommissionActivity extends TitleActivity implements QueryCommissionView.IQueryCommossionListener{

	private TextView tvTitle;
	private ImageView imageView;
	private TextView tvPayTogether;
	private QueryCommissionView queryCommissionView;
	private RelativeLayout layoutWithNet; // 有网络的区域
	private LinearLayout noNetworkLayout;//无网络区域
	private String startDate1,endDate1; //开始时间，结束时间
	private TextView typeTime;//时间type为空时隐藏起来，type不为空时显示
	private EditText etSearch;
	/**
	 * Extra key read in onCreate; its value selects the mode.
	 */
	public static final String SEARCH_CLIENT = "SEARCH_CLIENT";
	/**
	 * onCreate overwrites this with getStringExtra, which yields null when the extra is absent;
	 * TextUtils.isEmpty treats null as the commission mode.
	 */
	private String searchClient = "";
	
	@Override
	protected void initContent() {
		//标题在initTitle中设置，这里不做处理
	}

	@Override
	protected void setMiddleView(View middleView) {
		//什么都不做，覆写此方法，以便不被设置middleView
	}
	
	private void initTitle(){
		imageView = (ImageView) findViewById(R.id.choose_order_type_iv);
		imageView.setVisibility(View.GONE);
		tvPayTogether = (TextView) findViewById(R.id.tvPayTogether);
		tvPayTogether.setVisibility(View.GONE);
		etSearch = findViewById(R.id.input_settle_num);
		typeTime = findViewById(R.id.type_time);
		tvTitle = (TextView) findViewById(R.id.order_type_tv);
		tvTitle.setTextColor(getResources().getColor(R.color.C8));
		// A non-empty value other than "clientsearch" matches neither branch, so the layout's
		// default title and hint stay.
		if(TextUtils.isEmpty(searchClient)) {
			tvTitle.setText(R.string.query_commission);
			typeTime.setVisibility(View.GONE);
			etSearch.setHint("请输入结算单号");
		}else if(searchClient.equals("clientsearch")) {
			tvTitle.setText("查询客户");
			etSearch.setHint("用户名/公司名称/手机号");
			typeTime.setVisibility(View.VISIBLE);
		}
	}
	
	private void initView() {
		queryCommissionView = new QueryCommissionView(this,getWindow());
		queryCommissionView.setIQueryCommossionListener(this);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		//在API>=21的版本上，直接设置状态栏颜色为透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
		super.initTitleActivity(savedInstanceState, R.layout.activity_query_commission);
		
		layoutWithNet = findViewById(R.id.layout_with_net);
        noNetworkLayout = findViewById(R.id.layout_no_network);
        // Read before initTitle, which picks the title, hint and time type visibility from it.
        searchClient = getIntent().getStringExtra(SEARCH_CLIENT);
		//显示默认的更多菜单
		showDefaultMoreMenu();
		
		// initTitle must follow initTitleActivity because it looks widgets up in the layout just
		// set.
		initTitle();
		initView();
		showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
	}

	@Override
    protected void onResume() {
		super.onResume();
		StatusBarUtils.setStatusFont(this,true);
	}

	@Override
    protected void onPause() {
		super.onPause();
		StatusBarUtils.setStatusFont(this,false);
	}

	@Override
	public void query(String startTime, String endTime, String content) {
		// A one-digit month is zero-padded using the character before "月" in the input. "2023年5月"
		// becomes "2023-5", which has length 6, so the result is "2023-" + "0" + "5" = "2023-05".
		// "2023年12月" becomes "2023-12", length 7, and is used as is.
		if (startTime.replace("年", "-").replace("月", "").length() == 6) {
			startDate1 = startTime.replace("年", "-").replace("月", "").substring(0, 5) + "0"
					+ startTime.substring(startTime.length() - 2, startTime.length() - 1);
		} else {
			startDate1 = startTime.replace("年", "-").replace("月", "");
		}
		// The end date gets the same padding rule as the start date.
		if (endTime.replace("年", "-").replace("月", "").length() == 6) {
			endDate1 = endTime.replace("年", "-").replace("月", "").substring(0, 5) + "0"
					+ endTime.substring(endTime.length() - 2, endTime.length() - 1);
		} else {
			endDate1 = endTime.replace("年", "-").replace("月", "");
		}
		LogUtil.e("日期", startDate1+"开始");
		LogUtil.e("日期", endDate1+"结束");
		
		// In client mode, a value other than "clientsearch" opens nothing at all.
		if(!TextUtils.isEmpty(searchClient)) {
			if(searchClient.equals("clientsearch")) {
				String url = "";
				if (TextUtils.isEmpty(content)) {
					// Dates go into the b and e parameters. The search text is added as n only
					// when present, after Uri.encode.
					url = ConstUrl.getServerAddress()+ "/Partner/Counselor/SeachClient?port=app&b=" + startDate1 + "&e=" + endDate1;
				} else {
					url = ConstUrl.getServerAddress()+ "/Partner/Counselor/SeachClient?port=app&n=" + Uri.encode(content) + "&b=" + startDate1 + "&e=" + endDate1;
				}
				Intent intent = new Intent(this,QueryCommissionResultWebActivity.class);
				intent.putExtra(QueryCommissionResultWebActivity.KEY_URL, url);
				intent.putExtra(QueryCommissionResultWebActivity.KEY_TITLE, "查询客户");
				startActivity(intent);
			}
		}else {
			String url = "";
			if (TextUtils.isEmpty(content)) {
				// Commission mode builds its URL through ConstUrl helpers that include the stored
				// access token. When the search text is empty, the helper without a settlement
				// number is used.
				url = ConstUrl.getSearchNoIdResult(startDate1, endDate1,
						AppConfig.getInstance(this).getAccesstoken());
			} else {
				url = ConstUrl.getSearchResult(content, startDate1, endDate1,
						AppConfig.getInstance(this).getAccesstoken());
			}
			
			Intent intent = new Intent(this,QueryCommissionResultWebActivity.class);
			intent.putExtra(QueryCommissionResultWebActivity.KEY_URL, url);
			intent.putExtra(QueryCommissionResultWebActivity.KEY_TITLE, "查询佣金");
			startActivity(intent);
		}
	}
	
	/**显示或隐藏断网区域*/
	@Override
    public void showOrHideNoNetWorkView(boolean isContected){
        // Exactly one of the two areas is visible at a time.
        if(isContected){
            noNetworkLayout.setVisibility(View.GONE);
            layoutWithNet.setVisibility(View.VISIBLE);
        }else{
            noNetworkLayout.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
	
}
