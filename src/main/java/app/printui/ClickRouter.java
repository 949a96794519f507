/*
 * One click listener serving two screens, selected by kind. Kind 0 treats target as a
 * PrinterDialog and calls its callback with the dialog. Any other kind treats target as a
 * DeviceDiscoveryActivity and restarts discovery: show the first animator child, empty the printer
 * list and refresh its adapter, stop the running discovery, then request any missing
 * Bluetooth-related permissions or start discovery. The type of target must match kind, or the
 * cast fails.
 */
package app.printui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ViewAnimator;

import binding.DeviceDiscoveryBinding;

import com.selritor.possdk.DeviceDiscoveryActivity;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;

import compat.PermissionRequester;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.CompatUtils;

public final class ClickRouter implements View.OnClickListener {
    /**
     * 0 selects the dialog path, and every other value selects the discovery path.
     */
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // The cast throws if a non-dialog target was paired with kind 0.
                PrinterDialog dialog = (PrinterDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.callback.invoke(dialog);
            }
            default -> {
                DeviceDiscoveryActivity activity = (DeviceDiscoveryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DeviceDiscoveryBinding binding = activity.binding;
                // A null binding skips the view reset, and the rest of the restart still runs.
                ViewAnimator animator = binding != null ? binding.viewAnimator : null;
                if (animator != null) {
                    animator.setDisplayedChild(0);
                }
                // The list is emptied before notifyDataSetChanged so that the adapter redraws an
                // empty list.
                activity.printerList.clear();
                BaseAdapter adapter = activity.printerListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("printerListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                // Failures from stopping discovery are printed and swallowed, so the restart
                // continues either way.
                try {
                    Discovery.stop();
                } catch (Epos2Exception e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                String[] permissions;
                // API 31 and above use the new Bluetooth runtime permissions, and older versions
                // use BLUETOOTH plus the location permissions.
                if (Build.VERSION.SDK_INT >= 31) {
                    permissions = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_ADVERTISE"};
                } else {
                    permissions = new String[]{"android.permission.BLUETOOTH", "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"};
                }
                // Ask for every missing permission before restarting discovery.
                for (String permission : permissions) {
                    // The first denied permission triggers a full scan. Example: on API 31, if
                    // SCAN is granted and CONNECT and ADVERTISE are not, it requests exactly
                    // CONNECT and ADVERTISE and returns without starting discovery.
                    if (CompatUtils.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ArrayList<String> missing = new ArrayList<>();
                        for (String candidate : permissions) {
                            if (CompatUtils.checkSelfPermission(activity, candidate) != PackageManager.PERMISSION_GRANTED) {
                                missing.add(candidate);
                            }
                        }
                        PermissionRequester.requestPermissions(activity, missing.toArray(new String[0]), 69);
                        return;
                    }
                }
                // Reached only when every listed permission is already granted.
                activity.startDiscovery();
            }
        }
    }
}
