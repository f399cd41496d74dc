/*
 * Checks the server for a newer app version on a worker thread and, if one is found, shows an
 * update dialog on the UI thread. doInBackground stores the parsed name, version, minVersion and
 * url in the task's fields, and onPostExecute reads name from them. The dialog's two buttons
 * receive this task and the dialog through UpdateClickListener.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.DalbeLia.Global;
import com.DalbeLia.MainActivity;
import com.DalbeLia.R;

import org.json.JSONObject;

public final class UpdateCheckTask extends AsyncTask {
    public String name;
    public int version;
    public int minVersion;
    public String url;
    public final MainActivity activity;
    public UpdateCheckTask(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object doInBackground(Object[] params) {

        // Starts false so that every early return or caught exception reports no update.
        Boolean vbool = Boolean.FALSE;
        try {
            String jsonString = Checks.fetch(Global.getUpdate());
            if (jsonString == null){
                return vbool; // Return false if response is invalid
            }

            // Parse the response JSON string into a JSONObject
            JSONObject jsonObject = new JSONObject(jsonString);

            // Retrieve the "version" values from the JSONObject
            this.version = jsonObject.getInt("version");
            this.minVersion = jsonObject.getInt("minVersion");
            // Only a version above 3 counts as an update, so version 3 returns false and no dialog
            // appears. Version 4 still needs name and url, or getString throws and the result
            // stays false.
            if (this.version > 3) {
                this.name = jsonObject.getString("name");
                this.url = jsonObject.getString("url");
                vbool=Boolean.TRUE;
            }
        } catch (Exception e) {
        }
        return vbool;
    }
    @Override
    public final void onPostExecute(Object obj) {

        Boolean vbool=(Boolean)obj;
        // doInBackground always returns a Boolean, so this unboxing never meets null.
        if(vbool) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            View inflatedView = activity.getLayoutInflater().inflate(R.layout.update_dialog, null);
            TextView messageView = inflatedView.findViewById(R.id.message);
            String message = String.format("A new version is available '%s'\n do you want to update?", this.name);
            messageView.setText(message);
            builder.setView(inflatedView);
            AlertDialog dialog = builder.create();

            Button button = inflatedView.findViewById(R.id.update_cancel);
            // The cancel button gets UpdateClickListener mode 0 and the ok button gets mode 1.
            button.setOnClickListener(new UpdateClickListener(this, dialog, 0));
            button = inflatedView.findViewById(R.id.update_ok);
            button.setOnClickListener(new UpdateClickListener(this, dialog,1));

            dialog.show();
        }
    }
}
