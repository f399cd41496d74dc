/*
 * Click handler for player controls on an EpisodePlayer or MoviePlayer screen. Action 0 shows the
 * controls, 1 toggles play and pause, 2 seeks back 15 seconds, and any other value seeks forward
 * 15 seconds. Both seeks show the controls again afterwards.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.MoviePlayer;

public final class PlayerClickListener implements View.OnClickListener {
   public final int action;
   public final AppCompatActivity activity;

   public PlayerClickListener(AppCompatActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * The screen is an EpisodePlayer or a MoviePlayer; both show their info bar again.
    */
   public final void showControls() {
      if(this.activity instanceof EpisodePlayer) {
         ((EpisodePlayer)this.activity).showControls();
      } else {
         ((MoviePlayer)this.activity).resetInfoBarTimer();
      }
   }

   public final void onClick(View view) {
      // Any activity that is not an EpisodePlayer is cast to MoviePlayer. A null player skips the
      // playback step, but seek clicks still show the controls.
      MediaPlayerWrapper player = this.activity instanceof EpisodePlayer ? ((EpisodePlayer)this.activity).player : ((MoviePlayer)this.activity).player;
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
            // Steps back 15000 ms. For example, at 40000 ms this seeks to 25000.
            player.setTime(player.getTime() - 15000L);
         }
         showControls();
         break;
      default:
         if(player != null) {
            // Steps forward 15000 ms. For example, at 40000 ms this seeks to 55000.
            player.setTime(player.getTime() + 15000L);
         }
         showControls();
      }

   }
}
