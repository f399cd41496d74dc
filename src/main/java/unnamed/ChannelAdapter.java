/*
 * ListView adapter over LivePlayer's channel list that reuses the row views the list passes back.
 * Each row shows the channel's 1-based number with its title, and a logo loaded by Glide. When the
 * logo fails to load, the row falls back to no_image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.DalbeLia.LivePlayer;
import com.DalbeLia.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The live player's channel list: number, logo and name per row.
 */
public final class ChannelAdapter extends BaseAdapter {
    public final LivePlayer player;
    public final ArrayList<Channel> items = new ArrayList<>();

    public ChannelAdapter(LivePlayer player) {
        this.player = player;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(player).inflate(R.layout.channel_list_item, parent, false);
        }
        Channel channel = items.get(position);
        ((TextView) view.findViewById(R.id.title)).setText((position + 1) + "  " + channel.title);
        // Glide ties the request to the image view, so reusing a row replaces any load still
        // pending for the channel it showed before.
        Glide.with(player).load(channel.image).error(R.drawable.no_image).into((ImageView) view.findViewById(R.id.image));
        return view;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
