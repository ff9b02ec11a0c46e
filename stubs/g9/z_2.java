// Stand-in for androidx.viewbinding.ViewBindings under its R8 name "g9.z_2" (d = findChildViewById).
package g9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class z_2 {
    private z_2() {
    }

    public static <T extends View> T d(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
