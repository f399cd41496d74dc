/*
 * Backs a list view with the seasons in items, inflating serie_list_item rows and writing each
 * season's name into the row's title. items is public and filled by its owner, who has to call
 * notifyDataSetChanged after changing it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.DalbeLia.R;
import com.DalbeLia.SerieDetailsActivity;

import java.util.ArrayList;

/**
 * The season rows of a series.
 */
public final class SeasonAdapter extends BaseAdapter {
    public final SerieDetailsActivity activity;
    public final ArrayList<Season> items = new ArrayList<>();

    public SeasonAdapter(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled row when the list hands one in and inflates only otherwise; the
        // title is set on every call, so a reused row never keeps an old season's name.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.serie_list_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.title)).setText(items.get(position).name);
        return view;
    }

    @Override
    public Object getItem(int position) {
        // SerieItemClickListener casts this result to Season.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as id, so ids change whenever items is reordered.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
