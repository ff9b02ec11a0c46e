// Stand-in for com.google.android.gms.common.internal.Preconditions under the renamed name
// "common.ArgumentChecks"; hands on to the real class.
package common;

import com.google.android.gms.common.internal.Preconditions;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
