// Stand-in for the second subclass of the library event type z2.c_2.
package z2;

public final class b_2 extends c_2 {
}
