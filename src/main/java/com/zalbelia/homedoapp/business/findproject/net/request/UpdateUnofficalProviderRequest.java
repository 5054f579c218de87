/*
 * Sends a provider profile, taken from an UnofficalProviderResult.DataBean, through an
 * UpdateUnofficalProviderCmd and hands the StringResult reply to the inherited mListener.
 * getParams flattens the bean into JSON fields: identity fields chosen by userType, contact and
 * resident location, and referrer. It turns qualification certificates and workplaces into arrays
 * of objects. Ability IDs from two lists are merged into one array of strings. Most text fields
 * become "" when null or empty, so each key is sent with a string value rather than left out.
 * request builds the parameters, wraps them in the command, sets the relaying callback and
 * executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.UnofficalProviderResult;
import com.zalbelia.homedoapp.business.findproject.net.http.UpdateUnofficalProviderCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpdateUnofficalProviderRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateUnofficalProviderRequest(Context mContext) {
        context = mContext;
    }

    /**
     * Each workplace becomes an object with provinceId, cityId and isWork set to false; two
     * workplaces give two objects in list order. A null list yields an empty array, so the key is
     * still sent.
     */
    private JSONArray getListValue(List<UnofficalProviderResult.Workplaces> workplaces) throws JSONException {
        JSONArray array = new JSONArray();

        if (workplaces == null) {
            return array;
        }

        for (UnofficalProviderResult.Workplaces work : workplaces) {
            JSONObject obj = new JSONObject();
            obj.put("provinceId", work.getProvinceId());
            obj.put("cityId", work.getCityId());
            obj.put("isWork", false);
            array.put(obj);
        }

        return array;
    }

    private RequestParams getParams(UnofficalProviderResult.DataBean bean) {
        RequestParams params = new RequestParams();
        // 1 个人 2 企业
        params.putJson("userType", bean.getUserType());

        // Only userType 1 takes the personal branch; any other value, not just 2, takes the
        // company branch. The fields of the branch not taken are still sent as empty strings, so
        // both sets of keys are always present.
        if (bean.getUserType() == 1) {
            params.putJson("name", TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            params.putJson("compnayName", "");
            params.putJson("idCardPhotoHand", TextUtils.isEmpty(bean.getIdCardPhotoHand()) ? "" : bean.getIdCardPhotoHand());
            params.putJson("idCardPhotoBack", TextUtils.isEmpty(bean.getIdCardPhotoBack()) ? "" : bean.getIdCardPhotoBack());
            params.putJson("businessLicensePhoto", "");
        } else {
            params.putJson("compnayName", TextUtils.isEmpty(bean.getCompnayName()) ? "" : bean.getCompnayName());
            params.putJson("name", "");
            params.putJson("idCardPhotoHand", "");
            params.putJson("idCardPhotoBack", "");
            params.putJson("businessLicensePhoto", TextUtils.isEmpty(bean.getBusinessLicensePhoto()) ? "" : bean.getBusinessLicensePhoto());
        }

        // Names, phone and address fall back to ""; the IDs are passed exactly as the getters
        // return them.
        params.putJson("userPhone", TextUtils.isEmpty(bean.getUserPhone()) ? "" : bean.getUserPhone());
        params.putJson("contactProvinceId", bean.getContactProvinceId());
        params.putJson("contactProvinceName", TextUtils.isEmpty(bean.getContactProvinceName()) ? "" : bean.getContactProvinceName());
        params.putJson("contactCityId", bean.getContactCityId());
        params.putJson("contactCityName", TextUtils.isEmpty(bean.getContactCityName()) ? "" : bean.getContactCityName());
        params.putJson("contactDistrictId", bean.getContactDistrictId());
        params.putJson("contactDistrictName", TextUtils.isEmpty(bean.getContactDistrictName()) ? "" : bean.getContactDistrictName());
        params.putJson("contactAddress", TextUtils.isEmpty(bean.getContactAddress()) ? "" : bean.getContactAddress());
        // The bean's referrerId is sent under the key referrerIdReq.
        params.putJson("referrerIdReq", TextUtils.isEmpty(bean.getReferrerId()) ? "" : bean.getReferrerId());

        // A JSONException while building the certificate array is caught here, so the request
        // still goes out with an empty array in its place.
        try {
            params.putJson("qualificationCertificate", getQualificationCertificateJson(bean.getQualificationCertificate()));
        } catch (JSONException e) {
            params.putJson("qualificationCertificate", new JSONArray());
        }

        params.putJson("residentProvinceId", bean.getResidentProvinceId());
        params.putJson("residentCityId", bean.getResidentCityId());

        // Single-ability IDs are collected first, then system-ability IDs, each turned into text
        // with String.valueOf; a null or empty list adds nothing. With singles 3 and 5 and system
        // 7, the list is "3","5","7". An ID found in both lists is kept twice.
        List<String> dataBeans = new ArrayList<>();
        if (null != bean.getSingleAbilitiesName() && !bean.getSingleAbilitiesName().isEmpty()) {
            for (UnofficalProviderResult.SingleAbilitiesName singleAbilitiesName : bean.getSingleAbilitiesName()) {
                dataBeans.add(String.valueOf(singleAbilitiesName.getAbilityId()));
            }
        }
        if (null != bean.getSystemAbilitiesName() && !bean.getSystemAbilitiesName().isEmpty()) {
            for (UnofficalProviderResult.SystemAbilitiesName systemAbilitiesName : bean.getSystemAbilitiesName()) {
                dataBeans.add(String.valueOf(systemAbilitiesName.getAbilityId()));

            }
        }

        // Copying the strings into a JSONArray makes abilities an array of strings, not numbers.
        JSONArray ja = new JSONArray();
        for (String s : dataBeans) {
            ja.put(s);
        }

        params.putJson("abilities", ja);

        // Same fallback as for certificates: on a JSONException, workplaces is sent as an empty
        // array.
        try {
            params.putJson("workplaces", getListValue(bean.getWorkplaces()));
        } catch (JSONException e) {
            params.putJson("workplaces", new JSONArray());
        }

        return params;
    }

    /**
     * Each certificate becomes an object with name and url, each "" when null or empty. A null
     * list gives an empty array, and list order is kept.
     */
    private JSONArray getQualificationCertificateJson(List<UnofficalProviderResult.QualificationCertificate> qualificationCertificates) throws JSONException {
        JSONArray array = new JSONArray();

        if (qualificationCertificates == null) {
            return array;
        }

        for (UnofficalProviderResult.QualificationCertificate qualificationCertificate : qualificationCertificates) {
            JSONObject obj = new JSONObject();
            obj.put("name", TextUtils.isEmpty(qualificationCertificate.getName()) ? "" : qualificationCertificate.getName());
            obj.put("url", TextUtils.isEmpty(qualificationCertificate.getUrl()) ? "" : qualificationCertificate.getUrl());
            array.put(obj);
        }

        return array;
    }

    private HttpCommand newHttpCommand(UnofficalProviderResult.DataBean bean) {
        HttpCommand cmd = new UpdateUnofficalProviderCmd(context, getParams(bean));
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<StringResult> t) {
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    /**
     * bean must be non-null, since getParams calls its getters without a check.
     */
    public void request(UnofficalProviderResult.DataBean bean) {
        HttpCommand cmd = newHttpCommand(bean);
        cmd.execute();
    }

}
