/*
 * Requests weather data for an area code and hands successful results to an
 * IRequestWelcomListener. The constructor builds a WeatherRequest and attaches an adapter once.
 * requestWeather sends the adcode, and on success the adapter passes the WeatherBean to the
 * listener set at that moment, if there is one.
 */
package com.zalbelia.homedoapp.getter.launcher;

import android.content.Context;

import com.zalbelia.homedoapp.bean.WeatherBean;
import com.zalbelia.homedoapp.net.request.WeatherRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class WeatherGetter {

    private Context context;
    private WeatherRequest weatherRequest;
    private IRequestWelcomListener mListener;

    public WeatherGetter(Context context) {
        this.context = context;
        initDownHaibaoRequest();
    }


    private void initDownHaibaoRequest() {
        weatherRequest = new WeatherRequest(context);
        weatherRequest.setListener(new BaseHttpRequest.IRequestListener<WeatherBean>() {
            @Override
            public void onSuccess(WeatherBean bean) {
                    if (mListener != null) {
                        mListener.onSuccess(bean);
                    }
            }

            @Override
            public void onFailed(String desc, int code) {

            }
        });


    }



    public void requestWeather(String adcode) {
        // The adcode is forwarded as given. A listener has to be set before the response arrives
        // for the result to be received.
        weatherRequest.requestWeather(adcode);
    }

    public void setListener(IRequestWelcomListener listener) {
        this.mListener = listener;
    }


    /**
     * 成功失败回调借口
     */
    public interface IRequestWelcomListener {


        void onFailed();

        void onSuccess(WeatherBean bean);
    }


}
