package com.eldevel.app.SelectFileView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldevel.app.R;
import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;
import com.eldevel.app.SelectFileView.Services.MainService;

import java.lang.ref.WeakReference;

/**
 * Folder picker. Started for a result with the extras dirPath, isSelectArray and fileType;
 * MainService lists the folders, sets the result and finishes.
 */
public class SelectFileView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_file_view);
        Intent intent = getIntent();
        new MainService(new WeakReference<Activity>(this),
                intent.getStringExtra("dirPath"),
                FileTypeEnum.valueOf(intent.getStringExtra("fileType")),
                intent.getBooleanExtra("isSelectArray", false)).run();
    }
}
