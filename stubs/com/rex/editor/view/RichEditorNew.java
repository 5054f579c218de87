// Stand-in for the rich editor library com.rex.editor, which the registry does not serve: a WebView
// holding an editable page; formatting goes to the page through document.execCommand, and the page
// reports its HTML back after each change, so getHtml() gives the current content.
package com.rex.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.rex.editor.common.Utils;

import org.json.JSONObject;

import java.util.List;

public class RichEditorNew extends WebView {

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,user-scalable=no\">"
            + "<style>body{margin:0;padding:10px;}#editor{min-height:100%;outline:none;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}img{max-width:100%;}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var ed=document.getElementById('editor');"
            + "function report(){RichEditorNative.onChange(ed.innerHTML);}"
            + "ed.addEventListener('input',report);"
            + "var RE={setHtml:function(h){ed.innerHTML=h;},"
            + "setPlaceholder:function(p){ed.setAttribute('placeholder',p);},"
            + "exec:function(c,v){ed.focus();document.execCommand(c,false,v);report();},"
            + "focus:function(){ed.focus();}};"
            + "</script></body></html>";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String mContents = "";
    private boolean needAutoPosterUrl;

    public RichEditorNew(Context context) {
        this(context, null);
    }

    public RichEditorNew(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditorNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeInterface(), "RichEditorNative");
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private void exec(String script) {
        evaluateJavascript(script, null);
    }

    private static String quote(String value) {
        return JSONObject.quote(value == null ? "" : value);
    }

    public void setHint(String hint) {
        exec("RE.setPlaceholder(" + quote(hint) + ");");
    }

    /** 插入视频时是否自动取首帧作封面(poster) */
    public void setNeedAutoPosterUrl(boolean needAutoPosterUrl) {
        this.needAutoPosterUrl = needAutoPosterUrl;
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    public void setHtml(String html) {
        mContents = html == null ? "" : html;
        exec("RE.setHtml(" + quote(mContents) + ");");
    }

    public String getHtml() {
        return mContents;
    }

    public void insertImage(String url) {
        String img = "<img src=\"" + TextUtils.htmlEncode(url) + "\"/><br/>";
        mContents = mContents + img;
        exec("RE.exec('insertHTML'," + quote(img) + ");");
    }

    public void setFontSize(int fontSize) {
        exec("RE.exec('fontSize','" + fontSize + "');");
    }

    public void setBold() {
        exec("RE.exec('bold');");
    }

    public void setItalic() {
        exec("RE.exec('italic');");
    }

    public void setUnderline() {
        exec("RE.exec('underline');");
    }

    /** 内容中所有图片、视频、音频的地址 */
    public List<String> getAllSrcHref() {
        return Utils.getSrcList(mContents);
    }

    /** 页面内容改变时由页面脚本调用(JavaBridge 线程) */
    public class NativeInterface {
        @JavascriptInterface
        public void onChange(final String html) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mContents = html == null ? "" : html;
                }
            });
        }
    }
}
