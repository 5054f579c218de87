/*
 * Drives a statistics screen through views found in a Window: a RecyclerView list of
 * TrafficVolumeBean entries with an empty-state placeholder, and a header. The header shows the
 * current and maximum volume, a percentage ring and a month selector. The constructor binds the
 * list views first, then the header views, and attaches the click that opens a year-month picker.
 * A picked month is shown in selectTime and, if a listener is set, sent to it as numbers. The
 * caller then pushes data back through setListData and updateTitleData.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.CertificationListAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.AccountBean;
import com.zalbelia.homedoapp.business.findproject.bean.TrafficVolumeBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CertificationView {
    private CertificationListAdapter certificationListAdapter;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Receives the picked months; it is null until setListener is called, and months picked before
     * then only update the label.
     */
    private IHomePageViewListener listener;
    private BGARefreshLayout bgaRefreshLayout;
    private TextView nowMoney,totalNumber,selectTime;
    private CirclePercentBar circlePercentBar ;
    private LinearLayout topLayout,centerLayout;


    /**
     * The Window must already hold the layout with every id looked up here, because imgEmpty and
     * selectTime are used right after lookup.
     */
    public CertificationView(Context context,Window view,FragmentManager fragmentManager) {
        this.context=context;
        this.fragmentManager=fragmentManager;
        initUserInfoList(view);
        initTitleView(view);
    }

    private void initTitleView(Window view){
        nowMoney=view.findViewById(R.id.now_money);
        totalNumber=view.findViewById(R.id.total_number);
        selectTime=view.findViewById(R.id.select_time);
        circlePercentBar=view.findViewById(R.id.circle_bar);
        topLayout=view.findViewById(R.id.top_layout);
        centerLayout=view.findViewById(R.id.center_layout);
        selectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeDialog();
            }
        });
    }

    private void initUserInfoList(Window view) {
        bgaRefreshLayout=view.findViewById(R.id.home_refresh) ;
        emptyLayout= (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty= (ImageView) view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit= (TextView) view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(layoutManager);
        certificationListAdapter = new CertificationListAdapter(context, R.layout.business_quota_list_item);
        recyclerView.setAdapter(certificationListAdapter);
    }
    private void selectTimeDialog(){
        // Fifty 365-day years in milliseconds, 1,576,800,000,000; the leading 50L keeps the
        // product in long arithmetic, as it would overflow int otherwise. Leap days are not
        // counted.
        long fiftyYears = 50L * 365 * 1000 * 60 * 60 * 24L;
        long nowTime=System.currentTimeMillis();
        // The allowed range runs from about fifty years back up to the current moment, so future
        // months cannot be chosen.
        TimePickerDialog dialogYearMonth = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The label uses the combined year-month pattern. Year and month are then
                        // formatted again on their own and parsed, so a month text such as "03"
                        // reaches the listener as 3.
                        Date date=new Date(millseconds);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
                        String str=sdf.format(date);
                        selectTime.setText(str);

                        if (listener!=null){
                            SimpleDateFormat sdf1= new SimpleDateFormat("yyyy", Locale.getDefault());
                            String year=sdf1.format(date);
                            SimpleDateFormat sdf2= new SimpleDateFormat("MM", Locale.getDefault());
                            String month=sdf2.format(date);
                            listener.onSelectTimeListener(Integer.valueOf(year),Integer.valueOf(month));
                        }
                    }
                }).setType(Type.YEAR_MONTH)
                .setTitleStringId("请选择结束")
                .setCyclic(false)
                .setThemeColor(Color.parseColor("#2177FF"))
                .setMinMillseconds(nowTime - fiftyYears)
                .setMaxMillseconds(nowTime)
                .setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                .build();
        // The dialog is shown through the FragmentManager given to the constructor and tagged
        // YEAR_MONTH.
        dialogYearMonth.show(fragmentManager, "YEAR_MONTH");

    }

    /**
     * 设置列表数据
     * @param beans
     */
    public void setListData(List<TrafficVolumeBean.DataBean> beans){

        // Null and empty lists take the same path: the adapter is cleared so no stale rows remain,
        // the refresh layout is hidden and the placeholder shows its hint.
        if (beans == null || beans.isEmpty()) {
            certificationListAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无分派记录数据");
        }else {
            // A non-empty list replaces the adapter data, and the list is shown in place of the
            // placeholder.
            certificationListAdapter.setData(beans);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }

    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public interface IHomePageViewListener{
        void onSelectTimeListener(int Year,int month);
    }
    /**
     * res must be non-null. The amounts pass through StringUtils.subZeroAndDot before display and
     * the ratio through Float.valueOf. Only after that are the top and center layouts made
     * visible, and nothing else in this class sets them visible.
     */
    public void updateTitleData(AccountBean.DataBean res,String time){
        topLayout.setVisibility(View.VISIBLE);
        nowMoney.setText(StringUtils.subZeroAndDot(res.getTrafficVolume()));
        totalNumber.setText(StringUtils.subZeroAndDot(res.getMaxTrafficVolume()));

        float trafficVolumeRatio=Float.valueOf(res.getTrafficVolumeRatio());

        circlePercentBar.setPercentData(trafficVolumeRatio, "%", new DecelerateInterpolator());
        selectTime.setText(time);
        centerLayout.setVisibility(View.VISIBLE);
    }

}
