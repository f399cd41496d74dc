/*
 * One click handler shared by five kinds of list row, with kind choosing the behaviour. Kinds 0, 2
 * and 3 first move their adapter's selectedPosition to the clicked row and redraw both the old and
 * the new row, then act on the selection. Kind 0 reloads the category screen's background, kind 2
 * opens a favourites list and kind 3 starts a content load. Kind 1 opens SerieActivity,
 * MovieActivity or LivePlayer for a sub-category, and any other kind opens CategoryActivity for a
 * bouquet.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.DalbeLia.BouquetAdapter;
import com.DalbeLia.CategoryActivity;
import com.DalbeLia.CategoryAdapter;
import com.DalbeLia.Global;
import com.DalbeLia.LivePlayer;
import com.DalbeLia.MovieActivity;
import com.DalbeLia.R;
import com.DalbeLia.SerieActivity;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Must match the holder's type: 0 TitleViewHolder, 1 SubCategoryViewHolder, 2
     * FavoriteViewHolder, 3 SeriesViewHolder and any other value BouquetViewHolder; a mismatch
     * throws ClassCastException in onClick.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TitleViewHolder categoryViewHolder = (TitleViewHolder) holder;
                CategoryAdapter categoryAdapter = categoryViewHolder.host;
                // Notifies the row at the old selectedPosition before overwriting it, then the row
                // at the new position, so both rows are rebound with the changed selection.
                categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
                int bindingAdapterPosition = categoryViewHolder.getBindingAdapterPosition();
                CategoryAdapter categoryAdapter2 = categoryViewHolder.host;
                categoryAdapter2.selectedPosition = bindingAdapterPosition;
                categoryAdapter2.notifyItemChanged(categoryAdapter2.selectedPosition);
                CategoryActivity categoryActivity = categoryAdapter2.activity;
                // Passes the new position, so the background follows the category just selected.
                categoryActivity.loadBackground(categoryAdapter2.selectedPosition);
                return;
            case 1:
                SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
                // Unlike the other selection branches, no rows are notified here; only the stored
                // position changes.
                subCategoryViewHolder.adapter.selectedPosition = subCategoryViewHolder.getBindingAdapterPosition();
                BouquetAdapter bouquetAdapter = subCategoryViewHolder.adapter;
                CategoryActivity categoryActivity2 = bouquetAdapter.activity;
                // The row position indexes the activity's subCategoryItems list, so the adapter
                // and that list must stay in the same order; a null entry makes the click do
                // nothing further.
                Category categoryItem = categoryActivity2.subCategoryItems.get(bouquetAdapter.selectedPosition);
                if (categoryItem != null) {
                    String str = categoryItem.section;
                    // getClass throws NullPointerException when section is null, before the string
                    // switch runs.
                    str.getClass();
                    int c = -1;
                    // Matching is exact and case-sensitive; any other section, such as "movies",
                    // reaches the default and returns without starting a screen.
                    switch (str) {
                        case "Series":
                            c = 0;
                            break;
                        case "Vod":
                            c = 1;
                            break;
                        case "Live":
                            c = 2;
                            break;
                        default:
                            break;
                    }
                    Intent intent;
                    switch (c) {
                        case 0:
                            intent = new Intent(bouquetAdapter.activity, SerieActivity.class);
                            break;
                        case 1:
                            intent = new Intent(bouquetAdapter.activity, MovieActivity.class);
                            break;
                        case 2:
                            intent = new Intent(bouquetAdapter.activity, LivePlayer.class);
                            break;
                        default:
                            return;
                    }
                    // The next screen appears without a transition.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Stored under "SUBCATEGORY", the same key the favourites branch uses.
                    intent.putExtra("SUBCATEGORY", categoryItem);
                    CategoryActivity categoryActivity3 = bouquetAdapter.activity;
                    // The parent category comes from the activity's main category adapter
                    // selection, not from this row, and is attached only when that entry is
                    // non-null.
                    Category categoryItem2 = categoryActivity3.categoryItems.get(categoryActivity3.categoryAdapter.selectedPosition);
                    if (categoryItem2 != null) {
                        intent.putExtra("CATEGORY", categoryItem2);
                    }
                    bouquetAdapter.activity.startActivity(intent);
                }
                return;
            case 2:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                ItemAdapter itemAdapter = favoriteViewHolder.owner;
                itemAdapter.notifyItemChanged(itemAdapter.selectedPosition);
                int bindingAdapterPosition2 = favoriteViewHolder.getBindingAdapterPosition();
                ItemAdapter itemAdapter2 = favoriteViewHolder.owner;
                itemAdapter2.selectedPosition = bindingAdapterPosition2;
                itemAdapter2.notifyItemChanged(itemAdapter2.selectedPosition);
                // Here the row's name, not its type, chooses the screen; the keys differ,
                // "Movies" here versus "Vod" in the sub-category branch.
                Category categoryItem4 = itemAdapter2.items.get(itemAdapter2.selectedPosition);
                String str2 = categoryItem4.name;
                str2.getClass();
                int c2 = -1;
                // Unknown names return without starting anything, after the selection has already
                // moved.
                switch (str2) {
                    case "Movies":
                        c2 = 0;
                        break;
                    case "Series":
                        c2 = 1;
                        break;
                    case "Live":
                        c2 = 2;
                        break;
                    default:
                        break;
                }
                Intent intent3;
                switch (c2) {
                    case 0:
                        // Loads the favourite list from Global.db synchronously inside the click
                        // handler and stores it on the row's Category, so the list travels inside
                        // the "SUBCATEGORY" extra.
                        categoryItem4.movies = Global.db.getFavoriteMovies();
                        intent3 = new Intent(itemAdapter2.context, MovieActivity.class);
                        break;
                    case 1:
                        categoryItem4.series = Global.db.getFavoriteSeries();
                        intent3 = new Intent(itemAdapter2.context, SerieActivity.class);
                        break;
                    case 2:
                        categoryItem4.channels = Global.db.getFavoriteChannels();
                        intent3 = new Intent(itemAdapter2.context, LivePlayer.class);
                        break;
                    default:
                        return;
                }
                intent3.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent3.putExtra("SUBCATEGORY", categoryItem4);
                itemAdapter2.context.startActivity(intent3);
                return;
            case 3:
                SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
                unnamed.CategoryAdapter seriesAdapter = seriesViewHolder.adapter;
                seriesAdapter.notifyItemChanged(seriesAdapter.selectedPosition);
                int bindingAdapterPosition3 = seriesViewHolder.getBindingAdapterPosition();
                unnamed.CategoryAdapter seriesAdapter2 = seriesViewHolder.adapter;
                seriesAdapter2.selectedPosition = bindingAdapterPosition3;
                seriesAdapter2.notifyItemChanged(seriesAdapter2.selectedPosition);
                // Here the name only selects which catalogue to reload: Movies gives mode 1,
                // Series 2, Live 0.
                String str3 = seriesAdapter2.items.get(seriesAdapter2.selectedPosition).name;
                str3.getClass();
                int c3 = -1;
                switch (str3) {
                    case "Movies":
                        c3 = 0;
                        break;
                    case "Series":
                        c3 = 1;
                        break;
                    case "Live":
                        c3 = 2;
                        break;
                    default:
                        break;
                }
                // Names other than these three leave only the selection change.
                switch (c3) {
                    case 0:
                        // Each click starts a new LoadContentTask with no arguments, so repeated
                        // clicks start repeated tasks.
                        new LoadContentTask(seriesAdapter2.activity, 1).execute(new String[0]);
                        return;
                    case 1:
                        new LoadContentTask(seriesAdapter2.activity, 2).execute(new String[0]);
                        return;
                    case 2:
                        new LoadContentTask(seriesAdapter2.activity, 0).execute(new String[0]);
                        return;
                    default:
                        return;
                }
            default:
                BouquetViewHolder bouquetViewHolder = (BouquetViewHolder) holder;
                // The clicked position indexes the activity's menuItems list, and the entry is
                // cast to BouquetItem.
                BouquetItem bouquetItem = (BouquetItem) bouquetViewHolder.owner.activity.menuItems.get(bouquetViewHolder.getBindingAdapterPosition());
                MenuAdapter bouquetOwner = bouquetViewHolder.owner;
                Intent intent5 = new Intent(bouquetOwner.activity, CategoryActivity.class);
                intent5.putExtra("BOUQUET", bouquetItem);
                Context context = bouquetOwner.activity;
                // Opens CategoryActivity with the bouquet under "BOUQUET"; the new screen enters
                // with zoom_from_bottom_left while the current one exits with R.anim.none.
                context.startActivity(intent5, ActivityOptions.makeCustomAnimation(context, R.anim.zoom_from_bottom_left, R.anim.none).toBundle());
                return;
        }
    }

    public ItemClickListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
