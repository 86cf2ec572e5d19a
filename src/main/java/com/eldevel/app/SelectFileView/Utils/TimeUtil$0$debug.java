/*
 * Returns and formats times for display: the current time in milliseconds, a timestamp as a date
 * string in a fixed or caller-given pattern, and a millisecond duration as zero-padded hours,
 * minutes and seconds with Chinese unit marks. Each method reports its entry, its variables and
 * its statements to an ADRTThread and calls onMethodExit in finally. The one-argument formatter
 * and the current-date method go through TimeUtil's two-argument formatter, which builds a new
 * SimpleDateFormat on every call.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every method passes 85L to ADRT.onMethodEnter and reports through the thread that call returns.
 */
public class TimeUtil$0$debug {
    public static final long getCurrentTimestamp$(){
        ADRTThread thread = ADRT.onMethodEnter(85L);
        try{
            thread.onStatementStart(13);
            return System.currentTimeMillis();
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Fixes the pattern to year/month/day with 24-hour time, so 0 ms comes out as 1970/01/01
     * 00:00:00 when the default time zone is UTC.
     */
    public static final String formatTimestamp$(long timestamp){
        ADRTThread thread = ADRT.onMethodEnter(85L);
        try{
            thread.onLongVariableDeclare("timestamp", 0);
            thread.onVariableWrite(0,timestamp);
            thread.onStatementStart(17);
            return TimeUtil.formatTimestamp(timestamp, "yyyy/MM/dd HH:mm:ss");
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Reads the clock through TimeUtil and formats it with the fixed pattern, so the string
     * follows the device's default time zone.
     */
    public static final String getNowDate$(){
        ADRTThread thread = ADRT.onMethodEnter(85L);
        try{
            thread.onStatementStart(21);
            String time = TimeUtil.formatTimestamp(TimeUtil.getCurrentTimestamp());
            return time;
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * A new SimpleDateFormat is built per call with the default locale and time zone. No formatter
     * instance is shared between calls or threads. A malformed pattern makes the constructor
     * throw.
     */
    public static final String formatTimestamp$(long timestamp, String pattern){
        ADRTThread thread = ADRT.onMethodEnter(85L);
        try{
            thread.onLongVariableDeclare("timestamp", 0);
            thread.onVariableWrite(0,timestamp);
            thread.onObjectVariableDeclare("pattern", 2);
            thread.onVariableWrite(2,pattern);
            thread.onStatementStart(25);
            thread.onObjectVariableDeclare("date", 4);
            Date date = new Date(timestamp);
            thread.onVariableWrite(4,date);
            thread.onStatementStart(26);
            thread.onObjectVariableDeclare("dateFormat", 5);
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            thread.onVariableWrite(5,dateFormat);
            thread.onStatementStart(27);
            return dateFormat.format(date);
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Treats the input as a duration in milliseconds, not as a point in time. For example, 3723000
     * becomes 3723 seconds, which gives 1 hour, 123 seconds left, 2 minutes and 3 seconds, printed
     * as "01时02分03秒".
     */
    public static final String convertToHMS$(long timestamp){
        ADRTThread thread = ADRT.onMethodEnter(85L);
        try{
            thread.onLongVariableDeclare("timestamp", 0);
            thread.onVariableWrite(0,timestamp);
            thread.onStatementStart(32);
            thread.onLongVariableDeclare("totalSeconds", 3);
            // Integer division drops leftover milliseconds, so 1999 counts as 1 second.
            long totalSeconds = timestamp / 1000;
            thread.onVariableWrite(3,totalSeconds);
            thread.onStatementStart(35);
            thread.onLongVariableDeclare("hours", 5);
            // Hours are not reduced modulo 24, so long durations keep counting up. %02d only sets
            // a minimum width, so 100 hours prints as "100".
            long hours = totalSeconds / 3600;
            thread.onVariableWrite(5,hours);
            thread.onStatementStart(36);
            thread.onLongVariableDeclare("remainingSeconds", 7);
            long remainingSeconds = totalSeconds % 3600;
            thread.onVariableWrite(7,remainingSeconds);
            thread.onStatementStart(37);
            thread.onLongVariableDeclare("minutes", 9);
            long minutes = remainingSeconds / 60;
            thread.onVariableWrite(9,minutes);
            thread.onStatementStart(38);
            thread.onLongVariableDeclare("seconds", 11);
            long seconds = remainingSeconds % 60;
            thread.onVariableWrite(11,seconds);
            thread.onStatementStart(41);
            thread.onObjectVariableDeclare("hh", 13);
            // Each part is padded to at least two digits, so 5 prints as "05".
            String hh = String.format("%02d", hours);
            thread.onVariableWrite(13,hh);
            thread.onStatementStart(42);
            thread.onObjectVariableDeclare("mm", 14);
            String mm = String.format("%02d", minutes);
            thread.onVariableWrite(14,mm);
            thread.onStatementStart(43);
            thread.onObjectVariableDeclare("ss", 15);
            String ss = String.format("%02d", seconds);
            thread.onVariableWrite(15,ss);
            thread.onStatementStart(45);
            thread.onObjectVariableDeclare("sb", 16);
            StringBuilder sb = new StringBuilder();
            thread.onVariableWrite(16,sb);
            thread.onStatementStart(46);
            sb.append(hh);
            thread.onStatementStart(47);
            sb.append("时");
            thread.onStatementStart(48);
            sb.append(mm);
            thread.onStatementStart(49);
            sb.append("分");
            thread.onStatementStart(50);
            sb.append(ss);
            thread.onStatementStart(51);
            sb.append("秒");
            thread.onStatementStart(52);
            return sb.toString();
        } finally {
            thread.onMethodExit();
        }
    }
}
