/*
 * Reads the system clipboard when asked and remembers the last non-empty text. When that text
 * carries the app's own marker, it tells registered listeners, fetches share-code data and shows a
 * popup, and may then schedule a clear. The class is a single shared instance, and init must
 * succeed first, because every read and clear goes through the ClipboardManager that init obtains.
 * Reads, clears and listener callbacks are all posted to a main-thread Handler, so the shared
 * fields are only touched on that thread. Clearing resets the cached text and notifies only
 * EnhancedClipboardListener instances.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.utils.IdentifyPasswordPopup;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.GetShareCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardMonitorUtils {
    private static final String TAG = "ClipboardMonitorUtils";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ClipboardMonitorUtils instance;
    /**
     * Holds the application context taken in init, so this long-lived singleton does not keep the
     * Context that was passed in alive.
     */
    private Context applicationContext;
    private ClipboardManager clipboardManager;
    /**
     * Stays "" until a check reads non-empty text, and is set back to "" after each clear.
     */
    private String lastClipboardContent = "";
    /**
     * A HashSet, so adding the same listener twice keeps only one entry, and the order in which
     * listeners are notified is not defined.
     */
    private Set<ClipboardListener> listeners = new HashSet<>();
    /**
     * Set to true only when init obtains a ClipboardManager; stop only sets it back to false.
     */
    private boolean isMonitoring = false;
    /**
     * Bound to the main looper, so the posted clipboard reads, clears and notifications all run on
     * the UI thread, whichever thread made the call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Auto-clear defaults: off. When it is switched on, only the matched content kinds are
     * cleared, after a 1000 ms delay.
     */
    private boolean autoClearAfterDetection = false;
    private boolean onlyClearSpecificTypes = true;
    private long clearDelayMillis = 1000;
    /**
     * Created on the first dialog request with that call's activity and reused after that; each
     * call replaces its listener.
     */
    private GetShareCodeRequest shareCodeRequest;
    
    /**
     * Matches a bracketed tag, then any characters except the closing bracket, then an https link
     * on the short-link host followed by non-space characters.
     */
    private static final Pattern TAO_CODE_PATTERN = Pattern.compile(
            "【淘宝】[^】]*https://m\\.tb\\.cn/[^\\s]*"
    );
    
    private final ClipboardManager.OnPrimaryClipChangedListener clipboardListener = 
            new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
        }
    };
    
    private ClipboardMonitorUtils() {
    }
    
    /**
     * Synchronized so two threads making the first call at once still end up with a single
     * instance.
     */
    public static synchronized ClipboardMonitorUtils getInstance() {
        if (instance == null) {
            instance = new ClipboardMonitorUtils();
        }
        return instance;
    }
    
    /**
     * A repeat call while monitoring only logs. If getSystemService returns null, isMonitoring
     * stays false and a later init can retry. Exceptions are logged, not thrown.
     */
    public void init(Context context) {
        if (isMonitoring) {
            Log.w(TAG, "剪贴板监听已经启动");
            return;
        }
        
        try {
            this.applicationContext = context.getApplicationContext();
            this.clipboardManager = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
            
            if (clipboardManager != null) {
                isMonitoring = true;
                Log.d(TAG, "剪贴板监听启动成功");
            }
        } catch (Exception e) {
            Log.e(TAG, "初始化剪贴板监听失败", e);
        }
    }
    
    /**
     * Only clears the flag. The manager is kept, so clearClipboard and
     * checkClipboardContentImmediately still reach the clipboard after stop.
     */
    public void stop() {
        if (isMonitoring) {
            try {
                isMonitoring = false;
                Log.d(TAG, "剪贴板监听已停止");
            } catch (Exception e) {
                Log.e(TAG, "停止剪贴板监听失败", e);
            }
        }
    }
    
    public void addClipboardListener(ClipboardListener listener) {
        listeners.add(listener);
    }
    
    public void removeClipboardListener(ClipboardListener listener) {
        listeners.remove(listener);
    }
    
    /**
     * Returns the text cached by the last check or clear, not a fresh read of the clipboard.
     */
    public String getCurrentClipboardContent() {
        return lastClipboardContent;
    }
    
    public boolean isMonitoring() {
        return isMonitoring;
    }
    
    /**
     * Each call is wrapped on its own, so one listener that throws does not stop the others from
     * being notified.
     */
    private void notifyClipboardChanged(String content) {
        for (ClipboardListener listener : listeners) {
            try {
                listener.onClipboardChanged(content);
            } catch (Exception e) {
                Log.e(TAG, "通知监听器失败", e);
            }
        }
    }
    
    /**
     * Plain ClipboardListener instances are skipped; only the enhanced subtype hears about clears.
     */
    private void notifyClipboardCleared() {
        for (ClipboardListener listener : listeners) {
            try {
                if (listener instanceof EnhancedClipboardListener) {
                    ((EnhancedClipboardListener) listener).onClipboardCleared();
                }
            } catch (Exception e) {
                Log.e(TAG, "通知清除事件失败", e);
            }
        }
    }
    
    /**
     * find() rather than matches(), so the tag-plus-link sequence counts even inside longer shared
     * text. Null or empty text gives false.
     */
    public static boolean isTaoCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Matcher matcher = TAO_CODE_PATTERN.matcher(text);
        return matcher.find();
    }

    /**
     * True only when the text contains the app-name marker; null or empty text gives false.
     */
    public static boolean isProductLink(String text) {
        if (TextUtils.isEmpty(text)) return false;
        if (text.contains("河姆渡APP"))
            return true;

        return false;
    }
    
    /**
     * Checked in order. With auto-clear off the answer is false. With onlyClearSpecificTypes off,
     * any content is cleared. Otherwise one of three checks must match. Example: auto-clear on,
     * specific types on, text "token=abc": not a tag link, no marker, but the sensitive check
     * matches, so true.
     */
    private boolean shouldClearContent(String content) {
        if (!autoClearAfterDetection) {
            return false;
        }
        
        if (!onlyClearSpecificTypes) {
            return true;
        }
        
        if (isTaoCode(content)) {
            return true;
        }
        
        if (isProductLink(content)) {
            return true;
        }
        
        if (isSensitiveContent(content)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Calls contains on content directly, so content must not be null; the only caller passes text
     * already known to be non-empty.
     */
    private boolean isSensitiveContent(String content) {
        if (content.contains("password=") || 
            content.contains("token=") || 
            content.contains("secret=")) {
            return true;
        }
        
        // The pattern must match the whole string, but the leading and trailing .* absorb
        // everything else. So 16 digits in a row match, a run of 25 also matches because .* takes
        // the extra digits, and 15 digits do not.
        if (content.matches(".*\\d{16,19}.*")) {
            return true;
        }
        
        return false;
    }
    

    /**
     * Does nothing until the user-agreement flag in AppConfig is set. Otherwise the read is
     * posted, so this returns before the clipboard is examined.
     */
    public void checkClipboardContentImmediately(Activity activity) {
        AppConfig appConfig = AppConfig.getInstance(activity);
        if (!appConfig.isAgree()) {
            return;
        }
        handler.post(() -> {
            try {
                // clipboardManager stays null until init succeeds, so calling this before init is
                // a silent no-op.
                if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
                    return;
                }
                
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData == null || clipData.getItemCount() == 0) {
                    return;
                }
                
                // Only the first item's text is examined; other items and non-text content are
                // ignored.
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence text = item.getText();
                
                if (text != null && !TextUtils.isEmpty(text.toString())) {
                    String currentContent = text.toString();
                    // The cache is updated for any non-empty text, even when no listener or dialog
                    // follows.
                    lastClipboardContent = currentContent;

                    Log.d(TAG, "检测到剪贴板内容, 长度: " + currentContent.length());

                    // Listeners are notified first, then the share-code request starts, and a
                    // clear is scheduled only after both. Marker text always passes
                    // shouldClearContent, so with auto-clear on it is cleared after
                    // clearDelayMillis.
                    if (isProductLink(currentContent)) {
                        notifyClipboardChanged(currentContent);
                        showClipboardDialog(activity,currentContent);
                        if (autoClearAfterDetection) {
                            checkAndClearIfNeeded(currentContent);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "检查剪贴板内容失败", e);
            }
        });
    }

    /**
     * Sends the clipboard text as the request parameter. Only a successful result with non-null
     * data shows the popup, anchored on the activity's decor view; failures are dropped.
     */
    public void showClipboardDialog(Activity activity, String clipboardContent) {
        if (shareCodeRequest == null) {
            shareCodeRequest = new GetShareCodeRequest(activity);
        }
        shareCodeRequest.setListener(new BaseHttpRequest.IRequestListener<SalesmanInfoResult>() {
            @Override
            public void onSuccess(SalesmanInfoResult result) {
                if (result != null && result.getData() != null) {
                    IdentifyPasswordPopup popup = new IdentifyPasswordPopup(activity, result.getData());
                    popup.setCloseActivityState(false);
                    popup.initPopuWindow();
                    popup.showPopuWindow(activity.getWindow().getDecorView());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        shareCodeRequest.requestGetShareCode(clipboardContent);
    }
    
    /**
     * A delay of zero still posts, so the clipboard is emptied only after the current main-thread
     * work finishes.
     */
    public boolean clearClipboard() {
        return clearClipboard(0);
    }
    
    /**
     * Returns false only when init has not obtained a manager. true means the clear was scheduled,
     * not done: exceptions during the clear are logged and the cache is left unchanged.
     */
    public boolean clearClipboard(long delayMs) {
        if (clipboardManager == null) {
            Log.w(TAG, "ClipboardManager未初始化");
            return false;
        }
        
        handler.postDelayed(() -> {
            try {
                // Replaces the primary clip with an empty plain-text clip, which the later
                // hasPrimaryClip and getText checks then treat as nothing to show.
                ClipData emptyClip = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(emptyClip);
                
                lastClipboardContent = "";
                Log.d(TAG, "剪贴板已清除");
                notifyClipboardCleared();
            } catch (Exception e) {
                Log.e(TAG, "清除剪贴板失败", e);
            }
        }, delayMs);
        
        return true;
    }
    
    /**
     * The new delay applies only to clears scheduled after this call; clears already posted keep
     * their old delay.
     */
    public void setAutoClearConfig(boolean autoClear, boolean onlySpecificTypes, long delayMs) {
        this.autoClearAfterDetection = autoClear;
        this.onlyClearSpecificTypes = onlySpecificTypes;
        this.clearDelayMillis = delayMs;
        Log.d(TAG, "自动清除配置: autoClear=" + autoClear + ", onlySpecificTypes=" + onlySpecificTypes);
    }
    
    /**
     * Returns true when a clear was scheduled with the configured delay, false when
     * shouldClearContent rejected the content.
     */
    public boolean checkAndClearIfNeeded(String content) {
        if (shouldClearContent(content)) {
            Log.d(TAG, "检测到需要清除的内容类型，准备清除");
            clearClipboard(clearDelayMillis);
            return true;
        }
        return false;
    }
    
    public interface ClipboardListener {
        void onClipboardChanged(String content);
    }

    /**
     * Removes, then adds the listener, which leaves exactly one registration whether or not it was
     * already present.
     */
    public void restart(ClipboardListener listener) {
        removeClipboardListener(listener);
        addClipboardListener(listener);
    }
    
    /**
     * Listeners of this subtype also receive onClipboardCleared after each successful clear.
     */
    public interface EnhancedClipboardListener extends ClipboardListener {
        void onClipboardCleared();
    }
}
