/*
 * Shows the red packets passed in by the launching intent, split by their "canUse" flag into a
 * usable and an unusable list, with two tabs that switch one ListView between them. onCreate reads
 * the packet list from the "myRedContent" bundle and an optional list of picked positions from
 * "myCheckContent". It builds both lists in initRedData and then rebuilds selectedReds from those
 * positions, so initRedData must run first. initMyView and initMyData then wire the tabs and show
 * the usable list by default. In picking mode ("myred" false), checking a row in RedAdapter
 * records its position and packet, and the "确定" title button returns both with RESULT_CODE; in
 * "myred" mode the check boxes stay hidden.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.bean.member.SettlementData;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedGiftActivity extends TitleActivity {

	/**
	 * Passed to setResult when the picking screen is confirmed.
	 */
	public static final int RESULT_CODE = 4;
	TextView tvUsableCount;
	TextView tvUnusableCount;
	ListView lvRedGift;
	DataNullLayout nullLayout;
	RedAdapter redAdapter;
	TextView rightTitleText;
	List<MyRed> usableReds;
	List<MyRed> unusableReds;
	/**
	 * Picked positions in usableReds, stored as decimal strings such as "2", so contains and
	 * remove compare strings rather than ints; RedAdapter reads and writes this list directly.
	 */
	List<String> selectedIndexes;
	/**
	 * Picked packets, kept alongside selectedIndexes; onCreate fills it by looking each stored
	 * index up in usableReds.
	 */
	List<MyRed> selectedReds;
	ArrayList<SettlementData.HongBaoList> hongBaoList;
	/**
	 * From the "myred" extra: true hides every check box and gives the title button the "激活" label
	 * instead of "确定".
	 */
	boolean isMyRed;
	TextView tabPicDetail;
	TextView tabGoodsDetail;

	@Override
	protected void initContent() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// On API 21 and up the layout draws under a transparent status bar; initMyView then pads
		// the title bar by the status bar height so it is not covered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (getWindow() != null) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		}

		super.initTitleActivity(savedInstanceState, R.layout.activity_red_gift);
		isMyRed = getIntent().getBooleanExtra("myred", false);
		Bundle bundle = getIntent().getBundleExtra("myRedContent");
		Bundle bundle1 = getIntent().getBundleExtra("myCheckContent");
		// Both bundle extras must be present, because bundle and bundle1 are read here without a
		// null check.
		hongBaoList = (ArrayList<SettlementData.HongBaoList>) bundle.getSerializable("myRedContent");
		usableReds = new ArrayList<>();
		selectedIndexes = new ArrayList<>();
		selectedReds = new ArrayList<>();
		unusableReds = new ArrayList<>();

		// The empty list made above is replaced only when the caller passed earlier picks, so
		// previous check marks can be restored.
		if (bundle1.getSerializable("myCheckContent") != null) {
			selectedIndexes = (List<String>) bundle1.getSerializable("myCheckContent");
		}
		initRedData();

		// Each index is parsed and looked up in usableReds, which relies on initRedData keeping
		// the input order; for example "1" picks the second usable packet, and an index out of
		// range throws.
		for (int i = 0; i < selectedIndexes.size(); i++) {
			selectedReds.add(usableReds.get(Integer.parseInt(selectedIndexes.get(i))));
		}

		initMyView();
		initMyData();
		if (isMyRed) {
			rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
			rightTitleText.setText("激活");
			rightTitleText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!CheckLoginTask.checkIsLogin(RedGiftActivity.this, 0)) {
						return;
					}

				}
			});
			setRightView2(rightTitleText);
			setTitle("我的红包");
		} else {

			setTitle("选择红包");
			rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
			rightTitleText.setText("确定");
			rightTitleText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!CheckLoginTask.checkIsLogin(RedGiftActivity.this, 0)) {
						return;
					}

					Intent intent = new Intent();
					List<MyRed> list = new ArrayList<>();

					// The chosen packets go back under "result" and their string positions under
					// "selectResult", the same format onCreate reads from "myCheckContent".
					intent.putExtra("result", (Serializable) selectedReds);
					intent.putExtra("selectResult", (Serializable) selectedIndexes);
					setResult(RESULT_CODE, intent);
					finish();
				}
			});
			setRightView2(rightTitleText);
		}
	}

	private void initMyView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int statusbarHeight = StatusBarUtils.getStatusBarHeight(this);
			findViewById(R.id.layout_title).setPadding(0, statusbarHeight, 0, 0);
		}
		lvRedGift = (ListView) findViewById(R.id.lv_red_gift);
		nullLayout = (DataNullLayout) findViewById(R.id.rl_red_null);
		tabPicDetail = (TextView) findViewById(R.id.tv_pic_detail_scroll);
		tabGoodsDetail = (TextView) findViewById(R.id.tv_goods_detail_scroll);

		tvUsableCount = (TextView) findViewById(R.id.red_ok);
		// Usable tab: recolours the two labels and the two underline views, then shows either the
		// empty layout or a new adapter with flag true so check boxes can appear.
		tvUsableCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tvUsableCount.setTextColor(getResources().getColor(R.color.foot_blue));
				tvUnusableCount.setTextColor(getResources().getColor(R.color.C5));
				tabPicDetail.setBackgroundColor(getResources().getColor(R.color.C1));
				tabGoodsDetail.setBackgroundColor(getResources().getColor(R.color.foot_blue));
				if (usableReds.size() == 0) {
					tvUsableCount.setText("可使用红包（0）");
					lvRedGift.setVisibility(View.GONE);
					nullLayout.setVisibility(View.VISIBLE);
				} else {
					nullLayout.setVisibility(View.GONE);
					if (!lvRedGift.isShown()) {
						lvRedGift.setVisibility(View.VISIBLE);
					}

					tvUsableCount.setText("可使用红包（" + usableReds.size() + "）");
					tvUnusableCount.setText("不可使用红包（" + unusableReds.size() + "）");
					// A new adapter is built on every tap; its checked map starts all false and is
					// restored from selectedIndexes as rows are drawn.
					redAdapter = new RedAdapter(usableReds);
					redAdapter.setNotAvi(true);
					lvRedGift.setAdapter(redAdapter);
				}
			}
		});
		tvUnusableCount = (TextView) findViewById(R.id.red_no);
		// Unusable tab: the same layout switch, but setNotAvi(false) hides the boxes and stops
		// changes to selectedIndexes.
		tvUnusableCount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				tvUnusableCount.setTextColor(getResources().getColor(R.color.foot_blue));
				tvUsableCount.setTextColor(getResources().getColor(R.color.C5));
				tabPicDetail.setBackgroundColor(getResources().getColor(R.color.foot_blue));
				tabGoodsDetail.setBackgroundColor(getResources().getColor(R.color.C1));
				if (unusableReds.size() == 0) {
					tvUnusableCount.setText("不可使用红包（0）");
					nullLayout.setVisibility(View.VISIBLE);
					lvRedGift.setVisibility(View.GONE);
				} else {
					nullLayout.setVisibility(View.GONE);
					nullLayout.setVisibility(View.GONE);
					if (!lvRedGift.isShown()) {
						lvRedGift.setVisibility(View.VISIBLE);
					}

					tvUsableCount.setText("可使用红包（" + usableReds.size() + "）");
					tvUnusableCount.setText("不可使用红包（" + unusableReds.size() + "）");
					redAdapter = new RedAdapter(unusableReds);
					redAdapter.setNotAvi(false);
					lvRedGift.setAdapter(redAdapter);
				}

			}
		});
	}

	/**
	 * Shows the usable list first; the adapter is created with flag at its default true.
	 */
	private void initMyData() {
		// 可使用默认
		if (usableReds != null && usableReds.size() == 0) {
			nullLayout.setVisibility(View.VISIBLE);
			tvUsableCount.setText("可使用红包（0）");
			tvUnusableCount.setText("不可使用红包（" + unusableReds.size() + "）");
		} else {
			nullLayout.setVisibility(View.GONE);

			tvUsableCount.setText("可使用红包（" + usableReds.size() + "）");
			tvUnusableCount.setText("不可使用红包（" + unusableReds.size() + "）");
			redAdapter = new RedAdapter(usableReds);
			lvRedGift.setAdapter(redAdapter);
		}

	}

	/**
	 * A packet goes to usableReds only when getCanUse equals the exact string "true"; any other
	 * value, null included, sends it to unusableReds. Input order is kept within each list.
	 */
	private void initRedData() {

		// The loop variable shadows the hongBaoList field, so inside the body the name means the
		// current entry.
		for (SettlementData.HongBaoList hongBaoList : hongBaoList) {
			if ("true".equals(hongBaoList.getCanUse())) {
				MyRed usable = new MyRed();
				usable.setStartDate(hongBaoList.getStartDate());
				usable.setEndDate(hongBaoList.getEndDate());
				usable.setUsePlatformName(hongBaoList.getUsePlatformName());
				usable.setEndDate(hongBaoList.getEndDate());
				usable.setRiverQuota(hongBaoList.getRiverQuota());
				usable.setPackageId(hongBaoList.getPackageId());
				usable.setId(hongBaoList.getId());
				usable.setPName(hongBaoList.getPName());
				usableReds.add(usable);
			} else {
				MyRed unUsable = new MyRed();
				unUsable.setStartDate(hongBaoList.getStartDate());
				unUsable.setEndDate(hongBaoList.getEndDate());
				unUsable.setUsePlatformName(hongBaoList.getUsePlatformName());
				unUsable.setEndDate(hongBaoList.getEndDate());
				unUsable.setRiverQuota(hongBaoList.getRiverQuota());
				unUsable.setPackageId(hongBaoList.getPackageId());
				unUsable.setPName(hongBaoList.getPName());
				unUsable.setId(hongBaoList.getId());
				unUsable.setPName(hongBaoList.getPName());
				unusableReds.add(unUsable);
			}
		}

	}

	/**
	 * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		RelativeLayout background;
		TextView count;
		TextView date;
		TextView area;
		TextView moneyMark;
		TextView text;
		TextView source;
		CheckBox checkBox;
	}

	/**
	 * Draws one of the two lists. The map holds the checked state per position, and flag decides
	 * whether boxes show and whether checking updates selectedIndexes.
	 */
	class RedAdapter extends BaseAdapter {

		private List<MyRed> myRedData;
		private boolean flag = true;
		// 用来控制CheckBox的选中状况
		private Map<Integer, Boolean> map;

		public RedAdapter(List<MyRed> RedData) {
			this.map = new HashMap<>();
			this.myRedData = RedData;
			initData();
		}

		/**
		 * Starts every position unchecked, so map.get never returns null for a valid position.
		 */
		private void initData() {
			for (int i = 0; i < myRedData.size(); i++) {
				map.put(i, false);
			}
		}

		private boolean isContains(List<MyRed> myReds, MyRed red) {
			for (MyRed myRed : myReds) {
				if (myRed.getId().equals(red.getId())) {
					return true;
				}
			}
			return false;
		}

		@Override
		public int getCount() {
			return myRedData.size();
		}

		@Override
		public Object getItem(int i) {
			return myRedData.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			ViewHolder viewHolder = null;
			if (view == null) {
				view = View.inflate(RedGiftActivity.this, R.layout.item_red_gift_ok, null);
				viewHolder = new ViewHolder();
				viewHolder.background = (RelativeLayout) view.findViewById(R.id.rl_red_bg);
				viewHolder.count = (TextView) view.findViewById(R.id.red_hebi_count);
				viewHolder.date = (TextView) view.findViewById(R.id.red_hebi_date);
				viewHolder.source = (TextView) view.findViewById(R.id.red_hebi_source);
				viewHolder.checkBox = (CheckBox) view.findViewById(R.id.red_hebi_select);
				int white = Color.parseColor("#949494");
				viewHolder.area = (TextView) view.findViewById(R.id.red_hebi_area);
				viewHolder.moneyMark = (TextView) view.findViewById(R.id.red_hebi_money_mark);
				viewHolder.text = (TextView) view.findViewById(R.id.red_hebi_text);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			if (isMyRed) {
				viewHolder.checkBox.setVisibility(View.GONE);
			} else {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			}
			if (myRedData != null) {
				// This runs after the isMyRed branch: the check box visibility follows flag, which
				// is true unless setNotAvi(false) was called, and own reds keep it hidden.
				if (flag && !isMyRed) {
					viewHolder.checkBox.setVisibility(View.VISIBLE);
				} else {
					viewHolder.checkBox.setVisibility(View.GONE);
				}
				final MyRed red = myRedData.get(position);

				// Restores a check mark for positions listed in selectedIndexes; this only ever
				// sets true and never clears a mark.
				if (selectedIndexes != null && selectedIndexes.contains("" + position)) {
					map.put(position, true);
				}

				viewHolder.area.setText(red.getUsePlatformName());
				viewHolder.source.setText(red.getPName());
				// Amounts of 100000 or more are shown in units of 10000 with one truncated
				// decimal: "123456" gives wan 12 and surplus 3456, hence "12.3W", while "120500"
				// gives "12W". Smaller amounts such as "99999" are shown as given. A value that is
				// not a number throws NumberFormatException.
				if (Integer.parseInt(red.getRiverQuota()) >= 100000) {
					final int wan = Integer.parseInt(red.getRiverQuota()) / 10000;
					final int surplus = Integer.parseInt(red.getRiverQuota()) % 10000;
					// first decimal place of the amount in units of 10000
					String s = String.valueOf(surplus / 1000);
					// surplus is below 10000, so surplus / 1000 is a single digit from 0 to 9 and
					// s holds just that digit.
					String substring = s.charAt(0) + "";
					if ("0".equals(substring) || substring == "0") {
						viewHolder.count.setText(wan + "W");
					} else {
						viewHolder.count.setText(wan + "." + substring + "W");
					}

				} else {
					viewHolder.count.setText(red.getRiverQuota());
				}

				// Both dates must be at least 10 characters long, because only the first 10 are
				// shown and a shorter string throws.
				viewHolder.date.setText(red.getStartDate().substring(0, 10) + "~" + red.getEndDate().substring(0, 10));
				// The listener is set before setChecked below. On a recycled row, the listener for
				// the previous position is replaced first, so restoring this row's state cannot
				// change the earlier position. Restoring a checked row re-runs the add branch, and
				// the contains guards prevent duplicate entries.
				viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						if (b) {
							if (!selectedIndexes.contains("" + position) && flag) {
								selectedIndexes.add(position + "");
							}
							// When flag is false, only the map changes and nothing is added to
							// either list.
							if (!selectedReds.contains(red) && flag) {
								selectedReds.add(red);
							}
							map.put(position, true);
						} else {

							if (selectedIndexes.contains("" + position) && flag) {
								selectedIndexes.remove("" + position);
							}
							// Unchecking removes the packet whatever flag is, while the index
							// removal above happens only when flag is true.
							selectedReds.remove(red);
							map.put(position, false);
						}

					}
				});
				viewHolder.checkBox.setChecked(map.get(position));

				final CheckBox checkBox = viewHolder.checkBox;

				// Tapping the row background flips the box, and its change listener then updates
				// the selection lists.
				viewHolder.background.setOnClickListener(new View.OnClickListener() {

					boolean checkedState = checkBox.isChecked();

					@Override
					public void onClick(View view) {
						checkedState = !checkedState;
						if (checkedState) {
							checkBox.setChecked(true);
							map.put(position, true);
						} else {
							checkBox.setChecked(false);
							map.put(position, false);
						}
					}
				});
			}

			return view;
		}

		/**
		 * Passing false hides the boxes through getView and stops checks from touching
		 * selectedIndexes.
		 */
		public void setNotAvi(boolean b) {
			flag = b;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatusBarUtils.setStatusFont(this, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatusBarUtils.setStatusFont(this, true);
	}
}
