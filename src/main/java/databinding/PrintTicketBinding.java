/*
 * Holds no logic: the constructor takes views already found and keeps them in final fields, and
 * model is a plain field read by the subclass when it binds. Nothing here checks a view for null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.BindingBase;

import com.selritor.partner.model.PrintTicketModel;

/**
 * The views of the ticket layout and the model bound to them; app.binding.TicketPrintBinding binds
 * them.
 */
public abstract class PrintTicketBinding extends BindingBase {
    /**
     * One child per GST entry; the screen test expects two for two entries and hides the layout
     * when the list is empty or missing.
     */
    public final LinearLayout gstLayout;
    public final LinearLayout parentContainer;
    public final TextView bookingFeesView;
    /**
     * Example from the screen test: bookingId AB12 shows as Booking ID, a newline, then AB12.
     */
    public final TextView bookingIdView;
    public final TextView showDateTimeView;
    public final TextView footerView;
    public final TextView headerView;
    public final TextView eventNameView;
    public final TextView netCostView;
    public final TextView screenNameView;
    public final TextView seatInfoView;
    /**
     * Example: ticketQuantity 2 shows as Ticket(s): 2.
     */
    public final TextView ticketQuantityView;
    public final TextView totalCostView;
    public final TextView venueNameView;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public PrintTicketModel model;

    protected PrintTicketBinding(View root, LinearLayout gstLayout, LinearLayout parentContainer,
                                 TextView bookingFeesView, TextView bookingIdView, TextView showDateTimeView,
                                 TextView footerView, TextView headerView, TextView eventNameView,
                                 TextView netCostView, TextView screenNameView, TextView seatInfoView,
                                 TextView ticketQuantityView, TextView totalCostView, TextView venueNameView) {
        super(root);
        this.gstLayout = gstLayout;
        this.parentContainer = parentContainer;
        this.bookingFeesView = bookingFeesView;
        this.bookingIdView = bookingIdView;
        this.showDateTimeView = showDateTimeView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.eventNameView = eventNameView;
        this.netCostView = netCostView;
        this.screenNameView = screenNameView;
        this.seatInfoView = seatInfoView;
        this.ticketQuantityView = ticketQuantityView;
        this.totalCostView = totalCostView;
        this.venueNameView = venueNameView;
    }
}
