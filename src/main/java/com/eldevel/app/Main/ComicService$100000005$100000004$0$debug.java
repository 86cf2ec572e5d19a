package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class ComicService$100000005$100000004$0$debug {
    /**
     * Only sets comic_mulu_view to GONE, reaching it through its enclosing ComicService. No
     * other state changes.
     */
    public static final void run(final ComicService.MuluHideRunnable _this) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onStatementStart(165);
            ComicService.MuluHideRunnable._access$0(_this).comic_mulu_view.setVisibility(View.GONE);
            _adrt_thread.onStatementStart(166);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
