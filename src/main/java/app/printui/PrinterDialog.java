/*
 * Non-cancelable dialog that shows the printer_dialog layout. Its button is wired to ClickRouter
 * kind 0, which calls callback with this dialog. The back key hides the dialog instead of
 * cancelling it.
 */
package app.printui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import callbacks.DialogClickCallback;

import com.selritor.partner.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrinterDialog extends Dialog {
    public final Function1<Object, Object> callback;

    public PrinterDialog(Context context, DialogClickCallback callback) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_dialog);
        View button = findViewById(R.id.dialogButton);
        if (button != null) {
            // Kind 0 makes the router call callback.invoke(this).
            button.setOnClickListener(new ClickRouter(
                    0,
                    this));
        }
        // With cancel disabled, super.onBackPressed does not cancel, so back only has an effect
        // through the hide call below.
        setCancelable(false);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // hide keeps the dialog instance, unlike dismiss, so it can be shown again.
        hide();
    }
}
