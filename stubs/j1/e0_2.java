// Stand-in for androidx.navigation.NavGraph under its R8 name "j1.e0_2": z = startDestinationId,
// k(id, searchParents) = findNode.
package j1;

import java.util.LinkedHashMap;
import java.util.Map;

public class e0_2 extends c0_2 {
    public int z;
    private final Map<Integer, c0_2> nodes = new LinkedHashMap<>();

    public e0_2(int id) {
        super(id);
    }

    public final c0_2 k(int id, boolean searchParents) {
        c0_2 node = nodes.get(id);
        if (node != null) {
            return node;
        }
        return searchParents && parent != null ? parent.k(id, true) : null;
    }
}
