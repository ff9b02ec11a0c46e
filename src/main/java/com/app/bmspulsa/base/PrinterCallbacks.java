package com.app.bmspulsa.base;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Results of the printer connection attempts BaseActivity starts; they only log, the status label
 * is updated by PrinterManager itself.
 */
public final class PrinterCallbacks {
    /**
     * These are shared static lambdas. Each one only logs the attempt and its Boolean result.
     */
    public static final Function1<Boolean, Unit> onSavedPrinter = ok -> log("saved printer", ok);
    public static final Function1<Boolean, Unit> onAutoConnect = ok -> log("auto connect", ok);
    public static final Function1<Boolean, Unit> onDeviceChosen = ok -> log("chosen printer", ok);

    private PrinterCallbacks() {
    }

    /**
     * The log returns Unit.INSTANCE because a Kotlin Function1 must return a value.
     */
    private static Unit log(String what, Boolean connected) {
        Log.d("PrinterCallbacks", what + ": " + connected);
        return Unit.INSTANCE;
    }
}
