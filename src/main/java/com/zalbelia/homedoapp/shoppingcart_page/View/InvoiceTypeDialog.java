/*
 * Single-choice dialog for the invoice title type, company or personal. The initial choice comes
 * from the passed InvoiceTypeData flags or from the current title string. A tap writes exactly one
 * flag back into that same data object, closes the dialog, then notifies the listener, which reads
 * the updated data.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.shoppingcart_page.bean.InvoiceTypeData;

/**
 * 选择电子发票抬头类型（企业、个人）的弹框；选中后写入 InvoiceTypeData 并通知监听
 */
public class InvoiceTypeDialog {

    public interface InvoiceTypeListener {
        void onTypeSelected();
    }

    private static final String TYPE_COMPANY = "企业";
    private static final String TYPE_PERSONAL = "个人";

    private Activity activity;
    private String invoiceHead;
    private InvoiceTypeData data;
    private InvoiceTypeListener listener;

    /**
     * @param invoiceHead 当前的发票抬头类型，弹框中默认选中
     */
    public InvoiceTypeDialog(Activity activity, String invoiceHead) {
        this.activity = activity;
        this.invoiceHead = invoiceHead;
    }

    public void setListener(InvoiceTypeListener listener) {
        this.listener = listener;
    }

    public void setData(InvoiceTypeData data) {
        this.data = data;
    }

    public void show() {
        final String[] types = {TYPE_COMPANY, TYPE_PERSONAL};
        int checked = -1;
        // Because && binds tighter than ||, each test reads (data flag) OR (title string matches).
        // Personal is checked second, so it wins when both match. With no data and a title of
        // neither type, checked stays -1 and nothing is preselected.
        if (data != null && data.isCompany() || TYPE_COMPANY.equals(invoiceHead)) {
            checked = 0;
        }
        if (data != null && data.isPersonal() || TYPE_PERSONAL.equals(invoiceHead)) {
            checked = 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.invoice_type_title)
                .setSingleChoiceItems(types, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both flags are set, so exactly one ends up true (tapping index 1 gives
                        // company=false, personal=true). With no data object, the choice is not
                        // stored anywhere and the listener is still notified.
                        if (data != null) {
                            data.setCompany(which == 0);
                            data.setPersonal(which == 1);
                        }
                        // Dismissing before notifying means the listener runs after the dialog is
                        // closing and can open the next screen.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onTypeSelected();
                        }
                    }
                })
                .show();
    }
}
