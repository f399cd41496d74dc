/*
 * Row holder that looks up its year, title text, image, rating and favourite-icon views once, at
 * construction, so binding code can reuse them without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView year;
    public final TextView text;
    public final ImageView image;
    public final TextView rating;
    public final ImageView gridFav;

    public ItemViewHolder(View view) {
        super(view);
        year = view.findViewById(R.id.year);
        text = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        rating = view.findViewById(R.id.rating);
        gridFav = view.findViewById(R.id.grid_fav);
    }
}
