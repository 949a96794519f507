/*
 * Looks each view up once, in the constructor, so it must be built after setContentView; before
 * that the lookups return null and the fields stay null.
 */
package binding;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.selritor.partner.R;

/**
 * The views of the discovery screen: the animator (0 searching, 1 the printers' list) and the
 * restart button.
 */
public final class DeviceDiscoveryBinding {
    public final ViewAnimator viewAnimator;
    public final ListView printerList;
    public final Button restartButton;

    public DeviceDiscoveryBinding(Activity activity) {
        viewAnimator = activity.findViewById(R.id.viewAnimator);
        printerList = activity.findViewById(R.id.printerList);
        restartButton = activity.findViewById(R.id.restartButton);
    }
}
