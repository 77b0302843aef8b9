/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Runtime permissions for a fragment. */
package com.cn.ql.frame.tool;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionTool {

    private static final int REQUEST_CODE = 0x51;

    public interface Result {
        void onGranted();

        void onDenied();
    }

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Result result;

    public PermissionTool(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionTool permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionTool result(Result result) {
        this.result = result;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            result.onGranted();
        } else {
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                result.onDenied();
                return;
            }
        }
        result.onGranted();
    }
}
