// Stand-in for androidx.navigation.NavViewModelStoreProvider under its R8 name "j1.w_2".
package j1;

import androidx.lifecycle.ViewModelStore;

public interface w_2 {
    ViewModelStore getViewModelStore(String backStackEntryId);
}
