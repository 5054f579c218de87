/*
 * Lays out the one-tap login page inside the root layout handed in through the BaseAuthPage
 * override. From top to bottom it shows a logo, a thin divider, an authorization hint row, a row
 * with the account number and a switch-account button, and a wide rounded login button that hosts
 * a hidden spinner. Every size comes from j.b, and the rounded backgrounds come from m.a. The
 * number view, switch button, login button and spinner are public fields. The page sets no text on
 * the number view and adds no listeners.
 */
package cn.sharesdk.cmcc.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.sharesdk.framework.utils.j;
import cn.sharesdk.framework.utils.m;

import com.mob.tools.utils.ResHelper;

public class OneKeyAuthPage extends BaseAuthPage{

	private ImageView logoImage;
	private ImageView dividerView;
	private ImageView identifyIcon;
	private TextView	authText;
	/**
	 * No text is set on this view in buildLayout; it is public so the number can be written from
	 * outside.
	 */
	public TextView phoneNumber;
	public Button exchangeButton;
	public RelativeLayout loginButton;
	private TextView loginText;
	/**
	 * Spinner built by LoadingView and placed, invisible, inside loginButton.
	 */
	public LinearLayout loadingView;


	/**
	 * Passes false as the second argument to BaseAuthPage, where PhoneAuthPage forwards a
	 * caller-supplied flag instead.
	 */
	public OneKeyAuthPage(Activity activity) {
		super(activity,false);
	}

	@Override
	protected void buildLayout(LinearLayout mRoot) {
		int borderWidth 		= j.b(1);
		int borderWidth_2 		= j.b(2);
		int borderWidth_3 		= j.b(3);
		int dialog_padding 		= j.b(5);
		j.b(6);
		j.b(7);
		j.b(8);
		j.b(10);
		int pagePadding_12 		= j.b(12);
		int pagePadding_15	 	= j.b(15);
		int pagePadding_18 		= j.b(18);
		int textSize_20			= j.b(20);
		int textSize_25			= j.b(25);
		int imageSize			= j.b(30);
		int marginWidthSmall		= j.b(45);
		int marginWidthLarge		= j.b(65);
		int pageMarginWidth_75	= j.b(75);
		j.b(105);
		int logoWidth			= j.b(120);
		j.b(220);

		// Content column padded by j.b(45) on the left and right. Each section below is added to
		// it in top-to-bottom order.
		LinearLayout mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mLayout.setPadding(marginWidthSmall,0,marginWidthSmall,0);
		logoImage = new ImageView(context);
		logoImage.setBackgroundResource(ResHelper.getBitmapRes(context,"ssdk_mobile_logo"));
		// The logo is a square of j.b(120) per side, centered, with a top margin of j.b(45).
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(logoWidth,logoWidth);
		lp.gravity 	  = Gravity.CENTER;
		lp.setMargins(0,marginWidthSmall,0,0);
		mLayout.addView(logoImage,lp);

		dividerView   	= new ImageView(context);
		dividerView.setBackgroundColor(Color.parseColor("#F4F4F4"));
		// The divider spans the column width (FILL_PARENT) at a height of j.b(2), inset by j.b(12)
		// on each side.
		LinearLayout.LayoutParams lp_lineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,borderWidth_2);
		lp_lineParams.setMargins(pagePadding_12,marginWidthSmall,pagePadding_12,0);
		mLayout.addView(dividerView,lp_lineParams);

		LinearLayout tipLayout = new LinearLayout(context);
		tipLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp_tipLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp_tipLayout.setMargins(0,marginWidthSmall,0,0);
		identifyIcon = new ImageView(context);
		identifyIcon.setBackgroundResource(ResHelper.getBitmapRes(context,"ssdk_identify_icon"));
		LinearLayout.LayoutParams lp_icon 		= new LinearLayout.LayoutParams(imageSize,imageSize);
		lp_icon.gravity							= Gravity.CENTER_VERTICAL;
		tipLayout.addView(identifyIcon,lp_icon);

		authText			  					= new TextView(context);
		authText.setText(ResHelper.getStringRes(context,"ssdk_cmcc_auth"));
		authText.setTextColor(Color.parseColor("#959595"));
		// COMPLEX_UNIT_PX makes the j.b(18) value a pixel count that is used as is, with no sp
		// scaling by the system.
		authText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pagePadding_18);
		authText.setGravity(Gravity.CENTER);
		authText.setPadding(dialog_padding,borderWidth_3,0,borderWidth_3);
		LinearLayout.LayoutParams lp_text		= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp_text.gravity 						= Gravity.CENTER_VERTICAL;
		tipLayout.addView(authText,lp_text);

		mLayout.addView(tipLayout,lp_tipLayout);

		LinearLayout tipLayout2 				= new LinearLayout(context);
		tipLayout2.setOrientation(LinearLayout.HORIZONTAL);

		// FILL_PARENT in both directions with a j.b(15) top margin. The background is the rounded
		// drawable from m.a(80, light grey).
		LinearLayout.LayoutParams lp_tipLayout2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		lp_tipLayout2.setMargins(0,pagePadding_15,0,0);
		tipLayout2.setBackgroundDrawable(m.a(80, Color.parseColor("#F2F2F2")));
		TextView tipText					 	= new TextView(context);
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_20);
		tipText.setTextColor(Color.parseColor("#323232"));
		tipText.setText(ResHelper.getStringRes(context,"ssdk_cmcc_owner_number"));
		tipText.setPadding(textSize_25,pagePadding_18,0,pagePadding_18);
		LinearLayout.LayoutParams lp_tipText 	= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The label, number and switch button carry weights 1, 3 and 1, and the separator carries
		// none. Leftover row width is split 1:3:1 on top of their wrapped widths: for example, 100
		// spare pixels give 20, 60 and 20.
		lp_tipText.weight 						= 1;
		tipLayout2.addView(tipText,lp_tipText);

		ImageView line 							= new ImageView(context);
		line.setBackgroundColor(Color.parseColor("#C7C7C7"));
		// Vertical separator j.b(1) wide and full row height, shortened by j.b(15) margins at the
		// top and bottom.
		LinearLayout.LayoutParams lp_line 		= new LinearLayout.LayoutParams(borderWidth,LayoutParams.FILL_PARENT);
		lp_line.setMargins(0,pagePadding_15,0,pagePadding_15);
		tipLayout2.addView(line,lp_line);

		phoneNumber			  					= new TextView(context);
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_20);
		phoneNumber.setTextColor(Color.parseColor("#323232"));
		phoneNumber.setPadding(textSize_25,pagePadding_18,0,pagePadding_18);
		LinearLayout.LayoutParams lp_textView 	= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp_textView.weight 						= 3;
		tipLayout2.addView(phoneNumber, lp_textView);

		exchangeButton 				   			= new Button(context);
		exchangeButton.setPadding(0,pagePadding_18,0,pagePadding_18);
		exchangeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize_20);
		exchangeButton.setTextColor(Color.parseColor("#2E94D4"));
		// Transparent background, so the button shows as blue text on the row's grey rounded fill.
		exchangeButton.setBackgroundColor(Color.TRANSPARENT);
		exchangeButton.setText(ResHelper.getStringRes(context,"ssdk_cmcc_exchange_account"));
		LinearLayout.LayoutParams lp_btnView 	= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp_btnView.weight 						= 1;
		tipLayout2.addView(exchangeButton, lp_btnView);

		mLayout.addView(tipLayout2,lp_tipLayout2);

		// A RelativeLayout used as the login button, so its label can be centered while the
		// spinner is pinned to the right edge on the same surface. It is j.b(65) high with j.b(25)
		// side margins and a j.b(75) top margin.
		loginButton 			   = new RelativeLayout(context);
		LinearLayout.LayoutParams lp_btn 		= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, marginWidthLarge);
		lp_btn.setMargins(textSize_25,pageMarginWidth_75,textSize_25,0);
		loginButton.setBackgroundDrawable(m.a(50, Color.parseColor("#0080CC")));
		mLayout.addView(loginButton,lp_btn);

		loginText = new TextView(context);
		loginText.setText(ResHelper.getStringRes(context,"ssdk_cmcc_login_one_key"));
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_25);
		loginText.setTextColor(Color.WHITE);
		LayoutParams lp_loginText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp_loginText.addRule(RelativeLayout.CENTER_IN_PARENT);
		loginButton.addView(loginText,lp_loginText);

		// The spinner is built and startAnimation is called before it is hidden. INVISIBLE, unlike
		// GONE, still measures the spinner and keeps it placed at the right edge with a j.b(15)
		// margin.
		LoadingView loadingAnim = new LoadingView(activity);
		loadingView = loadingAnim.createView();
		LayoutParams lp_loadingAnim = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp_loadingAnim.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp_loadingAnim.addRule(RelativeLayout.CENTER_VERTICAL);
		lp_loadingAnim.setMargins(0,0,pagePadding_15,0);
		loginButton.addView(loadingView,lp_loadingAnim);
		loadingAnim.startAnimation();
		loadingView.setVisibility(View.INVISIBLE);

		// Centers the content column horizontally within mRoot.
		mRoot.setGravity(Gravity.CENTER_HORIZONTAL);
		mRoot.addView(mLayout);
	}
}
