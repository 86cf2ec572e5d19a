/*
 * Jumps to the chapter at the clicked item's position. It shows comic_load_view, sets pageZip to
 * position, calls insertImage and hides comic_mulu_view. A click that checkRefreshTooFast rejects
 * changes nothing.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class ComicService$100000012$0$debug {
    public static final void onClick(final ComicService.MuluItemClickListener _this, View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(369);
            if (!ComicService.MuluItemClickListener._access$0(_this).checkRefreshTooFast()) {
                _adrt_thread.onStatementStart(371);
                ComicService.MuluItemClickListener._access$0(_this).comic_load_view.setVisibility(View.VISIBLE);
                _adrt_thread.onStatementStart(372);
                // Example: the item holding position 2 sets pageZip to 2, whatever chapter was
                // shown before.
                ComicService.MuluItemClickListener._access$0(_this).pageZip = _this.position;
                _adrt_thread.onStatementStart(373);
                ComicService.MuluItemClickListener._access$0(_this).insertImage();
                _adrt_thread.onStatementStart(374);
                // Set straight to GONE without the DongHuaUtil.chuChang step the close handlers
                // use, so the view disappears at once.
                ComicService.MuluItemClickListener._access$0(_this).comic_mulu_view.setVisibility(View.GONE);
                _adrt_thread.onStatementStart(375);
            }
            else {
                _adrt_thread.onStatementStart(369);
            }
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
