/*
 * Subclasses implement executeBindings and hasPendingBindings; requestRebind schedules
 * executeBindings for a later frame, and collectViews fills a slot array from a view tree that
 * subclass constructors then unpack.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the view bindings: holds the root and finds the bound views in it.
 */
public abstract class BindingBase {
    public final View root;

    protected BindingBase(View root) {
        this.root = root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    // The bindings run on the next frame: after the caller has set what they read, and before the
    // views are laid out and drawn.
    protected final void requestRebind() {
        // Each call posts its own frame callback, so two calls before a frame run the bindings
        // twice.
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> executeBindings());
    }

    // The root goes to slot 0, a view tagged "binding_N" to slot N, a view whose id is in ids to its
    // slot.
    public static void collectViews(View view, Object[] views, SparseIntArray ids, boolean isRoot) {
        Object tag = view.getTag();
        int slot = ids.get(view.getId(), -1);
        if (isRoot) {
            views[0] = view;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            // Example: tag binding_3 fills views[3], the number after the eight-character prefix;
            // a tag takes precedence over the view's id.
            views[Integer.parseInt(((String) tag).substring(8))] = view;
        } else if (slot >= 0) {
            views[slot] = view;
        }
        // Children are walked even below a filled slot; a later match overwrites an earlier one.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), views, ids, false);
            }
        }
    }
}
