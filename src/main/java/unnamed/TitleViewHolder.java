/*
 * Row holder for CategoryAdapter that finds the title TextView and puts an ItemClickListener with
 * type code 0 on the whole row. It keeps its adapter in host.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.CategoryAdapter;
import com.DalbeLia.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter host;
    public final TextView title;

    public TitleViewHolder(CategoryAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        title = itemView.findViewById(R.id.title);
        itemView.setOnClickListener(new ItemClickListener(this, 0));
    }
}
