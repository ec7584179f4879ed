package com.dortefen.bangjob.common.qa;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调试页用来打开本地文件的 Intent。
 */
public class OpenFiles {

    public static Intent getTextFileIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "text/plain");
        return intent;
    }
}
