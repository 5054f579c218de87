/*
 * Fills a message detail screen: the constructor finds the title, time and content text views in
 * the given Window, and setInfoData writes to them.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class MessageDetailView {
    private Context context;
    private Window view;

    private TextView title,time,content;


    public MessageDetailView(Context context, Window view){
        this.context=context;
        this.view=view;
        initView(view);
    }

    private void initView(Window view) {
        title= (TextView) view.findViewById(R.id.title);
        time= (TextView) view.findViewById(R.id.time);
        content= (TextView) view.findViewById(R.id.content);
    }

    /**
     * Null or empty values become blank text; the time gets its fixed label prefix only when a
     * value is present.
     */
    public void setInfoData(String titleStr,String timeStr,String contentStr){
        title.setText(TextUtils.isEmpty(titleStr)?"":titleStr);
        time.setText(TextUtils.isEmpty(timeStr)?"":"最后更新于 "+timeStr);
        content.setText(TextUtils.isEmpty(contentStr)?"":contentStr);
    }
}
