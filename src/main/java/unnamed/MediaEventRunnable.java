/*
 * Runnable that delivers one media-source event when run. It captures a dispatcher, a listener,
 * event info and MediaLoadData, then passes them to one of four static EventDispatcher methods
 * chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {
   public final int kind;
   public final MediaSourceEventListener.EventDispatcher dispatcher;
   public final MediaSourceEventListener listener;
   /**
    * Must be a LoadEventInfo for kinds 0 to 2 and a MediaSource.MediaPeriodId for any other kind.
    * A mismatch throws ClassCastException inside run.
    */
   public final Object info;
   public final MediaLoadData data;

   public MediaEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, Object info, MediaLoadData data, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.listener = listener;
      this.info = info;
      this.data = data;
   }

   public final void run() {
      int kind = this.kind;
      MediaSourceEventListener listener = this.listener;
      MediaSourceEventListener.EventDispatcher dispatcher = this.dispatcher;
      MediaLoadData data = this.data;
      Object info = this.info;
      // Kinds 0, 1 and 2 go to EventDispatcher.c, b and C respectively.
      switch(kind) {
      case 0:
         MediaSourceEventListener.EventDispatcher.c(dispatcher, listener, (LoadEventInfo)info, data);
         break;
      case 1:
         MediaSourceEventListener.EventDispatcher.b(dispatcher, listener, (LoadEventInfo)info, data);
         break;
      case 2:
         MediaSourceEventListener.EventDispatcher.C(dispatcher, listener, (LoadEventInfo)info, data);
         break;
      // Every kind other than 0, 1 and 2 lands here and uses the period-id form.
      default:
         MediaSourceEventListener.EventDispatcher.a(dispatcher, listener, (MediaSource.MediaPeriodId)info, data);
      }

   }
}
