/*
 * Fills the company information page with the name, the status and up to three certification
 * slots. Each slot is a layout, an image and a caption, held in parallel arrays indexed 0 to 2.
 * setData decides which slots show and binds each shown slot through showCertification. That
 * method loads the image and attaches a click handler, which reports the slot's image URL and name
 * to the Listener method for that slot. The listener is read at click time, so it may be set
 * before or after setData.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.CompanyInfo;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * 公司信息页：公司名称、认证状态和最多三张认证资料，点击资料交给监听查看大图
 */
public class CompanyInfoView {

    private Activity activity;
    private TextView nameText;
    private TextView statusText;
    private TextView emptyText;
    /**
     * The three arrays share indexes: index i of each array belongs to the same on-screen slot, as
     * filled in the constructor.
     */
    private View[] certificationLayouts = new View[3];
    private ImageView[] certificationImages = new ImageView[3];
    private TextView[] certificationNames = new TextView[3];
    private Listener listener;

    public CompanyInfoView(Activity activity, Window window) {
        this.activity = activity;
        nameText = (TextView) window.findViewById(R.id.company_info_name_tv);
        statusText = (TextView) window.findViewById(R.id.company_info_status_tv);
        emptyText = (TextView) window.findViewById(R.id.company_info_empty_tv);
        certificationLayouts[0] = window.findViewById(R.id.company_info_cer_first);
        certificationLayouts[1] = window.findViewById(R.id.company_info_cer_second);
        certificationLayouts[2] = window.findViewById(R.id.company_info_cer_third);
        certificationImages[0] = (ImageView) window.findViewById(R.id.company_info_cer_first_iv);
        certificationImages[1] = (ImageView) window.findViewById(R.id.company_info_cer_second_iv);
        certificationImages[2] = (ImageView) window.findViewById(R.id.company_info_cer_third_iv);
        certificationNames[0] = (TextView) window.findViewById(R.id.company_info_cer_first_tv);
        certificationNames[1] = (TextView) window.findViewById(R.id.company_info_cer_second_tv);
        certificationNames[2] = (TextView) window.findViewById(R.id.company_info_cer_third_tv);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(CompanyInfo info) {
        // A null info leaves whatever was shown before untouched.
        if (info == null) {
            return;
        }
        nameText.setText(info.getCompanyName());
        statusText.setText(info.getStatus());
        List<CompanyInfo.Certification> certifications = info.getCertifications();
        // The empty hint depends only on the list being empty; any certification hides it.
        emptyText.setVisibility(certifications.isEmpty() ? View.VISIBLE : View.GONE);
        // Loops over the three slots, not over the list. With two certifications, slots 0 and 1
        // are shown and slot 2 is hidden. Certifications past the third are never shown.
        for (int i = 0; i < certificationLayouts.length; i++) {
            if (i < certifications.size()) {
                showCertification(i, certifications.get(i));
            } else {
                certificationLayouts[i].setVisibility(View.GONE);
            }
        }
    }

    private void showCertification(final int index, final CompanyInfo.Certification certification) {
        certificationLayouts[index].setVisibility(View.VISIBLE);
        certificationNames[index].setText(certification.getName());
        GlideLoadUtils.getInstance().glideLoad(activity, certification.getImgUrl(), certificationImages[index], R.drawable.default_image);
        // Each call replaces the slot's previous click handler, so a slot bound again by a later
        // setData reports the new certification.
        certificationLayouts[index].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // index was captured when the slot was bound and picks one of the three listener
                // methods; any index other than 0 or 1 goes to the third method.
                if (index == 0) {
                    listener.onFirstCertificationClick(certification.getImgUrl(), certification.getName());
                } else if (index == 1) {
                    listener.onSecondCertificationClick(certification.getImgUrl(), certification.getName());
                } else {
                    listener.onThirdCertificationClick(certification.getImgUrl(), certification.getName());
                }
            }
        });
    }

    public interface Listener {
        void onFirstCertificationClick(String imgUrl, String certificationName);

        void onSecondCertificationClick(String imgUrl, String certificationName);

        void onThirdCertificationClick(String imgUrl, String certificationName);
    }
}
