/*
 * Packs a target object and a mode number into a Runnable, so one class can stand in for several
 * deferred calls. run casts the target to the type that the mode expects and hands it to a static
 * method of that library class.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

public final class DeferredAction implements Runnable {
  public final int mode;
  
  public final Object target;
  
  public DeferredAction(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }
  
  @Override
  public final void run() {
    Object receiver = this.target;
    switch (mode) {
      case 0:
        Carousel.a((Carousel)receiver);
        return;
      case 1:
        DefaultSpecialEffectsController.d((ArrayList)receiver);
        return;
      case 2:
        Fragment.d((Fragment)receiver);
        return;
      case 3:
        ProcessLifecycleOwner.a((ProcessLifecycleOwner)receiver);
        return;
      case 4:
        DefaultAnalyticsCollector.C((DefaultAnalyticsCollector)receiver);
        return;
      case 5:
        BottomAppBar.a((View)receiver);
        return;
    } 
    // Modes 0 to 5 return early, so any other value, negative ones included, reaches this call,
    // and the target must then be a MaterialCheckBox or the cast throws.
    MaterialCheckBox.a((MaterialCheckBox)receiver);
  }
}
