package l0;

import android.content.Context;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.selritor.partner.R;

import java.util.StringJoiner;

import util.CompatUtils;

/**
 * The permission check and the printer status text.
 */
public final class e_2 {
    public static int n(Context context, String permission) {
        return CompatUtils.checkSelfPermission(context, permission);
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
