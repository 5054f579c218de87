/*
 * Renders one form row with a title, a content text and a copy button. The layout is inflated once
 * and cached in the holder field. Each getView call binds data first and then applies style, so
 * text, hint and click handlers are set before visibility, gravity and colors. Callers configure
 * the row through the constructors and setters before it is shown. A value of -1 in the gravity
 * and color fields means the layout's own value is kept.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 标题－描述 类型
 * 
 *
 */
public class ChildItemTitleDescNew extends AbsChildItem {

	/**
	 * Sentinel -1 shared by the three defaults; applyStyle and applyColors skip any setting whose
	 * field still equals it.
	 */
	private final int DEFAULT_GRAVITY = -1;
	private final int DEFAULT_TITLE_COLOR = -1;
	private final int DEFAULT_CONTENT_COLOR = -1;
	private String title;
	private String content;
	private String hint;
	private SpannableString subTitlePrice;
	/**
	 * Cached after the first getView, so the same item instance always returns the same View
	 * object and ignores convertView.
	 */
	private ViewHolder holder;
	private View.OnClickListener listener;
	private boolean showCopy = false;
	private boolean showTitle = true;
	private int contentGravity = DEFAULT_GRAVITY;
	private int contentColorRes = DEFAULT_CONTENT_COLOR;
	private int titleColorRes = DEFAULT_TITLE_COLOR;
	private boolean isPhone = false;

	public ChildItemTitleDescNew(String title, String content) {
		setTitle(title);
		setContent(content);
	}

	/**
	 * Row with a hint instead of content; the gravity is applied only when it is not -1.
	 */
	public ChildItemTitleDescNew(String title, String hint, int gravity) {
		setTitle(title);
		setHint(hint);
		this.contentGravity = gravity;
	}

	/**
	 * Styled content; bindData sets it after the plain content, so it replaces any content text.
	 */
	public ChildItemTitleDescNew(String title, SpannableString subtitle) {
		setTitle(title);
		setSubTitlePrice(subtitle);
	}

	protected void applyStyle(Context context, ViewHolder holder,
			boolean isLastChild) {
		// Gravity is only ever set, never reset, so a gravity applied to the cached view stays
		// until another non-default gravity is set.
		if (DEFAULT_GRAVITY != contentGravity) {
			holder.contentTv.setGravity(contentGravity);
		}
		if (showTitle) {
			holder.title.setVisibility(View.VISIBLE);
		} else {
			holder.title.setVisibility(View.GONE);
		}

		if (showCopy) {
			holder.copyTv.setVisibility(View.VISIBLE);
		} else {
			holder.copyTv.setVisibility(View.GONE);
		}

		applyColors(context, holder);
	}

	protected void bindData(final Context context, final ViewHolder holder,
			boolean isLastChild) {
		holder.title.setText(getTitle());

		// The hint is set on every bind, so a null hint clears an earlier one; it shows only while
		// the content text is empty.
		holder.contentTv.setHint(hint);
		if (null != getChildItem()) {
			// Phone mode passes the content through PhoneUtil.formatSpacePhone before display;
			// otherwise the raw string is shown. A null content leaves whatever text the cached
			// view already had.
			if (isPhone) {
				holder.contentTv
						.setText(PhoneUtil.formatSpacePhone(getChildItem()));
			} else {
				holder.contentTv.setText(getChildItem());
			}

		}
		// Runs after the content branch, so a non-null styled subtitle wins over the plain
		// content.
		if (subTitlePrice != null) {
			holder.contentTv.setText(subTitlePrice, TextView.BufferType.SPANNABLE);
		}
		// A null listener removes click handling from the content view.
		holder.contentTv.setOnClickListener(listener);
		
		holder.copyTv.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        // Copies the displayed text, trimmed, after any phone formatting or subtitle
		        // styling, rather than the raw content field; blank text copies nothing and shows
		        // no toast.
		        String copyContent = holder.contentTv.getText().toString().trim();
		        if(TextUtils.isEmpty(copyContent)){
		            return;
		        }
		        
                // When the clipboard service is missing, nothing is copied and no toast is shown.
                ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (null != cm) {
                    cm.setPrimaryClip(ClipData.newPlainText(null, copyContent));
                    ToastUtils.show("复制成功");
                }
		    }
		});
	}

	protected void applyColors(Context context, ViewHolder holder) {
		// The color fields hold resource IDs, which are resolved through the context's resources;
		// -1 keeps the layout's color. Resources.getColor(int) without a theme is deprecated,
		// hence the suppression.
		if (DEFAULT_CONTENT_COLOR != contentColorRes) {
			@SuppressWarnings("deprecation")
			int color = context.getResources().getColor(contentColorRes);
			holder.contentTv.setTextColor(color);
		}

		if (DEFAULT_TITLE_COLOR != titleColorRes) {
			@SuppressWarnings("deprecation")
			int color = context.getResources().getColor(titleColorRes);
			holder.title.setTextColor(color);
		}
	}

	public String getTitle() {
		return title;
	}

	@Override
	public View getView(Context context, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (null == holder) {
			View view = View.inflate(context,
					R.layout.view_item_title_desc_new, null);
			holder = new ViewHolder(view);
		}
		bindData(context, holder, isLastChild);
		applyStyle(context, holder, isLastChild);
		return holder.continer;
	}

	@Override
	public String getChildItem() {
		return content;
	}

	@Override
	public void setChildItem(Object childItem) {
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentColorRes(int contentColorRes) {
		this.contentColorRes = contentColorRes;
	}

	public void setContentGravity(int contentGravity) {
		this.contentGravity = contentGravity;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void setPhone(boolean isPhone) {
		this.isPhone = isPhone;
	}

	public void setShowCopy(boolean isShowCopy) {
		this.showCopy = isShowCopy;
	}

	public void setShowTitle(boolean isShowTitle) {
		this.showTitle = isShowTitle;
	}

	public void setSubTitlePrice(SpannableString subtitle) {
		this.subTitlePrice = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColorRes(int titleColorRes) {
		this.titleColorRes = titleColorRes;
	}

	protected class ViewHolder extends AbsViewHolder {
		public TextView title;
		public TextView contentTv;
		public TextView copyTv;

		/**
		 * Looks up the three text views by ID in the inflated layout; continer, which getView
		 * returns, comes from AbsViewHolder.
		 */
		public ViewHolder(View v) {
			super(v);
			title = (TextView) v.findViewById(R.id.tv_title);
			contentTv = (TextView) v.findViewById(R.id.tv_content);
			copyTv = (TextView) v.findViewById(R.id.item_copy_tv);
		}
	}

}
