/*
 * Receives print-completion events from the ePOS2 printer and turns them into UI work and
 * connection cleanup. If the Job of the manager's scope exists and is no longer active, it tears
 * the printer down inline. Otherwise code 0 posts the splash-hiding coroutine, and any other code
 * builds an error message from the status text and a result name and posts ShowErrorContinuation.
 * Both run on the main dispatcher, and in either case ClosePrinterContinuation is then launched on
 * the IO dispatcher. All of these read or clear the shared PrinterManager.printer field.
 */
package app.printer.service;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PrintReceiver implements ReceiveListener {
    /**
     * Source of the scope, context, callbacks and printer field that every branch uses.
     */
    public final PrinterManager manager;

    public PrintReceiver(PrinterManager printerManager) {
        this.manager = printerManager;
    }

    @Override
    public void onPtrReceive(Printer printer, int code, PrinterStatusInfo printerStatusInfo, String printJobId) {
        PrinterManager printerManager = this.manager;
        // Fails fast if the listener was built without a manager.
        Intrinsics.checkNotNullParameter(printerManager, "this$0");
        CoroutineScope scope = printerManager.scope;
        // Looks up the scope's Job. When it is present and no longer active, the
        // printer is torn down here and no UI callback is posted. A null element takes the else
        // branch.
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null && !job.isActive()) {
            // A coroutine launched into a scope whose Job is no longer active is cancelled before
            // its body runs, so the teardown is done here directly instead of through
            // ClosePrinterContinuation. The outer try also catches failures from
            // clearCommandBuffer and setReceiveEventListener.
            try {
                Printer currentPrinter = printerManager.printer;
                if (currentPrinter != null) {
                    // The two calls are guarded separately, so disconnect still runs when
                    // endTransaction throws.
                    try {
                        currentPrinter.endTransaction();
                    } catch (Exception ignored) {
                    }
                    try {
                        currentPrinter.disconnect();
                    } catch (Exception ignored) {
                    }
                    currentPrinter.clearCommandBuffer();
                    currentPrinter.setReceiveEventListener(null);
                }
                // Runs only when no earlier step threw, because a caught exception skips it.
                printerManager.printer = null;
            } catch (Exception ignored) {
            }
        } else {
            // Code 0 is success: hide the splash through a launch on the main dispatcher.
            if (code == 0) {
                // The coroutine has no parent continuation and depends only on the manager.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HideSplashContinuation(printerManager, null));
            } else {
                // An error code requires a status object: a null here throws before any message is
                // posted.
                Intrinsics.checkNotNull(printerStatusInfo);
                // The status description becomes the first line of the error message.
                String statusText = PrinterStatusText.describe(printerManager.context, printerStatusInfo);
                String errorName;
                // 255 maps to ERR_FAILURE, and 1 to 33 map to Epson result names. Any other code
                // falls back to the "ERROR_CODE = " prefix and the number.
                if (code != 255) {
                    // Worked example: code 4 gives "ERR_COVER_OPEN", and the message is the status
                    // text, a newline, then "Error Code : ERR_COVER_OPEN".
                    switch (code) {
                        case 0:
                            errorName = "PRINT_SUCCESS";
                            break;
                        case 1:
                            errorName = "ERR_TIMEOUT";
                            break;
                        case 2:
                            errorName = "ERR_NOT_FOUND";
                            break;
                        case 3:
                            errorName = "ERR_AUTORECOVER";
                            break;
                        case 4:
                            errorName = "ERR_COVER_OPEN";
                            break;
                        case 5:
                            errorName = "ERR_CUTTER";
                            break;
                        case 6:
                            errorName = "ERR_MECHANICAL";
                            break;
                        case 7:
                            errorName = "ERR_EMPTY";
                            break;
                        case 8:
                            errorName = "ERR_UNRECOVERABLE";
                            break;
                        case 9:
                            errorName = "ERR_SYSTEM";
                            break;
                        case 10:
                            errorName = "ERR_PORT";
                            break;
                        case 11:
                            errorName = "ERR_INVALID_WINDOW";
                            break;
                        case 12:
                            errorName = "ERR_JOB_NOT_FOUND";
                            break;
                        case 13:
                            errorName = "PRINTING";
                            break;
                        case 14:
                            errorName = "ERR_SPOOLER";
                            break;
                        case 15:
                            errorName = "ERR_BATTERY_LOW";
                            break;
                        case 16:
                            errorName = "ERR_TOO_MANY_REQUESTS";
                            break;
                        case 17:
                            errorName = "ERR_REQUEST_ENTITY_TOO_LARGE";
                            break;
                        case 18:
                            errorName = "CANCELED";
                            break;
                        case 19:
                            errorName = "ERR_NO_MICR_DATA";
                            break;
                        case 20:
                            errorName = "ERR_ILLEGAL_LENGTH";
                            break;
                        case 21:
                            errorName = "ERR_NO_MAGNETIC_DATA";
                            break;
                        case 22:
                            errorName = "ERR_RECOGNITION";
                            break;
                        case 23:
                            errorName = "ERR_READ";
                            break;
                        case 24:
                            errorName = "ERR_NOISE_DETECTED";
                            break;
                        case 25:
                            errorName = "ERR_PAPER_JAM";
                            break;
                        case 26:
                            errorName = "ERR_PAPER_PULLED_OUT";
                            break;
                        case 27:
                            errorName = "ERR_CANCEL_FAILED";
                            break;
                        case 28:
                            errorName = "ERR_PAPER_TYPE";
                            break;
                        case 29:
                            errorName = "ERR_WAIT_INSERTION";
                            break;
                        case 30:
                            errorName = "ERR_ILLEGAL";
                            break;
                        case 31:
                            errorName = "ERR_INSERTED";
                            break;
                        case 32:
                            errorName = "ERR_WAIT_REMOVAL";
                            break;
                        case 33:
                            errorName = "ERR_DEVICE_BUSY";
                            break;
                        default:
                            // Example: code 40 gives "ERROR_CODE = 40".
                            errorName = "ERROR_CODE = " + code;
                            break;
                    }
                } else {
                    errorName = "ERR_FAILURE";
                }
                String message = statusText + "\nError Code : " + errorName;
                // The message reaches the manager's messageListener on the main thread.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowErrorContinuation(printerManager, message, null));
            }
            // The close runs after both the success and the error branch. It goes to another
            // dispatcher than the UI launch, so the two coroutines are independent and their order
            // is not fixed.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClosePrinterContinuation(printerManager, null));
        }
    }
}
