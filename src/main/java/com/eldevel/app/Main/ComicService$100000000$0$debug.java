/*
 * Tells a quick tap on the comic page from a scroll: a tap toggles the bottom bar
 * comic_context_bar, and a press marks the start of scrolling. Down records the start Y and time
 * and raises isScrolling[0]. Up or cancel measures the gesture, then lowers both flags again. The
 * flags sit in one-element arrays on the listener, and onScrollChanged reads flags of the same
 * names to decide when to hide the bar. Every path returns false, so the event is never consumed
 * and the scrolling view still handles it.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.MotionEvent;
import android.view.View;

public class ComicService$100000000$0$debug {
    public static final boolean onTouch(final ComicService.ScrollTouchListener _this, View v, MotionEvent event) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onObjectVariableDeclare("event", 2);
            _adrt_thread.onVariableWrite(2, event);
            _adrt_thread.onStatementStart(125);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录触碰开始信息
                    _adrt_thread.onStatementStart(126);
                    // 开始滚动
                    _adrt_thread.onStatementStart(128);
                    _this.isScrolling[0] = true;
                    // 标记尚未处理当前滚动
                    _adrt_thread.onStatementStart(129);
                    // Cleared on each new press, so the scroll handler may hide the bar once more
                    // during this gesture.
                    _this.hasProcessedScroll[0] = false;
                    // 记录触摸位置和时间
                    _adrt_thread.onStatementStart(130);
                    // The Y is truncated to whole pixels; only its difference from the up position
                    // is used.
                    _this.touchDownY[0] = (int) event.getY();
                    _adrt_thread.onStatementStart(131);
                    _this.touchDownTime[0] = System.currentTimeMillis();
                    _adrt_thread.onStatementStart(132);
                    _adrt_thread.onStatementStart(153);
                    return false;
                // Up and cancel both leave the switch and reach the tap test below.
                case MotionEvent.ACTION_UP:
                    _adrt_thread.onStatementStart(133);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    _adrt_thread.onStatementStart(134);
                    break;
                default:
                    _adrt_thread.onStatementStart(153);
                    return false;
            }
            // 判断是否为单击事件
            _adrt_thread.onStatementStart(136);
            _adrt_thread.onLongVariableDeclare("touchDuration", 4);
            final long touchDuration = System.currentTimeMillis()-_this.touchDownTime[0];
            _adrt_thread.onVariableWrite(4, touchDuration);
            _adrt_thread.onStatementStart(137);
            _adrt_thread.onIntVariableDeclare("touchMove", 6);
            final int touchMove = Math.abs((int) event.getY()-_this.touchDownY[0]);
            _adrt_thread.onVariableWrite(6, touchMove);
            _adrt_thread.onStatementStart(139);
            // A tap lasts under 200 ms and moves under 10 px vertically. Example: down at y=500
            // and t=1000, up at y=506 and t=1150 gives 150 ms and 6 px, so the bar toggles; a 12
            // px move would not.
            if (touchDuration<200 && touchMove<10) {
                // 切换底部栏可见性
                _adrt_thread.onStatementStart(141);
                // Any state other than VISIBLE, INVISIBLE included, turns into VISIBLE.
                if (ComicService.ScrollTouchListener._access$0(_this).comic_context_bar.getVisibility()!=View.VISIBLE) {
                    _adrt_thread.onStatementStart(144);
                    ComicService.ScrollTouchListener._access$0(_this).comic_context_bar.setVisibility(View.VISIBLE);
                } else {
                    _adrt_thread.onStatementStart(142);
                    ComicService.ScrollTouchListener._access$0(_this).comic_context_bar.setVisibility(View.GONE);
                }
            }
            // 结束滚动
            _adrt_thread.onStatementStart(149);
            _this.isScrolling[0] = false;
            // 重置处理标志
            _adrt_thread.onStatementStart(150);
            _this.hasProcessedScroll[0] = false;
            _adrt_thread.onStatementStart(151);
            _adrt_thread.onStatementStart(153);
            return false;
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
