/*
 * Renders one header row of a grouped form: a title, a subtitle, and an optional tip icon that
 * opens an alert dialog with a prompt. The subtitle can be plain text, text with a span appended
 * after it, or a styled price span. Callers set the item up through constructors and setters
 * before getView runs. getView inflates the layout once per item and caches the holder, fills in
 * the text, applies any optional colours, size and height, and then sets the row to 43dp tall or
 * collapses it to zero.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

public class GroupItemSimpleTitle extends AbsGroupItem {

	/**
	 * Each -1 constant marks a value as not set, and bindAttribute skips any attribute still at -1
	 * so the layout's own styling stays. The colour and background fields hold resource ids, not
	 * colour values.
	 */
	private final int DEFAULT_TITLE_COLOR = -1;
	private int titleColorRes = DEFAULT_TITLE_COLOR;
	private final int DEFAULT_BG_COLOR = -1;
	private int bgColorRes = DEFAULT_BG_COLOR;
	private int subtitleColorRes = DEFAULT_BG_COLOR;

	private final int DEFAULT_HEIGHT = -1;
	private int heightResId = DEFAULT_HEIGHT;

	/**
	 * Subtitle text size in sp units; -1 keeps the size from the layout.
	 */
	private int subTitleSize = -1;

	private boolean isShow = true;
	/**
	 * When true, the tip icon is shown and a click on it opens a dialog whose message is
	 * warmPrompt.
	 */
	private boolean whetherShowPayToRemind;
	private String warmPrompt;

	public GroupItemSimpleTitle() {

	}

	public GroupItemSimpleTitle(String title, String subtitle, boolean isShow) {
		this.setTitle(title);
		this.setSubtitle(subtitle);
		this.setShow(isShow);
	}
	/**
	 * isShow stays at its default of true here, so the row keeps its visible height.
	 */
	public GroupItemSimpleTitle(String title, String subtitle, boolean whetherShowPayToRemind,String warmPrompt) {
		this.setTitle(title);
		this.setSubtitle(subtitle);
		this.whetherShowPayToRemind=whetherShowPayToRemind;
		this.warmPrompt=warmPrompt;
	}
	/**
	 * The plain subtitle stays null here, so only the price span fills the subtitle view.
	 */
	public GroupItemSimpleTitle(String title, SpannableString subtitle) {
		this.setTitle(title);
		this.setSubTitlePrice(subtitle);
	}

	/**
	 * Runs after bindTitleViews on every getView call. The same holder is reused each time, so
	 * setting a field back to -1 does not undo a colour, size or height already applied to the
	 * views.
	 */
	private void bindAttribute(Context context, ViewHolder holder,boolean isLast) {

		if (DEFAULT_TITLE_COLOR != titleColorRes) {
			holder.title.setTextColor(context.getResources().getColor(
					titleColorRes));
		}
		if(DEFAULT_TITLE_COLOR != subtitleColorRes){
			holder.subtitle.setTextColor(context.getResources().getColor(
					subtitleColorRes));
		}
		if(DEFAULT_TITLE_COLOR != subTitleSize){
			holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,subTitleSize);
		}
		if (DEFAULT_HEIGHT != heightResId) {
			// getDimension returns pixels as a float and the cast drops the fraction, so 43.5
			// becomes 43. The new LayoutParams replace whatever the title had and keep it at full
			// width.
			int height = (int) context.getResources().getDimension(heightResId);
			holder.title.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height));
		}
		if (DEFAULT_BG_COLOR != bgColorRes) {
			holder.title.setBackgroundResource(bgColorRes);
			holder.subtitle.setBackgroundResource(bgColorRes);
		}
	}

	private View.OnClickListener mListener;
	private SpannableString spanString;
	private SpannableString subTitlePrice;

	/**
	 * Subtitle order: plain text first, then the appended span, and a price span replaces both. If
	 * the subtitle is null and a span is set, the view is cleared before the append, so the span
	 * does not pile onto text from an earlier bind. If both are null, the view keeps its previous
	 * text.
	 */
	protected void bindTitleViews(final Context context, final ViewHolder holder,boolean isLast) {
		holder.title.setText(getTitle());
		if (getSubtitle() != null) {
			holder.subtitle.setText(getSubtitle());
		} else if (spanString != null) {
			holder.subtitle.setText("");
		}
		if (spanString != null) {
			holder.subtitle.append(spanString);
		}
		if (subTitlePrice != null) {
			holder.subtitle.setText(subTitlePrice, TextView.BufferType.SPANNABLE);
		}
		// The current listener is set on every bind, so a null one replaces any listener set
		// earlier.
		holder.subtitle.setOnClickListener(mListener);
		if (whetherShowPayToRemind) {
			holder.fukuanTips.setVisibility(View.VISIBLE);
			holder.fukuanTips.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is created on the first click and kept for this item. Message and
					// button text are set again on each click, so a changed warmPrompt is shown.
					if (mDoubleDepositDialog == null) {
						mDoubleDepositDialog = new CommonAlertDialog(context);
					}
					mDoubleDepositDialog.setMessage(warmPrompt);
					mDoubleDepositDialog
							.setMessageGravity(Gravity.CENTER_VERTICAL
									| Gravity.CENTER);
					mDoubleDepositDialog.setPositiveStr("知道了");
					mDoubleDepositDialog.showDialog();

				}
			});

		}else {
			holder.fukuanTips.setVisibility(View.GONE);
		}

	}
	private CommonAlertDialog mDoubleDepositDialog;

	@Override
	public Object getChildItem() {
		return getTitle();
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}


	private ViewHolder holder;

	@Override
	public View getView(Context context, boolean isLastOne, View convertView, ViewGroup parent) {
		// One view per item: the first call inflates the layout and caches the holder. Later calls
		// rebind the same views, and convertView is not used.
		if(holder==null) {
			View view = View.inflate(context, R.layout.view_item_group_title,
					null);
			holder = new ViewHolder(view);
		}
		bindTitleViews(context, holder,isLastOne);
		bindAttribute(context, holder,isLastOne);
		// The cast only works when child_layout sits inside a LinearLayout, because a view's
		// layout params come from its parent.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.childLayout
				.getLayoutParams();
		// A visible row gets a fixed height of 43dp converted to pixels. A hidden row is collapsed
		// to zero height rather than removed.
		if(isShow){
			layoutParams.height = DensityUtil.dip2px(context,43);
		}else{
			layoutParams.height = 0;
		}
		holder.childLayout.setLayoutParams(layoutParams);
		return holder.continer;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setBgColorRes(int bgColorRes) {
		this.bgColorRes = bgColorRes;
	}

	private String title;
	private String subtitle;

	/**
	 * The title doubles as the item's child value, so an argument that is not a String throws
	 * ClassCastException.
	 */
	@Override
	public void setChildItem(Object item) {
		setTitle((String) item);
	}

	public void setHeightResId(int heightResId) {
		this.heightResId = heightResId;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	/**
	 * Stores the span that bindTitleViews appends after the subtitle text.
	 */
	public void setShowArrow(SpannableString spanString) {
		this.spanString=spanString;

	}
	public void setSubTitlePrice(SpannableString subTitlePrice) {
		this.subTitlePrice=subTitlePrice;
	}


	public void setSubTitleSize(int subTitleSize) {
		this.subTitleSize=subTitleSize;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setSubtitleColorRes(int subtitleColorRes) {
		this.subtitleColorRes = subtitleColorRes;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColorRes(int titleColorRes) {
		this.titleColorRes = titleColorRes;
	}

	public void setmListener(View.OnClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Looks up the row's views once by id. getView resizes childLayout to show or collapse the
	 * row.
	 */
	protected class ViewHolder extends AbsViewHolder {

		private LinearLayout layout;
		public TextView title;
		public TextView subtitle;
		public ImageView fukuanTips;

		private LinearLayout childLayout;

		public ViewHolder(View v) {
			super(v);
			this.title = (TextView) v.findViewById(R.id.tv_title);
			this.fukuanTips = (ImageView) v.findViewById(R.id.fukuan_time_tips);
			this.subtitle = (TextView) v.findViewById(R.id.tv_subtitle);
			this.layout = (LinearLayout) v.findViewById(R.id.layout);
			this.childLayout = (LinearLayout) v.findViewById(R.id.child_layout);
		}
	}

}
