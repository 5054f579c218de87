/*
 * A LinearLayout that inflates its own "no search results" panel, made of one message and two
 * buttons. Button taps go to a CallBackListener. setServerError and setEmptyError each rewrite the
 * same three texts, so one panel serves both cases and whichever call ran last sets what is shown.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * Describe:黑科技搜索无结果View
 */
public class BlackTechSearchNotResultView extends LinearLayout {

    public interface CallBackListener {
        void onChangeSearchVlaue();

        void onToKeFuListener();
    }


    private TextView alertText;
    private Button changeSearch;
    private Button toKeFu;

    private CallBackListener listener;

    public BlackTechSearchNotResultView(Context context) {
        super(context);
        initView();
    }

    public BlackTechSearchNotResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BlackTechSearchNotResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing attachToRoot true places the inflated views inside this LinearLayout, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.black_tech_search_not_result_view, this, true);
        alertText = (TextView) findViewById(R.id.alert_text);
        changeSearch = (Button) findViewById(R.id.change_search);
        toKeFu = (Button) findViewById(R.id.to_ke_fu);
        changeSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener is called are ignored.
                if (listener != null){
                    listener.onChangeSearchVlaue();
                }
            }
        });
        toKeFu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onToKeFuListener();
                }
            }
        });
    }

    /**
     * In this mode the buttons read as refresh and report an error. The same two listener methods
     * are still called, so the caller must track which mode is active to act correctly.
     */
    public void setServerError() {
        alertText.setText("服务器竟然出错，别紧张，试试看刷新页面~");
        changeSearch.setText("刷新");
        toKeFu.setText("报错");
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void setEmptyError() {
        alertText.setText("很抱歉，未匹配到相关产品，建议您");
        changeSearch.setText("修改关键词");
        toKeFu.setText("人工协助找货");
    }
}
