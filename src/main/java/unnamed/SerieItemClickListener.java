/*
 * Handles row clicks on the series details screen; the kind given at construction decides whether
 * a click selects a season for the episode list or launches EpisodePlayer for one episode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.SerieDetailsActivity;

/**
 * kind 0: a season row shows that season's episodes; kind 1: an episode row plays it.
 */
public final class SerieItemClickListener implements AdapterView.OnItemClickListener {
    public final SerieDetailsActivity activity;
    public final int kind;

    public SerieItemClickListener(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            // Read from the season adapter at click time, so position must index its current
            // items.
            Season season = (Season) activity.seasonAdapter.getItem(position);
            // The full activity.episodes list is passed, not the episode adapter's current rows.
            activity.episodeAdapter.filterBySeason(activity.episodes, season.number);
        } else {
            Intent intent = new Intent(activity, EpisodePlayer.class);
            // The clicked episode is passed to the player screen as the "EPISODE" extra.
            intent.putExtra("EPISODE", (Episode) activity.episodeAdapter.getItem(position));
            activity.startActivity(intent);
        }
    }
}
