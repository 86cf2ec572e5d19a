/*
 * Stand-in for the on-device IDE's debugger runtime (a part of that host program, not of this app).
 * Only the members the app calls are here. No debugger ever attaches, so nothing turns tracing on
 * and every call does nothing.
 */
package adrt;

import android.content.Context;

public class ADRT {
    static final ADRTThread THREAD = new ADRTThread();

    public static void onClassLoad(long fileId, String className) {
    }

    public static void onContext(Context context, String packageName) {
    }

    public static ADRTThread onMethodEnter(long fileId) {
        return THREAD;
    }
}
