/*
 * Drives the service-provider detail screen: the header with avatar, name, join time, skills and
 * real-name state, three tabs, and a bottom bid area. The constructor looks up every view in the
 * window, builds the bid summary from the quote arguments and sets up all click handlers. bind
 * fills the header later, once the detail has loaded. Clicks go to a Listener supplied through
 * setListener; until then they only update the tab highlight. The confirm-bid action also needs a
 * bound detail and does nothing before bind has stored one.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;

/**
 * 服务方详情页的头部、三个标签和底部的中标操作
 */
public class DetailPresenter {

    /**
     * Implemented by the host screen: the three tab methods switch the content below the tabs, and
     * the last two handle the two modes of the bid button.
     */
    public interface Listener {
        void showExperienceTab();

        void showRecordTab();

        void showSkillsTab();

        void openConfirmBid(String name, String jointime, String UserAvatar, String JobDescription, String getisrealnameauth);

        void loadBidStatus();
    }

    /**
     * Null until setListener, and every click handler checks it, so taps made before then are
     * dropped, apart from the tab highlight.
     */
    private Listener listener;
    /**
     * Set only by bind with non-null data; the confirm-bid click reads its fields and does nothing
     * while it is null.
     */
    private ServiceDetailData detail;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView joinTimeText;
    private TextView jobText;
    private TextView authText;
    private TextView recordTab;
    private TextView skillsTab;
    private TextView experienceTab;
    private Button bidButton;

    /**
     * @param showBid        true：显示"确认中标"，false：显示"合作处理"
     * @param bidScheme      报价方案
     * @param quotationPrice 报价
     * @param bond           履约金
     */
    public DetailPresenter(Activity activity, Window window, boolean showBid, String bidScheme, String quotationPrice, String bond) {
        avatarImage = (ImageView) window.findViewById(R.id.service_detail_avatar);
        nameText = (TextView) window.findViewById(R.id.service_detail_name);
        joinTimeText = (TextView) window.findViewById(R.id.service_detail_join_time);
        jobText = (TextView) window.findViewById(R.id.service_detail_job);
        authText = (TextView) window.findViewById(R.id.service_detail_auth);
        recordTab = (TextView) window.findViewById(R.id.service_detail_tab_record);
        skillsTab = (TextView) window.findViewById(R.id.service_detail_tab_skills);
        experienceTab = (TextView) window.findViewById(R.id.service_detail_tab_experience);
        LinearLayout bidLayout = (LinearLayout) window.findViewById(R.id.service_detail_bid_layout);
        TextView bidText = (TextView) window.findViewById(R.id.service_detail_bid_info);
        bidButton = (Button) window.findViewById(R.id.service_detail_bid_button);

        // 有报价信息时显示报价、报价方案和履约金
        StringBuilder bidInfo = new StringBuilder();
        // Parts are added in a fixed order, each only if non-empty. For example, quote "100", no
        // bond and scheme "A" give "报价：100\n报价方案：A". A bond alone starts with its two leading
        // spaces.
        if (!TextUtils.isEmpty(quotationPrice)) {
            bidInfo.append("报价：").append(quotationPrice);
        }
        if (!TextUtils.isEmpty(bond)) {
            bidInfo.append("  履约金：").append(bond);
        }
        if (!TextUtils.isEmpty(bidScheme)) {
            bidInfo.append("\n报价方案：").append(bidScheme);
        }
        bidText.setText(bidInfo.toString());
        // When all three values are empty, the text view is hidden rather than left blank.
        bidText.setVisibility(bidInfo.length() == 0 ? View.GONE : View.VISIBLE);
        // The bid area is shown in both modes; showBid changes only the button's label and action.
        bidLayout.setVisibility(View.VISIBLE);
        bidButton.setText(showBid ? "确认中标" : "合作处理");
        // A final copy, so the anonymous click handler can read the mode.
        final boolean isShowBid = showBid;
        bidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The confirm mode needs the loaded detail. The other mode calls loadBidStatus
                // straight away, whether or not bind has run.
                if (isShowBid) {
                    // 详情加载完成后才能确认中标
                    if (detail != null) {
                        listener.openConfirmBid(detail.getUserName(), detail.getJoinTime(), detail.getUserAvatar(), detail.getJobDescription(), detail.getIsRealNameAuth());
                    }
                } else {
                    listener.loadBidStatus();
                }
            }
        });

        recordTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes before the listener is called, even when no listener is
                // set yet.
                selectTab(recordTab);
                if (listener != null) {
                    listener.showRecordTab();
                }
            }
        });
        skillsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(skillsTab);
                if (listener != null) {
                    listener.showSkillsTab();
                }
            }
        });
        experienceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(experienceTab);
                if (listener != null) {
                    listener.showExperienceTab();
                }
            }
        });
        // The record tab starts selected, but no listener exists yet, so showRecordTab is not
        // called; the host must show the record content at the start itself.
        selectTab(recordTab);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 显示服务方详情
     */
    public void bind(ServiceDetailData data) {
        // A null result is ignored, so the header and the stored detail keep their previous
        // values.
        if (data == null) {
            return;
        }
        detail = data;
        nameText.setText(data.getUserName());
        joinTimeText.setText(TextUtils.isEmpty(data.getJoinTime()) ? "" : data.getJoinTime() + "加入");
        jobText.setText(data.getJobDescription());
        // Only the exact code "20" shows as verified; "0", "10", null and unknown codes all show
        // as not verified.
        authText.setText("20".equals(data.getIsRealNameAuth()) ? "已实名认证" : "未实名认证");
        // A missing avatar shows the bundled drawable right away; otherwise ImageLoader fetches
        // the address and sets the image when loading ends.
        if (TextUtils.isEmpty(data.getUserAvatar())) {
            avatarImage.setImageResource(R.drawable.pic_icon);
        } else {
            ImageLoader.getInstance().displayImage(data.getUserAvatar(), avatarImage);
        }
    }

    /**
     * Compares by reference, so exactly one of the three tabs is selected after each call.
     */
    private void selectTab(TextView selected) {
        recordTab.setSelected(selected == recordTab);
        skillsTab.setSelected(selected == skillsTab);
        experienceTab.setSelected(selected == experienceTab);
    }
}
