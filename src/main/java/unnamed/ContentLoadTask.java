/*
 * Loads one screen's data as an AsyncTask: doInBackground calls fetchData on a worker thread, and
 * onPostExecute calls applyResult on the UI thread, each switching on type to a fetch/apply pair
 * for the same activity. The fetch half casts the activity to its concrete screen, downloads JSON
 * through Checks.fetch with a URL from Global, and parses it into fields of that activity or into
 * Global. The apply half then reads those same fields to fill adapters and views, so the fetch
 * must run before its apply. A wrong type for the given activity fails with a ClassCastException
 * in the cast.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.CategoryActivity;
import com.DalbeLia.CategoryAdapter;
import com.DalbeLia.Global;
import com.DalbeLia.LoginActivity;
import com.DalbeLia.MainActivity;
import com.DalbeLia.MovieActivity;
import com.DalbeLia.MovieDetailsActivity;
import com.DalbeLia.SerieActivity;
import com.DalbeLia.SerieDetailsActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

// Loads the data of one screen in the background and applies it on the UI thread.
// The type selects the screen:
//  0  CategoryActivity
//  1  LoginActivity
//  2  MovieActivity
//  3  MovieDetailsActivity
//  4  SerieActivity
//  other  SerieDetailsActivity
public final class ContentLoadTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Selects the fetch/apply pair in both switches; it must match the concrete class of activity,
     * because each branch casts activity to that class.
     */
    public final int type;
    public final AppCompatActivity activity;

    /**
     * No validation happens here; a mismatched type and activity only fails later, inside the
     * background cast or the UI-thread cast.
     */
    public ContentLoadTask(AppCompatActivity activity, int type) {
        this.type     = type;
        this.activity = activity;
    }

    @Override
    public final Boolean doInBackground(String... params) {
        // The String params are ignored; every branch takes its inputs (ids, codes) from the
        // activity or from Global.
        return fetchData();
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // result is passed on, but the category and login branches ignore it and read shared state
        // instead.
        applyResult(result);
    }

    @Override
    public final void onPreExecute() {
        // The super call is skipped only for the movie list; every other type calls it.
        if (type != 2) super.onPreExecute();
    }

    // ── Background work ────────────────────────────────────────────────────

    public final Boolean fetchData() {
        // Any type other than 0 to 4, negative values included, falls to the series-details
        // branch.
        switch (type) {
            case 0: return fetchCategories();
            case 1: return fetchLogin();
            case 2: return fetchMovies();
            case 3: return fetchMovieInfo();
            case 4: return fetchSeries();
            default: return fetchSerieInfo();
        }
    }

    // ── UI thread work ─────────────────────────────────────────────────────

    public final void applyResult(Boolean result) {
        // Uses the same mapping as fetchData, so each apply reads exactly the fields its fetch
        // wrote.
        switch (type) {
            case 0: applyCategories(); break;
            case 1: applyLogin();      break;
            case 2: applyMovies(result); break;
            case 3: applyMovieInfo(result); break;
            case 4: applySeries(result); break;
            default: applySerieInfo(result); break;
        }
    }

    // ── Category ───────────────────────────────────────────────────────────

    private Boolean fetchCategories() {
        CategoryActivity a = (CategoryActivity) activity;
        // A null response means the download failed; the method then returns false before
        // clearing, so categoryItems keeps its previous contents.
        String responseData = Checks.fetch(Global.getCategories(a.bouquet.id));
        if (responseData == null) return false;
        // Cleared before parsing, so if a later element lacks "id", "name" or "bg_cat" the loop
        // stops on the exception and the list holds only the items parsed so far.
        a.categoryItems.clear();
        try {
            JSONArray array = new JSONArray(responseData);
            for (int i = 0; i < array.length(); i++) {
                Category item = new Category();
                JSONObject obj = array.getJSONObject(i);
                item.id     = obj.getInt("id");
                item.name   = obj.getString("name");
                item.imageUrl = obj.getString("bg_cat");
                a.categoryItems.add(item);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs whatever fetchCategories returned, copying categoryItems as they stand into the
     * adapter's own list; on failure that is the previous, empty or partly filled list.
     */
    private void applyCategories() {
        CategoryActivity a = (CategoryActivity) activity;
        CategoryAdapter adapter = a.categoryAdapter;
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(a.categoryItems);
        adapter.notifyDataSetChanged();
        // Goes back to the first row and loads the background for index 0, so the list and its
        // background start together at the top.
        a.categoryList.scrollToPosition(0);
        a.loadBackground(0);
    }

    // ── Login ──────────────────────────────────────────────────────────────

    private Boolean fetchLogin() {
        // Reset first so that every early return leaves a status other than 1, which applyLogin
        // reads as failure.
        Global.status = -1;
        try {
            String responseData = Checks.fetch(Global.getLogin());
            if (responseData == null) {
                Global.msg = "No available networks.";
                return false;
            }
            // Set before parsing, so malformed JSON, an empty array or a missing "status" all show
            // this message; a "msg" from the server replaces it.
            Global.msg = "Invalid data from server";
            JSONArray array = new JSONArray(responseData);
            if (array.length() <= 0) return false;
            JSONObject json = array.getJSONObject(0);
            // Only the first element of the array is read; any others are ignored.
            if (!json.has("status")) return false;
            Global.status = json.getInt("status");
            if (json.has("msg")) Global.msg = json.getString("msg");
            // Any server status other than 1 is a refusal; its message, if sent, is already in
            // Global.msg.
            if (Global.status != 1) return false;

            // The activation code, mac and expiry are saved to preferences with commit, which
            // writes synchronously; this is acceptable because the method runs off the UI thread.
            Global.edGlobal.putInt("version", 3);
            Global.edGlobal.putString("active_code", Global.code);
            Global.edGlobal.putString("mac", Global.mac);
            Global.edGlobal.putString("expired_time", json.getString("date_expiration"));
            Global.edGlobal.commit();
            Global.expire = json.getString("date_expiration");
            // Each icon or URL key is optional; when absent, the Global field keeps whatever value
            // it had.
            if (json.has("logout"))     Global.icon_logout   = json.getString("logout");
            if (json.has("setting"))    Global.icon_settings = json.getString("setting");
            if (json.has("info_user"))  Global.icon_user     = json.getString("info_user");
            if (json.has("favoris"))    Global.icon_favoris  = json.getString("favoris");
            if (json.has("notif"))      Global.icon_notify   = json.getString("notif");
            if (json.has("logo_match")) Global.icon_match    = json.getString("logo_match");
            if (json.has("match_jour")) Global.url_match     = json.getString("match_jour");
            if (json.has("logo"))       Global.logo          = json.getString("logo");
            if (json.has("background")) Global.background    = json.getString("background");
            if (json.has("bg_setting")) Global.bg_settings   = json.getString("bg_setting");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void applyLogin() {
        LoginActivity a = (LoginActivity) activity;
        a.progressBar.setVisibility(View.INVISIBLE);
        a.messageText.setText(Global.msg);
        // Reads the status written by fetchLogin; only 1 opens MainActivity, and finish removes
        // the login screen from the back stack.
        if (Global.status == 1) {
            // Grid sizes default to 6 and player choices to 0 when the preferences hold no value.
            Global.movies_grid_size = Global.spGlobal.getInt("movies_grid_size", 6);
            Global.series_grid_size = Global.spGlobal.getInt("series_grid_size", 6);
            Global.player_live   = Global.spGlobal.getInt("player_live",   0);
            Global.player_movies = Global.spGlobal.getInt("player_movies", 0);
            Global.player_series = Global.spGlobal.getInt("player_series", 0);
            a.startActivity(new Intent(a, MainActivity.class));
            a.finish();
        } else {
            // On failure the user stays on the login screen, with focus back on the code field.
            a.codeInput.requestFocus();
        }
    }

    // ── Movies ─────────────────────────────────────────────────────────────

    private Boolean fetchMovies() {
        MovieActivity a = (MovieActivity) activity;
        // Without a subcategory there is nothing to request, and applyMovies does nothing on
        // false.
        if (a.subcategory == null) return false;
        String responseData = Checks.fetch(Global.getMovieStreams(a.subcategory.id));
        if (responseData == null) return false;
        try {
            JSONArray array = new JSONArray(responseData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                MovieItem movie = new MovieItem();
                movie.id = obj.getInt("stream_id");
                movie.title    = obj.getString("name");
                if (obj.has("stream_icon") && !obj.isNull("stream_icon"))
                    movie.image = obj.getString("stream_icon");
                // Defaults so that every item has a non-null year and a rating, even when the JSON
                // has neither.
                movie.year   = "";
                movie.rating = 0.0;
                if (obj.has("annee_sortie") && !obj.isNull("annee_sortie"))
                    movie.year = obj.getString("annee_sortie");
                // A release date overrides "annee_sortie": for "2019-05-01" the dash is at 4, so
                // year becomes "2019"; a dash at index 0 or none keeps the previous year.
                if (obj.has("releaseDate")) {
                    movie.releaseDate = obj.getString("releaseDate");
                    int idx = movie.releaseDate.indexOf("-");
                    if (idx > 0) movie.year = movie.releaseDate.substring(0, idx);
                }
                // The string is checked first because getDouble on an empty string throws, which
                // would abort the whole list.
                if (obj.has("rating") && !obj.isNull("rating")) {
                    if (!obj.getString("rating").isEmpty())
                        movie.rating = obj.getDouble("rating");
                } else if (obj.has("rating_5based") && !obj.isNull("rating_5based")) {
                    // Used only when "rating" is absent or null and scaled to the same range, so
                    // 4.5 becomes 9.0.
                    if (!obj.getString("rating_5based").isEmpty())
                        movie.rating = obj.getDouble("rating_5based") * 2.0;
                }
                // Items are appended to the subcategory's list, which applyMovies then copies into
                // the adapter.
                a.subcategory.movies.add(movie);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void applyMovies(Boolean result) {
        // On failure the adapter keeps its current items.
        if (!result) return;
        MovieActivity a = (MovieActivity) activity;
        if (a.subcategory != null) {
            ArrayList items = a.adapter.items;
            items.clear();
            items.addAll(a.subcategory.movies);
            a.adapter.notifyDataSetChanged();
        }
    }

    // ── Movie info ─────────────────────────────────────────────────────────

    private Boolean fetchMovieInfo() {
        MovieDetailsActivity a = (MovieDetailsActivity) activity;
        // The movie id from the list screen is required to build the details URL.
        if (a.movie == null) return false;
        String responseData = Checks.fetch(Global.getMovieDetails(a.movie.id));
        if (responseData == null) return false;
        try {
            JSONObject json = new JSONObject(responseData);
            if (json.has("info")) {
                JSONObject info = json.getJSONObject("info");
                if (info.has("o_name")) {
                    // read but not kept
                    info.getString("o_name");
                    a.movie.getClass();
                }
                if (info.has("backdrop_path")) {
                    // Only the first backdrop is kept; a value under "backdrop_path" that is not
                    // an array throws and makes the whole fetch return false.
                    JSONArray bgArray = info.getJSONArray("backdrop_path");
                    if (bgArray.length() > 0)
                        a.movie.backdrop = bgArray.getString(0);
                }
                // Uses the same year rule as the list: the text before the first dash, when the
                // dash is past index 0.
                if (info.has("releasedate")) {
                    a.movie.releaseDate = info.getString("releasedate");
                    int idx = a.movie.releaseDate.indexOf("-");
                    if (idx > 0)
                        a.movie.year =
                                a.movie.releaseDate.substring(0, idx);
                }
                if (info.has("genre"))    a.movie.genre = info.getString("genre");
                if (info.has("cast"))     a.movie.cast  = info.getString("cast");
                if (info.has("director")) {
                    // read but not kept
                    info.getString("director");
                    a.movie.getClass();
                }
                if (info.has("plot")) a.movie.plot = info.getString("plot");
                if (info.has("age")) {
                    // read but not kept
                    info.getString("age");
                    a.movie.getClass();
                }
            }
            // The playback URL comes from "movie_data", not from "info"; either object may be
            // absent and the fetch still succeeds.
            if (json.has("movie_data")) {
                JSONObject movieData = json.getJSONObject("movie_data");
                if (movieData.has("direct_source"))
                    a.movie.url =
                            movieData.getString("direct_source");
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void applyMovieInfo(Boolean result) {
        MovieDetailsActivity a = (MovieDetailsActivity) activity;
        // populateViews is only called when details were loaded, so a failed fetch leaves the
        // screen as it was.
        if (a.movie != null && result) {
            a.populateViews();
        }
    }

    // ── Series ─────────────────────────────────────────────────────────────

    private Boolean fetchSeries() {
        SerieActivity a = (SerieActivity) activity;
        // Mirrors fetchMovies, but uses "series_id" and "cover", has no "annee_sortie" year and no
        // 5-based rating fallback.
        if (a.subcategory == null) return false;
        String responseData = Checks.fetch(Global.getSeries(a.subcategory.id));
        if (responseData == null) return false;
        try {
            JSONArray array = new JSONArray(responseData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                SeriesItem serie = new SeriesItem();
                serie.id       = obj.getInt("series_id");
                serie.title    = obj.getString("name");
                if (obj.has("cover") && !obj.isNull("cover"))
                    serie.image = obj.getString("cover");
                serie.year   = "";
                serie.rating = 0.0;
                if (obj.has("releaseDate")) {
                    serie.releaseDate = obj.getString("releaseDate");
                    int idx = serie.releaseDate.indexOf("-");
                    if (idx > 0) serie.year = serie.releaseDate.substring(0, idx);
                }
                if (obj.has("rating") && !obj.isNull("rating")) {
                    if (!obj.getString("rating").isEmpty())
                        serie.rating = obj.getDouble("rating");
                }
                // Appended to the subcategory's series list, which applySeries copies into the
                // adapter.
                a.subcategory.series.add(serie);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void applySeries(Boolean result) {
        if (!result) return;
        SerieActivity a = (SerieActivity) activity;
        if (a.subcategory != null) {
            ArrayList items = a.adapter.items;
            items.clear();
            items.addAll(a.subcategory.series);
            a.adapter.notifyDataSetChanged();
            // Focus moves to the grid only after the adapter has the new items.
            a.recyclerView.requestFocus();
        }
    }

    // ── Serie info ─────────────────────────────────────────────────────────

    private Boolean fetchSerieInfo() {
        SerieDetailsActivity a = (SerieDetailsActivity) activity;
        // Requires the serie chosen on the list screen; its id builds the details URL.
        if (a.serie == null) return false;
        String responseData = Checks.fetch(Global.getSerieDetails(a.serie.id));
        if (responseData == null) return false;
        try {
            JSONObject json = new JSONObject(responseData);
            if (json.has("info")) {
                JSONObject info = json.getJSONObject("info");
                // The details cover replaces the image taken from the list, and it is what
                // applySerieInfo loads into imageView.
                if (info.has("cover")) a.serie.image = info.getString("cover");
                if (info.has("releaseDate")) {
                    a.serie.releaseDate = info.getString("releaseDate");
                    int idx = a.serie.releaseDate.indexOf("-");
                    if (idx > 0)
                        a.serie.year =
                                a.serie.releaseDate.substring(0, idx);
                }
                if (info.has("genre"))  a.serie.genre = info.getString("genre");
                if (info.has("cast"))   a.serie.cast  = info.getString("cast");
                if (info.has("director")) {
                    // read but not kept
                    info.getString("director");
                    a.serie.getClass();
                }
                if (info.has("plot")) a.serie.plot = info.getString("plot");
                // Only the first backdrop path is kept, as for movies.
                if (info.has("backdrop_path")) {
                    JSONArray bgArray = info.getJSONArray("backdrop_path");
                    if (bgArray.length() > 0)
                        a.serie.backdrop = bgArray.getString(0);
                }
            }
            if (json.has("episodes")) {
                // Cleared only when the response has "episodes", so a response without them keeps
                // any earlier episodes.
                a.episodes.clear();
                JSONObject episodesObj = json.getJSONObject("episodes");
                Iterator<String> keys = episodesObj.keys();
                while (keys.hasNext()) {
                    JSONArray episodeArray = episodesObj.getJSONArray(keys.next());
                    for (int i = 0; i < episodeArray.length(); i++) {
                        JSONObject ep = episodeArray.getJSONObject(i);
                        Episode episode = new Episode();
                        // The value is discarded, but getInt throws when "id" is missing, which
                        // ends the fetch with false.
                        ep.getInt("id");
                        episode.id          = ep.getInt("episode_num");
                        // applySerieInfo groups by season.
                        episode.season      = ep.getInt("season");
                        episode.url         = ep.getString("direct_source");
                        episode.title       = ep.getString("title");
                        a.episodes.add(episode);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void applySerieInfo(Boolean result) {
        if (!result) return;
        SerieDetailsActivity a = (SerieDetailsActivity) activity;
        // A season row is added only when an episode's season is higher than any seen so far;
        // seasons 1,1,2,1,3 give rows 1, 2 and 3, while an order 2,1 gives only row 2.
        int lastSeason = 0;
        for (int i = 0; i < a.episodes.size(); i++) {
            int season = ((Episode) a.episodes.get(i)).season;
            if (season > lastSeason) {
                Season row = new Season();
                row.number = season;
                row.name  = Strings.concat("Season ", season);
                a.seasons.add(row);
                lastSeason = season;
            }
        }
        // New adapters are built on each call and filled from a.seasons, which this loop has just
        // appended to.
        a.seasonAdapter = new SeasonAdapter(a);
        a.seasonAdapter.items.addAll(a.seasons);
        a.seasonList.setAdapter(a.seasonAdapter);
        a.episodeAdapter = new EpisodeListAdapter(a);
        // The first season row's episodes are shown first, and that row is checked below.
        a.episodeAdapter.filterBySeason(a.episodes, a.seasons.isEmpty() ? 1 : ((Season) a.seasons.get(0)).number);
        // With no seasons, season 1 is used for the filter.
        a.episodeList.setAdapter(a.episodeAdapter);
        a.seasonList.requestFocus();
        // Selects, checks and scrolls to row 0 so that the highlighted season matches the episodes
        // shown.
        a.seasonList.setSelection(0);
        a.seasonList.setItemChecked(0, true);
        a.seasonList.smoothScrollToPositionFromTop(0, 0, 100);
        a.titleView.setText(a.serie.title);
        a.yearView.setText(a.serie.year);
        a.genreView.setText(a.serie.genre);
        a.castView.setText(a.serie.cast);
        a.plotView.setText(a.serie.plot);
        // Glide loads both images asynchronously into their views, tied to the activity's
        // lifecycle.
        Glide.with(a).load(a.serie.image).into(a.imageView);
        Glide.with(a).load(a.serie.backdrop).into(a.background);
    }
}
