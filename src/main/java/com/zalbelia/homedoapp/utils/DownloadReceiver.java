/*
 * Waits for a download-complete broadcast, looks up the download whose id was given to setId in
 * the DownloadManager passed to setDownloadManager, and, if it finished successfully with a local
 * file URI, opens that file with an APK install intent. Both setters have to be called before the
 * broadcast arrives, and the context of the latest broadcast is kept for installApk.
 */
package com.zalbelia.homedoapp.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class DownloadReceiver extends BroadcastReceiver {

  private long id;
  private Context context;
  private DownloadManager downloadManager;

  @Override
  public void onReceive(Context context, Intent intent) {
    this.context = context;

    LogUtil.e("TAG", "----" + intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
      // The query uses the stored id rather than any id carried by the intent, so only the tracked
      // download is checked.
      DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
      Cursor cursor = downloadManager.query(query);
      if (cursor == null) {
        return;
      }
      // An empty result or any status other than successful ends here, and the cursor is closed
      // first.
      if (!cursor.moveToFirst()
          || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
              != DownloadManager.STATUS_SUCCESSFUL) {
        cursor.close();
        return;
      }
      int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
      String fileUri = cursor.getString(columnIndex);
      cursor.close();
      LogUtil.e("TAG", "----" + fileUri);
      if (fileUri == null) {
        return;
      }

      installApk(fileUri);
    }
  }

  protected void installApk(String path) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    // NEW_TASK is needed because the activity is started from a receiver's context rather than
    // from an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(Uri.parse(path), "application/vnd.android.package-archive");
    context.startActivity(intent);
  }

  public void setDownloadManager(DownloadManager downloadManager) {
    this.downloadManager = downloadManager;
  }

  public void setId(long id) {
    this.id = id;
  }
}
