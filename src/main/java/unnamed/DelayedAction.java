/*
 * Countdown timer that does nothing on each tick and runs one deferred UI step when it finishes.
 * The action code picks the step: moving focus to a list on a category, movie or series screen,
 * playing channel 0, or restarting VLC playback. The runtime type of target must match the code,
 * or the cast in onFinish throws ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import com.DalbeLia.CategoryActivity;
import com.DalbeLia.MovieActivity;
import com.DalbeLia.SerieActivity;

import org.videolan.libvlc.Media;

public final class DelayedAction extends CountDownTimer {
   /**
    * Chosen at construction. It decides both how target is cast and what onFinish does.
    */
   public final int action;
   public final Object target;

   public DelayedAction(Object target, long millisInFuture, long countDownInterval, int action) {
      super(millisInFuture, countDownInterval);
      this.action = action;
      this.target = target;
   }

   public final void onFinish() {
      // Codes 0, 2, 3, 4, 6 and the default only request focus. Code 1 plays channel 0, and code 5
      // reloads the stream.
      switch(action) {
      case 0:
         ((CategoryActivity)((DataLoadTask)target).activity).subCategoryList.requestFocus();
         break;
      case 1:
         ((LiveDataLoadTask)target).player.playChannel(0);
         break;
      case 2:
         ((CategoryLoadTask)target).activity.menuList.requestFocus();
         break;
      case 3:
         ((MovieActivity)((SearchKeyListener)target).activity).recyclerView.requestFocus();
         break;
      case 4:
         ((MovieActivity)target).recyclerView.requestFocus();
         break;
      case 5:
         // Only acts when a player exists, holds media and is not playing. It then builds fresh
         // Media from the same mediaUrl with hardware decoding and the caching options below, and
         // starts playback.
         VlcPlayerFragment fragment = (VlcPlayerFragment)target;
         if(fragment.mediaPlayer != null && !fragment.mediaPlayer.isPlaying() && fragment.mediaPlayer.hasMedia()) {
            fragment.loadingIndicator.setVisibility(View.VISIBLE);
            Media media = new Media(fragment.libVlc, Uri.parse(fragment.mediaUrl));
            media.setHWDecoderEnabled(true, false);
            media.addOption(":file-caching=1500");
            media.addOption(":network-caching=1500");
            media.addOption(":live-caching=300");
            media.addOption(":sout-mux-caching=1500");
            media.addOption(":clock-jitter=0");
            media.addOption(":clock-synchro=0");
            media.addOption(":codec=mediacodec,iomx,all");
            fragment.mediaPlayer.setMedia(media);
            // Releases this method's reference once the Media has been handed to the player.
            media.release();
            fragment.mediaPlayer.play();
         }
         break;
      case 6:
         ((SerieActivity)((SearchKeyListener)target).activity).recyclerView.requestFocus();
         break;
      // Every code outside 0 to 6 lands here, so target must be a SerieActivity.
      default:
         ((SerieActivity)target).recyclerView.requestFocus();
      }

   }

   public final void onTick(long millisUntilFinished) {
   }
}
