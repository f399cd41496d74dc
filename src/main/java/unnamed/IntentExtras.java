/*
 * Static wrappers for newer platform calls. They read typed Serializable extras from an Intent
 * under fixed keys, register a back-invoked callback, and query an SDK extension version. Each
 * getter passes its expected class to the typed getSerializableExtra overload.
 */
package unnamed;

import android.content.Intent;
import android.os.ext.SdkExtensions;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

public abstract class IntentExtras {

    public static Serializable getBouquetExtra(Intent intent) {
        return intent.getSerializableExtra("BOUQUET", BouquetItem.class);
    }

    public static Serializable getEpisodeExtra(Intent intent) {
        return intent.getSerializableExtra("EPISODE", Episode.class);
    }

    public static Serializable getCategoryExtra(Intent intent) {
        return intent.getSerializableExtra("CATEGORY", Category.class);
    }

    public static Serializable getSubcategoryExtra(Intent intent) {
        // Reads the SUBCATEGORY key with the same Category type that getCategoryExtra uses.
        return intent.getSerializableExtra("SUBCATEGORY", Category.class);
    }

    public static Serializable getMovieExtra(Intent intent) {
        return intent.getSerializableExtra("MOVIE", MovieItem.class);
    }

    public static Serializable getSerieExtra(Intent intent) {
        return intent.getSerializableExtra("SERIE", SeriesItem.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // 1000000 is above the default priority of 0, so this callback is called ahead of
        // default-priority ones.
        dispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static int getSdkExtensionVersion() {
        // Returns the extension version for SDK level 30. SdkExtensions exists only from API 30
        // onward.
        return SdkExtensions.getExtensionVersion(30);
    }
}
