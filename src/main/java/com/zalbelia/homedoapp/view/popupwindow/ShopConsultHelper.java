/*
 * Runs a two-step product consultation flow. show() requests the shop details for a product ID;
 * when data comes back, a consult popup lists the images, product name and details. Its consult
 * action opens a contact popup with the manager's name, mobile and QR code, and tapping the QR
 * code previews it full size. Both popups are created on first use and reused by later calls on
 * the same helper. Each show refills them with the newest data. A failed request or missing data
 * shows nothing.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopGetDetailsResult;
import com.zalbelia.homedoapp.business.findgoods.net.request.ShopGetDetailsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;

import java.util.ArrayList;

public class ShopConsultHelper {

    /**
     * Created on first use with the Activity of that call, and reused afterwards even if a later
     * call passes another Activity.
     */
    private ConsultPopupWindow consultPopupWindow;
    private ContactShopPopupWindow contactShopPopupWindow;

    /**
     * Does nothing for a null or empty code, or when the Activity is not an AppCompatActivity,
     * because the preview needs its support fragment manager.
     */
    private void previewQrCode(Activity activity, String code) {
        if (code == null || code.isEmpty()){
            return;
        }
        if (! (activity instanceof AppCompatActivity)){
            return ;
        }
        ArrayList<String> codeList = new ArrayList<>();
        codeList.add(code);

        // A one-item photo list with showPosition 0, so the viewer opens on the QR image itself.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", codeList);
        bundle.putInt("showPosition", 0);

        PhotoViewFragment fragment = PhotoViewFragment.newInstance();
        fragment.setArguments(bundle);
        fragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "QR_PREVIEW");
    }

    private void showConsultWindow(Activity activity, ShopGetDetailsResult.DataBean data) {
        if (consultPopupWindow == null) {
            consultPopupWindow = new ConsultPopupWindow(activity);
        }
        // The listener is set again on each call, so its callbacks refer to the latest Activity
        // and data.
        consultPopupWindow.setImageUrls(data.getImagesList()).setProductName(data.getProductName())
                .setConsultContent(data.getProductDetails()).setOnConsultClickListener(new ConsultPopupWindow.OnConsultClickListener() {
            @Override
            public void onConsult() {
                // Opens the contact window only when the user picks consult; closing does nothing.
                showContactWindow(activity, data);
            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    private void showContactWindow(Activity activity, ShopGetDetailsResult.DataBean data) {
        if (contactShopPopupWindow == null) {
            contactShopPopupWindow = new ContactShopPopupWindow(activity);
        }
        // The QR click passes the tapped URL to previewQrCode, which skips empty values.
        contactShopPopupWindow.setManagerName(data.getManagerName())
                .setManagerMobile(data.getManagerMobile()).setQrCodeUrl(data.getCode())
                .setOnQrCodeClickListener(url -> previewQrCode(activity, url))
                .show();
    }

    /**
     * 展示咨询窗口
     */
    public void show(Activity a, long productId) {
        // The request is asynchronous; the popups appear later, from onSuccess.
        ShopGetDetailsRequest request = new ShopGetDetailsRequest(a);
        request.setListener(new BaseHttpRequest.IRequestListener<ShopGetDetailsResult>() {
            @Override
            public void onSuccess(ShopGetDetailsResult data) {
                // A null result or missing data ends the flow silently, as does onFailed.
                if (data == null || data.getData() == null) {
                    return;
                }
                ShopGetDetailsResult.DataBean dataBean = data.getData();
                showConsultWindow(a, dataBean);
            }

            @Override
            public void onFailed(String message, int code) {

            }
        });
        // The product ID is sent as its decimal string, e.g. 1024 becomes "1024".
        request.requestShopDetails(String.valueOf(productId));

    }
}
