/*
 * Implements both the AndroidX and the Material insets listener for one SearchView, passing each
 * call along with that view to a static SearchView method. The two-argument form goes to
 * SearchView.c and the form with relative padding to SearchView.a; whatever they return becomes
 * the applied insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView searchView;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.c(searchView,view, windowInsetsCompat);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return SearchView.a(searchView,view, windowInsetsCompat, relativePadding);
    }

    public SearchViewInsetsListener(SearchView searchView_) {
        searchView = searchView_;
    }
}
