/*
 * Renders the subcategory rows of CategoryActivity, reading each row straight from the activity's
 * subCategoryItems, so the activity owns the list and this adapter only draws it. selectedPosition
 * decides which row is drawn as selected when it is bound. When outside code sets pendingFocus,
 * the row at selectedPosition requests focus as soon as its view is attached to the window.
 */
package com.DalbeLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import unnamed.SubCategoryViewHolder;
import unnamed.Category;

// subcategory item
public final class BouquetAdapter extends RecyclerView.Adapter<SubCategoryViewHolder> {

    public final Context context;
    public final CategoryActivity activity;
    /**
     * Applied only in onBindViewHolder, so after changing it the affected rows must be rebound
     * (for example through notifyItemChanged) before the highlight moves.
     */
    public int selectedPosition = 0;
    public boolean pendingFocus = false;

    public BouquetAdapter(CategoryActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bouquet, parent, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Every row starts at 90% opacity.
        view.setAlpha(0.9f); /* slightly transparent */
        return new SubCategoryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder itemViewHolder, int position) {
        Category item = activity.subCategoryItems.get(position);
        itemViewHolder.title.setText(item.name);
        // If the image URL fails to load, the row shows the logo drawable instead.
        Glide.with(itemViewHolder.itemView).load(item.imageUrl).error(R.drawable.logo).into(itemViewHolder.image);
        itemViewHolder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SubCategoryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restore focus if needed
        int pos = activity.subCategoryLayoutManager.getPosition(holder.itemView);
        // Focus is restored here because the selected row may not exist yet when pendingFocus is
        // set. If the row already has focus, the method returns early and leaves the flag set;
        // otherwise the flag is cleared after the request.
        if (pendingFocus && pos == selectedPosition) {
            if (holder.itemView.isFocused()) return;
            holder.itemView.requestFocus();
            pendingFocus = false;
        }
    }

    @Override
    public int getItemCount() {
        return activity.subCategoryItems.size();
    }
}
