// Stand-in for androidx.paging.LoadStates under its R8 name "m1.j1_2" (holds the real one).
package m1;

import androidx.paging.LoadStates;

public final class j1_2 {
    public final LoadStates states;

    public j1_2(LoadStates states) {
        this.states = states;
    }
}
