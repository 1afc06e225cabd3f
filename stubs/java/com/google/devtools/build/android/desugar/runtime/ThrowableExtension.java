package com.google.devtools.build.android.desugar.runtime;

/**
 * A stand-in for the desugar runtime's ThrowableExtension (added by the Android desugar step, not the real thing).
 * The code calls only printStackTrace, which prints the throwable with its causes and suppressed exceptions.
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
