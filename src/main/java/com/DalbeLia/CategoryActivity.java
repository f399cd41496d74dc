/*
 * Builds a two-row browser for one BouquetItem passed in the launching Intent: a horizontal
 * category list fed by CategoryAdapter and, below it, a subcategory list fed by BouquetAdapter.
 * onCreate wires both lists and starts a ContentLoadTask with 0. loadBackground, given a category
 * position, swaps the background image and starts a DataLoadTask for that category. Both layout
 * managers run the same D-pad routine. When the target item is not laid out yet, they store it in
 * the adapter's selectedPosition and set pendingFocus, handing the move over to the adapter.
 */
package com.DalbeLia;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.BackgroundTarget;
import unnamed.BouquetItem;
import unnamed.Category;
import unnamed.ContentLoadTask;
import unnamed.DataLoadTask;
import unnamed.IntentExtras;

/**
 * Category browsing activity: shows the categories and subcategories of a bouquet.
 */
public class CategoryActivity extends AppCompatActivity
{
    /**
     * Set once in onCreate from the Intent, and a null value finishes the activity before any view
     * exists; its background is also the Glide error fallback in loadBackground.
     */
    public BouquetItem bouquet;

    public ImageView groupImage;

    public RecyclerView categoryList;
    public RecyclerView subCategoryList;

    public CatLayoutManager categoryLayoutManager;
    public SubCatLayoutManager subCategoryLayoutManager;

    public CategoryAdapter categoryAdapter;
    public BouquetAdapter subCategoryAdapter;

    /**
     * loadBackground indexes this list directly, so the position it receives must lie in
     * 0..size()-1, or get throws IndexOutOfBoundsException.
     */
    public final ArrayList<Category> categoryItems = new ArrayList<>();
    public final ArrayList<Category> subCategoryItems = new ArrayList<>();

    /**
     * Horizontal single-row grid (span 1, not reversed). It takes over left and
     * right D-pad focus moves so the target item is scrolled in and focused explicitly.
     */
    public class CatLayoutManager extends GridLayoutManager
    {
        /**
         * Span 1 with HORIZONTAL orientation gives a single row, so each step of pos plus or minus
         * span moves exactly one item.
         */
        public CatLayoutManager(Context context)
        {
            super(context, 1, HORIZONTAL, false);
        }

        @Override
        public final View onInterceptFocusSearch(View focused, int direction)
        {
            // Only FOCUS_LEFT and FOCUS_RIGHT are handled here. Other directions, and
            // left from position 0, use the default focus search.
            if(categoryList != null) {
                // first counts partly visible items but last counts only fully visible ones, so an
                // item clipped at the right edge lies outside first..last.
                int pos = getPosition(focused);
                int count = getItemCount();
                int first = findFirstVisibleItemPosition();
                int last = findLastCompletelyVisibleItemPosition();
                int span = getSpanCount();
                CategoryAdapter adapter = (CategoryAdapter) categoryList.getAdapter();
                if (direction != View.FOCUS_LEFT) {
                    if (direction == View.FOCUS_RIGHT) {
                        // A focused item outside the visible range is only scrolled to the left
                        // edge and keeps focus, so the next press does the move; for example, pos
                        // 7 with last 6 scrolls 7 to offset 0.
                        if (pos < first || pos > last) {
                            scrollToPositionWithOffset(pos, 0);
                            return focused;
                        }
                        // Clamped so a right press on the final item targets that item itself:
                        // with count 10 and pos 9, next becomes 10 and then 9.
                        int next = pos + span;
                        if (next >= count) {
                            next = count - 1;
                        }
                        // An offset of the list width minus the focused item's width puts next
                        // against the right edge, e.g. a 1920 px list with 300 px items places it
                        // at 1620.
                        if (next > last) {
                            scrollToPositionWithOffset(next, getWidth() - focused.getMeasuredWidth());
                        }
                        // findViewByPosition gives null while the scrolled-to item is not laid out
                        // yet, so focus cannot move to it now.
                        View target = findViewByPosition(next);
                        if (target != null) {
                            focused.clearFocus();
                            target.requestFocus();
                            return target;
                        }
                        // A non-null return ends the focus search with the old view, so the
                        // default search picks nothing else while the adapter holds the target.
                        focused.clearFocus();
                        adapter.selectedPosition = next;
                        adapter.pendingFocus = true;
                        return focused;
                    }
                } else if (pos >= span) {
                    // Both out-of-range cases scroll prev to the left edge at offset 0, and no
                    // scroll happens when prev is already inside first..last.
                    int prev = pos - span;
                    if (prev < first) {
                        scrollToPositionWithOffset(prev, 0);
                    } else if (prev > last) {
                        scrollToPositionWithOffset(prev, 0);
                    }
                    View target = findViewByPosition(prev);
                    if (target != null) {
                        focused.clearFocus();
                        target.requestFocus();
                        return target;
                    }
                    focused.clearFocus();
                    adapter.selectedPosition = prev;
                    adapter.pendingFocus = true;
                    return focused;
                } else if (pos != 0) {
                    scrollToPosition(0);
                    View target = findViewByPosition(0);
                    if (target != null) {
                        focused.clearFocus();
                        target.requestFocus();
                        return target;
                    }
                    focused.clearFocus();
                    adapter.selectedPosition = pos;
                    adapter.pendingFocus = true;
                    return focused;
                }
            }
            // Up, down and every case not handled above use GridLayoutManager's own focus search.
            return super.onInterceptFocusSearch(focused, direction);
        }
    }

    /**
     * Runs the same focus routine as CatLayoutManager, but on subCategoryList and writing the
     * fallback target into BouquetAdapter, so both stay identical only if they are edited
     * together.
     */
    public class SubCatLayoutManager extends GridLayoutManager
    {
        public SubCatLayoutManager(Context context)
        {
            super(context, 1, HORIZONTAL, false);
        }

        @Override
        public final View onInterceptFocusSearch(View focused, int direction)
        {
            // Without the list there is no adapter to hand focus to, so the default search runs.
            if(subCategoryList != null) {
                int pos = getPosition(focused);
                int count = getItemCount();
                int first = findFirstVisibleItemPosition();
                int last = findLastCompletelyVisibleItemPosition();
                int span = getSpanCount();
                BouquetAdapter adapter = (BouquetAdapter) subCategoryList.getAdapter();
                if (direction != View.FOCUS_LEFT) {
                    if (direction == View.FOCUS_RIGHT) {
                        if (pos < first || pos > last) {
                            scrollToPositionWithOffset(pos, 0);
                            return focused;
                        }
                        int next = pos + span;
                        if (next >= count) {
                            next = count - 1;
                        }
                        if (next > last) {
                            scrollToPositionWithOffset(next, getWidth() - focused.getMeasuredWidth());
                        }
                        View target = findViewByPosition(next);
                        if (target != null) {
                            focused.clearFocus();
                            target.requestFocus();
                            return target;
                        }
                        focused.clearFocus();
                        adapter.selectedPosition = next;
                        adapter.pendingFocus = true;
                        return focused;
                    }
                } else if (pos >= span) {
                    int prev = pos - span;
                    if (prev < first) {
                        scrollToPositionWithOffset(prev, 0);
                    } else if (prev > last) {
                        scrollToPositionWithOffset(prev, 0);
                    }
                    View target = findViewByPosition(prev);
                    if (target != null) {
                        focused.clearFocus();
                        target.requestFocus();
                        return target;
                    }
                    focused.clearFocus();
                    adapter.selectedPosition = prev;
                    adapter.pendingFocus = true;
                    return focused;
                } else if (pos != 0) {
                    scrollToPosition(0);
                    View target = findViewByPosition(0);
                    if (target != null) {
                        focused.clearFocus();
                        target.requestFocus();
                        return target;
                    }
                    focused.clearFocus();
                    adapter.selectedPosition = pos;
                    adapter.pendingFocus = true;
                    return focused;
                }
            }
            return super.onInterceptFocusSearch(focused, direction);
        }
    }

    /**
     * Loads the background image for the category at the given position
     * and starts loading its content.
     */
    public final void loadBackground(int position)
    {
        Category cat = categoryItems.get(position);
        // A non-empty imageUrl is loaded as a Bitmap into a BackgroundTarget, with the bouquet's
        // background used on error; otherwise Global.background goes straight into groupImage.
        if(cat.imageUrl != null && cat.imageUrl.length() > 0) {
            Glide.with(this).asBitmap().load(cat.imageUrl).error(bouquet.background).into(new BackgroundTarget(this));
        } else {
            Glide.with(this).load(Global.background).into(groupImage);
        }
        // The content load starts whichever branch set the background, and the empty String array
        // passes no parameters to execute.
        new DataLoadTask(this, cat).execute(new String[0]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // API 33 and later read the extra through IntentExtras, while older versions use
        // getSerializableExtra with the key BOUQUET.
        if(Build.VERSION.SDK_INT >= 33)
            bouquet = (BouquetItem)IntentExtras.getBouquetExtra(getIntent());
        else
            bouquet = (BouquetItem)getIntent().getSerializableExtra("BOUQUET");
        // The return stops the rest of onCreate, which would otherwise set views and a title from
        // a null bouquet.
        if(bouquet == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_category);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(bouquet.name);
        groupImage = findViewById(R.id.groupImg);
        categoryList = findViewById(R.id.categories);
        categoryLayoutManager = new CatLayoutManager(this);
        categoryList.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryAdapter(this, this);
        categoryList.setAdapter(categoryAdapter);
        subCategoryList = findViewById(R.id.subcategories);
        ViewGroup.LayoutParams params = subCategoryList.getLayoutParams();
        // Integer math, multiplied before dividing: a 1080 px screen gives 4320 / 9 = 480 px for
        // the subcategory row.
        params.height = 4 * getResources().getDisplayMetrics().heightPixels / 9;
        subCategoryList.setLayoutParams(params);
        subCategoryLayoutManager = new SubCatLayoutManager(this);
        subCategoryList.setLayoutManager(subCategoryLayoutManager);
        subCategoryAdapter = new BouquetAdapter(this, this);
        subCategoryList.setAdapter(subCategoryAdapter);
        // The first load starts only after both adapters are attached.
        new ContentLoadTask(this, 0).execute(new String[0]);
    }
}
