/*
 * TimerTask that polls DownloadManager for one download id on the timer's own thread and hands
 * each result to the UI thread. Every run reads the status and byte counts and computes a
 * percentage. Once the status is successful or failed, it cancels its own timer. It then updates
 * the progress bar and message, and dismisses the dialog if finished, all in one runOnUiThread
 * call. Pending, paused or running statuses keep the polling going.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.database.Cursor;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls DownloadManager once a second and shows the download's progress in the dialog, which
 * closes when the download succeeds or fails.
 */
public final class DownloadProgressTask extends TimerTask {
    public final DownloadContext download;
    public final long downloadId;
    public final DownloadManager manager;
    public final Timer timer;
    public final AlertDialog dialog;
    public final TextView message;
    public final ProgressBar progressBar;

    public DownloadProgressTask(DownloadContext download, long downloadId, DownloadManager manager, Timer timer,
                                AlertDialog dialog, TextView message, ProgressBar progressBar) {
        this.download = download;
        this.downloadId = downloadId;
        this.manager = manager;
        this.timer = timer;
        this.dialog = dialog;
        this.message = message;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Starts as failed, so a download with no row in the query stops the polling and closes
        // the dialog.
        int status = DownloadManager.STATUS_FAILED;
        long done = 0;
        long total = 0;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
        }
        final boolean finished = status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED;
        // Example: 3,500,000 of 7,000,000 bytes gives 50; the total is -1 or 0 until the size is
        // known, which yields 0 instead of a division by zero.
        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
        if (finished) {
            // Cancelling from inside run lets the current run finish but stops any further runs.
            timer.cancel();
        }
        // Views may be changed only on the UI thread, while a TimerTask runs on the Timer's own
        // thread.
        download.activity.runOnUiThread(() -> {
            progressBar.setProgress(percent);
            message.setText("Downloading Update... " + percent + "%");
            if (finished) {
                dialog.dismiss();
            }
        });
    }
}
