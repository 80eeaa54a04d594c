// Stand-in for R8-merged static helpers renamed a.a_2: t = NavHostFragment.findNavController, F = BundleCompat.getParcelable, A = MaterialResources.getColorStateList.
package a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {
    /**
     * Searches only this fragment and its parents; the library also checks the fragment's view and
     * dialog before throwing.
     */
    public static C1.H_2 t(h0.z_2 fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavHostController();
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    /**
     * Needs API 33; BundleCompat falls back to the one-argument call below it.
     */
    public static Parcelable F(Bundle bundle, String key, KClass<? extends Parcelable> kClass) {
        return bundle.getParcelable(key, JvmClassMappingKt.getJavaClass(kClass));
    }

    public static ColorStateList A(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int id = attributes.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = context.getColorStateList(id);
                if (list != null) return list;
            }
        }
        return attributes.getColorStateList(index);
    }
}
