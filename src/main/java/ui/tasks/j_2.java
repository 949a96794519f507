package ui.tasks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog base: p sets the content layout, i finds a view in it.
 */
public class j_2 extends Dialog {
    public j_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void p(int layoutResId) {
        setContentView(layoutResId);
    }

    public final View i(int id) {
        return findViewById(id);
    }
}
