/*
 * A Glide target that places a decoded bitmap into CategoryActivity's groupImage view, and puts
 * the placeholder back when Glide clears the request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.DalbeLia.CategoryActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a category's loaded background into CategoryActivity.groupImage.
 */
public final class BackgroundTarget extends CustomTarget<Bitmap> {
    public final CategoryActivity activity;

    public BackgroundTarget(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.groupImage.setImageBitmap(resource);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // Called when the request is cleared; showing the placeholder keeps the view from holding
        // on to a bitmap that Glide may reuse.
        activity.groupImage.setImageDrawable(placeholder);
    }
}
