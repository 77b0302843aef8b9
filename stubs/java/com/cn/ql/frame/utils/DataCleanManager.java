/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Size and removal of the cache folders. */
package com.cn.ql.frame.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }
}
