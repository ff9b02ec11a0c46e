// Stand-in for the first subclass of the library event type z2.c_2.
package z2;

public final class a_2 extends c_2 {
}
