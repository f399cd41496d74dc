/*
 * RecyclerView holder for one row of the favourites screen. It keeps the adapter it belongs to and
 * the row's title view, and sets the row's click listener once, when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    
    public final TextView titleView;
    public final ItemAdapter	owner;
    
    public FavoriteViewHolder(ItemAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.titleView = view.findViewById(R.id.title);
        // The whole row handles clicks through ItemClickListener in mode 2, given this holder.
        view.setOnClickListener(new ItemClickListener(this,2));
    }
}
