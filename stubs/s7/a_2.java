// Stand-in for an unidentified library interface (renamed "s7.a_2" by R8) that the merged
// app/paging/util/PagingHelper implements without overriding any member.
package s7;

public interface a_2 {
}
