package l0;

import android.content.Context;

import C0.o_2;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.selritor.partner.R;

import java.util.StringJoiner;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import u0.p_2;

import util.CompatUtils;

/**
 * The runtime checks and coroutine calls the app's code is written against.
 */
public final class e_2 {
    public static void m(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void b0(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static int n(Context context, String permission) {
        return CompatUtils.checkSelfPermission(context, permission);
    }

    // Launches body in scope on context; mask 2 leaves the start at its default.
    public static Job G(o_2 scope, CoroutineContext context, p_2 body, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, body);
    }

    // Runs body on context and returns its result, or o0.a.COROUTINE_SUSPENDED while it runs.
    @SuppressWarnings("unchecked")
    public static Object d0(CoroutineContext context, p_2 body, n0.e_2 continuation) {
        Object result = BuildersKt.withContext(context, body, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? o0.a.COROUTINE_SUSPENDED : result;
    }

    // The printer status text: a line for each problem the status shows.
    public static String H(Context context, PrinterStatusInfo status) {
        StringJoiner lines = new StringJoiner("\n");
        if (status.getConnection() == Printer.FALSE) {
            lines.add(context.getString(R.string.status_no_response));
        }
        if (status.getOnline() == Printer.FALSE) {
            lines.add(context.getString(R.string.status_offline));
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            lines.add(context.getString(R.string.status_cover_open));
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            lines.add(context.getString(R.string.status_paper_empty));
        }
        return lines.toString();
    }
}
