/*
 * Runnable that, when run, calls one of four static methods on ContentLoadingProgressBar with the
 * stored bar, chosen by the action code given at construction.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {

    public final int actionCode;

    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int actionCode) {
        this.actionCode = actionCode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 each pick a fixed call; any other value takes the default branch, so an
        // unknown code still runs something instead of failing.
        switch (actionCode) {
            case 0:
                ContentLoadingProgressBar.B(progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.A(progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(progressBar);
                return;
            default:
                ContentLoadingProgressBar.b(progressBar);
                return;
        }
    }
}
