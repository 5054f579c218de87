/*
 * Shows an empty shopping-cart placeholder from view_shop_car_empty_new, made of a goToShopping
 * button that opens ChooseModuleActivity and a bridge web view that loads UrlConfig.H5_URL.
 * Messages from the page that name no handler go to the ShoppingCartListener. Calls to
 * registerHDBridgeHandler go to H5BridgeHandler along with the stored context.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.shoppingcart_page.listener.ShoppingCartListener;
import com.zalbelia.homedoapp.util.UrlConfig;

public class EmptyGoodsLayout extends LinearLayout {
	private Context context;
	private ShoppingCartListener listener;
	/**
	 * The default handler reads this field on each message, so it can be set after inflation;
	 * messages that arrive while it is null are dropped.
	 */
	public  void setListener(ShoppingCartListener listener) {
		this.listener = listener;
	}
	public EmptyGoodsLayout(Context context) {
		this(context, null);
	}
	
	public EmptyGoodsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_shop_car_empty_new, this,
				true);
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		findViewById(R.id.goToShopping).setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(getContext(), ChooseModuleActivity.class);
				getContext().startActivity(intent);
			}
		});
		BridgeWebView web_view_empty = (BridgeWebView) findViewById(R.id.web_view);
		// The page starts loading inside onFinishInflate, which runs during inflation and so
		// before any caller can reach setListener.
		String url = UrlConfig.H5_URL;
		if (!(web_view_empty instanceof View)) {
			web_view_empty.loadUrl(url);
		} else {
			VdsAgent.loadUrl((View) web_view_empty, url);
		}
		web_view_empty.setDefaultHandler(new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				if(listener!=null){
					listener.onBridgeEvent(data);
				}
			}
		});

		web_view_empty.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// Neither handler invokes the CallBackFunction, so the page gets no reply from
				// either one.
				H5BridgeHandler.getInstance().handle(data, context);
			}

		});
	}

}
