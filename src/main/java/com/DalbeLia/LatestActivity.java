/*
 * Shows a screen with the shared background image and a horizontal list of three fixed categories.
 * onCreate builds three Category objects with types 1, 2 and 3 and adds them to the adapter's
 * items. It attaches the adapter to the RecyclerView only after all three are added, so the first
 * layout already sees the full list.
 */
package com.DalbeLia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import unnamed.Category;
import unnamed.CategoryAdapter;

public class LatestActivity extends AppCompatActivity {
	public GridLayoutManager layoutManager;
	public RecyclerView categoryList;
	public CategoryAdapter categoryAdapter;
	public Category liveCategory;
	public Category moviesCategory;
	public Category seriesCategory;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latest);

		TextView titleText = findViewById(R.id.title);
		ImageView bgImage = findViewById(R.id.background);

		// assign_background
		Glide.with(LatestActivity.this).load(Global.background).into((ImageView)findViewById(R.id.background));

		// category list
		categoryList = findViewById(R.id.categories);
		// One span with horizontal orientation makes the grid a single scrolling row, one cell per
		// category.
		layoutManager = new GridLayoutManager(this,
				// span count
				1,
				// horizontal list
				RecyclerView.HORIZONTAL,
				// list is not reversed
				false);
		categoryList.setLayoutManager(layoutManager);

		// category adapter
		categoryAdapter = new CategoryAdapter(this, this);

		// live category
		liveCategory = new Category();
		// Categories are appended in order, so Live, Movies and Series take list positions 0, 1
		// and 2.
		liveCategory.type = 1;
		liveCategory.name = "Live";
		categoryAdapter.items.add(liveCategory);

		// movies category
		moviesCategory = new Category();
		moviesCategory.type = 2;
		moviesCategory.name = "Movies";
		categoryAdapter.items.add(moviesCategory);

		// series category
		seriesCategory = new Category();
		seriesCategory.type = 3;
		seriesCategory.name = "Series";
		categoryAdapter.items.add(seriesCategory);

		// set adapter
		categoryList.setAdapter(categoryAdapter);
	}
}
