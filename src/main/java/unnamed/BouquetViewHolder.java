/*
 * Holds one bouquet row's title and image views and reacts to the row's focus. When the row gains
 * focus, it reads the bouquet at the holder's current adapter position from
 * MainActivity.menuItems. It then loads that bouquet's background into the activity's
 * categoryBackground view through Glide.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.R;
import com.bumptech.glide.Glide;

/**
 * A bouquet row of the home menu. A click opens its categories; focus shows its background in
 * the home screen's bg_cat.
 */
public final class BouquetViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    public final MenuAdapter owner;
    public final TextView title;
    public final ImageView image;

    public BouquetViewHolder(MenuAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        title = itemView.findViewById(R.id.title);
        image = itemView.findViewById(R.id.image);
        itemView.setOnClickListener(new ItemClickListener(this, 4));
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Hovered follows focus so the row's drawable states can highlight the focused row.
        view.setHovered(hasFocus);
        int position = getBindingAdapterPosition();
        // NO_POSITION is returned while the row is being removed or the adapter is mid-update;
        // skipping the load then avoids reading an index that no longer applies.
        if (hasFocus && position != RecyclerView.NO_POSITION) {
            BouquetItem bouquet = (BouquetItem) owner.activity.menuItems.get(position);
            Glide.with(owner.activity).load(bouquet.background).into(owner.activity.categoryBackground);
        }
    }
}
