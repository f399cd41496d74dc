/*
 * Loads one of three "latest" lists, chosen by category: 0 is live channels, 1 is movies and any
 * other value is series. doInBackground runs loadContent on the AsyncTask worker thread.
 * loadContent fetches the matching Global URL through Checks.fetch, parses the JSON array and
 * appends Channel, MovieItem or SeriesItem objects to the matching category held by the
 * LatestActivity. onPostExecute then calls openActivity on the main thread. When loading
 * succeeded, openActivity starts LivePlayer, MovieActivity or SerieActivity with that category as
 * the "SUBCATEGORY" extra.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.DalbeLia.Global;
import com.DalbeLia.LatestActivity;
import com.DalbeLia.LivePlayer;
import com.DalbeLia.MovieActivity;
import com.DalbeLia.SerieActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadContentTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Fixed for the task's lifetime. loadContent and openActivity both switch on it, so the list
     * that is filled always matches the activity that is opened.
     */
    public final int category;
    /**
     * Owns the three category objects that loadContent fills, and serves as the Context for
     * building and starting the Intent.
     */
    public final LatestActivity activity;

    public LoadContentTask(LatestActivity activity, int category) {
        this.category = category;
        this.activity = activity;
    }

    /**
     * A false result starts nothing. It comes from a null response or from any exception during
     * parsing.
     */
    public final void openActivity(Boolean result) {
        switch (this.category) {
            case 0:
                if (result) {
                    Intent intent = new Intent(this.activity, LivePlayer.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("SUBCATEGORY", this.activity.liveCategory);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                if (result) {
                    Intent intent = new Intent(this.activity, MovieActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("SUBCATEGORY", this.activity.moviesCategory);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            default:
                if (result) {
                    Intent intent = new Intent(this.activity, SerieActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("SUBCATEGORY", this.activity.seriesCategory);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
        }
    }

    /**
     * Returns true only after every array element has been parsed. A null fetch result returns
     * false before parsing starts, and any exception, such as malformed JSON or a missing required
     * key, is caught and turned into false.
     */
    public final Boolean loadContent() {
        switch (this.category) {
            case 0:
                try {
                    String response = Checks.fetch(Global.getLatestLive());
                    if (response == null) {
                        return false;
                    }
                    // The response must be a top-level JSON array; an object or any other text
                    // throws JSONException and yields false.
                    JSONArray items = new JSONArray(response);
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        Channel c = new Channel();
                        // stream_id, name and direct_source are required; getInt or getString
                        // throws when one is absent, and that ends the whole load.
                        c.id = item.getInt("stream_id");
                        c.title = item.getString("name");
                        c.url = item.getString("direct_source");
                        if (item.has("stream_icon")) {
                            c.image = item.getString("stream_icon");
                        }
                        if (item.has("epg_listings")) {
                            JSONArray epgItems = item.getJSONArray("epg_listings");
                            // Only the first EPG listing is used; an empty listings array leaves
                            // the EPG fields unset.
                            if (epgItems.length() > 0) {
                                JSONObject epgItem = epgItems.getJSONObject(0);
                                // The title passes through Global.decode64 before it is stored,
                                // and the start and stop times are read as longs.
                                c.epgTitle = Global.decode64(epgItem.getString("title"));
                                c.epgStart = epgItem.getLong("start_timestamp");
                                c.epgEnd = epgItem.getLong("stop_timestamp");
                                Global.decode64(epgItem.getString("description"));
                            }
                        }
                        this.activity.liveCategory.channels.add(c);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            case 1:
                try {
                    String response = Checks.fetch(Global.getLatestMovies());
                    if (response == null) {
                        return false;
                    }
                    JSONArray items = new JSONArray(response);
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        MovieItem m = new MovieItem();
                        m.id = item.getInt("stream_id");
                        m.title = item.getString("name");
                        // An explicit JSON null skips the icon as well as a missing key does; the
                        // live branch only tests has.
                        if (item.has("stream_icon") && !item.isNull("stream_icon")) {
                            m.image = item.getString("stream_icon");
                        }
                        // These defaults give a movie with no year or rating data an empty year
                        // and a 0.0 rating.
                        m.year = "";
                        m.rating = 0.0d;
                        if (item.has("annee_sortie") && !item.isNull("annee_sortie")) {
                            m.year = item.getString("annee_sortie");
                        }
                        // releaseDate is read after annee_sortie, so its year wins when both
                        // exist. For example, "2021-05-03" has its first dash at index 4, giving
                        // "2021". A date with no dash, or a dash at index 0, keeps the earlier
                        // year.
                        if (item.has("releaseDate")) {
                            m.releaseDate = item.getString("releaseDate");
                            int separator = m.releaseDate.indexOf("-");
                            if (separator > 0) {
                                m.year = m.releaseDate.substring(0, separator);
                            }
                        }
                        // A present, non-null, non-empty rating is used as it stands; otherwise
                        // rating_5based is doubled, so 3.5 becomes 7.0. A present but empty rating
                        // skips the fallback and keeps 0.0.
                        if (item.has("rating") && !item.isNull("rating")) {
                            if (!item.getString("rating").isEmpty()) {
                                m.rating = item.getDouble("rating");
                            }
                        } else if (item.has("rating_5based") && !item.isNull("rating_5based") && !item.getString("rating_5based").isEmpty()) {
                            m.rating = item.getDouble("rating_5based") * 2.0d;
                        }
                        this.activity.moviesCategory.movies.add(m);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            default:
                try {
                    String response = Checks.fetch(Global.getLatestSeries());
                    if (response == null) {
                        return false;
                    }
                    JSONArray items = new JSONArray(response);
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        SeriesItem f = new SeriesItem();
                        // Series entries are keyed by series_id instead of stream_id, and they
                        // take their image from cover.
                        f.id = item.getInt("series_id");
                        f.title = item.getString("name");
                        if (item.has("cover") && !item.isNull("cover")) {
                            f.image = item.getString("cover");
                        }
                        f.year = "";
                        f.rating = 0.0d;
                        // Series have no annee_sortie fallback, so year comes only from the text
                        // of releaseDate before its first dash; otherwise it stays empty.
                        if (item.has("releaseDate")) {
                            f.releaseDate = item.getString("releaseDate");
                            int separator = f.releaseDate.indexOf("-");
                            if (separator > 0) {
                                f.year = f.releaseDate.substring(0, separator);
                            }
                        }
                        // Unlike movies, series try no rating_5based fallback.
                        if (item.has("rating") && !item.isNull("rating") && !item.getString("rating").isEmpty()) {
                            f.rating = item.getDouble("rating");
                        }
                        this.activity.seriesCategory.series.add(f);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
        }
    }

    @Override
    public Boolean doInBackground(String[] params) {
        switch (this.category) {
            case 0:
                return loadContent();
            case 1:
                return loadContent();
            default:
                return loadContent();
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        switch (this.category) {
            case 0:
                openActivity(result);
                return;
            case 1:
                openActivity(result);
                return;
            default:
                openActivity(result);
                return;
        }
    }
}
