package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class ComicService$100000008$100000007$0$debug {
    /**
     * Only sets comic_mulu_view to GONE, reaching it through the enclosing _100000008 instance. No
     * other state changes.
     */
    public static final void run(final ComicService._100000008._100000007 _this) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onStatementStart(253);
            ComicService._100000008._access$0(ComicService._100000008._100000007._access$0(_this)).comic_mulu_view.setVisibility(View.GONE);
            _adrt_thread.onStatementStart(254);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
