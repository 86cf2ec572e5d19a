/*
 * Each click switches between two read states kept in isYeJian[0]. One state shows the
 * comic_yejian overlay with the ic_moon icon; the other hides it and shows ic_sun. The icon, the
 * overlay and the flag change together in each branch, so they stay in step and the next click
 * picks the opposite branch.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

import com.eldevel.app.R;

public class ComicService$100000002$0$debug {
    public static final void onClick(final ComicService.ReadTypeClickListener _this_, final View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this_);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(183);
            // The flag is read once and flipped at the end of its branch, so every click ends in
            // the other state.
            if (!_this_.isYeJian[0]) {
                /* 阅读模式切换为暗色 */
                _adrt_thread.onStatementStart(188);
                ComicService.ReadTypeClickListener._access$0(_this_).comic_readtype.setImageResource(R.drawable.ic_moon);
                _adrt_thread.onStatementStart(189);
                ComicService.ReadTypeClickListener._access$0(_this_).comic_yejian.setVisibility(View.VISIBLE);
                _adrt_thread.onStatementStart(190);
                _this_.isYeJian[0] = true;
            }
            else {
                _adrt_thread.onStatementStart(184);
                ComicService.ReadTypeClickListener._access$0(_this_).comic_readtype.setImageResource(R.drawable.ic_sun);
                _adrt_thread.onStatementStart(185);
                ComicService.ReadTypeClickListener._access$0(_this_).comic_yejian.setVisibility(View.GONE);
                _adrt_thread.onStatementStart(186);
                _this_.isYeJian[0] = false;
            }
            _adrt_thread.onStatementStart(192);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
