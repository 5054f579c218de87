/*
 * Shows a bottom popup for press-and-hold voice input through the iFlytek SpeechRecognizer.
 * Pressing the prompt clears earlier results, sets recognizer parameters and starts listening;
 * releasing it stops listening and resets the prompt. Recognizer callbacks collect partial texts
 * keyed by their sn field, and on the last result the joined text goes to OnVoiceListener and the
 * popup closes. After each result or error, a background thread waits one second and then resets
 * the prompt on the UI thread, showing a no-speech header if an error came in.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInputDialog extends PopupWindow {
    private View contentView;
    private OnVoiceListener voiceListener;
    /**
     * Declared as a HashMap but built as a LinkedHashMap, so joining its values keeps the order in
     * which sn keys first arrived.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private AppCompatActivity context;
    private AnimationDrawable frameAnim;
    private Toast mToast;
    /**
     * Set by onError and cleared on each press; stopVoice picks its header text from it.
     */
    private boolean noVoice;
    private String postStr;
    /**
     * Latest isLast flag from onResult; printResult delivers the text only when it is true.
     */
    private boolean resultIsLast;
    private TextView tvShowInput;
    private ImageView closeInout;
    private ImageView ivFrame;
    private TextView tvInputHead;
    private static String TAG = "ping_jia_voice_tag";
    private SpeechRecognizer mIat;//语音识别
    private String mEngineType = "cloud";
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A nonzero code from recognizer setup counts as failure and only updates the tip
            // text.
            if (code != 0) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
            // Marking no speech before the delayed reset makes stopVoice show the no-speech
            // header.
            noVoice = true;
            autoSearchAfter1Second();
        }

        @Override
        public void onEndOfSpeech() {
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(getLogTag(), results.getResultString());
            // Stored before printResult, which reads it to decide whether to deliver the text and
            // close.
            resultIsLast = isLast;
            printResult(results);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showTip("当前正在说话，音量大小：" + volume);
            Log.d(getLogTag(), "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public interface OnVoiceListener {
        void toH5Show(String s);
    }

    public VoiceInputDialog(AppCompatActivity context) {
        this.context = context;
        initVoice();
        initView();
    }

    private void autoSearchAfter1Second() {
        // Sleeping on a new thread keeps the UI thread free, and the reset goes through
        // runOnUiThread because stopVoice touches views; each call starts its own thread, so
        // several results schedule several resets.
        new Thread() {
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(1000);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopVoice();
                    }
                });
            }
        }.start();
    }

    static String getLogTag() {
        return TAG;
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_voice_evaluation, null);
        tvShowInput = contentView.findViewById(R.id.tv_to_input);
        tvInputHead = contentView.findViewById(R.id.input_head);
        closeInout = contentView.findViewById(R.id.close_inout);
        ivFrame = contentView.findViewById(R.id.iv_frame);
        ivFrame.setImageResource(R.drawable.pop_voice_input);
        // The cast needs pop_voice_input to be an animation drawable; stop keeps it still until
        // the first press.
        frameAnim = (AnimationDrawable) ivFrame.getDrawable();
        frameAnim.stop();
        tvShowInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each press starts a fresh attempt, so the no-speech flag from an earlier
                        // error is cleared.
                        noVoice = false;
                        tvInputHead.setText("说话中…");
                        tvShowInput.setText("松手结束说话");
                        if (frameAnim != null && !frameAnim.isRunning()) {
                            frameAnim.start();
                        }
                        voice();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // stopVoice only resets the prompt and animation, while stopvoice tells
                        // the recognizer to stop listening.
                        stopVoice();
                        stopvoice();
                        break;
                }
                // Consuming ACTION_DOWN is what lets the later UP or CANCEL reach this listener.
                return true;
            }
        });
        closeInout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置视图
        this.setContentView(contentView);
        /* 设置弹出窗口的宽高 */
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗口可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗口的动画和背景
        this.setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        // The ColorDrawable replaces the BitmapDrawable set earlier as the popup background.
        this.setBackgroundDrawable(new ColorDrawable());
    }

    private void initVoice() {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // createRecognizer can return null, and voice checks for that before it starts listening.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

    }

    private void printResult(RecognizerResult results) {
        // JsonParser extracts the text from the same result JSON that is parsed again below for
        // sn; setParam requests JSON results.
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives an empty string when sn is missing; if parsing fails, sn stays null
            // and the text is stored under the null key, which LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A repeated sn replaces its earlier text in place; sn 1 giving "ab" and sn 2 giving "c。"
        // join to "abc" once the full-width period is removed below.
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        postStr = resultBuffer.toString().replace("。", "");
        // The result goes to the listener and the popup closes only on the last result callback.
        if (voiceListener != null && resultIsLast) {
            voiceListener.toH5Show(postStr);
            if (isShowing()) {
                dismiss();
            }
        }
        // Runs after every result, last or not, so the prompt resets a second after each one.
        autoSearchAfter1Second();
    }

    private void showTip(final String str) {
        // Reuses the single Toast from initVoice and only replaces its text.
        mToast.setText(str);
    }

    /**
     * Only one of the two headers applies, chosen by noVoice; the button text and animation are
     * reset either way.
     */
    private void stopVoice() {
        if (noVoice) {
            tvInputHead.setText("好像没有检测到语言");
        }
        if (!noVoice) {
            tvInputHead.setText("请说出你对服务的评价");
        }
        tvShowInput.setText("按住这里说话");
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置识别引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
    }

    public void dissmiss() {
    }

    public void setVoiceListener(OnVoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    public void show(View view) {
    }

    /**
     * Holds the code returned by the latest startListening call.
     */
    int listenCode = 0;

    public void stopvoice() {
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    public void voice() {
        if (null == mIat) {
            showTip("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }

        // Clearing before each session keeps texts from an earlier press out of the next joined
        // result.
        mIatResults.clear();
        // 设置参数
        setParam();
        listenCode = mIat.startListening(mRecognizerListener);
    }
}
