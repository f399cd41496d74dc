/*
 * Runnable that clears Glide's disk cache for the activity reached through the listener's owner.
 */
package unnamed;

import com.bumptech.glide.Glide;

public final class DiskCacheClearRunnable implements Runnable {
    public final LogoutClickListener holder;

    public DiskCacheClearRunnable(LogoutClickListener logoutClickListener) {
        this.holder = logoutClickListener;
    }

    @Override
    public final void run() {
        // Glide expects clearDiskCache to be called off the main thread, so this runnable must be
        // run on a background thread.
        Glide.get(this.holder.owner.activity).clearDiskCache();
    }
}
