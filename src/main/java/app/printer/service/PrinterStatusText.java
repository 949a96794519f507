/*
 * Builds the status message from an ePOS2 status: each failing check adds one localized line, and
 * the lines are joined with newlines in a fixed order.
 */
package app.printer.service;

import android.content.Context;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.selritor.partner.R;

import java.util.StringJoiner;

public final class PrinterStatusText {
    // The printer status text: a line for each problem the status shows.
    public static String describe(Context context, PrinterStatusInfo status) {
        // Example: offline with the cover open gives two lines, offline first; a status with no
        // problem adds no line.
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
        // Only an empty roll adds a line; any other paper state adds nothing.
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            lines.add(context.getString(R.string.status_paper_empty));
        }
        return lines.toString();
    }
}
