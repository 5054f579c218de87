/*
 * Downloads the image named by a pic_url through DownHaibaoCmd and writes the response body to a
 * file on a background thread. Each downHaibao call builds a fresh command. Its success callback
 * hands the body to SaveFileToDiskRunnable, which writes to mSavePath when that is non-empty and
 * to FileUtils.getHaibaoPath(context) otherwise. After a complete copy it sets the AppConfig
 * haibao status to true, and on a copy error it deletes the partial file. When mHandler is set, it
 * receives message 4 on request failure and again at the end of every save attempt.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.http.DownHaibaoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.DownloadCallback;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownHaibaoRequest extends BaseHttpRequest<Object>{

	private Context context;
	/**
	 * Optional. It is null when the object is built with the one-argument constructor, and then no
	 * completion messages are sent.
	 */
	private Handler mHandler;
	/**
	 * The target file path. It is read only when the save thread runs, so a setmSavePath call made
	 * before the download succeeds still takes effect. A null or empty value falls back to the
	 * default path.
	 */
	private String mSavePath;
	
	public DownHaibaoRequest(Context context, String savepath, Handler handler){
		this.context = context;
		this.mSavePath = savepath;
		this.mHandler = handler;
	}

	
	private RequestParams getParams(String pic_url) {
		RequestParams params = new RequestParams();
		params.add("pic_url", pic_url);
		return params;
	}

	private HttpCommand newHttpCommand(String pic_url){
		RequestParams params = getParams(pic_url);
		HttpCommand command = new DownHaibaoCmd(context, params);
		command.setCallback(new DownloadCallback() {

			@Override
			public void onSuccess(Response<ResponseBody> response) {
				LogUtil.e("DownHaibaoRequest", "----onSuccess...");
				// The stream copy runs on a new thread, so it does not block the thread that
				// delivers this callback.
				new Thread(new SaveFileToDiskRunnable(response.body())).start();
			}
			
			@Override
			public void onFailed(String msg, int code) {
				if (mHandler != null) {
					// This uses the same message code 4 as the end of a save attempt, so the
					// message alone does not show whether a file was written.
					Message msgw = mHandler.obtainMessage(4);
					mHandler.sendMessage(msgw);
				}
			}
		});
		return command;
	}
	
	public void downHaibao(String pic_url){
		newHttpCommand(pic_url).execute();
	}

	public void setmSavePath(String mSavePath) {
		this.mSavePath = mSavePath;
	}
	
	/**
	 * Leaves mSavePath and mHandler null, so the file goes to the default path and no messages are
	 * sent.
	 */
	public DownHaibaoRequest(Context context){
		this.context = context;
	}
	
	public class SaveFileToDiskRunnable implements Runnable {

        private ResponseBody body;
        public SaveFileToDiskRunnable(ResponseBody body) {
            this.body = body;
        }

        @Override
        public void run() {
            saveToDisk();
        }

        private void saveToDisk() {
            InputStream is = null;
            OutputStream os = null;
            try {
            	LogUtil.e("DownHaibaoRequest", "----saveToDisk...");
            	File file = null;
            	if (!TextUtils.isEmpty(mSavePath)) {
            		file = new File(mSavePath);
				} else {
					file = new File(FileUtils.getHaibaoPath(context));
				}
            	
            	LogUtil.e("DownHaibaoRequest", "----path..." + FileUtils.getHaibaoPath(context));
            	try {
            		LogUtil.e("DownHaibaoRequest", "----saveToDisk1...");
            		byte[] buf = new byte[4096];

            		body.contentLength();
            		is = body.byteStream();
            		// Opening the stream creates or truncates the target file. A
            		// FileNotFoundException here is an IOException, so it lands in the catch
            		// below, which deletes the file if it exists.
            		os = new FileOutputStream(file);
            		int read = -1;
            		while ((read = is.read(buf)) != -1) {
            			os.write(buf, 0, read);
            		}
            		LogUtil.e("DownHaibaoRequest", "----saveToDisk3...");
            		os.flush();
            		// Reached only after the whole body has been copied and flushed without an
            		// IOException.
            		AppConfig.getInstance(context).setHaibaoStatus(true);
            	} catch (IOException e) {
            		// 下载异常
            		LogUtil.e("DownHaibaoRequest", "----saveToDisk4...");
            		if (file.exists()) {
            			file.delete();
            		}
            	} finally {
            		// 关闭资源
            		if (is != null) is.close();
            		if (os != null) os.close();
            	}
            } catch (IOException e) {
            	LogUtil.e("DownHaibaoRequest", "----saveToDisk5...");
            	// Reached when closing a stream throws. By then setHaibaoStatus(true) may already
            	// have run, and only the file at the default path is removed.
            	File f = new File(FileUtils.getHaibaoPath(context));
            	if (f.exists()) {
					f.delete();
				}
            } finally {
            	// The handler is notified whether or not the download succeeded
            	if (mHandler != null) {
					Message msg = mHandler.obtainMessage(4);
					mHandler.sendMessage(msg);
				}
            }
        }
    }

}
