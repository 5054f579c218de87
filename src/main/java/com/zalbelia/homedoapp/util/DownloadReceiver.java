/*
 * Installs an APK once the system download manager reports that a download has finished. onReceive
 * takes the download id from the broadcast and looks up that download's status and local URI. Only
 * a successful download with a non-null URI reaches installApk, which opens the file with the
 * package installer's MIME type.
 */
package com.zalbelia.homedoapp.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 下载完成后的广播接收器
 */
public class DownloadReceiver extends BroadcastReceiver {

	private DownloadManager downloadManager;
	private long 	downloadId;
	/**
	 * Assigned on each onReceive and read by installApk, so installApk depends on an earlier
	 * onReceive call.
	 */
	private Context context;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//下载完成后，跳转到下载目录进行安装
		this.context = context;
		LogUtil.debug("TAG", "----" + intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// Queries by the downloadId carried in the broadcast, using the system
			// downloadManager.
			downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
			Cursor c = downloadManager.query(query);
			// Returns silently when the cursor is null or empty, or when the download did not
			// succeed.
			if (c == null || !c.moveToFirst()
					|| c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
				return;
			}
			int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			String fileUri = c.getString(columnIndex);
			LogUtil.debug("TAG", "----" + fileUri);
			if (fileUri == null) {
				return;
			}
			installApk(fileUri);
		}
	}
	
	/**
	 * 安装下载的应用程序
	 */
	protected void installApk(String fileUri) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// NEW_TASK is needed because a receiver's context is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");  
		context.startActivity(intent); 
	}

}
