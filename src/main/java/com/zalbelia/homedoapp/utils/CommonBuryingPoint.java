/*
 * Reports click analytics events from a single shared instance built on the application context.
 * Button and navigation clicks go straight to ObtarenAgent.track as key-value maps built from
 * beans. A resource click that carries an item id is instead sent as an upload request holding
 * price, JSON, product id and optional promotion id. If building or sending that upload throws,
 * the event falls back to the plain track call.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.BtnClickBean;
import com.zalbelia.homedoapp.bean.member.NavClickBean;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.net.request.member.UploadObtarenRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;

/**
 * 通用埋点
 * 事件
 * + btn_click：按钮点击事件
 * + resource_click：内容点击事件
 * + nav_click：内容页uri点击事件
 */

public class CommonBuryingPoint {

    private static final String EVENT_BTN_CLICK = "btn_click";
    private static final String EVENT_RESOURCE_CLICK = "resource_click";
    private static final String EVENT_NAV_CLICK = "nav_click";
    private final Context mContext;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CommonBuryingPoint commonBuryingPoint;
    /**
     * One request object is shared by all resource uploads; its listener is set once in the
     * constructor and only logs the outcome.
     */
    private final UploadObtarenRequest obtarenRequest;

    private CommonBuryingPoint(Context context) {
        mContext = context;
        obtarenRequest = new UploadObtarenRequest(context);
        obtarenRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int type) {
                LogUtils.e(msg);
            }

            @Override
            public void onSuccess(StringResult obj) {
                LogUtils.e(obj.toString());
            }
        });
    }

    /**
     * The first call fixes the stored context to the application context, so later Context
     * arguments are ignored.
     */
    public static CommonBuryingPoint getInstance(Context context) {
        if (commonBuryingPoint == null) {
            synchronized (CommonBuryingPoint.class) {
                if (commonBuryingPoint == null) {
                    commonBuryingPoint = new CommonBuryingPoint(context.getApplicationContext());
                }
            }
        }

        return commonBuryingPoint;
    }

    /**
     * Wraps the button name in a BtnClickBean and sends its map as a btn_click event.
     */
    public void btnClick(String btnName) {
        BtnClickBean builder = new BtnClickBean.Builder()
                .setBtn_name(btnName)
                .builder();
        HashMap<String, Object> params = builder.toHashMap();
        ObtarenAgent.track(mContext, EVENT_BTN_CLICK, params);
    }

    public void navClick(NavClickBean navClickBean) {
        ObtarenAgent.track(mContext, EVENT_NAV_CLICK, navClickBean.toHashMap());
    }

    /**
     * Records without an item id are tracked directly. With an id, a non-numeric item or event id
     * makes Long.parseLong throw, for example "abc"; the catch then tracks the same params through
     * the agent, so the event is still recorded.
     */
    public void resourceClick(ResourceClickBean params) {
        if (params.getItem_id() == null) {
            ObtarenAgent.track(mContext, EVENT_RESOURCE_CLICK, params.toHashMap());
        } else {
            try {
                ObtarenHolder obtarenHolder = new ObtarenHolder();
                obtarenHolder.setEventId(EVENT_RESOURCE_CLICK);
                obtarenHolder.setPrice(params.getPrice());
                obtarenHolder.setJsonString(params.toJson());
                obtarenHolder.setType(ObtarenHolder.SELF_SUPPORTING);
                obtarenHolder.setProductId(Long.parseLong(params.getItem_id()));
                // The promotion id is set only when an event id is present; otherwise the holder
                // keeps whatever default it has.
                if (params.getEvent_id() != null) {
                    obtarenHolder.setPromotionId(Long.parseLong(params.getEvent_id()));
                }
                obtarenRequest.uploadObtaren(obtarenHolder);
            } catch (Exception e) {
                LogUtils.e(e.toString());
                ObtarenAgent.track(mContext, EVENT_RESOURCE_CLICK, params.toHashMap());
            }
        }
    }
}
