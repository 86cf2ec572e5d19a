/*
 * Steps forward one chapter on click, mirroring the back handler. While a later archive exists in
 * zips, it shows comic_load_view, increments pageZip and calls insertImage. On the last archive it
 * shows a toast and hides the load view. A click that checkRefreshTooFast rejects changes nothing.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

import com.eldevel.app.SelectFileView.Utils.ToastUtil;

public class ComicService$100000005$0$debug {
    public static final void onClick(final ComicService.BottomClickListener _this, View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(226);
            if (!ComicService.BottomClickListener._access$0(_this).checkRefreshTooFast()) {
                _adrt_thread.onStatementStart(228);
                // The last index is zips.size()-1. Example: with 5 archives, pageZip 0 to 3
                // advances and 4 stops; with an empty list the limit is -1, so pageZip 0 goes to
                // the toast branch.
                if (ComicService.BottomClickListener._access$0(_this).pageZip<ComicService.BottomClickListener._access$0(_this).zips.size()-1) {
                    _adrt_thread.onStatementStart(229);
                    ComicService.BottomClickListener._access$0(_this).comic_load_view.setVisibility(View.VISIBLE);
                    _adrt_thread.onStatementStart(230);
                    // Incremented before insertImage, so the call finds the new index in pageZip.
                    ComicService.BottomClickListener._access$0(_this).pageZip++;
                    _adrt_thread.onStatementStart(231);
                    ComicService.BottomClickListener._access$0(_this).insertImage();
                }
                else {
                    _adrt_thread.onStatementStart(233);
                    ToastUtil.show(_this.activity, "已经最后一话了");
                    _adrt_thread.onStatementStart(234);
                    ComicService.BottomClickListener._access$0(_this).comic_load_view.setVisibility(View.GONE);
                }
                _adrt_thread.onStatementStart(236);
            }
            else {
                _adrt_thread.onStatementStart(226);
            }
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
