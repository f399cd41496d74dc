/*
 * Shows a grid of series for the subcategory passed in the launching intent. It follows the same
 * type rules as the movie grid: a positive type uses the subcategory's own series list and starts
 * a ContentLoadTask when that list is empty. Type 0 reloads the favorite series from the database,
 * and type -1 gives the adapter a null list under the latest-series label. It then wires search
 * with flag 1, stores the current year in Global.year and starts a DelayedAction.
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
import unnamed.GridAdapter;
import unnamed.IntentExtras;
import unnamed.SearchClickListener;
import unnamed.SearchKeyListener;
import unnamed.SearchTextWatcher;

public class SerieActivity extends AppCompatActivity {

    public Category subcategory = null;
    public TextView path;
    public RecyclerView recyclerView;
    public ImageView background;

    public GridAdapter adapter;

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
        // Unlike the movie grid, this screen returns right after finish(), so a missing
        // subcategory never reaches the type checks.
        if (subcategory == null) {
            finish();
            return;
        }

        // prepare intent data
        if (subcategory.type > 0) {
            // prepare path
            path.setText(subcategory.name);

            // load series
            if (subcategory.series.isEmpty()) new ContentLoadTask(this, 4).execute();

            // recycler view
            adapter = new GridAdapter(this, subcategory.series);
        } else if (subcategory.type == 0) {
            // prepare path
            path.setText(R.string.favorites_series);

            // load favorite series from the database
            subcategory.series.clear();
            // The favorites are cleared first, so a second create does not add duplicates to the
            // same list.
            subcategory.series.addAll(Global.db.getFavoriteSeries());

            // recycler view
            adapter = new GridAdapter(this, subcategory.series);
        } else if (subcategory.type == -1) {
            // prepare path
            path.setText(R.string.latest_series);

            // recycler view
            adapter = new GridAdapter(this, null);
        } else {
            // A type below -1 ends the screen, but setup below still runs with adapter left null.
            finish();
        }

        // set manager
        recyclerView.setLayoutManager(new GridLayoutManager(this, Global.series_grid_size));
        // Keeps up to 30 offscreen item views ready, so scrolling back over them does not rebind
        // them.
        recyclerView.setItemViewCacheSize(30);

        // set adapter
        recyclerView.setAdapter(adapter);

        // search
        ImageView search_button = findViewById(R.id.search_button);
        EditText search_text = findViewById(R.id.search_text);
        // All three search listeners get 1 here, where MovieActivity passes 0.
        search_text.setOnKeyListener(new SearchKeyListener(1, search_text, search_button, this));
        search_text.addTextChangedListener(new SearchTextWatcher(this, search_text, 1));
        search_button.setOnClickListener(new SearchClickListener(1, search_text, search_button));

        // system date
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        // Global.year is shared state, refreshed from the system clock each time this screen is
        // created.
        Global.year = calendar.get(Calendar.YEAR);

        // schedule delayed task
        new DelayedAction(this, 300, 300, 7).start();
    }

}
