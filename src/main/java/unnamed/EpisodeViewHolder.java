/*
 * Caches an episode row's title view so a reused row needs no second findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.DalbeLia.R;

public final class EpisodeViewHolder {
    public final TextView title;

    public EpisodeViewHolder(View view) {
        title = view.findViewById(R.id.title);
    }
}
