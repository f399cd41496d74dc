package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
  public final int mode;
  
  public final Toolbar toolbar;
  
  public ToolbarRunnable(Toolbar receiver, int i) {
    this.mode = i;
    this.toolbar = receiver;
  }
  
  @Override
  public final void run() {
    int mode = this.mode;
    Toolbar toolbar = this.toolbar;
    switch (mode) {
      case 0:
        toolbar.invalidateMenu();
        return;
    } 
    // Every mode except 0 collapses the action view.
    toolbar.collapseActionView();
  }
}
