package com.eldevel.app;

public final class BuildConfig {
    private static boolean adrt$enabled;

    public static final boolean DEBUG = true;
    static {
        adrt.ADRT.onClassLoad(73, "com.eldevel.app.BuildConfig");
    }
    public BuildConfig() {
        if (adrt$enabled) {
                adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(73);
            try {adrtThread.onStatementStart(5);
            adrtThread.onThisAvailable(this);
            adrtThread.onStatementStart(6);} finally {adrtThread.onMethodExit();}
        }
        
    }
}
