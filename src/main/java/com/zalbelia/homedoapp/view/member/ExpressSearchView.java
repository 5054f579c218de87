/*
 * Builds the logistics search screen on an activity's window. It finds the views, then wires
 * typing, the search button, the keyboard search action and taps on suggestion or history rows so
 * that each of these ends in ExpressDetail, which opens a web page for the key. Text changes feed
 * relationSearch, which fills the suggestion list from a lazily created request. Holding the
 * bottom voice button asks for the record-audio permission and then starts iFlytek dictation; its
 * partial results are merged in mIatResults, shown in the result panel and copied into the input,
 * which in turn triggers suggestions. History rows come from the host through setHistoryData and
 * can be deleted one at a time or all at once through network requests.
 */
package com.zalbelia.homedoapp.view.member;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.adapter.member.ExpressHistorySearchAdapter;
import com.zalbelia.homedoapp.bean.member.HistroyBean;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.BottomVoiceView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.AssociativeWordSearchRequest;
import com.zalbelia.homedoapp.net.request.member.DeleteAllLogisticHistoryRequest;
import com.zalbelia.homedoapp.net.request.member.DeleteLOgisticHistoryRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.JsonParser;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the item listener for both the suggestion adapter and the history adapter, so taps in
 * either list reach the same toSearchExpress, toSearchExpressKeyWord and removeHistory methods.
 */
public class ExpressSearchView implements ExpressHistorySearchAdapter.ItemListener {

    private ImageView leftBack;
    private Button clearHistoryBtn;
    private ListView relativeSearchRecy;
    private LinearLayout historySearchLL;
    private ListView historySearchRecy;
    private AppCompatActivity mContext;
    private View cancleView;
    private EditText expressSearchEt;
    private Button expressSearchBtn;
    private ImageView clearIv;
    private LinearLayout searchResultLL;
    private BottomVoiceView bottomVoiceView;
    private TextView voiceResultTv;
    private LinearLayout resultErrorLL;
    private View defaultSearchLL;

    /**
     * Backing list of relativeSearchAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps the same list reference.
     */
    ArrayList<HistroyBean> relativeSearchData = new ArrayList<>();
    /**
     * Backing list for the history adapter; setHistoryData refills this list rather than replacing
     * it.
     */
    ArrayList<HistroyBean> historyData = new ArrayList<>();
    ExpressHistorySearchAdapter relativeSearchAdapter;
    ExpressHistorySearchAdapter historySearchAdapter;
    private static String TAG = "express_search_voice_tag";
    // 语音听写对象
    private SpeechRecognizer mIat;
    // 提示框
    private Toast mToast;
    /**
     * Partial dictation texts keyed by the sn field of each result; the LinkedHashMap keeps
     * arrival order, so joining the values follows speech order. It is cleared at the start of
     * each voice session.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private String mEngineType = "cloud";
    /**
     * Created on the first non-empty input and reused for every later keystroke, so its listener
     * is registered once.
     */
    AssociativeWordSearchRequest associativeSearchRequest;
    /**
     * Holds the return code of the most recent startListening call.
     */
    int listenResult = 0;


    /**
     * All setup happens here; the caller only supplies the window whose layout holds the expected
     * view ids. Field initializers such as mInitListener have already run by this point, so
     * initVoice can pass them to the recognizer.
     */
    public ExpressSearchView(Window findViewById, final AppCompatActivity context) {
        this.mContext = context;
        initView(findViewById);
    }

    private void initListener() {
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        expressSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input hides the clear icon and disables the search button; the suggestion
                // lookup below still runs, so the suggestion list is emptied as well.
                if (TextUtils.isEmpty(s.toString())) {
                    clearIv.setVisibility(View.INVISIBLE);
                    expressSearchBtn.setEnabled(false);
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                    expressSearchBtn.setEnabled(true);
                }
                // Runs on every edit, including the programmatic ones from clearIv and from voice
                // results, so each of those also refreshes the suggestions.
                relationSearch(s.toString());

            }


        });

        expressSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search, but returning true consumes
                // every editor action, whether or not it searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    if (!TextUtils.isEmpty(expressSearchEt.getText().toString().trim())) {
                        onSearch(expressSearchEt.getText().toString().trim());
                    }
                }
                return true;
            }
        });

        expressSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored, and the trimmed text is what goes into the
                // URL.
                if (!TextUtils.isEmpty(expressSearchEt.getText().toString().trim())) {
                    onSearch(expressSearchEt.getText().toString().trim());
                }
            }
        });

        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressSearchEt.setText("");
            }
        });

        bottomVoiceView.setBottomVoiceListener(new BottomVoiceView.OnBottomVoiceListener() {

            @Override
            public void fingerTopMove() {

            }

            @Override
            public void fingerUp() {//手指松开，结束录音
                // Releasing the button stops recording; results already captured still arrive
                // through mRecognizerListener.
                stopvoice();
            }

            @Override
            public void fingerDown() {//手指按下，开始录音
                // Recording starts only after the permission check succeeds, so a denied
                // permission leaves the screen without listening.
                requestPermission();
            }
        });


        //滑动时结果消失
        searchResultLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag hides the result panel; returning true means the panel consumes every
                // touch it receives.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    searchResultLL.setVisibility(View.GONE);
                }
                return true;
            }
        });

    }

    /**
     * 根据关键字进行物流关键字查询
     */


    private void onSearch(String key) {
        ExpressDetail(key);
    }

    /**
     * 站内跳转网页详情
     */
    private void ExpressDetail(String key) {
        // The key is appended unchanged to the URL constant; no encoding is applied here.
        Intent intent = new Intent(mContext, BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.URL_EXPRESS_KEY_WORD_URL + key);
        intent.putExtra("title","物流查询");
        mContext.startActivity(intent);
    }

    /**
     * 清除查询历史
     */
    private void clearExpressHistory() {
        DeleteAllLogisticHistoryRequest deleteAllLogisticHistoryRequest = new DeleteAllLogisticHistoryRequest(mContext);
        deleteAllLogisticHistoryRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // On success only the history section is hidden; historyData is left as it was.
                historySearchLL.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.show(message);
            }
        });
        deleteAllLogisticHistoryRequest.deleteAllLogisticHistory();
    }

    /**
     * 输入内容时，检索关联
     *
     * @param trim
     */
    private void relationSearch(String trim) {

        // Empty text clears the suggestions locally with no network call; because initView set an
        // empty view, the default panel then shows.
        if (TextUtils.isEmpty(trim)) {

            relativeSearchData.clear();
            relativeSearchAdapter.notifyDataSetChanged();
            return;
        }
        if (associativeSearchRequest == null) {
            associativeSearchRequest = new AssociativeWordSearchRequest(mContext);
            associativeSearchRequest.setListener(new BaseHttpRequest.IRequestListener<List<HistroyBean>>() {

                @Override
                public void onSuccess(List<HistroyBean> resultList) {
                    // A null list leaves the previous suggestions in place, while any non-null
                    // list, even an empty one, replaces them. Failures are ignored and also keep
                    // the old entries.
                    if (resultList != null) {
                        relativeSearchData.clear();
                        relativeSearchData.addAll(resultList);
                        relativeSearchAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(String message, int errorCode) {

                }
            });
        }


        associativeSearchRequest.requestAssociativeWordSearchList(trim);
    }

    private void initView(Window findViewById) {
        // On Lollipop and later the title bar is padded by the status-bar height, so its content
        // sits below a status bar drawn over the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int StatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
            findViewById.findViewById(R.id.layout_title).setPadding(0, StatusBarHeight, 0, 0);
        }
        cancleView = findViewById.findViewById(R.id.cancel);
        leftBack = findViewById.findViewById(R.id.title_left_back_iv);
        clearIv = findViewById.findViewById(R.id.clear_input);
        expressSearchEt = findViewById.findViewById(R.id.input_content_et);
        expressSearchBtn = findViewById.findViewById(R.id.express_search_btn);
        historySearchLL = findViewById.findViewById(R.id.express_search_history_ll);
        searchResultLL = findViewById.findViewById(R.id.express_result_ll);
        bottomVoiceView = findViewById.findViewById(R.id.bottom_voice_view);
        relativeSearchRecy = findViewById.findViewById(R.id.express_search_relative_recy);


        defaultSearchLL = findViewById.findViewById(R.id.empty_rl);
        // The ListView shows defaultSearchLL whenever the suggestion adapter has no rows.
        relativeSearchRecy.setEmptyView(defaultSearchLL);
        relativeSearchAdapter = new ExpressHistorySearchAdapter(mContext, relativeSearchData);
        relativeSearchAdapter.setmListener(this);
        relativeSearchRecy.setAdapter(relativeSearchAdapter);
        historySearchRecy = findViewById.findViewById(R.id.express_history_recy);

        voiceResultTv = findViewById.findViewById(R.id.voice_result_tv);
        resultErrorLL = findViewById.findViewById(R.id.voice_result_error_ll);
        clearHistoryBtn = findViewById.findViewById(R.id.clear_express_history_btn);
        clearHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearExpressHistory();
            }
        });
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        //语音部分
        initVoice();
        // Listeners are attached last because they refer to views and to mIat, which must already
        // be assigned.
        initListener();
    }

    /**
     * 语音初始化
     */
    private void initVoice() {
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        // mInitListener reports a failed engine init through showTip. createRecognizer can still
        // return null, and voice and stopvoice both check for that.
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
    }

    /**
     * 初始化Listener。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // After an error the panel switches to its error layout and is hidden again about one
            // second later.
            showTip(error.getPlainDescription(true));
            resultErrorLL.setVisibility(View.VISIBLE);
            autoSearchAfter1Second();
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // Called for each partial result, not only the last one; printResult rebuilds the full
            // text on every call.
            printResult(results);

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showTip("当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    public void voice() {
        // The panel is reset to its placeholder before the null check on mIat, so it appears even
        // when recognition cannot start.
        if(searchResultLL!=null){
            searchResultLL.setVisibility(View.VISIBLE);
            resultErrorLL.setVisibility(View.GONE);
            voiceResultTv.setText("识别中...");
        }
        if (mIat == null) {
            showTip("创建对象失败，请确认 libmsc.so 放置正确，" +
                    "且有调用 createUtility 进行初始化");
            return;
        }
        // Clearing here keeps text from an earlier utterance out of the new one.
        mIatResults.clear();
        setParam();
        listenResult = mIat.startListening(mRecognizerListener);
    }

    /**
     * Resets all recognizer parameters first, then sets the cloud engine and JSON results.
     * printResult depends on JSON because it parses the raw result string.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
    }

    public void stopvoice() {
        // Does nothing if recognizer creation returned null.
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    /**
     * Reuses the single toast created in initVoice by replacing its text, so initVoice must have
     * run before any call.
     */
    private void showTip(String s) {
        mToast.setText(s);
    }

    private void printResult(RecognizerResult results) {
        // Extracts the words of this partial result; the sn read below decides where they go in
        // the merged text.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under the null
            // key, which LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces the earlier text but keeps its original position. For example, sn
        // 1 with "ab" and then sn 2 with "cd。" merge to "abcd。", which is shown below as "abcd".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        searchResultLL.setVisibility(View.VISIBLE);
        resultErrorLL.setVisibility(View.GONE);
        // Dropping the full-width full stop keeps it out of both the displayed text and the search
        // input. Setting the input fires the TextWatcher, which starts a suggestion lookup.
        voiceResultTv.setText(resultBuffer.toString().replace("。", ""));
        expressSearchEt.setText(resultBuffer.toString().replace("。", ""));
        // Each result schedules its own independent hide one second later. Earlier timers are not
        // cancelled, so the first timer can hide the panel while later results are still arriving.
        autoSearchAfter1Second();
    }

    private void requestPermission() {
        PermissionUtils permissionInstance = PermissionUtils.getInstance();
        permissionInstance.requestPermission(mContext, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                voice();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Hides the result panel after a one-second delay. The sleep runs on a new background thread
     * so the UI thread is not blocked, and the view change is posted back with runOnUiThread
     * because views may only be changed on that thread.
     */
    private void autoSearchAfter1Second() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(1000);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchResultLL.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    /**
     * The number is used as the URL suffix of the same web page that keyword searches open.
     */
    @Override
    public void toSearchExpress(String expressNumber) {
        ExpressDetail(expressNumber);
    }

    /**
     * 跳转物流关键字查询
     *
     * @param s
     */
    @Override
    public void toSearchExpressKeyWord(String s) {
        onSearch(s);
    }

    /**
     * 设置历史纪录
     *
     * @param histroyBeans
     */
    public void setHistoryData(List<HistroyBean> histroyBeans) {
        // The host's list is copied into historyData, so removals made here do not change the
        // caller's list.
        historyData.clear();
        historyData.addAll(histroyBeans);
        if (historyData.size() > 0) {
            historySearchLL.setVisibility(View.VISIBLE);
            // A new adapter is built on each non-empty update. removeHistory uses this field, so
            // it stays null until the first non-empty update.
            historySearchAdapter = new ExpressHistorySearchAdapter(mContext, historyData);
            historySearchAdapter.setmListener(this);
            historySearchRecy.setAdapter(historySearchAdapter);
        } else {
            historySearchLL.setVisibility(View.GONE);
        }

    }

    @Override
    public void removeHistory(final HistroyBean histroyBean) {
        // Deletes one entry on the server by its id; the local list changes only after the request
        // succeeds.
        final DeleteLOgisticHistoryRequest deleteLOgisticHistoryRequest = new DeleteLOgisticHistoryRequest(mContext);
        deleteLOgisticHistoryRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                // The entry is removed using HistroyBean's equals, and the section is hidden once
                // the last entry is gone.
                historyData.remove(histroyBean);
                historySearchAdapter.notifyDataSetChanged();
                if (historyData.size() == 0) {
                    historySearchLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.show(message);
            }
        });
        deleteLOgisticHistoryRequest.deleteLogisticHistory(histroyBean.getId());
    }


}
