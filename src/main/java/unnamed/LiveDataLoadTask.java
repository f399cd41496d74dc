/*
 * Loads channel data for one category off the UI thread and pushes it into a LivePlayer's channel
 * list. With a non-zero kind it fetches the category's streams and rebuilds category.channels from
 * them. On success it refills the adapter, moves the list to its first row and starts a kind 0
 * task. Kind 0 fetches EPG entries for the same category, copies the listing airing now onto the
 * matching channels, then refreshes the adapter. The chain matters because EPG entries are matched
 * against channels the stream load has already filled.
 */
package unnamed;

import android.os.AsyncTask;

import com.DalbeLia.Global;
import com.DalbeLia.LivePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveDataLoadTask
extends AsyncTask {
    // 0 loads the current EPG entries of the category, any other value loads its streams.
    public final int kind;
    public final LivePlayer player;
    public final Category category;

    public LiveDataLoadTask(LivePlayer livePlayer, Category category, int kind) {
        this.kind = kind;
        this.player = livePlayer;
        this.category = category;
    }

    /**
     * Called from onPostExecute on the UI thread; a false result or a null category leaves the
     * list untouched.
     */
    public final void handleResult(Boolean success) {
        switch (this.kind) {
            default: {
                if (!success) break;
                if (this.category != null) {
                    this.player.channelAdapter.items.clear();
                    this.player.channelAdapter.items.addAll(this.category.channels);
                    this.player.channelAdapter.notifyDataSetChanged();
                    this.player.channelList.requestFocus();
                    this.player.channelList.setSelection(0);
                    this.player.channelList.setItemChecked(0, true);
                    this.player.channelList.smoothScrollToPositionFromTop(0, 0, 100);
                    new DelayedAction(this, 300L, 300L, 1).start();
                    // Started only after the streams are in place; the empty String array is never
                    // read by loadData.
                    new LiveDataLoadTask(this.player, this.category, 0).execute((Object[])new String[0]);
                    return;
                }
                break;
            }
            case 0: {
                if (!success) break;
                if (this.category != null) {
                    this.player.channelAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public final Boolean loadData() {
        switch (this.kind) {
            case 0: {
                if (this.category == null) return false;
                String epgUrl = Global.getLiveCategoryEpg(this.category.id);
                if (epgUrl == null) return false;
                String response = Checks.fetch(epgUrl);
                if (response == null) return false;
                // Current time in seconds, the unit the listing timestamps are compared in.
                long now = System.currentTimeMillis() / 1000L;
                try {
                    JSONArray entries = new JSONArray(response);
                    for (int i = 0; i < entries.length(); ++i) {
                        JSONObject entry = entries.getJSONObject(i);
                        int streamId = entry.getInt("stream_id");
                        Channel channel = null;
                        // Linear search by stream id; entries with no matching channel or no
                        // epg_listings are skipped.
                        for (int j = 0; j < this.category.channels.size(); ++j) {
                            Channel candidate = this.category.channels.get(j);
                            if (candidate.id == streamId) {
                                channel = candidate;
                                break;
                            }
                        }
                        if (channel == null || !entry.has("epg_listings")) continue;
                        JSONArray listings = entry.getJSONArray("epg_listings");
                        for (int j = 0; j < listings.length(); ++j) {
                            JSONObject listing = listings.getJSONObject(j);
                            long start = listing.getLong("start_timestamp");
                            long stop = listing.getLong("stop_timestamp");
                            // Only a listing airing now is used. With now 1000, start 900 and stop
                            // 1100 passes, while start 1001 or stop 999 is skipped, as is any
                            // start of 0 or less.
                            if (start <= 0L || start > now || stop < now) continue;
                            channel.epgStart = start;
                            channel.epgEnd = stop;
                            channel.epgTitle = Global.decode64(listing.getString("title"));
                            Global.decode64(listing.getString("description"));
                            // The first current listing wins; later ones for the same channel are
                            // not read.
                            break;
                        }
                    }
                }
                catch (Exception exception) {
                    // A malformed entry fails the whole task, but EPG fields already written to
                    // earlier channels stay.
                    return false;
                }
                return true;
            }
            default: {
                if (this.category == null) {
                    return false;
                }
                String response = Checks.fetch(Global.getLiveStreams(this.category.id));
                if (response == null) {
                    return false;
                }
                try {
                    JSONArray streams = new JSONArray(response);
                    // The old list is cleared only once the response parses as an array, so a bad
                    // response keeps the previous channels, while an error inside the loop leaves
                    // the list partly rebuilt.
                    this.category.channels.clear();
                    for (int i = 0; i < streams.length(); ++i) {
                        JSONObject entry = streams.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.id = entry.getInt("stream_id");
                        channel.title = entry.getString("name");
                        channel.url = entry.getString("direct_source");
                        // The icon is optional; a channel without stream_icon keeps whatever image
                        // Channel starts with.
                        if (entry.has("stream_icon")) {
                            channel.image = entry.getString("stream_icon");
                        }
                        this.category.channels.add(channel);
                    }
                }
                catch (Exception exception) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.loadData();
    }

    @Override
    public final void onPostExecute(Object result) {
        // loadData only returns true or false, so the unboxing in handleResult never meets null.
        this.handleResult((Boolean)result);
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            // Kind 1 skips the base onPreExecute; every other kind calls it.
            case 1: {
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }
}
