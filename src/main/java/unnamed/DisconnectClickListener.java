/*
 * Click listener that asks the user to confirm a disconnect from the main activity through a
 * Yes/No alert dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DalbeLia.MainActivity;

public final class DisconnectClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DisconnectClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Warning");
        builder.setMessage("Are you sure you Want to disconnect?");
        // Both buttons use LogoutClickListener with this listener as owner. Code 0 marks Yes and
        // code 1 marks No, so one class handles both choices.
        builder.setPositiveButton("Yes", new LogoutClickListener(this, 0));
        builder.setNegativeButton("No", new LogoutClickListener(this, 1));
        builder.create();
        builder.show();
    }
}
