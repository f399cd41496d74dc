/*
 * Caches a row's title and image views for a BouquetAdapter and keeps that adapter on the holder,
 * where the click listener built with this holder can find it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.R;

public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so listeners holding this holder can get back to the adapter.
     */
    public final com.DalbeLia.BouquetAdapter adapter;
    public final ImageView image;
    public final TextView title;

    public SubCategoryViewHolder(com.DalbeLia.BouquetAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.title);
        // Both views must exist in the row layout, since the styling below uses image directly.
        image = itemView.findViewById(R.id.image);
        // Extra styling only on API 21 and above; older devices keep the layout's look.
        if (Build.VERSION.SDK_INT >= 21) {
            LollipopViews.styleImage(image);
            LollipopViews.styleItem(itemView);
        }
        // Listeners are set once per holder, not per bind, so they must read the current item when
        // they fire.
        itemView.setOnClickListener(new ItemClickListener(this, 1));
        itemView.setOnFocusChangeListener(new HoverFocusListener(0));
    }
}
