// Stand-in for androidx.fragment.app.FragmentManager: adds fragments to a container view and runs their lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

public class FragmentManager {
    final Context context;
    final Fragment parent;
    final View root;
    final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Context context, Fragment parent, View root) {
        this.context = context;
        this.parent = parent;
        this.root = root;
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) if (fragments.get(i).mId == id) return fragments.get(i);
        return null;
    }

    Context context() {
        return parent != null ? parent.mContext : context;
    }

    /** Attaches and creates the fragment, then builds its view into the container with id containerId (0 = no container) once the host view exists. */
    public void add(int containerId, Fragment fragment, String tag) {
        fragment.mId = containerId;
        fragment.mTag = tag;
        fragments.add(fragment);
        if (fragment.mLifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) fragment.performCreate(context(), parent, null);
        if (containerId == 0 || parent == null || parent.mView != null) attachView(fragment);
    }

    void attachView(Fragment fragment) {
        View rootView = parent != null ? parent.mView : root;
        ViewGroup container = fragment.mId == 0 || rootView == null ? null : (ViewGroup) rootView.findViewById(fragment.mId);
        fragment.performCreateView(container);
        fragment.moveTo(parent != null ? parent.mLifecycle.getCurrentState() : Lifecycle.State.RESUMED);
    }

    void onParentViewCreated() {
        for (Fragment f : new ArrayList<>(fragments)) if (f.mView == null && f.mId != 0) attachView(f);
    }

    /** Destroys the fragment, an added or a detached one. */
    public void remove(Fragment fragment) {
        if (!fragments.remove(fragment) && fragment.mLifecycle.getCurrentState() != Lifecycle.State.CREATED) return;
        fragment.performDestroy();
    }

    /** Takes the fragment's view away and keeps the fragment, to be added again (a replaced fragment on the back stack). */
    public void detach(Fragment fragment) {
        if (fragments.remove(fragment)) fragment.performDestroyView();
    }

    void dispatch(Lifecycle.State state) {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (state == Lifecycle.State.DESTROYED) f.performDestroy();
            else f.moveTo(state);
        }
    }
}
