/*
 * Maps animation input to output: up to 0.3 the output is three times the input; after that it
 * ignores the input and grows by a fixed step per call from 0.9, capped at 1.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.util.Log;
import android.view.animation.Interpolator;

/**
 * @描述: 自定义插值器
 */

public class CustomInterpolator implements Interpolator {
    private float mFactor;
    /**
     * This value is never reset, so a reused instance keeps its tail progress. About 56 steps of
     * 0.0018 reach the cap.
     */
    private float curveProgress=0;
    private int logCount=0;

    public CustomInterpolator(float factor) {
        mFactor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        Log.e("TAG","===input"+input);
        float result=0;
        if(input<=0.3f){
            result=input*3;
        }else {
            // 前段快速推进，之后每次调用缓慢递增直至 1
            curveProgress+=0.0018f;
            result=curveProgress+0.9f;
            if(result>=1){return 1;}
            Log.e("TAG","===result"+result+"=="+logCount++);
        }
        return result;
    }
}
