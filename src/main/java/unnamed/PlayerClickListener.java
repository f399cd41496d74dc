package unnamed;

import android.view.View;

import com.DalbeLia.EpisodePlayer;

public final class PlayerClickListener implements View.OnClickListener {
   public final int action;
   public final EpisodePlayer player;

   public PlayerClickListener(EpisodePlayer player, int action) {
      this.action = action;
      this.player = player;
   }

   public final void onClick(View view) {
      int action = this.action;
      EpisodePlayer episodePlayer = this.player;
      switch(action) {
      case 0:
         episodePlayer.showControls();
         break;
      case 1:
         if(episodePlayer.player != null) {
            if(episodePlayer.player.isPlaying()) {
               episodePlayer.player.pause();
            } else {
               episodePlayer.player.play();
            }
         }
         break;
      case 2:
         episodePlayer.player.seekTo(episodePlayer.player.getCurrentPosition() - 15000L);
         episodePlayer.showControls();
         break;
      default:
         episodePlayer.player.seekTo(episodePlayer.player.getCurrentPosition() + 15000L);
         episodePlayer.showControls();
      }

   }
}
