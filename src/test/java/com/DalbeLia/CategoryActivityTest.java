/*
 * Robolectric tests of the category screen against the local panel. The first checks that a
 * bouquet shows its categories, the first category's subcategories and their images, and that
 * clicking another category swaps in that category's subcategories. The second clicks
 * subcategories and checks which screen each opens and what it then lists. Screens.family()
 * supplies the opened screen, and Screens.await is used wherever a value arrives from loading
 * rather than at once.
 */
package com.DalbeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Category;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * Started once before all tests of the class, so every test reads the same panel data.
     */
    @BeforeClass
    public static void panel() {
        Screens.startPanel();
    }

    /**
     * getChildAt counts laid-out rows, so position must be a row currently on screen.
     */
    private static String subCategoryName(CategoryActivity activity, int position) {
        return ((TextView) activity.subCategoryList.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void bouquetShowsItsCategoriesAndTheSelectedOnesSubCategories() {
        CategoryActivity activity = Screens.family();

        assertEquals("Family", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("General", ((TextView) activity.categoryList.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Cinema", ((TextView) activity.categoryList.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("National channels", subCategoryName(activity, 0));
        assertEquals("Family series", subCategoryName(activity, 3));
        // Images load asynchronously, so their drawables are awaited instead of asserted at once.
        Screens.await(() -> activity.groupImage.getDrawable() != null);
        ImageView logo = activity.subCategoryList.getChildAt(3).findViewById(R.id.image);
        Screens.await(() -> logo.getDrawable() != null);

        // Clicking the second category replaces the subcategory rows with its own.
        activity.categoryList.getChildAt(1).performClick();
        // Both the backing list and the laid-out rows must reach 3, else the rows read next could
        // still be the previous category's.
        Screens.await(() -> activity.subCategoryItems.size() == 3 && activity.subCategoryList.getChildCount() == 3);
        assertEquals("Action", subCategoryName(activity, 0));
        assertEquals("Crime series", subCategoryName(activity, 2));
        // The clicked category's subcategories are also kept on its entry in categoryItems.
        assertEquals(3, activity.categoryItems.get(1).items.size());
    }

    @Test
    public void subCategoriesOpenTheirScreensWhichListTheirContent() {
        CategoryActivity activity = Screens.family();

        activity.subCategoryList.getChildAt(0).performClick();
        // peek leaves the intent queued, so Screens.next can still take it below.
        Intent live = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        assertEquals("General", ((Category) live.getSerializableExtra("CATEGORY")).name);
        // The intent carries both the category and the subcategory as Category extras.
        assertEquals("Live", ((Category) live.getSerializableExtra("SUBCATEGORY")).section);
        LivePlayer player = Screens.next(activity, LivePlayer.class);
        // The channel list fills asynchronously, so its count of 5 is awaited.
        Screens.await(() -> player.channelAdapter.getCount() == 5);
        assertEquals("Channel One", player.channelAdapter.items.get(0).title);

        activity.subCategoryList.getChildAt(2).performClick();
        MovieActivity movies = Screens.next(activity, MovieActivity.class);
        assertEquals("Family films", movies.path.getText().toString());
        // Films arrive after the screen opens; 3 is the number the panel holds for this
        // subcategory.
        Screens.await(() -> movies.adapter.getItemCount() == 3);
        assertNotNull(movies.adapter.items.get(0).title);

        activity.subCategoryList.getChildAt(3).performClick();
        SerieActivity series = Screens.next(activity, SerieActivity.class);
        Screens.await(() -> series.adapter.getItemCount() == 2);
        assertEquals("Family series", series.path.getText().toString());
    }
}
