// Stand-in for androidx.lifecycle.ViewModelProvider.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** Builds AndroidViewModels with the application and other ViewModels with their no-argument constructor. */
    public static Factory defaultFactory(Application application) {
        return new Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    if (application != null && AndroidViewModel.class.isAssignableFrom(modelClass)) {
                        return modelClass.getConstructor(Application.class).newInstance(application);
                    }
                    return modelClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : defaultFactory(null));
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class has no canonical name, so its key ends in null; androidx
        // rejects such classes with IllegalArgumentException.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel vm = store.get(key);
        if (modelClass.isInstance(vm)) return modelClass.cast(vm);
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
