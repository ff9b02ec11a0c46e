// Stand-in for an unidentified sealed library event type whose two subclasses are z2.a_2 and
// z2.b_2; only base/EventListener.kt names them.
package z2;

public abstract class c_2 {
}
