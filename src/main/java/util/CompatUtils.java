/*
 * Thin static wrappers. requestFeature must come before setContentView, or the platform throws;
 * checkSelfPermission answers PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package util;

import android.content.Context;
import android.view.Window;

public final class CompatUtils {
    // Called before the activity's content is set: the screens show no title bar.
    public static void setupWindow(Window window) {
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
