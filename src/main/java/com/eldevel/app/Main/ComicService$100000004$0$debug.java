/*
 * Steps back one chapter on click. While pageZip is above 0, it shows comic_load_view, decrements
 * pageZip and calls insertImage. At 0 it shows a toast and hides the load view instead. A click
 * that checkRefreshTooFast rejects changes nothing.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

import com.eldevel.app.SelectFileView.Utils.ToastUtil;

public class ComicService$100000004$0$debug {
    public static final void onClick(final ComicService.TopClickListener _this, View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(210);
            if (!ComicService.TopClickListener._access$0(_this).checkRefreshTooFast()) {
                _adrt_thread.onStatementStart(212);
                if (ComicService.TopClickListener._access$0(_this).pageZip>0) {
                    _adrt_thread.onStatementStart(213);
                    ComicService.TopClickListener._access$0(_this).comic_load_view.setVisibility(View.VISIBLE);
                    _adrt_thread.onStatementStart(214);
                    // The index moves before insertImage runs. Example: pageZip 3 becomes 2; at 0
                    // the else branch runs, so pageZip never goes below 0 here.
                    ComicService.TopClickListener._access$0(_this).pageZip--;
                    _adrt_thread.onStatementStart(215);
                    ComicService.TopClickListener._access$0(_this).insertImage();
                }
                else {
                    _adrt_thread.onStatementStart(217);
                    ToastUtil.show(_this.activity, "已经第一话了");
                    _adrt_thread.onStatementStart(218);
                    // Set to GONE so no loading indicator stays on screen when there is nothing to
                    // load.
                    ComicService.TopClickListener._access$0(_this).comic_load_view.setVisibility(View.GONE);
                }
                _adrt_thread.onStatementStart(220);
            }
            else {
                _adrt_thread.onStatementStart(210);
            }
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
