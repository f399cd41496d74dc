/*
 * Runs one of two background JSON fetches for an activity and applies the outcome on the UI
 * thread. Mode 0 loads a category's subcategories into a CategoryActivity, and mode 1 asks the
 * server to restore a login code for a LoginActivity. doInBackground calls fetchData on a worker
 * thread, and onPostExecute hands its Boolean to handleResult. In mode 1, status, message and code
 * reach handleResult through Global's static fields rather than through the return value.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.CategoryActivity;
import com.DalbeLia.Global;
import com.DalbeLia.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataLoadTask extends AsyncTask {
	/**
	 * Set by whichever constructor is used: 0 for the category constructor and 1 for the login
	 * one. Every branch tests only for 0.
	 */
	public final int mode;
    public Object data;
	public final AppCompatActivity activity;
    public DataLoadTask(CategoryActivity activity, Category category) {
        this.mode = 0;
        this.activity = activity;
        this.data = category;
    }
    /**
     * data starts null in this mode and holds the parsed response once fetchData has run.
     */
    public DataLoadTask(LoginActivity activity) {
        this.mode = 1;

        this.activity = activity;
    }
    public final void handleResult(Boolean success){
        if(this.mode==0) {
            // The category's items are replaced only on success, so a failed fetch keeps the old
            // list.
            if (success) {
                ((Category)this.data).items.clear();
                ((Category)this.data).items.addAll(((CategoryActivity)this.activity).subCategoryItems);
                ((CategoryActivity)this.activity).subCategoryAdapter.selectedPosition = 0;
                ((CategoryActivity)this.activity).subCategoryAdapter.notifyDataSetChanged();
                ((CategoryActivity)this.activity).subCategoryList.scrollToPosition(0);
                new DelayedAction(this,100,100,0).start();
            }
        } else{
            ((LoginActivity)this.activity).progressBar.setVisibility(View.INVISIBLE);
            ((LoginActivity)this.activity).messageText.setText(Global.msg);
            // In mode 1 the success flag is ignored and Global.status, set by fetchData, picks the
            // branch. A status of 1 fills in the restored code and focuses the login button; any
            // other value clears the field for typing.
            if (Global.status == 1) {
                ((LoginActivity) this.activity).codeInput.setText(Global.code);
                ((LoginActivity) this.activity).loginButton.requestFocus();
            } else {
                ((LoginActivity) this.activity).codeInput.setText("");
                ((LoginActivity) this.activity).codeInput.requestFocus();
            }
        }
    }
    public final Boolean fetchData(){
        if(this.mode==0) {
            Boolean loaded=Boolean.FALSE;
            try {
                // A null body returns false before subCategoryItems is touched.
                String jsonString = Checks.fetch(Global.getSubCategories(((Category) this.data).id));
                if (jsonString == null)
                    return loaded; // Return false if response is invalid
                // The activity's list is cleared only after the body parses as a JSON array, so a
                // malformed response keeps the old entries. A failure partway through the loop
                // leaves the entries added so far and returns false.
                JSONArray array = new JSONArray(jsonString);
                ((CategoryActivity)this.activity).subCategoryItems.clear();
                for (int i = 0; i < array.length(); i++) {
                    Category category = new Category();
                    JSONObject jsonObject = array.getJSONObject(i);
                    category.id = jsonObject.getInt("id");
                    category.section = jsonObject.getString("type");
                    // type is the element's 1-based position in the response, so the first element
                    // gets 1 and the third gets 3.
                    category.type = i + 1;
                    category.name = jsonObject.getString("name");
                    category.imageUrl = jsonObject.getString("logo");
                    ((CategoryActivity)this.activity).subCategoryItems.add(category);
                }
                // Reached only when every element parsed; any exception above falls into the empty
                // catch and leaves loaded false.
                loaded=Boolean.TRUE;
            } catch (Exception e) {}
            return loaded;
        } else{
            // Reset first so that every failure path leaves status at -1 unless the response
            // carried its own status.
            Global.status = -1;
            try {
                String jsonString = Checks.fetch(Global.getRestore());
                if (jsonString == null) {
                    Global.msg = "No available networks.";
                    return Boolean.FALSE; // Return false if response is invalid
                }
                // Set before parsing so that a body that is not a JSON object, or one with no
                // status, reports this message.
                Global.msg = "Invalid data from server";
                this.data = new JSONObject(jsonString);
                if (((JSONObject)this.data).has("status")) {
                    Global.status = ((JSONObject)this.data).getInt("status");
                    if (((JSONObject)this.data).has("msg"))
                        Global.msg = ((JSONObject)this.data).getString("msg");
                    // Only status 1 with a code string counts as success. For example, status 0
                    // keeps the server's msg and returns false, and a missing code key throws into
                    // the catch.
                    if (Global.status == 1) {
                        Global.code = ((JSONObject)this.data).getString("code");
                        return Boolean.TRUE;
                    }
                }
            } catch (Exception e) {}
            return Boolean.FALSE; // Return false if login fails
        }
    }
    @SuppressWarnings("deprecation")
    @Override
    public final Object doInBackground(Object[] params) {
        // Always returns Boolean.TRUE or Boolean.FALSE, never null, so the unboxing in
        // handleResult does not fail.
        return fetchData();
    }
    @Override
    public final void onPostExecute(Object obj) {
        handleResult((Boolean)obj);
    }
}
