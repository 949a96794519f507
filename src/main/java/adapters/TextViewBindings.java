/*
 * Static binding helper that hands the given text unchanged to TextView.setText.
 */
package adapters;

import android.widget.TextView;

public final class TextViewBindings {
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
