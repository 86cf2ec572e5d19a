package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class ComicService$100000010$0$debug {
    public static final void onClick(final ComicService.MuluViewClickListener _this, View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(260);
            // The view is not hidden here. It is set to GONE only when run() of the MuluHideRunnable
            // passed in executes.
            DongHuaUtil.chuChang(ComicService.MuluViewClickListener._access$0(_this).comic_mulu_view, ComicService.MuluViewClickListener._access$0(_this).new MuluHideRunnable());
            _adrt_thread.onStatementStart(266);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
