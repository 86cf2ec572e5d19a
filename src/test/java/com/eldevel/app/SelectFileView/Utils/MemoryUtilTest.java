/*
 * Checks MemoryUtil's formatting of byte counts, and that its four report methods write to the log
 * under the MemoryUtils tag, read back through Robolectric's ShadowLog.
 */
package com.eldevel.app.SelectFileView.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MemoryUtilTest {
    @Test
    public void sizesTakeTheLargestUnitTheyReach() {
        assertEquals("1023 B", MemoryUtil.formatMemorySize(1023));
        // 1536 / 1024 = 1.5, shown with two decimals as 1.50 KB, while 1023 is below one KB and
        // stays in whole bytes.
        assertEquals("1.50 KB", MemoryUtil.formatMemorySize(1536));
        assertEquals("1.00 MB", MemoryUtil.formatMemorySize(1024 * 1024));
        // 3L keeps the product a long: 3 × 1024³ = 3,221,225,472, which is past the int maximum of
        // 2,147,483,647.
        assertEquals("3.00 GB", MemoryUtil.formatMemorySize(3L * 1024 * 1024 * 1024));
    }

    @Test
    public void eachReportIsLoggedUnderItsTag() {
        Context context = RuntimeEnvironment.getApplication();
        MemoryUtil.printSystemMemoryInfo(context);
        MemoryUtil.printHeapMemoryInfo();
        MemoryUtil.printNativeMemoryInfo();
        MemoryUtil.printDetailedMemoryInfo(context);
        List<String> logs = ShadowLog.getLogsForTag("MemoryUtils").stream().map(log -> log.msg).collect(Collectors.toList());
        // Headers are checked only for the system, heap and detailed reports.
        assertTrue(logs.containsAll(List.of("====== 系统内存信息 ======", "====== Java堆内存信息 ======", "====== 详细内存信息 ======")));
        assertTrue(logs.stream().anyMatch(log -> log.startsWith("堆内存使用率: ")));
        // The host reports no native heap, so that report fails, and the failure is only logged.
        assertTrue(logs.contains("获取Native内存信息失败"));
    }
}
