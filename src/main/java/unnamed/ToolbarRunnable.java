/*
 * Runnable acting on a Toolbar: mode 0 invalidates its menu, and every other mode collapses its
 * expanded action view.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
  public final int mode;
  
  public final Toolbar toolbar;
  
  public ToolbarRunnable(Toolbar toolbar, int mode) {
    this.mode = mode;
    this.toolbar = toolbar;
  }
  
  @Override
  public final void run() {
    switch (mode) {
      case 0:
        toolbar.invalidateMenu();
        return;
    } 
    toolbar.collapseActionView();
  }
}
