// Stand-in for androidx.paging.LoadType under its R8 name "m1.k1_2".
package m1;

public enum k1_2 {
    REFRESH,
    PREPEND,
    APPEND
}
