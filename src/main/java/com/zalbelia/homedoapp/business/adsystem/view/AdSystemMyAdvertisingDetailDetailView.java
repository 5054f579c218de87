/*
 * Binds the widgets of a hosting Window to show one advertisement's details, and forwards taps on
 * its delete, edit and offline buttons to a single listener. The constructor looks up every widget
 * at once, so the window's content must already be set. setListener may come later, because each
 * click reads the listener only when it happens. updateInfo fills the fields from a response bean
 * and picks which buttons show from a numeric status. updataRebutReason separately reveals the
 * rejection block.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingDetailListResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class AdSystemMyAdvertisingDetailDetailView {

    /**
     * Receives button clicks; while it is null, taps on the three buttons do nothing.
     */
    private AdSystemMyAdvertisingDetailListener mListener;
    private Window view;
    private Context context;

    private LinearLayout line_rebut_reason;
    private TextView text_as_name, text_name, text_link, text_start_time,
            text_end_time, text_start_using, text_file_type,
            text_size, text_adspace_type, text_rebut_reason, text_last_modified_time;
    private TextView delete, edit, offline;
    private ImageView img;

    public AdSystemMyAdvertisingDetailDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        line_rebut_reason = view.findViewById(R.id.line_rebut_reason);
        text_last_modified_time = view.findViewById(R.id.text_last_modified_time);
        text_rebut_reason = view.findViewById(R.id.text_rebut_reason);
        text_as_name = view.findViewById(R.id.text_as_name);
        text_name = view.findViewById(R.id.text_name);
        text_link = view.findViewById(R.id.text_link);
        text_start_time = view.findViewById(R.id.text_start_time);
        text_end_time = view.findViewById(R.id.text_end_time);
        text_start_using = view.findViewById(R.id.text_start_using);
        text_file_type = view.findViewById(R.id.text_file_type);
        text_size = view.findViewById(R.id.text_size);
        delete = view.findViewById(R.id.delete);
        edit = view.findViewById(R.id.edit);
        img = view.findViewById(R.id.img);
        text_adspace_type = view.findViewById(R.id.text_adspace_type);
        offline = view.findViewById(R.id.offline);
        // Each handler reads mListener at click time rather than when the handler is attached, so
        // a listener set after construction still gets the events.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteListener();
                }
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEditListener();
                }
            }
        });
        offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOfflineListener();
                }
            }
        });
    }

    public void setListener(AdSystemMyAdvertisingDetailListener listener) {
        mListener = listener;
    }

    /**
     * Makes the rejection row visible and prefixes each value with a fixed label (rejection time,
     * rejection reason). The values are concatenated as given, so a null argument shows up as the
     * text "null".
     */
    public void updataRebutReason(String lastModifiedTime,String rebutReason){
        line_rebut_reason.setVisibility(View.VISIBLE);
        text_last_modified_time.setText("驳回时间："+lastModifiedTime);
        text_rebut_reason.setText("驳回原因："+rebutReason);
    }

    public void updateInfo(AdSystemMyAdvertisingDetailListResponse.DataBean bean, int status) {
        text_as_name.setText(bean.getAdSpaceName());
        text_name.setText(bean.getAdName());
        text_link.setText(bean.getLinkUrl());
        text_start_time.setText(bean.getStartTime());
        text_end_time.setText(bean.getEndTime());
        // Only 0 maps to the disabled label; any other value, such as 1 or 2, shows the enabled
        // label.
        text_start_using.setText(bean.getStartUsing() == 0 ? "禁止" : "启用");
        // Only fileType 4 is treated as video; every other value is labelled as an image.
        text_file_type.setText(bean.getFileType() == 4 ? "视频" : "图片");
        GlideLoadUtils.getInstance().glideLoad(context, bean.getFileUrl(), img);
        // The format hint is fixed text that does not depend on the bean; only the size line that
        // follows uses the bean's dimensions.
        text_adspace_type.setText("1、支持上传jpg/png/jpeg格式，且单张图片大小不超过500kb！");
        text_size.setText(" 2、当前广告位尺寸："+bean.getDimensions());

        // Button visibility depends on the advertising status
        switch (status) {
            // Statuses 1, 3 and 6 allow delete only.
            case 1:
            case 3:
            case 6:
                delete.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
                break;
            // Statuses 4 and 7 show both buttons and restyle delete with blue text and a shape
            // background.
            case 4:
            case 7:
                delete.setVisibility(View.VISIBLE);
                delete.setTextColor(Color.parseColor("#2F7BFF"));
                delete.setBackgroundResource(R.drawable.source_adsystem_green_item_shape);
                edit.setVisibility(View.VISIBLE);
                break;
            // Statuses 2 and 8 hide delete and show edit and offline; offline's visibility is set
            // only in this branch.
            case 2:
            case 8:
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                offline.setVisibility(View.VISIBLE);
                break;
            // Any other status, for example 0 or 5, hides both delete and edit.
            default:
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each method matches one button and takes no arguments, so the implementer must track which
     * advertisement is on screen.
     */
    public interface AdSystemMyAdvertisingDetailListener {
        void onEditListener();

        void onOfflineListener();

        void onDeleteListener();
    }
}
