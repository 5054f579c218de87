/*
 * Opens the shopping cart from a web-page click. The name "toMainShopping" opens the main screen
 * on its cart tab; any other name opens the standalone cart screen.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到购物车 action name ：：  toMainShopping
 * 
 * 
 */
public class JumpToShoppingAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		
		// The tab number goes in as the string "3", not an int, so the main screen must read it as
		// a string extra.
		if(h5Bean.getName().equals("toMainShopping")){//跳转到首页的购物车标签
			Intent intent=new Intent(implContext, MainActivity.class);
			intent.putExtra("tabNo", "3");
			implContext.startActivity(intent);
		}else{
			Intent intent=new Intent(implContext, ShoppingCartActivity.class);
			implContext.startActivity(intent);
		}
	}

}
