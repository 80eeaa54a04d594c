// Stand-in for R8-merged static helpers renamed i2.g_2: L = NavController.navigate(action, args), s = AndroidViewModel.getApplication.
package i2;

import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.AndroidViewModel;
import androidx.navigation.NavController;

public final class g_2 {
    public static void L(C1.H_2 navController, int resId, Bundle args, Object navOptions, int mask) {
        ((NavController) navController).navigate(resId, args);
    }

    public static Context s(AndroidViewModel viewModel) {
        return viewModel.getApplication();
    }
}
