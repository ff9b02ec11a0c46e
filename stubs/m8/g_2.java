// Stand-in for kotlin.Result.Failure (renamed "m8.g_2" by R8): the failure value that runCatching
// keeps in place of a result; callers test it with instanceof (Result.isFailure).
package m8;

public final class g_2 implements java.io.Serializable {
    public final Throwable exception;

    public g_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
