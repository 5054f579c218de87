/*
 * Downloads guide images one URL at a time, writes each to the current save path, and signals the
 * handler when each download ends. download runs a DownHaibaoCmd. On success, SaveFileRunnable
 * copies the body to disk on a new thread, and both that thread and the failure callback end by
 * calling notifyFinished. The save path is read when the command is built, so setSavePath affects
 * only later downloads.
 */
package com.zalbelia.homedoapp.request.download;

import android.content.Context;
import android.os.Handler;

import com.zalbelia.homedoapp.net.http.DownHaibaoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 下载引导页图片到指定路径，每张下载结束（成功或失败）后向 handler 发送消息 4
 */
public class GuideImageLoader {

    // 一张引导图下载结束
    private static final int MSG_DOWNLOAD_FINISHED = 4;

    private Context mContext;
    private String mSavePath;
    /**
     * Optional; when it is null, finish signals are skipped.
     */
    private Handler mHandler;

    public GuideImageLoader(Context context, String savePath, Handler handler) {
        mContext = context;
        mSavePath = savePath;
        mHandler = handler;
    }

    /**
     * Takes effect only for commands created after this call. Downloads already started keep the
     * path they captured.
     */
    public void setSavePath(String savePath) {
        mSavePath = savePath;
    }

    private RequestParams getParams(String url) {
        RequestParams params = new RequestParams();
        params.add(DownHaibaoCmd.URL, url);
        return params;
    }

    private HttpCommand newHttpCommand(String url) {
        // Captured now, so a later setSavePath cannot redirect this download's file.
        final String savePath = mSavePath;
        HttpCommand command = new DownHaibaoCmd(mContext, getParams(url));
        command.setCallback(new DownloadCallback() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // The finish message is sent by SaveFileRunnable after the copy, not here. The
                // handler therefore hears of a success only once the file has been written or
                // removed.
                new Thread(new SaveFileRunnable(response.body(), savePath)).start();
            }

            @Override
            public void onFailed(String msg, int code) {
                notifyFinished();
            }
        });
        return command;
    }

    public void download(String url) {
        newHttpCommand(url).execute();
    }

    /**
     * Reached from both the failure callback and the save thread's finally block, so success and
     * failure end the same way for the handler.
     */
    private void notifyFinished() {
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_FINISHED));
        }
    }

    private class SaveFileRunnable implements Runnable {

        private ResponseBody body;
        private String savePath;

        SaveFileRunnable(ResponseBody body, String savePath) {
            this.body = body;
            this.savePath = savePath;
        }

        @Override
        public void run() {
            File file = new File(savePath);
            InputStream is = null;
            OutputStream os = null;
            try {
                is = body.byteStream();
                os = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte
                // image takes writes of 4096, 4096 and 1808 bytes.
                byte[] buf = new byte[4096];
                int read;
                while ((read = is.read(buf)) != -1) {
                    os.write(buf, 0, read);
                }
                os.flush();
            } catch (IOException e) {
                // 下载异常时删除写了一半的文件
                HttpLog.e("guide image: " + e);
                if (file.exists()) {
                    file.delete();
                }
            } finally {
                try {
                    if (is != null) is.close();
                    if (os != null) os.close();
                } catch (IOException e) {
                    HttpLog.e("guide image: " + e);
                }
                // Runs after the streams are closed, whether or not copying succeeded, so
                // notifyFinished fires even after an IOException.
                body.close();
                notifyFinished();
            }
        }
    }
}
