/*
 * Logs this app's memory state to the Android log under the tag "MemoryUtils" and answers a few
 * memory queries. Each method reports its entry, its variables and its statements to an ADRTThread
 * obtained from ADRT.onMethodEnter, and closes it with onMethodExit in a finally block. The full
 * report calls MemoryUtil's four report methods in a fixed order: system memory from
 * ActivityManager, Java heap from Runtime, native heap from Debug, and process PSS from
 * Debug.MemoryInfo. The four report methods here turn byte counts into text through
 * MemoryUtil.formatMemorySize. Each one catches Exception itself and logs it as an error instead
 * of throwing.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Log;

/**
 * Every method passes the same value 86L to ADRT.onMethodEnter and reports through the thread it
 * returns. Because onMethodExit sits in finally, each enter is matched by an exit, whether the
 * method returns normally, returns early or throws.
 */
public class MemoryUtil$0$debug {
    /**
     * Only the first and last of the four calls need the context. The order of the calls sets the
     * order of the sections in the log, from system-wide figures down to per-process detail.
     */
    public static final void printFullMemoryInfo$(Context context){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onObjectVariableDeclare("context", 0);
            thread.onVariableWrite(0,context);
            thread.onStatementStart(21);
            MemoryUtil.printSystemMemoryInfo(context);
            thread.onStatementStart(22);
            MemoryUtil.printHeapMemoryInfo();
            thread.onStatementStart(23);
            MemoryUtil.printNativeMemoryInfo();
            thread.onStatementStart(24);
            MemoryUtil.printDetailedMemoryInfo(context);
            thread.onStatementStart(25);
        } finally {
            thread.onMethodExit();
        }
    }
    public static final void printSystemMemoryInfo$(Context context){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onObjectVariableDeclare("context", 0);
            thread.onVariableWrite(0,context);
            thread.onStatementStart(31);
            try{
                thread.onStatementStart(32);
                thread.onObjectVariableDeclare("am", 2);
                // ACTIVITY_SERVICE is a static constant read through the instance, so the read
                // itself needs no object. A null context still fails at getSystemService, and the
                // catch below logs that failure.
                ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
                thread.onVariableWrite(2,am);
                thread.onStatementStart(33);
                thread.onObjectVariableDeclare("memInfo", 3);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                thread.onVariableWrite(3,memInfo);
                thread.onStatementStart(34);
                // When the service is null, getMemoryInfo is skipped and the lines below log
                // whatever a freshly built MemoryInfo holds, rather than live system figures.
                if (am!=null) {
                    thread.onStatementStart(35);
                    am.getMemoryInfo(memInfo);
                }
                thread.onStatementStart(38);
                thread.onObjectVariableDeclare("sb", 4);
                // One builder is reused for every line. The setLength(0) calls empty it after each
                // log call, so each line carries only its own label and value.
                StringBuilder sb = new StringBuilder(128);
                thread.onVariableWrite(4,sb);
                thread.onStatementStart(39);
                Log.d("MemoryUtils", "====== 系统内存信息 ======");
                thread.onStatementStart(41);
                sb.append("可用内存: ").append(MemoryUtil.formatMemorySize(memInfo.availMem));
                thread.onStatementStart(42);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(43);
                sb.setLength(0);
                thread.onStatementStart(45);
                sb.append("总内存: ").append(MemoryUtil.formatMemorySize(memInfo.totalMem));
                thread.onStatementStart(46);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(47);
                sb.setLength(0);
                thread.onStatementStart(49);
                sb.append("是否低内存状态: ").append(memInfo.lowMemory);
                thread.onStatementStart(50);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(51);
                sb.setLength(0);
                thread.onStatementStart(53);
                // The threshold comes from the same MemoryInfo snapshot as the available figure,
                // so the two values can be compared line for line.
                sb.append("内存阈值(低于此值系统会杀进程): ").append(MemoryUtil.formatMemorySize(memInfo.threshold));
                thread.onStatementStart(54);
                Log.d("MemoryUtils", sb.toString());
            } catch (Exception e){
                thread.onObjectVariableDeclare("e", 2);
                thread.onVariableWrite(2,e);
                thread.onStatementStart(55);
                thread.onStatementStart(56);
                Log.e("MemoryUtils", "获取系统内存信息失败", e);
            }
            thread.onStatementStart(58);
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Logs five Java heap figures taken from a single Runtime instance. The usage percentage is
     * measured against maxMemory, the heap limit, not against the heap allocated so far. For
     * example, max 256 MB, total 64 MB and free 16 MB give used 48 MB, and 4800 / 256 truncates to
     * 18%.
     */
    public static final void printHeapMemoryInfo$(){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onStatementStart(64);
            try{
                thread.onStatementStart(65);
                thread.onObjectVariableDeclare("runtime", 1);
                Runtime runtime = Runtime.getRuntime();
                thread.onVariableWrite(1,runtime);
                thread.onStatementStart(66);
                thread.onLongVariableDeclare("maxMemory", 2);
                long maxMemory = runtime.maxMemory();
                thread.onVariableWrite(2,maxMemory);
                thread.onStatementStart(67);
                thread.onLongVariableDeclare("totalMemory", 4);
                long totalMemory = runtime.totalMemory();
                thread.onVariableWrite(4,totalMemory);
                thread.onStatementStart(68);
                thread.onLongVariableDeclare("freeMemory", 6);
                long freeMemory = runtime.freeMemory();
                thread.onVariableWrite(6,freeMemory);
                thread.onStatementStart(69);
                thread.onLongVariableDeclare("usedMemory", 8);
                // totalMemory counts heap the runtime has already claimed, so subtracting the free
                // part leaves the bytes that objects occupy now.
                long usedMemory = totalMemory - freeMemory;
                thread.onVariableWrite(8,usedMemory);
                thread.onStatementStart(70);
                thread.onIntVariableDeclare("usagePercent", 10);
                // Multiplying by 100 before dividing keeps the integer division from truncating
                // every ratio below one to 0. Doing it in long avoids overflow for heap sizes in
                // bytes.
                int usagePercent = (int)((usedMemory * 100) / maxMemory);
                thread.onVariableWrite(10,usagePercent);
                thread.onStatementStart(72);
                thread.onObjectVariableDeclare("sb", 11);
                StringBuilder sb = new StringBuilder(128);
                thread.onVariableWrite(11,sb);
                thread.onStatementStart(73);
                Log.d("MemoryUtils", "====== Java堆内存信息 ======");
                thread.onStatementStart(75);
                sb.append("最大可用堆内存: ").append(MemoryUtil.formatMemorySize(maxMemory));
                thread.onStatementStart(76);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(77);
                sb.setLength(0);
                thread.onStatementStart(79);
                sb.append("当前已分配堆内存: ").append(MemoryUtil.formatMemorySize(totalMemory));
                thread.onStatementStart(80);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(81);
                sb.setLength(0);
                thread.onStatementStart(83);
                sb.append("当前空闲堆内存: ").append(MemoryUtil.formatMemorySize(freeMemory));
                thread.onStatementStart(84);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(85);
                sb.setLength(0);
                thread.onStatementStart(87);
                sb.append("实际使用堆内存: ").append(MemoryUtil.formatMemorySize(usedMemory));
                thread.onStatementStart(88);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(89);
                sb.setLength(0);
                thread.onStatementStart(91);
                sb.append("堆内存使用率: ").append(usagePercent).append('%');
                thread.onStatementStart(92);
                Log.d("MemoryUtils", sb.toString());
            } catch (Exception e){
                thread.onObjectVariableDeclare("e", 1);
                thread.onVariableWrite(1,e);
                thread.onStatementStart(93);
                thread.onStatementStart(94);
                Log.e("MemoryUtils", "获取堆内存信息失败", e);
            }
            thread.onStatementStart(96);
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Reads the native heap size, allocated bytes and free bytes from Debug, then logs them with
     * the share allocated. For example, size 40 MB and allocated 30 MB give 3000 / 40 = 75%.
     */
    public static final void printNativeMemoryInfo$(){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onStatementStart(102);
            try{
                thread.onStatementStart(103);
                thread.onLongVariableDeclare("nativeHeapSize", 1);
                long nativeHeapSize = Debug.getNativeHeapSize();
                thread.onVariableWrite(1,nativeHeapSize);
                thread.onStatementStart(104);
                thread.onLongVariableDeclare("nativeHeapAllocated", 3);
                long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();
                thread.onVariableWrite(3,nativeHeapAllocated);
                thread.onStatementStart(105);
                thread.onLongVariableDeclare("nativeHeapFree", 5);
                long nativeHeapFree = Debug.getNativeHeapFreeSize();
                thread.onVariableWrite(5,nativeHeapFree);
                thread.onStatementStart(106);
                thread.onIntVariableDeclare("nativeUsagePercent", 7);
                // This uses the same multiply-then-divide order as the Java heap figure, so the
                // result is a whole percent truncated toward zero.
                int nativeUsagePercent = (int)((nativeHeapAllocated * 100) / nativeHeapSize);
                thread.onVariableWrite(7,nativeUsagePercent);
                thread.onStatementStart(108);
                thread.onObjectVariableDeclare("sb", 8);
                StringBuilder sb = new StringBuilder(128);
                thread.onVariableWrite(8,sb);
                thread.onStatementStart(109);
                Log.d("MemoryUtils", "====== Native内存信息 ======");
                thread.onStatementStart(111);
                sb.append("Native堆总大小: ").append(MemoryUtil.formatMemorySize(nativeHeapSize));
                thread.onStatementStart(112);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(113);
                sb.setLength(0);
                thread.onStatementStart(115);
                sb.append("Native已分配内存: ").append(MemoryUtil.formatMemorySize(nativeHeapAllocated));
                thread.onStatementStart(116);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(117);
                sb.setLength(0);
                thread.onStatementStart(119);
                sb.append("Native空闲内存: ").append(MemoryUtil.formatMemorySize(nativeHeapFree));
                thread.onStatementStart(120);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(121);
                sb.setLength(0);
                thread.onStatementStart(123);
                sb.append("Native内存使用率: ").append(nativeUsagePercent).append('%');
                thread.onStatementStart(124);
                Log.d("MemoryUtils", sb.toString());
            } catch (Exception e){
                thread.onObjectVariableDeclare("e", 1);
                thread.onVariableWrite(1,e);
                thread.onStatementStart(125);
                thread.onStatementStart(126);
                Log.e("MemoryUtils", "获取Native内存信息失败", e);
            }
            thread.onStatementStart(128);
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Fills a Debug.MemoryInfo for the current process and logs total, Dalvik, native and other
     * PSS, plus total private dirty and private clean. The context parameter is only reported to
     * the thread; nothing else reads it.
     */
    public static final void printDetailedMemoryInfo$(Context context){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onObjectVariableDeclare("context", 0);
            thread.onVariableWrite(0,context);
            thread.onStatementStart(134);
            try{
                thread.onStatementStart(135);
                thread.onObjectVariableDeclare("memoryInfo", 2);
                Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                thread.onVariableWrite(2,memoryInfo);
                thread.onStatementStart(136);
                // Debug.getMemoryInfo writes into the object passed in, so every line below reads
                // this one snapshot.
                Debug.getMemoryInfo(memoryInfo);
                thread.onStatementStart(138);
                thread.onObjectVariableDeclare("sb", 3);
                StringBuilder sb = new StringBuilder(128);
                thread.onVariableWrite(3,sb);
                thread.onStatementStart(139);
                Log.d("MemoryUtils", "====== 详细内存信息 ======");
                thread.onStatementStart(141);
                // MemoryInfo reports kilobytes, and formatMemorySize expects bytes, hence the
                // factor of 1024. The L suffix makes the product long. For example, 20480 kB
                // becomes 20971520 bytes, shown as "20.00 MB".
                sb.append("总PSS内存: ").append(MemoryUtil.formatMemorySize(memoryInfo.getTotalPss() * 1024L));
                thread.onStatementStart(142);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(143);
                sb.setLength(0);
                thread.onStatementStart(145);
                sb.append("Dalvik堆内存: ").append(MemoryUtil.formatMemorySize(memoryInfo.dalvikPss * 1024L));
                thread.onStatementStart(146);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(147);
                sb.setLength(0);
                thread.onStatementStart(149);
                sb.append("Native堆内存: ").append(MemoryUtil.formatMemorySize(memoryInfo.nativePss * 1024L));
                thread.onStatementStart(150);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(151);
                sb.setLength(0);
                thread.onStatementStart(153);
                sb.append("其他内存: ").append(MemoryUtil.formatMemorySize(memoryInfo.otherPss * 1024L));
                thread.onStatementStart(154);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(155);
                sb.setLength(0);
                thread.onStatementStart(157);
                sb.append("Private Dirty内存: ").append(MemoryUtil.formatMemorySize(memoryInfo.getTotalPrivateDirty() * 1024L));
                thread.onStatementStart(158);
                Log.d("MemoryUtils", sb.toString());
                thread.onStatementStart(159);
                sb.setLength(0);
                thread.onStatementStart(161);
                sb.append("Private Clean内存: ").append(MemoryUtil.formatMemorySize(memoryInfo.getTotalPrivateClean() * 1024L));
                thread.onStatementStart(162);
                Log.d("MemoryUtils", sb.toString());
            } catch (Exception e){
                thread.onObjectVariableDeclare("e", 2);
                thread.onVariableWrite(2,e);
                thread.onStatementStart(163);
                thread.onStatementStart(164);
                Log.e("MemoryUtils", "获取详细内存信息失败", e);
            }
            thread.onStatementStart(166);
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Picks the largest unit whose size the input reaches, using binary steps of 1024, and prints
     * two decimals. For example, 1023 gives "1023 B", 1536 gives "1.50 KB", 3145728 gives "3.00
     * MB" and 5368709120 gives "5.00 GB". Negative input fails the first test and is printed in
     * bytes.
     */
    public static final String formatMemorySize$(long sizeInBytes){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onLongVariableDeclare("sizeInBytes", 0);
            thread.onVariableWrite(0,sizeInBytes);
            thread.onStatementStart(172);
            if (sizeInBytes >= 1024) {
                thread.onStatementStart(174);
                if (sizeInBytes >= (1024 * 1024)) {
                    thread.onStatementStart(176);
                    // 1024 * 1024 * 1024 is 1073741824, which still fits in an int. It is widened
                    // to long for the comparison, so there is no overflow.
                    if (sizeInBytes >= (1024 * 1024 * 1024)) {
                        thread.onStatementStart(179);
                        // String.format uses the default locale, so the decimal separator can be a
                        // comma on some devices.
                        return String.format("%.2f GB", sizeInBytes / (1024.0 * 1024.0 * 1024.0));
                    } else {
                        thread.onStatementStart(177);
                        return String.format("%.2f MB", sizeInBytes / (1024.0 * 1024.0));
                    }
                } else {
                    thread.onStatementStart(175);
                    return String.format("%.2f KB", sizeInBytes / 1024.0);
                }
            } else {
                thread.onStatementStart(173);
                // Values under 1024 are shown whole, with no decimals.
                return new StringBuffer().append(sizeInBytes).append(" B").toString();
            }
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Returns the system's lowMemory flag from a fresh ActivityManager.MemoryInfo. It returns
     * false in two cases: when the service lookup gives null, and when any step throws, after
     * logging the error.
     */
    public static final boolean isLowMemory$(Context context){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onObjectVariableDeclare("context", 0);
            thread.onVariableWrite(0,context);
            thread.onStatementStart(187);
            try{
                thread.onStatementStart(188);
                thread.onObjectVariableDeclare("am", 2);
                ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
                thread.onVariableWrite(2,am);
                thread.onStatementStart(189);
                thread.onObjectVariableDeclare("memInfo", 3);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                thread.onVariableWrite(3,memInfo);
                thread.onStatementStart(190);
                if (am!=null) {
                    thread.onStatementStart(191);
                    am.getMemoryInfo(memInfo);
                    thread.onStatementStart(192);
                    boolean _retval = memInfo.lowMemory;
                    {
                        return _retval;
                    }
                }
            } catch (Exception e){
                thread.onObjectVariableDeclare("e", 2);
                thread.onVariableWrite(2,e);
                thread.onStatementStart(194);
                thread.onStatementStart(195);
                Log.e("MemoryUtils", "检查低内存状态失败", e);
            }
            thread.onStatementStart(197);
            // This is reached only when the service was null or an exception was caught, because
            // the success path returns inside the try.
            return false;
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Returns the Java heap limit in bytes, the same value that the heap report formats and uses
     * as its percentage base.
     */
    public static final long getMaxHeapMemory$(){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onStatementStart(204);
            return Runtime.getRuntime().maxMemory();
        } finally {
            thread.onMethodExit();
        }
    }
    /**
     * Computes the same used-of-max share as the heap report, but returns it instead of logging
     * it. For example, used 32 MB of a 256 MB max gives 3200 / 256 = 12, truncated from 12.5.
     */
    public static final int getMemoryUsagePercentage$(){
        ADRTThread thread = ADRT.onMethodEnter(86L);
        try{
            thread.onStatementStart(211);
            thread.onObjectVariableDeclare("runtime", 1);
            Runtime runtime = Runtime.getRuntime();
            thread.onVariableWrite(1,runtime);
            thread.onStatementStart(212);
            thread.onLongVariableDeclare("usedMemory", 2);
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            thread.onVariableWrite(2,usedMemory);
            thread.onStatementStart(213);
            thread.onLongVariableDeclare("maxMemory", 4);
            long maxMemory = runtime.maxMemory();
            thread.onVariableWrite(4,maxMemory);
            thread.onStatementStart(214);
            // The zero test makes a maxMemory of 0 return 0 instead of dividing by zero.
            return maxMemory != 0 ? (int)((usedMemory * 100) / maxMemory) : 0;
        } finally {
            thread.onMethodExit();
        }
    }
}
