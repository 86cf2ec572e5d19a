/*
 * Traced run of ComicService.ScrollToTopRunnable. It scrolls comic_context_scroll, on the object
 * that _access$0 returns for the runnable, to the top with FOCUS_UP, then sets comic_load_view to
 * GONE. Each statement is reported to the ADRTThread, which is closed with onMethodExit in finally
 * even if a call throws.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;
import android.widget.ScrollView;

public class ComicService$100000014$0$debug {
    public static final void run(ComicService.ScrollToTopRunnable el) {
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(el);
            thread.onStatementStart(504);
            ComicService.ScrollToTopRunnable._access$0(el).comic_context_scroll.fullScroll(ScrollView.FOCUS_UP);
            thread.onStatementStart(505);
            ComicService.ScrollToTopRunnable._access$0(el).comic_load_view.setVisibility(View.GONE);
            thread.onStatementStart(506);
        } finally {
            thread.onMethodExit();
        }
    } // run
}
