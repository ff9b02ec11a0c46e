// Stand-in for the second subclass of the library event type z2.c_2 (R8 name "z2.b_2").
package z2;

public final class b_2 extends c_2 {
}
