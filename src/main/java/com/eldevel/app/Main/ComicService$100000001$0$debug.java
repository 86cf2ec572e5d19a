/*
 * Hides the bottom bar comic_context_bar the first time the page scrolls down during a touch. It
 * compares the scroll view's current Y with lastScrollY[0] and acts only while isScrolling[0] is
 * up and hasProcessedScroll[0] is down. Setting hasProcessedScroll[0] stops further hides until
 * the next press clears it.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class ComicService$100000001$0$debug {
    public static final void onScrollChanged(final ComicService.ScrollChangedListener _this_) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this_);
            // 获取当前滚动位置
            _adrt_thread.onStatementStart(165);
            _adrt_thread.onIntVariableDeclare("currentScrollY", 2);
            final int currentScrollY = ComicService.ScrollChangedListener._access$0(_this_).comic_context_scroll.getScrollY();
            _adrt_thread.onVariableWrite(2, currentScrollY);
            // 只在滚动过程中且未处理当前滚动时处理
            _adrt_thread.onStatementStart(160);
            if (_this_.isScrolling[0]&&!_this_.hasProcessedScroll[0]) {
                // 判断滚动方向
                _adrt_thread.onStatementStart(166);
                _adrt_thread.onIntVariableDeclare("delta", 3);
                // Example: lastScrollY 300 and current 340 give delta 40, so the bar hides; a
                // current of 280 gives -20 and leaves the bar as it is.
                final int delta = currentScrollY-_this_.lastScrollY[0];
                _adrt_thread.onVariableWrite(3, delta);
                // 只在向下滚动时隐藏底部栏
                _adrt_thread.onStatementStart(169);
                if (delta>0) {
                    _adrt_thread.onStatementStart(171);
                    ComicService.ScrollChangedListener._access$0(_this_).comic_context_bar.setVisibility(View.GONE);
                    _adrt_thread.onStatementStart(172);
                    _this_.hasProcessedScroll[0] = true;
                }
            }
            else {
                // Outside a touch, or after the one hide, only the stored position changes.
                _adrt_thread.onStatementStart(162);
            }
            _adrt_thread.onStatementStart(175);
            // Followed on every scroll, a fling's too, so the next touch measures from where the
            // page is.
            _this_.lastScrollY[0] = currentScrollY;
            _adrt_thread.onStatementStart(176);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
