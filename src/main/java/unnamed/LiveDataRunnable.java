/*
 * Runnable wrapping a ComputableLiveData and a mode: mode 0 passes it to the static helper a, and
 * any other mode passes it to the helper A.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class LiveDataRunnable implements Runnable {
  public final int mode;
  
  public final ComputableLiveData liveData;
  
  public LiveDataRunnable(ComputableLiveData receiver, int i) {
    this.mode = i;
    this.liveData = receiver;
  }
  
  @Override
  public final void run() {
    int mode = this.mode;
    ComputableLiveData receiver = this.liveData;
    switch (mode) {
      case 0:
        ComputableLiveData.a(receiver);
        return;
    } 
    ComputableLiveData.A(receiver);
  }
}
