/*
 * Pairs the activity that asked for an update with the BroadcastReceiver that completes it. When a
 * download-complete broadcast arrives, the receiver looks the download up by its id. Only if the
 * status is successful does it unregister itself, turn the local file into a FileProvider content
 * URI and ask the package installer to open it. If the installer cannot be launched, a toast is
 * shown instead.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.DalbeLia.R;

import java.io.File;

/**
 * The activity an update is downloaded for, and the receiver that hands the finished download to
 * the package installer.
 */
public final class DownloadContext {
    public final Activity activity;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to -1 when the broadcast carries no download id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            String localUri = null;
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
                if (cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                }
            }
            // A failed or unknown download returns before unregistering, so the receiver stays
            // registered and keeps receiving later broadcasts.
            if (localUri == null) return;
            activity.unregisterReceiver(this);
            File file = new File(Uri.parse(localUri).getPath());
            Intent install = new Intent("android.intent.action.INSTALL_PACKAGE");
            // The authority is the package name plus ".provider", which has to match the
            // FileProvider declared in the manifest for getUriForFile to resolve the file.
            install.setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            // The installer reads the file through the content URI, so it needs this temporary
            // read grant.
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(install);
            } catch (Exception e) {
                Toast.makeText(activity, activity.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            }
        }
    };

    public DownloadContext(Activity activity) {
        this.activity = activity;
    }
}
