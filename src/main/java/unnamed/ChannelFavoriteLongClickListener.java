/*
 * Lets a long press on LivePlayer's channel list toggle a channel's favourite status through a
 * confirmation dialog. The channel is taken from channelAdapter at the pressed position, and the
 * dialog title is picked from Global.db's answer for it. Yes is wired to a FavoriteClickListener
 * holding that channel with mode 0, and Cancel to a DismissClickListener with mode 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.DalbeLia.Global;
import com.DalbeLia.LivePlayer;

//This class handles long clicking function for channels with in favorites.
//If the selected channel is in favorites then a dialog will pop up and ask if you want to remove it
//If it is not in favorites a dialog will pop up and ask you if you want to add it to favorites
public final class ChannelFavoriteLongClickListener implements AdapterView.OnItemLongClickListener {
	public final LivePlayer player;
	public ChannelFavoriteLongClickListener(LivePlayer livePlayer) {
		this.player = livePlayer;
	}
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		// position indexes the adapter's channel list directly.
		Channel channel = (Channel) this.player.channelAdapter.items.get(position);
		// Built on the player activity, so the dialog is shown over the player's window.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.player);
		// Not cancelable, so the dialog closes only through Yes or Cancel.
		builder.setCancelable(false);
		// Favorite status is read once here, when the dialog opens.
		builder.setTitle(Global.db.isFavoriteChannel(channel) ? "Remove from favorites" : "Add to favorites");
		// The Yes listener is handed the channel object itself, not its position in the list.
		builder.setPositiveButton("Yes",new FavoriteClickListener(this,channel,0));
		builder.setNegativeButton("Cancel",new DismissClickListener(this,0));
		builder.show();
		// Returning true consumes the long click, so no item click follows it.
		return true;
	}
}
