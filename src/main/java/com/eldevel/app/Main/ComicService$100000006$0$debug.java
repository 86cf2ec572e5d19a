/*
 * Shows comic_mulu_view on click and hands it to DongHuaUtil.ruChang. The closing handlers call
 * DongHuaUtil.chuChang with a MuluHideRunnable, which sets the view back to GONE.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class ComicService$100000006$0$debug {
    public static final void onClick(final ComicService.ListClickListener _this, View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(242);
            // Made visible before ruChang receives it, so the view is already shown when that call
            // starts.
            ComicService.ListClickListener._access$0(_this).comic_mulu_view.setVisibility(View.VISIBLE);
            _adrt_thread.onStatementStart(243);
            DongHuaUtil.ruChang(ComicService.ListClickListener._access$0(_this).comic_mulu_view);
            _adrt_thread.onStatementStart(244);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
