/*
 * Static bodies for ViewModelProvider.Factory methods. Creation with extras falls back to the
 * plain create(Class), creation without extras always fails, and from builds a factory out of
 * initializers through the companion.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

public abstract class ViewModelFactories {
    static {
        ViewModelProvider.Factory.Companion companion = ViewModelProvider.Factory.Companion_2;
    }

    public static ViewModel create(ViewModelProvider.Factory factory, Class modelClass, CreationExtras creationExtras) {
        // Both arguments are null-checked, but the extras are then ignored and only modelClass
        // reaches the factory.
        Checks.checkNotNullParameter(modelClass, "modelClass");
        Checks.checkNotNullParameter(creationExtras, "extras");
        return factory.create(modelClass);
    }

    public static ViewModel createWithoutExtras(ViewModelProvider.Factory factory, Class modelClass) {
        Checks.checkNotNullParameter(modelClass, "modelClass");
        // Thrown on every call that gets past the modelClass null check.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    public static ViewModelProvider.Factory from(ViewModelInitializer... viewModelInitializerArr) {
        return ViewModelProvider.Factory.Companion_2.from(viewModelInitializerArr);
    }
}
