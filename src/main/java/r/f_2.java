package r;

import android.app.Activity;

import compat.PermissionRequester;

public final class f_2 {
    public static void f0(Activity activity, String[] permissions, int requestCode) {
        PermissionRequester.requestPermissions(activity, permissions, requestCode);
    }
}
