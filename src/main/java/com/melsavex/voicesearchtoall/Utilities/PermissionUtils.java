package com.melsavex.voicesearchtoall.Utilities;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class PermissionUtils {
    /**
     * Asks the system for one permission under the given request code and returns at once; the
     * answer goes to the activity's onRequestPermissionsResult. finishActivity is not acted on.
     */
    public static void requestPermission(AppCompatActivity activity, int requestCode, String permission,
                                         boolean finishActivity) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
