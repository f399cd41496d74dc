/*
 * Dialog button handler for logging out. Kind 0 dismisses the dialog, starts a background thread
 * running DiskCacheClearRunnable, clears every entry in Global.edGlobal and deletes all rows from
 * the three favourites tables. It then opens LoginActivity and calls finishAffinity on the current
 * activity. Any other kind only cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.DalbeLia.Global;
import com.DalbeLia.LoginActivity;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DisconnectClickListener owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                new Thread(new DiskCacheClearRunnable(this)).start();
                Global.edGlobal.clear();
                // apply writes the cleared preferences asynchronously.
                Global.edGlobal.apply();
                SQLiteDatabase sQLiteDatabase = Global.db.sqL;
                sQLiteDatabase.delete("fav_channel", null, null);
                sQLiteDatabase.delete("fav_movies", null, null);
                sQLiteDatabase.delete("fav_series", null, null);
                DisconnectClickListener logoutOwner = this.owner;
                logoutOwner.activity.startActivity(new Intent(logoutOwner.activity.getApplicationContext(), LoginActivity.class));
                logoutOwner.activity.finishAffinity();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }

    public LogoutClickListener(DisconnectClickListener logoutOwner, int i) {
        this.kind = i;
        this.owner = logoutOwner;
    }
}
