/*
 * Shows a horizontal single-row list of three fixed Category entries, with ids 1, 2 and 3, through
 * ItemAdapter over Global.background. The entries are added to adapter.items before setAdapter, so
 * the first layout already holds all three. onCreate then builds a JSONObject from the favorite
 * channels, movies and series that Global.db returns. A JSONException there is only printed, and
 * the screen stays open.
 */
package com.DalbeLia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Category;
import unnamed.ItemAdapter;

/**
 * Favorites browsing activity — lists the three favorite categories (Live,
 * Movies, Series).
 */
public class FavoritesActivity extends AppCompatActivity
{
    public RecyclerView categoryList;
    public GridLayoutManager layoutManager;
    public ItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        TextView titleView = findViewById(R.id.title);
        ImageView backgroundImage = findViewById(R.id.background);
        Glide.with(this).load(Global.background).into((ImageView) findViewById(R.id.background));
        categoryList = findViewById(R.id.categories);
        // Span 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(this, this);
        Category liveCategory = new Category();
        liveCategory.id = 1;
        liveCategory.name = "Live";
        adapter.items.add(liveCategory);
        Category moviesCategory = new Category();
        moviesCategory.id = 2;
        moviesCategory.name = "Movies";
        adapter.items.add(moviesCategory);
        Category seriesCategory = new Category();
        seriesCategory.id = 3;
        seriesCategory.name = "Series";
        adapter.items.add(seriesCategory);
        categoryList.setAdapter(adapter);
        JSONObject favorites = new JSONObject();
        try {
            favorites.put("channels", Global.db.getFavoriteChannelsJson());
            favorites.put("movies", Global.db.getFavoriteMoviesJson());
            favorites.put("series", Global.db.getFavoriteSeriesJson());
            favorites.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
