/*
 * Binds a contact-details screen held in a Window. The constructor looks up the name, phone, QQ
 * and company views once, and updateDataInfo fills them later. The raw number from updateDataInfo
 * is kept in phoneText, and the phone button reads it. If CALL_PHONE is not yet held, the button
 * first shows an explanatory dialog, then hands over to the permission request, whose success
 * places a direct call.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

public class ContactDetailView {
    private TextView contactName, contactPhone, contactQq;
    /**
     * Holds the unformatted number from the last non-empty phone passed to updateDataInfo. It
     * stays null until then, so the phone button only shows a toast.
     */
    private String phoneText;

    private LinearLayout companyLayout;
    private TextView companyName;
    private View companyLine;

    private Context context;
    private Window view;

    /**
     * initView runs inside the constructor, so the window must already contain every looked-up
     * view; otherwise the click listener is set on a null button.
     */
    public ContactDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        contactName = view.findViewById(R.id.contact_name);
        contactPhone = view.findViewById(R.id.contact_phone);
        contactQq = view.findViewById(R.id.contact_qq);
        companyName = view.findViewById(R.id.company_name);
        companyLayout = view.findViewById(R.id.company_layout);
        companyLine = view.findViewById(R.id.company_line);

        ImageView phoneBtn = view.findViewById(R.id.phone_btn);
        phoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as missing, so either case gives the
                // toast instead of a call.
                if (!TextUtils.isEmpty(phoneText)) {
                    isSHowPermissDialog(phoneText);
                } else {
                    ToastUtils.showSmallCenter("未知联系电话，联系失败！");
                }
            }
        });
    }

    /**
     * With CALL_PHONE missing, the permission request starts only from the dialog's positive
     * button, and the negative button just closes the dialog without calling. With the permission
     * already granted, the dialog is skipped and requestPermission is called directly.
     */
    private void isSHowPermissDialog(final String phone) {
        if (!(ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission(phone);
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            requestPermission(phone);
        }
    }

    private void requestPermission(final String phone) {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // ACTION_CALL dials at once rather than opening the dialer, which is why
                // CALL_PHONE is requested first. The number used is the raw phoneText, not the
                // spaced text shown on screen.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.CALL_PHONE);
    }


    /**
     * A null or empty name, phone or qq leaves the previous text in place, and for phone also the
     * stored number, so a call can update fields partly. The company row is always recomputed.
     */
    public void updateDataInfo(String name, String phone, String qq, String company, int level) {
        if (!TextUtils.isEmpty(name)) {
            contactName.setText(name);
        }

        if (!TextUtils.isEmpty(phone)) {
            phoneText = phone;
            // The display gets PhoneUtil's spaced format, while phoneText keeps the original for
            // dialing.
            contactPhone.setText(PhoneUtil.formatSpacePhone(phone));
        }

        if (!TextUtils.isEmpty(qq)) {
            contactQq.setText(qq);
        }

        // Level 1 hides the company row even when a name is given. For example, ("", 2) hides,
        // ("X", 1) hides and ("X", 2) shows. The divider and the layout always change together.
        if (TextUtils.isEmpty(company) || level == 1) {
            companyName.setText("");
            companyLine.setVisibility(View.GONE);
            companyLayout.setVisibility(View.GONE);
        } else {
            companyName.setText(company);
            companyLine.setVisibility(View.VISIBLE);
            companyLayout.setVisibility(View.VISIBLE);
        }
    }
}
