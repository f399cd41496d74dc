/*
 * Backs a list view of episodes with an internal list that filterBySeason rebuilds from a caller's
 * list before notifying the view. getView, getItem and getCount all read that filtered list, so
 * positions refer to the filtered order, not the caller's. Rows reuse inflated views through a
 * holder kept in each view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DalbeLia.R;
import com.DalbeLia.SerieDetailsActivity;

import java.util.ArrayList;

public final class EpisodeListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;

    public final ArrayList<Episode> episodeList = new ArrayList<>();

    public EpisodeListAdapter(SerieDetailsActivity context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Season 0 shows every episode; otherwise only those with a matching number. The list is
     * copied, so later changes to episodes show only after another call.
     */
    public final void filterBySeason(ArrayList<Episode> episodes, int season) {
        episodeList.clear();
        if (season == 0) {
            episodeList.addAll(episodes);
        } else {
            for (Episode episode : episodes) {
                if (episode.season == season) {
                    episodeList.add(episode);
                }
            }
        }
        // Without this call the list view keeps its old count and could ask for positions past the
        // end of the new list.
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        EpisodeViewHolder holder;

        // Only a freshly inflated row gets a new holder; recycled rows already carry theirs in the
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.serie_list_item, null);
            view.setSelected(false);
            holder = new EpisodeViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (EpisodeViewHolder) view.getTag();
        }
        Episode episode = (Episode) episodeList.get(i);
        // A null entry is skipped, so its row keeps whatever text the recycled view last showed.
        if (episode != null) {
            // The label uses the episode's id, not its position; an episode with id 7 shows
            // "Episode 7".
            holder.title.setText("Episode " + episode.id);
        }
        return view;
    }

    @Override
    public final Object getItem(int i) {
        return episodeList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the filter changes.
        return i;
    }

    @Override
    public final int getCount() {
        return episodeList.size();
    }
}
