// Stand-in for androidx.fragment.app.Fragment (also named h0.z_2): arguments, context, view, lifecycles, view models, saved state.
package androidx.fragment.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    Context mContext;
    Fragment mParentFragment;
    FragmentManager mChildManager;
    Bundle mArguments;
    View mView;
    // The view's state while the fragment waits on the back stack without a view.
    SparseArray<Parcelable> mSavedViewState;
    int mId;
    String mTag;
    final Lifecycle mLifecycle = new Lifecycle();
    Lifecycle mViewLifecycle;
    LifecycleOwner mViewLifecycleOwner;
    final ViewModelStore mViewModelStore = new ViewModelStore();
    final SavedStateRegistry mSavedStateRegistry = new SavedStateRegistry();

    public Context getContext() {
        return mContext;
    }

    public final Context requireContext() {
        if (mContext == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mContext;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return mArguments;
    }

    public final int getId() {
        return mId;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final FragmentManager getChildFragmentManager() {
        // Built on first call even before attach; androidx throws IllegalStateException for a
        // fragment not yet attached.
        if (mChildManager == null) mChildManager = new FragmentManager(null, this, null);
        return mChildManager;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " has no view.");
        return mView;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) throw new IllegalStateException("Fragment " + this + " has no view lifecycle.");
        return mViewLifecycleOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    public ViewModelStore x() {
        return mViewModelStore;
    }

    /**
     * Gives a plain reflective factory; androidx's Fragment returns a SavedStateViewModelFactory,
     * so ViewModels needing a SavedStateHandle can't be built here.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Context app = requireContext().getApplicationContext();
        return ViewModelProvider.defaultFactory(app instanceof Application ? (Application) app : null);
    }

    @Override
    public Object a() {
        return mArguments != null ? mArguments : Bundle.EMPTY;
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return mSavedStateRegistry;
    }

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroyView() {}

    public void onDestroy() {}

    void performCreate(Context context, Fragment parent, Bundle savedState) {
        mContext = context;
        mParentFragment = parent;
        onAttach(context);
        mSavedStateRegistry.performRestore(savedState);
        onCreate(savedState);
        mLifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    void performCreateView(ViewGroup container) {
        final Lifecycle viewLifecycle = new Lifecycle();
        mViewLifecycle = viewLifecycle;
        mViewLifecycleOwner = () -> viewLifecycle;
        // onCreateView and onViewCreated always get a null Bundle here; androidx passes the saved
        // state when the fragment is recreated.
        View view = onCreateView(getLayoutInflater(), container, null);
        if (view == null) {
            mViewLifecycle = null;
            mViewLifecycleOwner = null;
            return;
        }
        mView = view;
        if (container != null && view.getParent() == null) container.addView(view);
        onViewCreated(view, null);
        viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (mChildManager != null) mChildManager.onParentViewCreated();
        if (mSavedViewState != null) view.restoreHierarchyState(mSavedViewState);
        mSavedViewState = null;
    }

    void moveTo(Lifecycle.State state) {
        Lifecycle.State now = mLifecycle.getCurrentState();
        if (now.compareTo(Lifecycle.State.STARTED) < 0 && state.isAtLeast(Lifecycle.State.STARTED)) {
            onStart();
            setState(Lifecycle.State.STARTED);
        }
        if (now.compareTo(Lifecycle.State.RESUMED) < 0 && state == Lifecycle.State.RESUMED) {
            onResume();
            setState(Lifecycle.State.RESUMED);
        }
        if (now == Lifecycle.State.RESUMED && state.compareTo(Lifecycle.State.RESUMED) < 0) {
            setState(Lifecycle.State.STARTED);
            onPause();
        }
        if (now.isAtLeast(Lifecycle.State.STARTED) && state.compareTo(Lifecycle.State.STARTED) < 0) {
            setState(Lifecycle.State.CREATED);
            onStop();
        }
        if (mChildManager != null) mChildManager.dispatch(state);
    }

    private void setState(Lifecycle.State state) {
        if (mViewLifecycle != null) mViewLifecycle.setCurrentState(state);
        mLifecycle.setCurrentState(state);
    }

    // The view and the child fragments go; the fragment stays (replaced, on the back stack).
    void performDestroyView() {
        moveTo(Lifecycle.State.CREATED);
        // Child fragments are fully destroyed and the child manager dropped; androidx only
        // destroys their views and keeps them for the next view.
        if (mChildManager != null) mChildManager.dispatch(Lifecycle.State.DESTROYED);
        mChildManager = null;
        if (mView != null) {
            mSavedViewState = new SparseArray<>();
            mView.saveHierarchyState(mSavedViewState);
            mViewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
            onDestroyView();
            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
            mViewLifecycle = null;
            mViewLifecycleOwner = null;
        }
    }

    void performDestroy() {
        performDestroyView();
        mLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        mViewModelStore.clear();
    }
}
