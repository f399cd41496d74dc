/*
 * Creates the shared main dispatcher once, while the class initializes. It loads the
 * MainDispatcherFactory services, keeps the one with the highest load priority and asks it to
 * build the dispatcher from the whole factory list. With no factory, or when creation throws,
 * initialization ends in IllegalStateException carrying any creation error as its cause. Later
 * uses of the class then fail with NoClassDefFoundError.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class MainDispatcherHolder {
    public static final MainDispatcher mainDispatcher;

    static {
        // Read only so that DispatcherConfig is initialized first.
        int configValue = DispatcherConfig.value;
        MainDispatcher dispatcher = null;
        Throwable creationError = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        }
        catch (SecurityException securityException) {}
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        // The whole list, not only the winner, is later handed to createDispatcher.
        List factories = ServiceList.toList(DispatcherSource.asSequence(DispatcherRegistry.loadFactories()));
        Iterator iterator = factories.iterator();
        MainDispatcherFactory mainDispatcherFactory;
        if (!iterator.hasNext()) {
            mainDispatcherFactory = null;
        } else {
            mainDispatcherFactory = (MainDispatcherFactory)iterator.next();
            if (iterator.hasNext()) {
                // Pick the factory with the highest priority; the first one wins on ties.
                int maxPriority = mainDispatcherFactory.getLoadPriority();
                do {
                    MainDispatcherFactory candidate = (MainDispatcherFactory)iterator.next();
                    int priority = candidate.getLoadPriority();
                    // A strict comparison, so with priorities 1, 3, 3 the second factory is
                    // chosen.
                    if (maxPriority < priority) {
                        mainDispatcherFactory = candidate;
                        maxPriority = priority;
                    }
                } while (iterator.hasNext());
            }
        }
        if (mainDispatcherFactory != null) {
            try {
                dispatcher = mainDispatcherFactory.createDispatcher(factories);
            }
            catch (Throwable throwable) {
                // The creation error is kept as the cause of the exception below.
                creationError = throwable;
                // The factory gets its hintOnError call before the exception below is thrown.
                mainDispatcherFactory.hintOnError();
            }
        }
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", creationError);
        }
        mainDispatcher = dispatcher;
    }
}
