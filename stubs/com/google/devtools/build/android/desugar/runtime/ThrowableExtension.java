// Stand-in for the desugar tool's ThrowableExtension, which that tool injects into a build and no
// registry serves: it prints the stack trace as Throwable itself does.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
