// Stand-in for androidx.navigation.NavBackStackEntry (its internal 7-argument constructor) under
// its R8 name "j1.k_2".
package j1;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class k_2 {
    public final Context context;
    public final c0_2 destination;
    public final Bundle arguments;
    public final Lifecycle.State hostLifecycleState;
    public final w_2 viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public k_2(Context context, c0_2 destination, Bundle arguments, Lifecycle.State hostLifecycleState,
               w_2 viewModelStoreProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
