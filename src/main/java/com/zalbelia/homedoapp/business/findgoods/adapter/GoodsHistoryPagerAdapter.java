/*
 * Page adapter over HistoryBroswerBean list items that builds a new page per position with the
 * item's default image, title and price. Exact zero price strings are replaced by "面议". setData
 * swaps the list, and because getItemPosition answers POSITION_NONE, every shown page is
 * recreated. Each page sends taps to onPageClick and a mostly vertical upward drag to hidePopup.
 * The drag origin is held in adapter fields that every page shares, and each ACTION_DOWN resets
 * it.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.List;

/**
 * @Description: 历史商品
 */
public class GoodsHistoryPagerAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount returns 0; it must hold an item for every position the
     * pager asks for.
     */
    private List<HistoryBroswerBean.DataBean.ListBean> data;
    private LayoutInflater mInflater;
    private Context context;
    private OnPageClickListener listener;

    /**
     * Raw coordinates of the most recent ACTION_DOWN on any page; each move is measured from this
     * point.
     */
    private float startX;
    private float startY;

    public GoodsHistoryPagerAdapter(Context mContext) {
        this.context = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public GoodsHistoryPagerAdapter(Context context, List<HistoryBroswerBean.DataBean.ListBean> list) {
        this.context = context;
        this.data = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged instead of keeping existing
        // views.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // No view recycling: each call inflates a new layout, and destroyItem simply removes it.
        View view = mInflater.inflate(R.layout.view_goods_browse_history_item, null, true);
        ImageView goods_img = (ImageView) view.findViewById(R.id.goods_img);
        TextView goods_name = (TextView) view.findViewById(R.id.goods_name);
        TextView goods_price = (TextView) view.findViewById(R.id.goods_price);
        GlideLoadUtils.getInstance().glideLoad(context, data.get(position).getItemDefaultImage(), goods_img, R.drawable.default_image);
        goods_name.setText(data.get(position).getTitle());
        // Only "0", "0.0" and "0.00" match; a null or differently formatted zero goes to
        // PriceTextUtil.
        if (complePrice(data.get(position).getPrice())) {
            goods_price.setText("面议");
        } else {
            goods_price.setText(PriceTextUtil.getPriceOrderDetailStyle(BaseApplication.getAppContext(), data.get(position).getPrice()));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is looked up at tap time by the position captured when the page was
                    // created.
                    listener.onPageClick(position, data.get(position));
                }
            }
        });
        ((ViewPager) container).addView(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getRawX();
                    startY = event.getRawY();
                }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Example: down at (100, 400), then a move to (104, 385) gives an upward
                    // distance of 15, which is >= 10 and greater than the horizontal 4, so
                    // hidePopup is called.
                    float absX = event.getRawX();
                    float absY = event.getRawY();
                    // 向上滑动超过10像素且以纵向为主时隐藏弹窗
                    if (absY < startY && (startY - absY) >= 10 && Math.abs(absY - startY) > Math.abs(absX - startX)) {
                        if (listener != null) {
                            listener.hidePopup();
                            // true consumes the move only when a listener is set; with no listener
                            // the event falls through to false.
                            return true;
                        }
                    }
                }
                // false lets the view handle the event normally, which keeps taps reaching the
                // click listener.
                return false;
            }
        });
        return view;
    }

    /**
     * 设置Listener
     */
    public void setListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HistoryBroswerBean.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<HistoryBroswerBean.DataBean.ListBean> getData() {
        return data;
    }

    public interface OnPageClickListener {
        void onPageClick(int position, HistoryBroswerBean.DataBean.ListBean item);
        void hidePopup();
    }

    /**
     * Compares by exact text via TextUtils.equals, which returns false for a null price.
     */
    private boolean complePrice(String price) {
        if (TextUtils.equals(price, "0") || TextUtils.equals(price, "0.0") || TextUtils.equals(price, "0.00")) {
            return true;
        }
        return false;
    }
}
