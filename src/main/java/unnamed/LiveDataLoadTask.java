package unnamed;

import android.os.AsyncTask;

import com.DalbeLia.Global;
import com.DalbeLia.LivePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * loadData runs on AsyncTask's background thread, and handleResult runs on the main thread. A null
 * category, a null URL or response, or malformed JSON all give false, and false leaves the list
 * untouched.
 */
public final class LiveDataLoadTask
extends AsyncTask {
    // 0 loads the current EPG entries of the category, any other value loads its streams.
    public final int kind;
    public final LivePlayer player;
    public final Category category;

    public LiveDataLoadTask(LivePlayer livePlayer, Category category, int n2) {
        this.kind = n2;
        this.player = livePlayer;
        this.category = category;
    }

    /**
     * A successful stream load shows the category's channels with the first row selected and
     * checked, then chains an EPG load for the same category.
     */
    public final void handleResult(Boolean bl) {
        switch (this.kind) {
            default: {
                if (!bl.booleanValue()) break;
                if (this.category != null) {
                    this.player.channelAdapter.items.clear();
                    this.player.channelAdapter.items.addAll(this.category.channels);
                    this.player.channelAdapter.notifyDataSetChanged();
                    this.player.channelList.requestFocus();
                    this.player.channelList.setSelection(0);
                    this.player.channelList.setItemChecked(0, true);
                    this.player.channelList.smoothScrollToPositionFromTop(0, 0, 100);
                    new DelayedAction(this, 300L, 300L, 1).start();
                    // The EPG load must follow the stream load. It matches entries against
                    // category.channels and writes into those same Channel objects, which the
                    // adapter now holds, so notifyDataSetChanged is enough to show the result.
                    new LiveDataLoadTask(this.player, this.category, 0).execute((Object[])new String[0]);
                    return;
                }
                break;
            }
            case 0: {
                if (!bl.booleanValue()) break;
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
                // This is the current time in seconds, and the listing timestamps are compared in
                // this unit.
                long l2 = System.currentTimeMillis() / 1000L;
                try {
                    JSONArray jSONArray = new JSONArray(response);
                    for (int n2 = 0; n2 < jSONArray.length(); ++n2) {
                        JSONObject entry = jSONArray.getJSONObject(n2);
                        int n5 = entry.getInt("stream_id");
                        Channel channel = null;
                        // The first channel with a matching stream_id wins. Entries with no match
                        // or no epg_listings are skipped.
                        for (int i2 = 0; i2 < this.category.channels.size(); ++i2) {
                            Channel candidate = (Channel)this.category.channels.get(i2);
                            if (candidate.id == n5) {
                                channel = candidate;
                                break;
                            }
                        }
                        if (channel == null || !entry.has("epg_listings")) continue;
                        JSONArray listings = entry.getJSONArray("epg_listings");
                        for (int n3 = 0; n3 < listings.length(); ++n3) {
                            JSONObject listing = listings.getJSONObject(n3);
                            long l3 = listing.getLong("start_timestamp");
                            long l4 = listing.getLong("stop_timestamp");
                            // Keeps the first listing airing now: start in (0, now] and stop at or
                            // after now. With now = 1000, start 900 / stop 1100 is kept, while
                            // stop 999 is skipped.
                            if (l3 <= 0L || l3 > l2 || l4 < l2) continue;
                            channel.epgStart = l3;
                            channel.epgEnd = l4;
                            channel.epgTitle = Global.decode64(listing.getString("title"));
                            Global.decode64(listing.getString("description"));
                            break;
                        }
                    }
                }
                catch (Exception exception) {
                    // Channels updated before the exception keep their new EPG fields.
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
                    JSONArray jSONArray = new JSONArray(response);
                    // The old channels are dropped before parsing. A failure partway through
                    // returns false with only the entries parsed so far.
                    this.category.channels.clear();
                    for (int n2 = 0; n2 < jSONArray.length(); ++n2) {
                        JSONObject entry = jSONArray.getJSONObject(n2);
                        Channel channel = new Channel();
                        channel.id = entry.getInt("stream_id");
                        channel.title = entry.getString("name");
                        // name and direct_source are required, and a missing one fails the whole
                        // load. stream_icon is optional.
                        channel.url = entry.getString("direct_source");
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
    public final Object doInBackground(Object[] arrobject) {
        switch (this.kind) {
            default: {
                return this.loadData();
            }
            case 0: 
        }
        return this.loadData();
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.kind) {
            default: {
                this.handleResult((Boolean)object);
                return;
            }
            case 0: 
        }
        this.handleResult((Boolean)object);
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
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
