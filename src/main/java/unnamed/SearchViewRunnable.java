/*
 * Runnable that performs one deferred SearchView step chosen by action. 0 calls SearchView.B, 1
 * calls SearchView.D, and anything else calls requestFocusAndShowKeyboardIfNeeded on the view.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
   public final int action;
   public final SearchView view;

   public SearchViewRunnable(SearchView view, int action) {
      this.action = action;
      this.view = view;
   }

   public final void run() {
      switch(action) {
      case 0:
         SearchView.B(view);
         break;
      case 1:
         SearchView.D(view);
         break;
      default:
         view.requestFocusAndShowKeyboardIfNeeded();
      }

   }
}
