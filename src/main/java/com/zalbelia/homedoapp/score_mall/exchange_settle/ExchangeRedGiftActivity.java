/*
 * Shows a user's red packets split into usable and unusable tabs, and in selection mode returns
 * the chosen packets to the caller. onCreate reads the packet list and any earlier selected keys
 * from intent bundles. splitRedList then turns each entry into a MyRed and sorts it by its canUse
 * flag, and the selection is rebuilt from the keys before initViews and showRedList wire up and
 * fill the list. selectedKeys and selectedRedList are activity state shared with the adapter's
 * checkbox listeners, so they must exist before any row is bound. The title button either returns
 * the selection with result code 4 or, in my-red mode, runs a login check.
 */
package com.zalbelia.homedoapp.score_mall.exchange_settle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettlementData;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.view.DataNullLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//红包activity
public class ExchangeRedGiftActivity extends TitleActivity{
	TextView usableTab;//可用红包tab
    
	TextView unusableTab;//不可用红包tab
      
	TextView usableIndicator;//可用红包selectbar;
    
	TextView unusableIndicator;//不可用红包selectbar
    
	
	ListView redListView;//红包listview
    
	DataNullLayout emptyLayout;//红包空布局
    
	
	
	/**
	 * Raw packet entries from the caller's bundle; splitRedList reads them once and they are not
	 * changed afterwards.
	 */
	ArrayList<ExchangeSettlementData.HongBaoList> settlementHongBaoList;
    
	
	List<MyRed> usableRedList;//可用红包集合
	
	/**
	 * Positions in usableRedList stored as decimal strings, for example "0" and "2" for the first
	 * and third packets. They are seeded from the caller so earlier picks show as checked, and
	 * they are sent back as selectResult.
	 */
	List<String> selectedKeys;//已选择的红包集合

	TextView rightActionText;
	RedGiftAdapter redAdapter;//红包适配器
	
	List<MyRed> unusableRedList;//不可用红包集合
		
	/**
	 * The MyRed objects that match selectedKeys, kept in step by the row checkbox listener and
	 * returned under the result extra.
	 */
	List<MyRed> selectedRedList;//被选中的红包集合 

    /**
     * Set from the boolean extra myred; when true, no checkboxes are shown and the title button
     * reads 激活 instead of confirming a selection.
     */
    boolean myRedMode;//是不是‘我的红包’模式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initTitleActivity(savedInstanceState,R.layout.activity_red_gift);
		myRedMode=getIntent().getBooleanExtra("myred", false);;
		
		// Both bundles must be supplied: a missing bundle, or a missing myRedContent list, throws
		// NullPointerException when it is read below.
		Bundle MyRedContentBundle=getIntent().getBundleExtra("myRedContent");
		Bundle checkboxRedContentBundle=getIntent().getBundleExtra("myCheckContent");
		settlementHongBaoList=(ArrayList<ExchangeSettlementData.HongBaoList>) MyRedContentBundle.getSerializable("myRedContent");
		usableRedList=new ArrayList<MyRed>();
        selectedKeys=new ArrayList<String>();
        unusableRedList=new ArrayList<MyRed>();
         // Without saved keys, selectedKeys stays the empty list made above, so no row starts
         // checked.
         if(checkboxRedContentBundle.getSerializable("myCheckContent")!=null){
        	 selectedKeys=(ArrayList<String>) checkboxRedContentBundle.getSerializable("myCheckContent");
        	 LogUtil.debug("checkbox", selectedKeys.size()+"     6");
         }
		 
		selectedRedList=new ArrayList<MyRed>();
      
 	    // The split must come first because the loop below treats each saved key as an index into
 	    // usableRedList; a key at or beyond its size is never matched.
 	    splitRedList();
 	    for(int i=0;i<usableRedList.size();i++){
 	    	if(selectedKeys.contains(""+i)){
 	    		selectedRedList.add(usableRedList.get(i));
 	    	}
 	    }
 	    // Views are looked up before showRedList, which sets text on the tabs and puts the adapter
 	    // on the list.
 	    initViews();
		showRedList();
		if(myRedMode){
			rightActionText=(TextView) View.inflate(ExchangeRedGiftActivity.this, R.layout.view_title_right_text, null);
			rightActionText.setText("激活");
			rightActionText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// LoginChecker decides whether to go on; when it returns false the click ends
					// here.
					if(!LoginChecker.check(ExchangeRedGiftActivity.this, 0)){
						return;
					}
					
					
				}
			});
			setRightView2(rightActionText);
			TitleBarUtil.setTitle(this, "我的红包");
			setTitleText("我的红包");
			
		}else{
			setTitleText("选择红包");
		TitleBarUtil.setTitle(this, "选择红包");
		rightActionText=(TextView) View.inflate(ExchangeRedGiftActivity.this, R.layout.view_title_right_text, null);
		rightActionText.setText("确定");
		
		rightActionText.setOnClickListener(new View.OnClickListener() {
			
			
			
			@Override
			public void onClick(View arg0) {
				if(LoginChecker.check(ExchangeRedGiftActivity.this, 0)){
				
				//选中的金额
				Intent intent=new Intent();
				new ArrayList<MyRed>();
				// The chosen packets and their position keys are returned under result and
				// selectResult; selectResult has the same form that this screen reads from
				// myCheckContent.
				intent.putExtra("result",(Serializable) selectedRedList);
				intent.putExtra("selectResult", (Serializable)selectedKeys);
				// The intent above goes back with result code 4, and finish closes this screen so
				// the caller receives it.
				setResult(4, intent);
				finish();
			}
			}
		});
		
		setRightView2(rightActionText);
		}
		
	}
	/**
	 * 分割红包集合，将可用红包和不可用红包放入不同集合
	 */
	private void splitRedList(){
	    for(ExchangeSettlementData.HongBaoList bean:settlementHongBaoList){
	    	
	    	
	    	
	    	// Only the exact string "true" counts as usable; null or any other value, such as
	    	// "TRUE", puts the packet in the unusable list.
	    	if("true".equals(bean.getCanUse())){
	    		// Each entry is copied field by field into a new MyRed, so the adapters and the
	    		// returned result hold MyRed objects, not the settlement beans.
	    		MyRed myRed=new MyRed();
	    		myRed.setStartDate(bean.getStartDate());
    			myRed.setEndDate(bean.getEndDate());
	    		myRed.setUsePlatformName(bean.getUsePlatformName());

    			myRed.setEndDate(bean.getEndDate());
	    		LogUtil.debug("requestUrlhongbaored", bean.getRiverQuota()+"");
	    		myRed.setRiverQuota(bean.getRiverQuota());
	    		myRed.setPackageId(bean.getPackageId());
	    		myRed.setId(bean.getId());
	    		myRed.setPName(bean.getPName());
	    		usableRedList.add(myRed);
	    		
	    	}else{
	    		MyRed myRed=new MyRed();
	    		myRed.setStartDate(bean.getStartDate());
    			myRed.setEndDate(bean.getEndDate());
	    		myRed.setUsePlatformName(bean.getUsePlatformName());
    			myRed.setEndDate(bean.getEndDate());
	    		myRed.setRiverQuota(bean.getRiverQuota());
	    		myRed.setPackageId(bean.getPackageId());
	    		myRed.setPName(bean.getPName());
    			myRed.setId(bean.getId());
	    		myRed.setPName(bean.getPName());
	    		unusableRedList.add(myRed);
	    	}
	    }
	    
	  
	}
	/**
	 * 初始化控件
	 */
	private void initViews(){
		redListView = (ListView) findViewById(R.id.lv_red_gift);//初始化红包列表
		emptyLayout=(DataNullLayout) findViewById(R.id.rl_red_null);//初始化列表空布局
		usableIndicator=(TextView) findViewById(R.id.tv_pic_detail_scroll);
		unusableIndicator=(TextView) findViewById(R.id.tv_goods_detail_scroll);
		usableTab=(TextView)findViewById(R.id.red_ok);//初始化可用红包标签
		// Tapping a tab swaps the text and indicator colors of both tabs, refreshes the counts,
		// and either rebuilds the adapter for that list or shows the empty layout when the list
		// has no entries.
		usableTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//点击某个tab之后，另外一个的状态也要改变
				usableTab.setTextColor(getResources().getColor(R.color.foot_blue));
				unusableTab.setTextColor(getResources().getColor(R.color.C5));
				usableIndicator.setBackgroundColor(getResources().getColor(R.color.C1));
				unusableIndicator.setBackgroundColor(getResources().getColor(R.color.foot_blue));
				//点击了可用红包,需要把适配器换成可用红包
				if(usableRedList.size()==0){
					usableTab.setText("可使用红包（0）");
					redListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}else{
					emptyLayout.setVisibility(View.GONE);
				
					if(!redListView.isShown()){
						redListView.setVisibility(View.VISIBLE);
					}
					usableTab.setText("可使用红包（"+usableRedList.size()+"）");
					unusableTab.setText("不可使用红包（"+unusableRedList.size()+"）");
					// A fresh adapter starts every row unchecked, then re-checks rows whose
					// position is in selectedKeys, so picks survive switching between tabs.
					redAdapter = new RedGiftAdapter(usableRedList);
					redAdapter.setCheckable(true);
					redListView.setAdapter(redAdapter);
				}
				
			}
		});
		unusableTab=(TextView)findViewById(R.id.red_no);//初始化不可用红包标签
		unusableTab.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				unusableTab.setTextColor(getResources().getColor(R.color.foot_blue));
				usableTab.setTextColor(getResources().getColor(R.color.C5));
				usableIndicator.setBackgroundColor(getResources().getColor(R.color.foot_blue));
				unusableIndicator.setBackgroundColor(getResources().getColor(R.color.C1));
				//点击了不可用红包,需要把适配器换成不可用红包
				if(unusableRedList.size()==0){
					unusableTab.setText("不可使用红包（0）");
					emptyLayout.setVisibility(View.VISIBLE);
					redListView.setVisibility(View.GONE);
				}else{
					emptyLayout.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.GONE);
					if(!redListView.isShown()){
						redListView.setVisibility(View.VISIBLE);
					}
					usableTab.setText("可使用红包（"+usableRedList.size()+"）");
					unusableTab.setText("不可使用红包（"+unusableRedList.size()+"）");
					LogUtil.debug("hongbao", unusableRedList.size()+"");
					redAdapter = new RedGiftAdapter(unusableRedList);
					// Unusable packets are shown without checkboxes; with checkable false, the
					// check listener also leaves selectedKeys untouched.
					redAdapter.setCheckable(false);
					redListView.setAdapter(redAdapter);
				}
			}
		});
	}

	/**
	 * 
	 * @Description:  展示红包列表
	 * @return void 
	 *
	 */
	private void showRedList(){
	     // The screen opens on the usable list; when it is empty, only the empty layout and the
	     // counts are set and no adapter is attached.
	     if(usableRedList!=null&&usableRedList.size()==0){
			emptyLayout.setVisibility(View.VISIBLE);
			usableTab.setText("可使用红包（0）");
			unusableTab.setText("不可使用红包（"+unusableRedList.size()+"）");
		}else{
			emptyLayout.setVisibility(View.GONE);
			usableTab.setText("可使用红包（"+usableRedList.size()+"）");
			unusableTab.setText("不可使用红包（"+unusableRedList.size()+"）");
		// checkable keeps its default of true here, so rows get checkboxes unless myRedMode hides
		// them.
		redAdapter = new RedGiftAdapter(usableRedList);
		redListView.setAdapter(redAdapter);
		}
		
	}
	

	/**
	 * 红包列表适配器
	 */
	class RedGiftAdapter extends BaseAdapter {

		private List<MyRed> data;
		private boolean checkable = true;
		/**
		 * Checked flag per row position, filled with false for every index so the lookup in
		 * getView never unboxes a missing entry.
		 */
		private Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
		public RedGiftAdapter(List<MyRed> data) {
			this.data = data;
			
			initCheckStates();
		}

		private void initCheckStates() {
			for (int i = 0; i < data.size(); i++) {
				checkedStates.put(Integer.valueOf(i), false);
			}
		}

		@Override
		public int getCount() {

			return data.size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int arg0) {
			return data.get(arg0);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are inflated once and reused through the ViewHolder tag; a reused row keeps its
			// old listeners and check state, so each bind below resets them for the current
			// position.
			if (convertView == null) {
				convertView = View.inflate(ExchangeRedGiftActivity.this,
						R.layout.item_red_gift_ok, null);
				holder = new ViewHolder();

				holder.rootLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_red_bg);
				holder.countText = (TextView) convertView
						.findViewById(R.id.red_hebi_count);
				holder.dateText = (TextView) convertView
						.findViewById(R.id.red_hebi_date);
				holder.sourceText = (TextView) convertView
						.findViewById(R.id.red_hebi_source);
				holder.selectBox = (CheckBox) convertView
						.findViewById(R.id.red_hebi_select);
				int unuseColor=Color.parseColor("#949494");
				holder.areaText=(TextView) convertView.findViewById(R.id.red_hebi_area);
				holder.moneyMarkText=(TextView) convertView.findViewById(R.id.red_hebi_money_mark);
	
				
				holder.contentText = (TextView) convertView
						.findViewById(R.id.red_hebi_text);
				convertView.setTag(holder);
				
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Visibility set here is set again just below by checkable; my-red mode keeps it hidden.
			if(myRedMode){
				holder.selectBox.setVisibility(View.GONE);
			}else{
				holder.selectBox.setVisibility(View.VISIBLE);
			}

			if (data != null) {
              if(checkable&&!myRedMode){
            	  holder.selectBox.setVisibility(View.VISIBLE);
              }else{
            	  holder.selectBox.setVisibility(View.GONE);
              }
				final MyRed bean = data.get(position);
             // A saved key marks this position as checked; a position without a key keeps whatever
             // checkedStates already holds.
             if(selectedKeys!=null&&selectedKeys.contains(""+position)){
	    	  
	    	   checkedStates.put(position, true);
	    	  
	       }
				
				
             holder.areaText.setText(bean.getUsePlatformName());
             holder.sourceText.setText(bean.getPName());
             
             // Quotas of 100000 or more are shown in units of 10000 with one truncated decimal:
             // 123456 gives 12, and 3456/1000 gives 3, shown as 12.3W, while 150000 shows as 15W
             // because its decimal is 0. Smaller values are shown as given, and a non-numeric
             // quota throws NumberFormatException.
             if(Integer.parseInt(bean.getRiverQuota())>=100000){
            	 int result=Integer.parseInt(bean.getRiverQuota())/10000;//获取整数部分
            	  int money=Integer.parseInt(bean.getRiverQuota());
            	 String quo=money%10000/1000+"";
            	 String result2=quo.charAt(0)+"";//取小数点后第一位数
            	if("0".equals(result2)||result2=="0"){
            		   holder.countText.setText(result+"W");
            	}else{
            		
          		  holder.countText.setText(result+"."+result2+"W");
            	}
          
            	 
             }else{
            	holder.countText.setText(bean.getRiverQuota());
             }
            
				// Both dates must have at least 10 characters; the first 10 of each are joined
				// with a ~ between them.
				holder.dateText.setText(bean.getStartDate().substring(0, 10)
						+ "~" + bean.getEndDate().substring(0, 10));
				
				// 用于记录选中的条目
				holder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (!selectedKeys.contains(position+"")&&checkable)
								selectedKeys.add(position+"");
							if(!selectedRedList.contains(bean)&&checkable){
								selectedRedList.add(bean);
							}
							
							checkedStates.put(position, true);
						} else {
							if (selectedKeys.contains(position+"")&&checkable)
								selectedKeys.remove(position+"");
							selectedRedList.remove(bean);

							checkedStates.put(position, false);
						}
					}
				});
				// Restores the row's stored state; this may fire the listener above, whose
				// contains checks stop the same key or bean from being added twice.
				holder.selectBox.setChecked(checkedStates.get(position));
				final CheckBox selectBox = holder.selectBox;
				// Tapping the row toggles its checkbox: flag is taken from the box when the row is
				// bound and flipped on each tap, so taps alternate between check and uncheck
				// starting from that state.
				holder.rootLayout.setOnClickListener(new View.OnClickListener() {
				    boolean flag=selectBox.isChecked();
					@Override
					public void onClick(View v) {
						flag=!flag;
						if(flag){
							selectBox.setChecked(true);
							checkedStates.put(position, true);
						} else {
							selectBox.setChecked(false);
							checkedStates.put(position, false);
					 }
					
					}
				});

			}
			return convertView;
		}
		
		/**
		 * getView and the check listener read this value at bind time, so it is set before the
		 * adapter is attached to the list.
		 */
		public void setCheckable(boolean checkable) {
			this.checkable = checkable;
		}
	}

	/**
	 * Holds the row views found once at inflation and reused through the row's tag.
	 */
	class ViewHolder {
		RelativeLayout rootLayout;
		TextView countText;
		TextView dateText;
		TextView sourceText;
		TextView contentText;
		CheckBox selectBox;
		TextView areaText;
		TextView moneyMarkText;
	}

	/**
	 * Required override of TitleActivity; this screen does all of its setup in onCreate.
	 */
	@Override
	protected void initContent() {
		
		
	}
	
	
	
}
