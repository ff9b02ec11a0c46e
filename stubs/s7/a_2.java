// Stand-in for an unidentified library interface that app/paging/util/PagingHelper implements
// without overriding any member.
package s7;

public interface a_2 {
}
