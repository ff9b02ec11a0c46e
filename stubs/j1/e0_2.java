// Stand-in for androidx.navigation.NavGraph under its R8 name "j1.e0_2": z = startDestinationId,
// k(id, searchParents) = findNode. Nothing here adds nodes to it, so only its parents are searched.
package j1;

public class e0_2 extends c0_2 {
    public int z;

    public e0_2(int id) {
        super(id);
    }

    public final c0_2 k(int id, boolean searchParents) {
        return searchParents && parent != null ? parent.k(id, true) : null;
    }
}
