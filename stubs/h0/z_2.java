// Stand-in for androidx.fragment.app.Fragment under its renamed name h0.z_2 (Z = cached inflater, D = onGetLayoutInflater, o = getViewLifecycleOwner, Q = requireArguments, R = requireContext, S = requireView).
package h0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public class z_2 extends Fragment {
    public LayoutInflater Z;

    public LayoutInflater D(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        if (Z == null) Z = D(null);
        return Z;
    }

    public final LifecycleOwner o() {
        return getViewLifecycleOwner();
    }

    public final Bundle Q() {
        return requireArguments();
    }

    public final Context R() {
        return requireContext();
    }

    public final View S() {
        return requireView();
    }
}
