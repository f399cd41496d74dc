/*
 * Holds one row view for a CategoryAdapter, caching its title TextView and attaching, once at
 * creation, an ItemClickListener that keeps a reference to this holder and through it the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.R;

public final class SeriesViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final TextView title;

    public SeriesViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = view.findViewById(R.id.title);
        view.setOnClickListener(new ItemClickListener(this, 3));
    }
}
