/*
 * Shows up to four hot-activity entries in fixed slots taken from the inflated layout. init wraps
 * each slot's container, image, title and subtitle views in an ItemView and stores them in slot
 * order. updateInfo then fills slot i from entry i and attaches a click handler. The handler
 * reports the entry's first detail, its index and its subtitle to the CallBackListener, read at
 * click time.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>主页热门启动的模块
 * <b>com.zalbelia.homedoapp.view.weight</b>
 */
public class MainHotButtonView extends LinearLayout {

    /**
     * Holds exactly four ItemViews in order one to four, so a list index is also the data index
     * that updateInfo uses.
     */
    private List<ItemView> imageViews;

    private Context context;


    private LinearLayout layout;

    private CallBackListener listener;


    public MainHotButtonView(Context context) {
        super(context);
        init(context);
    }

    public MainHotButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainHotButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.main_hot_button_view, this);
        layout = (LinearLayout) view.findViewById(R.id.layout);
        imageViews = new ArrayList<>();
        ItemView v1 = new ItemView();
        v1.setLayout((RelativeLayout) view.findViewById(R.id.one_layout));
        v1.setImageView((ImageView) view.findViewById(R.id.one_image));
        v1.setSubTitle((TextView) view.findViewById(R.id.one_sub_title));
        v1.setTitle((TextView) view.findViewById(R.id.one_title));
        imageViews.add(v1);

        ItemView v2 = new ItemView();
        v2.setLayout((RelativeLayout) view.findViewById(R.id.two_layout));
        v2.setImageView((ImageView) view.findViewById(R.id.two_image));
        v2.setSubTitle((TextView) view.findViewById(R.id.two_sub_title));
        v2.setTitle((TextView) view.findViewById(R.id.two_title));
        imageViews.add(v2);

        ItemView v3 = new ItemView();
        v3.setLayout((RelativeLayout) view.findViewById(R.id.three_layout));
        v3.setImageView((ImageView) view.findViewById(R.id.three_image));
        v3.setSubTitle((TextView) view.findViewById(R.id.three_sub_title));
        v3.setTitle((TextView) view.findViewById(R.id.three_title));
        imageViews.add(v3);


        ItemView v4 = new ItemView();
        v4.setLayout((RelativeLayout) view.findViewById(R.id.four_layout));
        v4.setImageView((ImageView) view.findViewById(R.id.four_image));
        v4.setSubTitle((TextView) view.findViewById(R.id.four_sub_title));
        v4.setTitle((TextView) view.findViewById(R.id.four_title));
        imageViews.add(v4);

    }

    /**
     * A null list leaves the view unchanged. Each entry i goes to slot i, so more than four
     * entries make imageViews.get throw IndexOutOfBoundsException. Slots beyond the list size keep
     * their previous state. The title view shows the entry's getSubTitle and the subtitle view its
     * getTitle.
     */
    public void updateInfo(List<HomeData.HotActivityNewsItemDetailList> date) {
        if (date == null) {
            return;
        }
        layout.setVisibility(VISIBLE);
        for (int i = 0; i < date.size(); i++) {
            HomeData.HotActivityNewsItemDetailList subDate = date.get(i);
            ItemView img = imageViews.get(i);
            if (img != null) {
                img.getLayout().setVisibility(VISIBLE);
                img.getTitle().setText(subDate.getSubTitle());
                img.getSubTitle().setText(subDate.getTitle());
                // Image and click handler are set only when the entry has at least one detail.
                // Otherwise the slot shows the new text but keeps its earlier image and click
                // handler.
                if (subDate.getList() != null && !subDate.getList().isEmpty()) {
                    HomeData.HotActivityNewsItemDetail detail = subDate.getList().get(0);
                    GlideLoadUtils.getInstance().glideLoad(context, detail.getPicUrl(), img.getImageView(), R.drawable.default_image);
                    // Copies i into a local variable that the anonymous listener can capture.
                    // detail and subDate are captured the same way, so each slot reports its own
                    // entry.
                    int position = i;
                    img.getLayout().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener field is read when the click happens, so a listener set
                            // after updateInfo still receives clicks.
                            if (listener != null) {
                                listener.onItemListener(detail, position, subDate.getSubTitle());
                            }
                        }
                    });
                }
            }
        }
    }


    public interface CallBackListener {

        void onItemListener(HomeData.HotActivityNewsItemDetail detail, int position, String subTitle);
    }


    public CallBackListener getListener() {
        return listener;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * Groups the four views that make up one slot. As an inner class, each instance holds a
     * reference to its MainHotButtonView.
     */
    public class ItemView {
        private RelativeLayout layout;
        private ImageView imageView;
        private TextView title;
        private TextView subTitle;

        public ImageView getImageView() {
            return imageView;
        }

        public RelativeLayout getLayout() {
            return layout;
        }

        public TextView getSubTitle() {
            return subTitle;
        }

        public TextView getTitle() {
            return title;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setLayout(RelativeLayout layout) {
            this.layout = layout;
        }

        public void setSubTitle(TextView subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }
    }
}
