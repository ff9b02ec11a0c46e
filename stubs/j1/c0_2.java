// Stand-in for androidx.navigation.NavDestination under its R8 name "j1.c0_2" (v = id).
package j1;

public class c0_2 {
    public int v;
    public e0_2 parent;

    public c0_2(int id) {
        this.v = id;
    }
}
