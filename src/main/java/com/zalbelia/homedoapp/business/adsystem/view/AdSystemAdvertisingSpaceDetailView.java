/*
 * Binds a detail screen for one advertising space. The constructor looks up each TextView in the
 * given Window once, and updateInfo later fills them from one item of the space-list response.
 * Numeric type and state codes become fixed Chinese labels, and the state also decides whether the
 * put_in view is shown. A click on put_in is passed to the listener registered through
 * setListener, so the window's content must already hold every looked-up id when the object is
 * built.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.business.news.utils.DateTools;

public class AdSystemAdvertisingSpaceDetailView {
    private Context context;

    /**
     * Window whose content supplies every view found in initView; this class reads it for nothing
     * else.
     */
    private Window    view;
    private TextView  text_name;
    private TextView  text_platform_name;
    private TextView  text_channel_name;
    private TextView  text_adSpace_type;
    private TextView  text_position;
    private TextView  text_size;
    private TextView  text_start_time;
    private TextView  text_end_time;
    private TextView  text_time;
    private TextView  text_status;
    private TextView  text_create_time;
    /**
     * Clickable view that fires the listener; updateInfo shows it for state 1 and hides it for
     * states 2 and 3.
     */
    private TextView  put_in;

    /**
     * Null until setListener is called; it is read at click time, so a listener set after
     * construction still receives clicks.
     */
    private AdSystemAdvertisingSpaceDetailListener mListener;

    public AdSystemAdvertisingSpaceDetailView(Context context, Window view) {
        this.context = context;
        this.view=view;

        // Views are resolved here, so updateInfo can be called right after construction.
        initView();
    }


    private void initView() {
        text_name=view.findViewById(R.id.text_name);
        text_platform_name=view.findViewById(R.id.text_platform_name);
        text_channel_name=view.findViewById(R.id.text_channel_name);
        text_adSpace_type=view.findViewById(R.id.text_adSpace_type);
        text_position=view.findViewById(R.id.text_position);
        text_size=view.findViewById(R.id.text_size);
        text_start_time=view.findViewById(R.id.text_start_time);
        text_end_time=view.findViewById(R.id.text_end_time);
        text_time=view.findViewById(R.id.text_time);
        text_status=view.findViewById(R.id.text_status);
        text_create_time=view.findViewById(R.id.text_create_time);
        put_in=view.findViewById(R.id.put_in);


        put_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setListener, or after null was passed to it, are
                // dropped.
                if (mListener!=null)
                {
                    mListener.onPutInListener();
                }
            }
        });

    }



    public void setListener(AdSystemAdvertisingSpaceDetailListener l) {

        mListener = l;

    }

    public interface AdSystemAdvertisingSpaceDetailListener {
        void onPutInListener();
    }


    /**
     * infoBean must be non-null, because its getters are called without a check.
     */
    public void updateInfo(AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean infoBean){

        text_name.setText(infoBean.getAdvertisingPlanDetailName());
        text_platform_name.setText(infoBean.getPlatformName());
        text_channel_name.setText(infoBean.getChannelName());

        int adSpaceType=infoBean.getAdSpaceType();

        // Codes 1, 2 and 3 map to single image, side-to-side carousel and fade carousel; any other
        // code leaves the previous label in place.
        if (1==adSpaceType){
            text_adSpace_type.setText("单图");
        }else if (2==adSpaceType){
            text_adSpace_type.setText("左右轮播");
        }else if (3==adSpaceType){
            text_adSpace_type.setText("渐变轮播");
        }

        // Example: a slide index of 2 gives "第2帧" (frame 2).
        text_position.setText("第"+infoBean.getAdSpaceSlideIndex()+"帧");
        text_size.setText(infoBean.getAdSpaceWidthAndHeight());
        // The start, end and creation times are each passed to DateTools as strings with the same
        // date-time pattern.
        text_start_time.setText(DateTools.dealDataComment(String.valueOf(infoBean.getAdvertisingStartTime()),"yyyy-MM-dd HH:mm:ss"));
        text_end_time.setText(DateTools.dealDataComment(String.valueOf(infoBean.getAdvertisingEndTime()),"yyyy-MM-dd HH:mm:ss"));
        // Quantity is shown as a count of days, so 30 becomes "30天".
        text_time.setText(infoBean.getQuantity()+"天");

        int status=infoBean.getUserAdvertisingPlanDetailState();

        // State 1 (available) shows put_in, while 2 (placed) and 3 (expired) hide it; any other
        // value keeps both the label and put_in's visibility from the previous call.
        if (1==status){
            text_status.setText("可投放");
            put_in.setVisibility(View.VISIBLE);
        }else if (2==status){
            text_status.setText("已投放");
            put_in.setVisibility(View.GONE);
        }else if (3==status){
            text_status.setText("已失效");
            put_in.setVisibility(View.GONE);
        }

        text_create_time.setText(DateTools.dealDataComment(String.valueOf(infoBean.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));
    }
}
