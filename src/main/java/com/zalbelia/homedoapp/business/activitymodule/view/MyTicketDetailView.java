/*
 * Fills a ticket detail screen from one DataBean: event title, sponsor, address, time range,
 * holder details, ticket status and reminder, plus a QR code image drawn from the bean's qrCode
 * string. setData stores the bean and writes every field. The QR bitmap arrives later through the
 * QRCodeEncoder.Delegate callbacks this class implements. The stored bean also feeds the see-map
 * click set up in initEvent, which opens the map activity with the event's place and times.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyActivityMapActivty;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyTicketDetailBean;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTicketDetailView implements QRCodeEncoder.Delegate {

    private IMyTicketDetailView ticketDetailView;
    private Window view;
    private Context mContext;

    /**
     * Each of these is bound once in initView, and setData writes to them, so setData must run
     * after construction.
     */
    TextView barTitleTv;
    TextView titleTv;
    TextView addressTv;
    TextView timeTv;
    TextView seeMapTv;
    ImageView qrCodeIv;
    TextView ticketNumTv;
    TextView nameTv;
    TextView phoneTv;
    TextView emailTv;
    TextView positionTv;
    TextView stateTv;
    TextView instructionTv;

    /**
     * Set by setData and read by the see-map click handler; it stays null until the first setData.
     */
    private MyTicketDetailBean.DataBean bean;

    public MyTicketDetailView(Window view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View titleBar = view.findViewById(R.id.title_bar_rl);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }
        barTitleTv = view.findViewById(R.id.my_ticket_detail_bar_title_tv);
        titleTv = view.findViewById(R.id.my_ticket_detail_title_tv);
        addressTv = view.findViewById(R.id.my_ticket_detail_address_tv);
        timeTv = view.findViewById(R.id.my_ticket_detail_time_tv);
        seeMapTv = view.findViewById(R.id.my_ticket_detail_see_map_tv);
        qrCodeIv = view.findViewById(R.id.my_ticket_detail_ticket_qrcode);
        ticketNumTv = view.findViewById(R.id.my_ticket_detail_ticket_num);
        nameTv = view.findViewById(R.id.my_ticket_detail_name_tv);
        phoneTv = view.findViewById(R.id.my_ticket_detail_phone_tv);
        emailTv = view.findViewById(R.id.my_ticket_detail_email_tv);
        positionTv = view.findViewById(R.id.my_ticket_detail_position_tv);
        stateTv = view.findViewById(R.id.my_ticket_detail_state_tv);
        instructionTv = view.findViewById(R.id.my_ticket_detail_instruction_tv);
    }

    public void setListener(IMyTicketDetailView ticketDetailView) {
        this.ticketDetailView = ticketDetailView;
    }

    public interface IMyTicketDetailView {

    }

    private void initData() {

    }

    /**
     * Formats both epoch-millisecond times in the device's default time zone and joins them with
     * 至. For example, a start of 3 Jan 14:30 and an end of 3 Jan 16:00 give 01月03日 14:30至01月03日
     * 16:00.
     */
    private String getDataStr(long startTime, long endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(startTime)) + "至" + sdf.format(new Date(endTime));
    }

    /**
     * The encoder calls this with the finished bitmap; it only replaces the image, because setData
     * already set the visibility.
     */
    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        qrCodeIv.setImageBitmap(bitmap);
    }

    /**
     * On failure the image view stays visible and keeps whatever image it had.
     */
    @Override
    public void onEncodeQRCodeFailure() {

    }

    public void setData(MyTicketDetailBean.DataBean data) {
        bean = data;
        barTitleTv.setText(data.getSponsorName());
        titleTv.setText(data.getTitle());
        addressTv.setText(data.getAddress());
        timeTv.setText(getDataStr(data.getStartTime(), data.getEndTime()));
        // A null or empty qrCode hides the image with GONE, so it takes no space. Otherwise the
        // string is encoded as a square 109dp wide, converted to pixels for this screen.
        if (!TextUtils.isEmpty(data.getQrCode())) {
            qrCodeIv.setVisibility(View.VISIBLE);
            QRCodeEncoder.encodeQRCode(getShareUrl(data), DimensUtils.dp2px(mContext, 109.0F), this);
        } else {
            qrCodeIv.setVisibility(View.GONE);
        }

        ticketNumTv.setText("票号:" + data.getCodeNum());
        nameTv.setText("姓名:" + data.getName());
        phoneTv.setText("手机:" + data.getPhone());
        emailTv.setText("邮箱:" + data.getEmail());
        positionTv.setText("职务:" + data.getDuties());

        // Only "1", "2" and "3" set a status line; any other value leaves stateTv's previous text,
        // and a null status throws NullPointerException from the string switch.
        switch (data.getTicketStatus()) {
            case "1":
                stateTv.setText("状态:有效票");
                break;
            case "2":
                stateTv.setText("状态:无效票");
                break;
            case "3":
                stateTv.setText("状态:已验票");
                break;
        }
        instructionTv.setText(data.getReminder());
    }

    //生成二维码的URL
    private String getShareUrl(MyTicketDetailBean.DataBean data) {
        return data.getQrCode();
    }

    private void initEvent() {
        // A tap before setData has run does nothing, because bean is still null.
        seeMapTv.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            // The receiving side looks these extras up by their exact keys; times are passed as
            // DateUtil.MDHM strings, not as raw millis.
            Intent intent = new Intent(mContext, MyActivityMapActivty.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("address", bean.getAddress());
            intent.putExtra("startTime", DateUtil.MDHM(bean.getStartTime()));
            intent.putExtra("endTime", DateUtil.MDHM(bean.getEndTime()));
            intent.putExtra("activityStatus", bean.getActivityStatus());
            intent.putExtra("longtitude", bean.getLongitude());
            intent.putExtra("latitude", bean.getLatitude());
            mContext.startActivity(intent);
        });
    }
}
