// Stand-in for an unidentified sealed library event type (renamed "z2.c_2" by R8) whose two
// subclasses are z2.a_2 and z2.b_2; only the merged base/EventListener.kt names them.
package z2;

public abstract class c_2 {
}
