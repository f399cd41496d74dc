package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.MoviePlayer;

public final class PlayerClickListener implements View.OnClickListener {
   public final int action;
   public final AppCompatActivity player;

   public PlayerClickListener(AppCompatActivity player, int action) {
      this.action = action;
      this.player = player;
   }

   /**
    * The screen is an EpisodePlayer or a MoviePlayer; both show their info bar again.
    */
   public final void showControls() {
      if(this.player instanceof EpisodePlayer) {
         ((EpisodePlayer)this.player).showControls();
      } else {
         ((MoviePlayer)this.player).resetInfoBarTimer();
      }
   }

   public final void onClick(View view) {
      int action = this.action;
      MediaPlayerWrapper player = this.player instanceof EpisodePlayer ? ((EpisodePlayer)this.player).player : ((MoviePlayer)this.player).player;
      switch(action) {
      case 0:
         showControls();
         break;
      case 1:
         if(player != null) {
            if(player.isPlaying()) {
               player.pause();
            } else {
               player.play();
            }
         }
         break;
      case 2:
         if(player != null) {
            player.setTime(player.getTime() - 15000L);
         }
         showControls();
         break;
      default:
         if(player != null) {
            player.setTime(player.getTime() + 15000L);
         }
         showControls();
      }

   }
}
