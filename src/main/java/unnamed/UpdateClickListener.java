/*
 * Handles the buttons of an update dialog. Action 0 dismisses the dialog when host.minVersion is 3
 * or less, and otherwise finishes the activity. Any other action tries to install. If installs are
 * allowed, an APK already in the app's external Downloads folder is opened with the installer. If
 * no APK is there, the download is queued with DownloadManager while DownloadProgressTask
 * refreshes a progress dialog every second. If installs are not allowed, the unknown-sources
 * settings page for this app is opened.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.DalbeLia.MainActivity;
import com.DalbeLia.R;

import java.io.File;
import java.util.Timer;

public final class UpdateClickListener implements View.OnClickListener {
   public final int action;
   public final AlertDialog dialog;
   public final UpdateCheckTask host;

   public UpdateClickListener(UpdateCheckTask host, AlertDialog dialog, int action) {
      this.action = action;
      this.host = host;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      if(action != 0) {
         boolean canInstall;
         // From API 26 the app needs the user's permission to request package installs. Older
         // versions are treated as always allowed.
         if(Build.VERSION.SDK_INT >= 26) {
            canInstall = host.activity.getPackageManager().canRequestPackageInstalls();
         } else {
            canInstall = true;
         }

         MainActivity activity = host.activity;
         if(canInstall) {
            DownloadContext download = new DownloadContext(activity);
            String url = host.url;
            String name = host.name;
            // A null url skips the install, but the dialog below is still dismissed.
            if(url != null) {
               Activity downloadActivity = download.activity;
               // Same folder and name that the download request targets, so an APK from an earlier
               // completed download is found here on the next click.
               File file = new File(downloadActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + name);
               if(file.exists()) {
                  Intent intent;
                  if(Build.VERSION.SDK_INT >= 24) {
                     Uri contentUri = FileProvider.getUriForFile(downloadActivity, downloadActivity.getPackageName() + ".provider", file);
                     intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                     intent.setData(contentUri);
                     intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  } else {
                     // Before API 24 a plain file URI works. It is opened with VIEW and the APK
                     // MIME type in a new task.
                     Uri fileUri = Uri.fromFile(file);
                     intent = new Intent("android.intent.action.VIEW");
                     intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  }

                  try {
                     downloadActivity.startActivity(intent);
                  } catch (ActivityNotFoundException e) {
                     e.getLocalizedMessage();
                     Toast.makeText(downloadActivity, downloadActivity.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                  }
               } else {
                  Uri downloadUri = Uri.parse(url);
                  IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                  // download.receiver is registered for DOWNLOAD_COMPLETE before the request is
                  // enqueued, so the completion broadcast cannot be missed.
                  downloadActivity.registerReceiver(download.receiver, filter);
                  DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                  request.setMimeType("application/vnd.android.package-archive");
                  request.setTitle(name);
                  request.setDescription("Downloading Update...");
                  request.allowScanningByMediaScanner();
                  request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                  request.setDestinationInExternalFilesDir(downloadActivity, Environment.DIRECTORY_DOWNLOADS, name);
                  DownloadManager downloadManager = (DownloadManager)downloadActivity.getSystemService("download");
                  // The returned id identifies this download and is handed to the progress task so
                  // it can query this download.
                  long downloadId = downloadManager.enqueue(request);
                  android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(downloadActivity);
                  // Back presses and outside taps cannot close the progress dialog.
                  builder.setCancelable(false);
                  View progressView = downloadActivity.getLayoutInflater().inflate(R.layout.update_progress, null);
                  ProgressBar progressBar = progressView.findViewById(R.id.loader);
                  TextView message = progressView.findViewById(R.id.loading_msg);
                  builder.setView(progressView);
                  android.app.AlertDialog progressDialog = builder.create();
                  progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                  progressDialog.show();
                  Timer timer = new Timer();
                  DownloadProgressTask progressTask = new DownloadProgressTask(download, downloadId, downloadManager, timer, progressDialog, message, progressBar);
                  // Runs immediately and then every 1000 ms on the Timer's background thread. The
                  // task receives the timer, the dialog and its views.
                  timer.schedule(progressTask, 0L, 1000L);
               }
            }

            // Runs whenever installs were allowed, whether the APK was opened, queued, or skipped
            // for a null url.
            dialog.dismiss();
         } else if(Build.VERSION.SDK_INT >= 26) {
            // Checked again before sending the user to this package's unknown-sources setting,
            // addressed with a package: URI.
            if(!activity.getPackageManager().canRequestPackageInstalls()) {
               Intent settingsIntent = new Intent();
               settingsIntent.setAction("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
               settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
               activity.startActivity(settingsIntent);
            }
         }
      } else if(host.minVersion <= 3) {
         dialog.dismiss();
      } else {
         host.activity.finish();
      }

   }
}
