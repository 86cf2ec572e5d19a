/*
 * Opens the SelectFileView screen to choose a folder when the select control is clicked. If
 * checkRefreshTooFast on the enclosing ComicService returns true, the click does nothing. The
 * screen starts in parentPath and is asked for one directory, not a set.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.content.Intent;
import android.view.View;

import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;
import com.eldevel.app.SelectFileView.SelectFileView;

public class ComicService$100000003$0$debug {
    public static final void onClick(final ComicService.SelectClickListener _this, View v) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("v", 1);
            _adrt_thread.onVariableWrite(1, v);
            _adrt_thread.onStatementStart(198);
            if (!ComicService.SelectClickListener._access$0(_this).checkRefreshTooFast()) {
                _adrt_thread.onStatementStart(199);
                _adrt_thread.onObjectVariableDeclare("intent", 3);
                final Intent intent = new Intent(_this.activity, SelectFileView.class);
                _adrt_thread.onVariableWrite(3, intent);
                _adrt_thread.onStatementStart(200);
                // parentPath is read at click time, so the picker opens wherever the service
                // points when the click happens.
                intent.putExtra("dirPath", ComicService.SelectClickListener._access$0(_this).parentPath);
                _adrt_thread.onStatementStart(201);
                intent.putExtra("isSelectArray", false);
                _adrt_thread.onStatementStart(202);
                intent.putExtra("fileType", FileTypeEnum.DIR.toString());
                _adrt_thread.onStatementStart(203);
                // Request code 1 tags the launch, so the chosen result comes back to this
                // activity's onActivityResult with that code.
                _this.activity.startActivityForResult(intent, 1);
                _adrt_thread.onStatementStart(204);
            }
            else {
                _adrt_thread.onStatementStart(198);
            }
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
