/*
 * Runs a goods search from a FindGoodsIpprResultParamsData object. objectToMap reads its declared
 * fields by reflection into a name-to-value map, and getParams copies every entry into the request
 * as JSON. FindGoodsSearchCmd then passes either the GetProductListResult body or a failure to
 * mListener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultParamsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.FindGoodsSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class FindGoodsSearchRequest extends BaseHttpRequest<GetProductListResult>{

    private Context context;
    public FindGoodsSearchRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(FindGoodsIpprResultParamsData paramsData) {
        RequestParams params = new RequestParams();
        Map<String,Object> map =  objectToMap(paramsData);
        // HashMap iteration order is unspecified, so the entries are put in no fixed order; null
        // field values are passed to putJson as they are.
        for ( Map.Entry<String,Object> mapEntry : map.entrySet()) {
            params.putJson(mapEntry.getKey(), mapEntry.getValue());
        }
        return params;
    }

    private HttpCommand newHttpCommand(FindGoodsIpprResultParamsData paramsData) {
        FindGoodsSearchCmd cmd = new FindGoodsSearchCmd(context, getParams(paramsData));
        cmd.setCallback(new NewBaseCallback<GetProductListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetProductListResult> response) {
                if(mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }


    /**
     * Each declared field becomes one map entry keyed by its Java field name, so renaming a field
     * in the data class changes the request key it is sent under.
     */
    public static Map<String, Object> objectToMap(Object obj) {

        Map<String, Object> map = new HashMap<String, Object>();

        // A null object gives an empty map, which in turn gives a request with no JSON entries.
        if (obj == null) {

            return map;

        }

        Class clazz = obj.getClass();

        // getDeclaredFields lists only the runtime class's own fields, static ones included, and
        // none from superclasses. For example, a class declaring String keyword = "sofa" and int
        // page = 1 yields {keyword=sofa, page=1}, with page boxed to an Integer.
        Field[] fields = clazz.getDeclaredFields();

        try {

            for (Field field : fields) {

                // This is needed to read private fields; without it, field.get throws
                // IllegalAccessException.
                field.setAccessible(true);

                map.put(field.getName(), field.get(obj));

            }

        } catch (Exception e) {

            // Any exception ends the loop, and the entries read before it stay in the returned
            // map.
            e.printStackTrace();

        }

        return map;

    }

    public void requestFindGoodsData(FindGoodsIpprResultParamsData paramsData) {
        HttpCommand command = newHttpCommand(paramsData);
        command.execute();
    }

}
