/*
 * Builds the hot-activity block of a home screen: a header row whose height follows the screen
 * width, and a container that updateInfo refills with one child view per list entry, a
 * MainHotTopView for type "1" and a MainHotButtonView for type "2". Clicks from the header's more
 * button and from every child are funneled into the single CallBackListener set on this view. Each
 * child's own callbacks are rewrapped so the receiver sees a type code: 0 or 1 for the two
 * top-view columns and 2 for button rows. The listener field is read at click time, so it may be
 * set before or after updateInfo.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class MainHotSingleView extends LinearLayout {
    private Context context;
    /**
     * Top margin in pixels given to each child row, computed once in init from
     * DensityUtil.dip2px(context, 5).
     */
    private int top;
    private CallBackListener listener;
    private LinearLayout detailLayout;
    private LinearLayout addLayout;
    /**
     * Last non-null data passed to updateInfo; the more button hands it to onTitleListener, so a
     * click before any update passes null.
     */
    private HomeData.HotActivityNews data;

    public MainHotSingleView(Context context) {
        super(context);
        init(context);
    }

    public MainHotSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainHotSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        top = DensityUtil.dip2px(context, 5);
        View view = LayoutInflater.from(context).inflate(R.layout.main_hot_single_view,  this);
        TextView more = (TextView) view.findViewById(R.id.more_hot_button);
        detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
        addLayout = (LinearLayout) view.findViewById(R.id.add_layout);
        int width = WindowSizeUtil.getScreenWidth(context);
        // header height keeps a 360:41 ratio to the screen width
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) ((width / 360f * 41)));
        // With a 1080 px screen width the header is 1080 / 360f * 41 = 123 px tall; the float
        // division keeps the fraction until the final int cast.
        detailLayout.setLayoutParams(params);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleListener(data);
                }
            }
        });
    }

    public CallBackListener getListener() {
        return listener;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Null data leaves everything unchanged. Non-null data is stored and reveals the header; if
     * its list is null the method stops there and the rows from an earlier call stay. Otherwise
     * all rows are removed and rebuilt in list order, so repeated calls do not stack rows, and
     * entries whose type is neither "1" nor "2" add nothing.
     */
    public void updateInfo(HomeData.HotActivityNews data) {
        if (data == null) {
            return;
        }
        this.data = data;
        detailLayout.setVisibility(VISIBLE);
        if (data.getList() == null) {
            return;
        }
        addLayout.removeAllViews();
        for (HomeData.HotActivityNewsItem item: data.getList()) {
            if (TextUtils.equals(item.getType(), "1")) {
                // Each top view gets a fresh forwarding listener that reads this view's listener
                // field only when a click happens.
                MainHotTopView topView = new MainHotTopView(context);
                topView.updateInfo(item.getList());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = top;
                topView.setLayoutParams(params);
                topView.setListener(new MainHotTopView.CallBackListener() {
                    @Override
                    public void onItemTitleListener(HomeData.HotActivityNewsItemDetailList data) {
                        if (null != listener) {
                            listener.onItemTitleListener(data);
                        }
                    }

                    @Override
                    public void onItemListener(HomeData.HotActivityNewsItemDetail data, int index, int type, String titel) {
                        if (null != listener) {
                            // left column maps to type 0, right column to type 1
                            listener.onItemListener(data, index, type==0?0:1, titel);
                        }
                    }
                });
                addLayout.addView(topView);
            } else if (TextUtils.equals(item.getType(), "2")) {
                MainHotButtonView buttonView = new MainHotButtonView(context);
                buttonView.updateInfo(item.getList());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = top;
                buttonView.setLayoutParams(params);
                buttonView.setListener(new MainHotButtonView.CallBackListener() {
                    @Override
                    public void onItemListener(HomeData.HotActivityNewsItemDetail data, int index, String titel) {
                        if (null != listener) {
                            // Button rows always report type 2, which keeps them apart from the 0
                            // and 1 used for the top-view columns.
                            listener.onItemListener(data, index, 2, titel);
                        }
                    }
                });
                addLayout.addView(buttonView);
            }
        }
    }

    /**
     * Receiver for every click in this block: the more button, the column titles of top views, and
     * single items, whose type is 0 or 1 for a top-view column and 2 for a button row.
     */
    public interface CallBackListener {
        void onTitleListener(HomeData.HotActivityNews data);
        void onItemListener(HomeData.HotActivityNewsItemDetail data, int index, int type, String titel);
        void onItemTitleListener(HomeData.HotActivityNewsItemDetailList data);
    }
}
