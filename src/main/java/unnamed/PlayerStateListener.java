/*
 * Updates a player screen's play button icon from the playback state codes it receives as a
 * PlayerCallback, for either an episode player or a movie player.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.MoviePlayer;

public final class PlayerStateListener implements PlayerCallback {
    public final int mode;
    public final AppCompatActivity owner;
    public PlayerStateListener(AppCompatActivity owner,int mode) {
        this.owner = owner;
        this.mode = mode;
    }
    @Override
    public final void onPlaybackState(int state) {
        // A mode of 0 drives an EpisodePlayer, any other value a MoviePlayer.
        if(this.mode==0){
            // States 1, 3, 4 and 5 show the play icon and state 2 shows the pause icon; any other
            // code leaves the icon unchanged. The owner must be the player type for the mode, or
            // the cast throws ClassCastException.
            if (state == 1 || state == 3 || state == 4 || state == 5)
                ((EpisodePlayer)this.owner).playButton.setImageResource(android.R.drawable.ic_media_play);
            else if (state == 2)
                ((EpisodePlayer)this.owner).playButton.setImageResource(android.R.drawable.ic_media_pause);
        } else if (state == 1 || state == 3 || state == 4 || state == 5)
            ((MoviePlayer)this.owner).playButton.setImageResource(android.R.drawable.ic_media_play);
        else if (state == 2)
            ((MoviePlayer)this.owner).playButton.setImageResource(android.R.drawable.ic_media_pause);
    }
}
