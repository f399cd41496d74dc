/*
 * Shows a grid of movies for the subcategory passed in the launching intent. The subcategory's
 * type picks the data source. A positive type uses the subcategory's own movies list and starts a
 * ContentLoadTask when that list is empty. Type 0 refills the list from favorites in the database,
 * and type -1 gives the adapter a null list under the latest-movies label. The screen also wires
 * the search listeners, stores the current year in Global.year and starts a DelayedAction.
 */
package com.DalbeLia;

import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.Category;
import unnamed.ContentLoadTask;
import unnamed.DelayedAction;
import unnamed.IntentExtras;
import unnamed.MovieAdapter;
import unnamed.SearchClickListener;
import unnamed.SearchKeyListener;
import unnamed.SearchTextWatcher;

public class MovieActivity extends AppCompatActivity {

    public ImageView background;

    public TextView path;
    public Category subcategory = null;
    public RecyclerView recyclerView;

    public MovieAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_grid);

        // background
        background = findViewById(R.id.background);
        Glide.with(this).load(Global.background).into(background);

        // prepare path
        path = findViewById(R.id.path);

        // prepare recycler view
        recyclerView = findViewById(R.id.recycler_view);

        // get selected category
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the extra is read through IntentExtras; older versions use
            // getSerializableExtra with the key "SUBCATEGORY".
            subcategory = (Category) IntentExtras.getSubcategoryExtra(getIntent());
        } else {
            subcategory = (Category) getIntent().getSerializableExtra("SUBCATEGORY");
        }

        // prepare intent data
        if (subcategory == null) {
            // finish() does not leave onCreate, so the code after this if chain still runs with
            // adapter left null.
            finish();
        } else if (subcategory.type > 0) {
            // prepare path
            path.setText(subcategory.name);

            // load movies
            if (subcategory.movies.isEmpty()) new ContentLoadTask(this, 2).execute();

            // recycler view
            adapter = new MovieAdapter(this, subcategory.movies);
        } else if (subcategory.type == 0) {
            // prepare path
            path.setText(R.string.favorites_movies);

            // load favorite movies from the database
            subcategory.movies.clear();
            // The favorites are cleared and reloaded on every create, so the grid shows the
            // database as it is now rather than an earlier copy.
            subcategory.movies.addAll(Global.db.getFavoriteMovies());

            // recycler view
            adapter = new MovieAdapter(this, subcategory.movies);
        } else if (subcategory.type == -1) {
            // prepare path
            path.setText(R.string.latest_movies);

            // recycler view
            adapter = new MovieAdapter(this, null);
        } else {
            // A type below -1 ends the screen, the same as a missing subcategory.
            finish();
        }

        // set layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(this, Global.movies_grid_size));

        // set adapter
        recyclerView.setAdapter(adapter);

        // search
        ImageView search_button = findViewById(R.id.search_button);
        EditText search_text = findViewById(R.id.search_text);
        // All three search listeners get 0 here; SerieActivity passes 1 in the same places.
        search_text.setOnKeyListener(new SearchKeyListener(0, search_text, search_button, this));
        search_text.addTextChangedListener(new SearchTextWatcher(this, search_text, 0));
        search_button.setOnClickListener(new SearchClickListener(0, search_text, search_button));

        // system date
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        // Global.year is shared state, refreshed from the system clock each time this screen is
        // created.
        Global.year = calendar.get(Calendar.YEAR);

        // schedule delayed task
        new DelayedAction(this, 300, 300, 4).start();
    }
}
