/*
 * Runs a bottom-anchored push-to-talk voice search dialog built on the iFlytek SpeechRecognizer.
 * The constructor sizes the window, and onCreate binds the views, wires the BottomVoiceView finger
 * events and creates the recognizer. On finger down, the RECORD_AUDIO permission is checked, and
 * the user is prompted for it if missing, before listening starts. A swipe up or a finger lift
 * stops listening; the swipe also sets isStart, so later results and errors are ignored. Result
 * segments are collected by their sn field and joined; once the last segment holds text, the
 * dialog closes after one second and passes the text to the callback.
 */
package com.zalbelia.homedoapp.business.findgoods.dialog.search;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.BottomVoiceView;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.JsonParser;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 语音搜索对话框
 */

public class VoiceSearchDialog extends Dialog {

    /**
     * Used for resources, permission checks, the prompt dialogs and the recognizer.
     */
    private Context context;
    /**
     * Loading dialog, created lazily on the first showLoadingDialog call and reused after that.
     */
    private LoadingDialog dialog = null;
    //录音标识
    private boolean isHasAudioRecord = false;
    //是否已上划取消
    private boolean isStart = false;

    private LinearLayout mLl_ing;
    int listenCode = 0;//startListening 的返回码
    //当前结果是否为本次识别的最后一段
    private boolean isLastResult = false;
    /**
     * Insertion order keeps the joined text in arrival order, and a repeated sn replaces the
     * earlier text. If sn is missing or the JSON fails to parse, the key is "", so such segments
     * overwrite one another. The map is cleared each time settingVoice starts a new session.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private ImageView voiceCancel;
    private ImageView voiceImage;
    private ImageView voiceImageLeft;
    private ImageView voiceImageRight;
    private TextView voiceAlert;
    private TextView cancelVoiceAlert;
    private TextView searchGoodsAlert;
    private BottomVoiceView bottomVoiceView;
    private LinearLayout alertLl;
    private TextView titleText;
    private TextView hintText;
    /**
     * Created once in initVoice; every use is guarded by a null check, because creation can fail.
     */
    private SpeechRecognizer mIat;

    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawableLeft;
    private AnimationDrawable animationDrawableRight;

    public interface OnSearchCallBack {
        void onSearchCallBack(String msg);
    }

    /**
     * If this is never set, a final result is still shown but the dialog does not close itself.
     */
    private OnSearchCallBack callBack;

    /**
     * init runs here, before onCreate, so the window feature and attributes are applied before any
     * content view is set.
     */
    public VoiceSearchDialog(Context context) {
        super(context, R.style.VoiceActionSheetDialogStyle);
        this.context = context;
        init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_search_activity);
        mLl_ing = findViewById(R.id.ll_ing);
        voiceCancel = findViewById(R.id.voice_cancel);
        voiceImage = findViewById(R.id.voice_image);
        voiceImageLeft = findViewById(R.id.voice_image_left);
        voiceImageRight = findViewById(R.id.voice_image_right);
        voiceAlert = findViewById(R.id.voice_alert);
        cancelVoiceAlert = findViewById(R.id.cancel_voice_alert);
        searchGoodsAlert = findViewById(R.id.search_goods_alert);
        bottomVoiceView = findViewById(R.id.bottom_voice_view);
        alertLl = findViewById(R.id.alert_ll);
        titleText = findViewById(R.id.title_text);
        hintText = findViewById(R.id.hint_text);

        //语音动画
        animationDrawable = (AnimationDrawable) voiceImage.getBackground();
        animationDrawableLeft = (AnimationDrawable) voiceImageLeft.getBackground();
        animationDrawableRight = (AnimationDrawable) voiceImageRight.getBackground();
        // Both calls must come after the views and animations above are bound, because the
        // listeners dereference them.
        initListener();
        initVoice();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The microphone is probed on every start, but both possible arguments (2 or 0) take the
        // else branch of showCaveatMessage, so this only resets the alert to hidden.
        isHasAudioRecord = isHasAudioRecordPermission();
        showCaveatMessage(isHasAudioRecord ? 2 : 0);

    }


    //初始化事件监听
    private void initListener() {
        voiceCancel.setOnClickListener(view -> dismiss());

        bottomVoiceView.setBottomVoiceListener(new BottomVoiceView.OnBottomVoiceListener() {
            @Override
            public void fingerDown() {
                // Shows the in-progress layout, then starts listening or asks for permission, then
                // starts all three animations.
                mLl_ing.setVisibility(View.VISIBLE);
                isSHowPermissDialog();
                animationDrawable.start();
                animationDrawableLeft.start();
                animationDrawableRight.start();
                changViewState(true);

            }

            @Override
            public void fingerTopMove() {
                // Marks a swipe-up cancel. The recognizer callbacks check this flag and drop
                // results and errors while it is true.
                isStart = true;
                mLl_ing.setVisibility(View.GONE);
                changViewState(false);
                animationDrawable.stop();
                animationDrawableLeft.stop();
                animationDrawableRight.stop();
                stopVoice();
                voiceAlert.setVisibility(View.GONE);
            }

            @Override
            public void fingerUp() {
                mLl_ing.setVisibility(View.GONE);
                // The flag is cleared before stopping, so results that arrive after a normal
                // release are still handled.
                isStart = false;
                changViewState(false);
                animationDrawable.stop();
                animationDrawableLeft.stop();
                animationDrawableRight.stop();
                stopVoice();
            }
        });

    }

    /**
     * True shows the cancel hint. False hides both the hint and the centre voice image.
     */
    private void changViewState(boolean down) {
        setCancelVoiceText(down);
        if (down) {
            cancelVoiceAlert.setVisibility(View.VISIBLE);
        } else {
            cancelVoiceAlert.setVisibility(View.GONE);
            voiceImage.setVisibility(View.GONE);
        }
    }

    public int getHeight() {
        // For example, a 2000-pixel-tall screen gives a dialog height of 1600 pixels.
        return (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8);
    }


    //初始化样式
    private void init() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            //去掉dialog的标题
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = getHeight();
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }

    //录音是否有权限
    private boolean isHasAudioRecordPermission() {
        // Opens a 44100 Hz stereo 16-bit microphone recording. If it is not in the recording state
        // after start, access is treated as unavailable. The recorder is released on both paths.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }

    private void initVoice() {
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        //科大迅飞sdk初始化
        if (mIat == null) {
            mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        }

    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Any code other than SUCCESS is shown as a toast together with the numeric code.
            if (code != ErrorCode.SUCCESS) {
                showMessage("初始化失败，错误码：" + code);
            }
        }
    };

    //判断权限
    private void isSHowPermissDialog() {
        // Checks against the application context. When the permission is missing, an explanation
        // dialog appears. The positive button requests the permission; the negative button only
        // closes the dialog, and listening does not start.
        int checkSelfPermission = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(context, "示例应用需要获取您的语音权限，为你提供语音搜索功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission();
                    tipDialog.dismissDialog();
                }

            });
            tipDialog.showDialog();
        } else {
            settingVoice();
        }
    }

    /**
     * 请求录音权限
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                settingVoice();
            }

            @Override
            public void failed() {
                // On refusal, the alert is reset to hidden through the non-1 branch of
                // showCaveatMessage.
                showCaveatMessage(isHasAudioRecord ? 2 : 0);
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    //科大迅飞识别
    private void settingVoice() {
        if (null == mIat) {
            this.showMessage("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // Clearing the map stops text from the previous session from being joined onto this one.
        mIatResults.clear();
        // Parameters are reset and set again before each session starts.
        setParam();
        listenCode = mIat.startListening(recognizerListener);
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入

        }

        @Override
        public void onError(SpeechError error) {
            // After a normal release, an error shows the red retry message. After a swipe cancel,
            // it is ignored.
            if (!isStart) {
                voiceChangeState(false, "");
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (!isStart) {
                showLoadingDialog();
                // isLast is stored before printResult runs, because printResult reads it to decide
                // whether to finish.
                isLastResult = isLast;
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Restores both alert views; the call to voiceChangeState that follows decides which one
        // stays visible.
        alertLl.setVisibility(View.VISIBLE);
        searchGoodsAlert.setVisibility(View.VISIBLE);
    }

    private void printResult(RecognizerResult results) {
        // The display text comes from JsonParser, while sn is parsed separately from the same JSON
        // string.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = "";
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        dismissDialog();

        // Removes every Chinese full stop, so empty or punctuation-only results count as no
        // result.
        String voiceString = resultBuffer.toString().replace("。", "");
        voiceChangeState(!voiceString.isEmpty(), voiceString);
        // Only the final segment with text ends the search. The one-second delay keeps the
        // recognized text on screen before the dialog closes and the callback receives it.
        if (!voiceString.isEmpty() && isLastResult) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        dismiss();
                        callBack.onSearchCallBack(voiceString);
                    }
                }
            }, 1000);
        }

    }

    private void voiceChangeState(boolean visible, String voiceString) {
        // True shows the recognized text and hides the alert layout. False shows the red retry
        // prompt and clears any earlier text.
        if (visible) {
            searchGoodsAlert.setVisibility(View.VISIBLE);
            searchGoodsAlert.setText(voiceString);
            alertLl.setVisibility(View.GONE);
        } else {
            voiceAlert.setText("抱歉，未检测到结果请按住麦克风重试");
            voiceAlert.setTextColor(context.getResources().getColor(R.color.red));
            voiceAlert.setVisibility(View.VISIBLE);
            searchGoodsAlert.setText("");
            searchGoodsAlert.setVisibility(View.GONE);
            alertLl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 参数设置
     */

    private void setParam() {
        if (mIat == null) {
            return;
        }
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        //设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
    }

    private void showMessage(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here means a session still in progress does not keep delivering callbacks to
        // a closed dialog.
        cancelVoice();
    }

    private void stopVoice() {
        if (mIat != null) {
            // Stopping ends audio capture but, unlike cancelVoice, still lets the captured audio
            // be recognized and delivered through onResult.
            mIat.stopListening();
        }

    }

    private void cancelVoice() {
        if (mIat != null) {
            mIat.cancel();
        }
    }

    //loading提示框
    private void showLoadingDialog() {
        // Both alert views are hidden while recognizing. The loading dialog cannot be cancelled by
        // the user and is closed only by dismissDialog.
        alertLl.setVisibility(View.GONE);
        searchGoodsAlert.setVisibility(View.GONE);
        if (dialog == null) {
            dialog = DialogTool.createLoaddingDialog(context);
            dialog.setMessage("识别中...");
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    //录音失败提示
    private void showCaveatMessage(int voiceMessage) {
        // Only the value 1 shows the red retry text. Any other value clears the alert, hides it
        // and sets its colour to C8.
        if (voiceMessage == 1) {
            voiceAlert.setText("抱歉，未检测到结果请按住麦克风重试");
            voiceAlert.setTextColor(context.getResources().getColor(R.color.red));
            voiceAlert.setVisibility(View.VISIBLE);
        } else {
            voiceAlert.setText("");
            voiceAlert.setTextColor(context.getResources().getColor(R.color.C8));
            voiceAlert.setVisibility(View.GONE);
        }
    }

    public void setCallBack(OnSearchCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Null or empty input is ignored, so the layout's default text stays. The views are bound in
     * onCreate, so these setters need the dialog to have been created first.
     */
    public void setVoiceAlert(String voiceAlert) {
        if (!TextUtils.isEmpty(voiceAlert)) {
            bottomVoiceView.setVoiceTvText(voiceAlert);
        }
    }

    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            this.titleText.setText(titleText);
        }
    }

    public void setHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            this.hintText.setText(hintText);
        }
    }

    private void setCancelVoiceText(boolean isDown) {
        // Pressed shows the swipe-up hint in C88; released shows the release hint in C8.
        cancelVoiceAlert.setText(isDown ? "手指上划，取消搜索" : "手指松开，取消搜索");
        cancelVoiceAlert.setTextColor(isDown ? context.getResources().getColor(R.color.C88) : context.getResources().getColor(R.color.C8));
    }
}
