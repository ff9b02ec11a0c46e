// Stand-in for a play-services-measurement internal (obfuscated in the SDK, R8 name "t5_2"):
// the value object that app/data/DeleteTaskCallable's merged branch returns.
package com.google.android.gms.internal.measurement;

public final class t5_2 {
    public final Object value;

    public t5_2(Object value) {
        this.value = value;
    }
}
