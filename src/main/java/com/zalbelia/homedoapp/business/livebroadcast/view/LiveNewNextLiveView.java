/*
 * Shows a card for the next scheduled live course. It holds a cover, the lecturer's avatar, name
 * and introduction, the title and start time, and either a button or a booked label, depending on
 * whether the user has subscribed. Tapping the card or the button opens the course through
 * LiveOpenAction with its id. setData must run before either tap, since both handlers read the
 * stored course. book sends a booking request, and on success swaps the button for the booked
 * label.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainNewByClassifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.BookCourseNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class LiveNewNextLiveView extends LinearLayout {

    private Context mContext;
    private CircleImageView headerCiv;

    private ImageView liveImage;
    private TextView titleTv;
    private TextView startTime;
    private TextView desTv;
    private TextView immediatePreViewTv;
    private TextView nameTv,yipreTv;

    /**
     * Set by setData and read by both click handlers; it stays null until setData runs.
     */
    private LiveMainNewByClassifyResult.DataBean.NextCoursesInfoBean nextCoursesInfo;

    public LiveNewNextLiveView(Context context) {
        super(context);
        initView();
    }

    public LiveNewNextLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveNewNextLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mContext = getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_live_next_live_layout
                , this, true);
        // inflate with attachToRoot returns this view, so the whole card handles the tap; an empty
        // course id is ignored.
        view.setOnClickListener(v -> {
            String courseId = nextCoursesInfo.getCourseId();
            if (TextUtils.isEmpty(courseId)) {
                return;
            }
            H5Bean bean1 = new H5Bean();
            bean1.setCourseId(courseId);
            new LiveOpenAction().action(mContext, bean1);
        });

        // findViewById works on this view because the layout was just inflated into it.
        yipreTv=(TextView)findViewById(R.id.item_yiyuyue_tv);

        liveImage = (ImageView) findViewById(R.id.next_live_pic_iv);
        startTime = (TextView) findViewById(R.id.start_time_tv);
        titleTv = (TextView) findViewById(R.id.next_live_title_tv);
        headerCiv = (CircleImageView) findViewById(R.id.next_live_header_civ);
        nameTv = (TextView) findViewById(R.id.next_live_name_tv);
        desTv = (TextView) findViewById(R.id.next_live_des_tv);
        immediatePreViewTv = (TextView) findViewById(R.id.immediate_tv);

        initEvent();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

    private void initEvent() {
        immediatePreViewTv.setOnClickListener(v -> {
            String courseId = nextCoursesInfo.getCourseId();
            if (TextUtils.isEmpty(courseId)) {
                return;
            }
            H5Bean bean1 = new H5Bean();
            bean1.setCourseId(courseId);
            new LiveOpenAction().action(mContext, bean1);
        });
    }

    /**
     * courseId and bookOrCancel go to the request unchanged. On failure the server's message is
     * shown. On success a fixed toast appears and the card switches to the same booked state that
     * setData shows for a subscribed course.
     */
    private void book(String courseId, String bookOrCancel) {
        BookCourseNewRequest request = new BookCourseNewRequest(mContext);
        request.getAppHomeMessageListResps(courseId, bookOrCancel);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(NullResult result) {
                ToastUtils.showSmallCenter("预约成功");
                immediatePreViewTv.setVisibility(GONE);
                yipreTv.setVisibility(VISIBLE);
            }
        });
    }

    public void setData(LiveMainNewByClassifyResult.DataBean.NextCoursesInfoBean dataBean) {
        this.nextCoursesInfo = dataBean;
        // The cover is loaded only when its URL is non-empty, so an empty URL leaves whatever
        // image the view already showed. The avatar below is always passed to the loader.
        String coverUrl = dataBean.getPlayImgOTO();//使用直播图作为封面
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideLoadUtils.getInstance().glideLoad(mContext,
                    coverUrl
                    , liveImage);
        }

        String header = dataBean.getLecturerImg();
        GlideLoadUtils.getInstance().glideLoad(mContext,
                header
                , headerCiv);
        desTv.setText(dataBean.getLecturerIntroduce());
        nameTv.setText(dataBean.getLecturerName());
        titleTv.setText(dataBean.getTitle());
        startTime.setText(dataBean.getStartTime());

        // Exactly one of the two labels is visible: a subscribed course shows the booked label,
        // otherwise the preview button shows.
        if (dataBean.isSubscribe()) {
            immediatePreViewTv.setVisibility(GONE);

            yipreTv.setVisibility(VISIBLE);
        } else {
            yipreTv.setVisibility(GONE);
            immediatePreViewTv.setVisibility(VISIBLE);

        }
    }

}
