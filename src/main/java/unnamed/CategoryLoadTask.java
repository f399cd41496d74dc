/*
 * Runs one network fetch off the UI thread, then refreshes the main screen from the result.
 * doInBackground calls fetchData, which for kind 0 parses a JSON array of categories and appends
 * each one to the activity's menu list, and for the other kinds stores the length of a JSON array
 * in one of the activity's counters. onPostExecute then calls updateViews on the UI thread. The
 * activity is the shared state: fetchData writes its fields on the background thread and
 * updateViews reads them afterwards, whether or not the fetch succeeded.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.Global;
import com.DalbeLia.MainActivity;
import com.DalbeLia.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * kind 0 loads home categories into menuItems. Kinds 1, 2 and any other value fetch the latest
 * live, movies and series, and keep only their counts in latestLiveCount, latestMoviesCount and
 * latestSeriesCount.
 */
public final class CategoryLoadTask extends AsyncTask {
    /**
     * Picks both the endpoint in fetchData and the refresh in updateViews; any value other than 0,
     * 1 or 2 takes the series path.
     */
    public final int kind;
    public final MainActivity activity;

    /**
     * Kind 0 tells the menu adapter about the appended items, scrolls the list to the top and
     * starts a DelayedAction. Every other kind writes the sum of the three latest counts into
     * last_total; for example 5 live, 12 movies and 3 series show "20". If the three count tasks
     * all run, each one rewrites the total when it finishes, so earlier finishers show partial
     * sums and only the last one shows all three.
     */
    public final void updateViews() {

        switch (kind) {
            case 0:
                RecyclerView.Adapter adapter = activity.menuAdapter;
                // Throws NullPointerException here if the activity has no menu adapter.
                adapter.getClass();
                adapter.notifyDataSetChanged();

                activity.menuList.scrollToPosition(0);

                new DelayedAction(this, 300, 300,2).start();

                return;
            case 1:
                TextView textView = ((TextView) activity.findViewById(R.id.last_total));
                textView.setText(String.valueOf(activity.latestLiveCount + activity.latestMoviesCount + activity.latestSeriesCount));

                return;
            case 2:
                TextView textView2 = ((TextView) activity.findViewById(R.id.last_total));
                textView2.setText(String.valueOf(activity.latestLiveCount + activity.latestMoviesCount + activity.latestSeriesCount));

                return;
            default:
                TextView textView3 = ((TextView) activity.findViewById(R.id.last_total));
                textView3.setText(String.valueOf(activity.latestLiveCount + activity.latestMoviesCount + activity.latestSeriesCount));

                return;
        }
    }

    /**
     * Runs on the background thread. A null response gives false, and so does any exception, such
     * as a JSON parse error or a missing key. For kind 0 items are appended one at a time, so a
     * failure at entry i leaves entries 0 to i-1 already in menuItems. This method does not clear
     * menuItems, so running kind 0 twice adds the entries twice.
     */
    public final Boolean fetchData() {

        switch (this.kind) {
            case 0:
                try {
                    String response = Checks.fetch(



                            Global.getHomeCategories());
                    if (response == null) {
                        return false;
                    }
                    JSONArray array = new JSONArray(response);

                    for (int i = 0; i < array.length(); i++) {
                        BouquetItem bouquet = new BouquetItem();
                        JSONObject json = array.getJSONObject(i);
                        // bg_cat is read into background.
                        bouquet.id = json.getInt("id");
                        bouquet.name = json.getString("name");
                        bouquet.logo = json.getString("logo");
                        bouquet.background = json.getString("bg_cat");
                        activity.menuItems.add(bouquet);
                    }
                    return true;
                } catch (Exception e) {

                    return false;
                }
            case 1:


                try {
                    String response2 = Checks.fetch(


                            Global.getLatestLive());
                    if (response2 == null) {
                        return false;
                    }
                    // Only the array's length is kept and the elements are dropped; an empty array
                    // sets the count to 0 and still returns true.
                    activity.latestLiveCount = new JSONArray(response2).length();
                    return true;
                } catch (Exception e) {

                    return false;
                }
            case 2:

                try {
                    String response3 = Checks.fetch(



                            Global.getLatestMovies());
                    if (response3 == null) {
                        return false;
                    }
                    activity.latestMoviesCount = new JSONArray(response3).length();
                    return true;
                } catch (Exception e) {

                    return false;
                }
            default:

                try {
                    String response4 = Checks.fetch(


                            Global.getLatestSeries());
                    if (response4 == null) {
                        return false;
                    }
                    activity.latestSeriesCount = new JSONArray(response4).length();
                    return true;
                } catch (Exception e) {

                    return false;
                }
        }
    }

    /**
     * The cast succeeds only if the array passed in really is a String[]; a plain Object[] throws
     * ClassCastException.
     */
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0:
                String[] args = (String[]) params;
                return fetchData();
            case 1:
                String[] args2 = (String[]) params;
                return fetchData();
            case 2:
                String[] args3 = (String[]) params;
                return fetchData();
            default:
                String[] args4 = (String[]) params;
                return fetchData();
        }
    }


    /**
     * Called on the UI thread after doInBackground; every kind calls updateViews whatever the
     * Boolean holds.
     */
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean result = (Boolean) obj;
                updateViews();
                return;
            case 1:
                Boolean result2 = (Boolean) obj;
                updateViews();
                return;
            case 2:
                Boolean result3 = (Boolean) obj;
                updateViews();
                return;
            default:
                Boolean result4 = (Boolean) obj;
                updateViews();
                return;
        }
    }

    public CategoryLoadTask(MainActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;

    }
}
