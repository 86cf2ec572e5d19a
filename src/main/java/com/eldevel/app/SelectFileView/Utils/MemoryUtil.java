/*
 * Writes four snapshots of memory to the debug log: the device's memory as ActivityManager reports
 * it, the Java heap from Runtime, the native heap from Debug, and the PSS breakdown from
 * Debug.MemoryInfo. Each method builds its lines in one reused StringBuilder, cleared with
 * setLength(0) between lines, and passes every byte figure through formatMemorySize. The methods
 * share no state besides the tag, so they can be called in any order.
 */
package com.eldevel.app.SelectFileView.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Log;

/**
 * Logs memory figures under the "MemoryUtils" tag. A failure is logged as an error and never
 * reaches the caller.
 */
public class MemoryUtil {
    private static final String TAG = "MemoryUtils";

    public static void printSystemMemoryInfo(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            // If the system service is unavailable, memInfo keeps its zeroed fields, and the lines
            // below log 0 B and false instead of failing.
            if (am != null) {
                am.getMemoryInfo(memInfo);
            }
            StringBuilder sb = new StringBuilder(128);
            Log.d(TAG, "====== 系统内存信息 ======");
            sb.append("可用内存: ").append(formatMemorySize(memInfo.availMem));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("总内存: ").append(formatMemorySize(memInfo.totalMem));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("是否低内存状态: ").append(memInfo.lowMemory);
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("内存阈值(低于此值系统会杀进程): ").append(formatMemorySize(memInfo.threshold));
            Log.d(TAG, sb.toString());
        } catch (Exception e) {
            Log.e(TAG, "获取系统内存信息失败", e);
        }
    }

    public static void printHeapMemoryInfo() {
        try {
            // maxMemory is the ceiling the heap may grow to, while totalMemory and freeMemory
            // describe only what is reserved right now.
            Runtime runtime = Runtime.getRuntime();
            long maxMemory = runtime.maxMemory();
            long totalMemory = runtime.totalMemory();
            long freeMemory = runtime.freeMemory();
            // Allocated minus free is what live objects occupy; for example, 48 MB allocated with
            // 16 MB free gives 32 MB used, and against a 256 MB maximum the percent below is 12.
            long usedMemory = totalMemory - freeMemory;
            // Against maxMemory, truncated to a whole percent.
            int usagePercent = (int) ((usedMemory * 100) / maxMemory);
            StringBuilder sb = new StringBuilder(128);
            Log.d(TAG, "====== Java堆内存信息 ======");
            sb.append("最大可用堆内存: ").append(formatMemorySize(maxMemory));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("当前已分配堆内存: ").append(formatMemorySize(totalMemory));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("当前空闲堆内存: ").append(formatMemorySize(freeMemory));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("实际使用堆内存: ").append(formatMemorySize(usedMemory));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("堆内存使用率: ").append(usagePercent).append('%');
            Log.d(TAG, sb.toString());
        } catch (Exception e) {
            Log.e(TAG, "获取堆内存信息失败", e);
        }
    }

    public static void printNativeMemoryInfo() {
        try {
            long nativeHeapSize = Debug.getNativeHeapSize();
            long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();
            long nativeHeapFree = Debug.getNativeHeapFreeSize();
            // This uses the same whole-percent rule as the Java heap; a reported native heap size
            // of 0 makes this division throw ArithmeticException, which the catch logs as an
            // error.
            int nativeUsagePercent = (int) ((nativeHeapAllocated * 100) / nativeHeapSize);
            StringBuilder sb = new StringBuilder(128);
            Log.d(TAG, "====== Native内存信息 ======");
            sb.append("Native堆总大小: ").append(formatMemorySize(nativeHeapSize));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("Native已分配内存: ").append(formatMemorySize(nativeHeapAllocated));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("Native空闲内存: ").append(formatMemorySize(nativeHeapFree));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("Native内存使用率: ").append(nativeUsagePercent).append('%');
            Log.d(TAG, sb.toString());
        } catch (Exception e) {
            Log.e(TAG, "获取Native内存信息失败", e);
        }
    }

    public static void printDetailedMemoryInfo(Context context) {
        try {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            StringBuilder sb = new StringBuilder(128);
            Log.d(TAG, "====== 详细内存信息 ======");
            // Debug.MemoryInfo reports kilobytes.
            sb.append("总PSS内存: ").append(formatMemorySize(memoryInfo.getTotalPss() * 1024L));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("Dalvik堆内存: ").append(formatMemorySize(memoryInfo.dalvikPss * 1024L));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("Native堆内存: ").append(formatMemorySize(memoryInfo.nativePss * 1024L));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("其他内存: ").append(formatMemorySize(memoryInfo.otherPss * 1024L));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            // Multiplying by 1024L widens each kilobyte count to long before scaling, so counts
            // past 2,097,151 KB do not wrap around as an int product would.
            sb.append("Private Dirty内存: ").append(formatMemorySize(memoryInfo.getTotalPrivateDirty() * 1024L));
            Log.d(TAG, sb.toString());
            sb.setLength(0);
            sb.append("Private Clean内存: ").append(formatMemorySize(memoryInfo.getTotalPrivateClean() * 1024L));
            Log.d(TAG, sb.toString());
        } catch (Exception e) {
            Log.e(TAG, "获取详细内存信息失败", e);
        }
    }

    /**
     * The largest binary unit the value reaches, with two decimals: 1023 gives "1023 B", 1536
     * gives "1.50 KB".
     */
    public static String formatMemorySize(long sizeInBytes) {
        // 1024 * 1024 * 1024 is 1073741824, still within int range, and the comparison widens it
        // to long; each bound is inclusive, so exactly 1048576 gives "1.00 MB".
        if (sizeInBytes >= 1024 * 1024 * 1024) {
            // String.format uses the default locale, so the decimal separator can be a comma on
            // some devices.
            return String.format("%.2f GB", sizeInBytes / (1024.0 * 1024.0 * 1024.0));
        } else if (sizeInBytes >= 1024 * 1024) {
            return String.format("%.2f MB", sizeInBytes / (1024.0 * 1024.0));
        } else if (sizeInBytes >= 1024) {
            return String.format("%.2f KB", sizeInBytes / 1024.0);
        }
        // Values under 1024, negative ones included, are printed as whole bytes with no decimals.
        return sizeInBytes + " B";
    }
}
