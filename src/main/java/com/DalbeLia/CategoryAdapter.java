/*
 * Renders the top-level category rows of CategoryActivity from its own items list. Nothing in this
 * class adds to that list, so outside code must fill it and notify the adapter. Selection and
 * focus restore follow the same scheme as the subcategory adapter, but the row position comes from
 * the activity's categoryLayoutManager.
 */
package com.DalbeLia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.Category;
import unnamed.HoverFocusListener;
import unnamed.TitleViewHolder;

// category item
public final class CategoryAdapter extends RecyclerView.Adapter<TitleViewHolder> {

    /**
     * Final reference: callers change the contents of this list but never replace the list itself.
     */
    public final ArrayList<Category> items = new ArrayList<>();
    public final Context context;
    public final CategoryActivity activity;

    public int selectedPosition = 0;
    public boolean pendingFocus = false;

    public CategoryAdapter(CategoryActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        view.setFocusable(true);
        // Every row gets its own HoverFocusListener created with mode 0.
        view.setOnFocusChangeListener(new HoverFocusListener(0));
        return new TitleViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        Category item = items.get(position);
        holder.title.setText(item.name);
        // The highlight follows selectedPosition only at bind time, so changing the index has no
        // visible effect until the rows are rebound.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TitleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restore focus if needed
        int pos = activity.categoryLayoutManager.getPosition(holder.itemView);
        // Only the row whose layout position equals selectedPosition takes focus, and the flag is
        // cleared once that request has been made.
        if (pendingFocus && pos == selectedPosition) {
            if (holder.itemView.isFocused()) return;
            holder.itemView.requestFocus();
            pendingFocus = false;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
