/*
 * Binds a PrintTicketModel to the views of a printed ticket layout: each text field gets its
 * string, and each row or view is hidden when its value is null or empty. The constructor collects
 * the layout's views into an indexed array, hands most of them to the superclass, then marks
 * itself dirty and requests a rebind. executeBindings later copies and clears the dirty bits under
 * a lock, reads every model getter once, and turns each value's null and empty state into a
 * visibility. The dirtyFlags field is shared between both methods and hasPendingBindings, and each
 * access to it is guarded by synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapters.TextViewBindings;

import bindings.BindingBase;

import com.selritor.partner.R;
import com.selritor.partner.model.Gst;
import com.selritor.partner.model.PrintTicketModel;

import databinding.PrintTicketBinding;

import java.util.List;

public final class TicketPrintBinding extends PrintTicketBinding {
    /**
     * Maps the view ids that collectViews resolves by id to their slots in the binding array:
     * parentContainer goes to 20 and ticketLogo to 21.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0 and 1 (mask 3) mean the views need rebinding; the higher bits are set only inside
     * executeBindings on its local copy.
     */
    public long dirtyFlags = -1;
    /**
     * These rows wrap the cost, screen, date and seat text views so that a whole line, label
     * included, can be hidden together.
     */
    public final LinearLayout netCostRow;
    public final LinearLayout bookingFeesRow;
    public final LinearLayout totalCostRow;
    public final LinearLayout screenNameRow;
    public final LinearLayout showDateTimeRow;
    public final LinearLayout seatInfoRow;

    static {
        sViewsWithIds.put(R.id.parentContainer, 20);
        sViewsWithIds.put(R.id.ticketLogo, 21);
    }

    /**
     * Builds the view array first because a Java constructor can pass only an expression to
     * this(...), not run statements before it.
     */
    public TicketPrintBinding(View view) {
        this(view, mapBindings(view));
    }

    private TicketPrintBinding(View view, Object[] objArr) {
        // The superclass receives its views by fixed array slot, for example slot 16 as the GST
        // layout and slot 3 as the venue name view; these slots must match the order used by
        // collectViews.
        super(view, (LinearLayout) objArr[16], (LinearLayout) objArr[20], (TextView) objArr[15], (TextView) objArr[2], (TextView) objArr[8], (TextView) objArr[19], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[13], (TextView) objArr[6], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[18], (TextView) objArr[3]);
        this.gstLayout.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.netCostRow = (LinearLayout) objArr[12];
        this.netCostRow.setTag(null);
        this.bookingFeesRow = (LinearLayout) objArr[14];
        this.bookingFeesRow.setTag(null);
        this.totalCostRow = (LinearLayout) objArr[17];
        this.totalCostRow.setTag(null);
        this.screenNameRow = (LinearLayout) objArr[5];
        this.screenNameRow.setTag(null);
        this.showDateTimeRow = (LinearLayout) objArr[7];
        this.showDateTimeRow.setTag(null);
        this.seatInfoRow = (LinearLayout) objArr[9];
        this.seatInfoRow.setTag(null);
        this.bookingFeesView.setTag(null);
        this.bookingIdView.setTag(null);
        this.showDateTimeView.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        this.eventNameView.setTag(null);
        this.netCostView.setTag(null);
        this.screenNameView.setTag(null);
        this.seatInfoView.setTag(null);
        this.ticketQuantityView.setTag(null);
        this.totalCostView.setTag(null);
        this.venueNameView.setTag(null);
        // Stores the binding on the root view under bindingTag so code holding only the view can
        // retrieve it.
        view.setTag(R.id.bindingTag, this);
        synchronized (this) {
            // Setting bit 1 (value 2) makes the first executeBindings pass the flags & 3 test and
            // bind every field.
            this.dirtyFlags = 2;
        }
        // Asks for the pending binding to run rather than binding inline during construction.
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        // Twenty-two slots cover indices 0 to 21, the highest index used in sViewsWithIds.
        Object[] objArr = new Object[22];
        BindingBase.collectViews(view, objArr, sViewsWithIds, true);
        return objArr;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copy and clear under the lock, so a change flagged while binding runs sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrintTicketModel printTicketModel = this.model;
        // Non-zero only when bit 0 or bit 1 was dirty; otherwise no getter is read and no view is
        // touched.
        long modelFlags = flags & 3;
        String totalCost = null;
        List<Gst> gstList = null;
        // Starts true so a null venue name hides the venue view; only a non-null name can lower
        // it, via the emptiness test below.
        boolean hideVenue = true;
        // Zero is View.VISIBLE, the value used for a shown venue.
        int visible = 0;
        int ticketQuantityNull;
        int totalCostNull;
        int eventNameNull;
        int venueNameNull;
        int showDateTimeNull;
        int gstNull;
        int bookingFeesNull;
        int seatInfoNull;
        int screenNameNull;
        int bookingIdNull;
        int netCostNull;
        String ticketQuantity;
        String ticketsLabel;
        String bookingIdLabel;
        String eventName;
        String showDateTime;
        String headerLabel;
        String bookingFees;
        String footerLabel;
        String bookingId;
        String netCost;
        String venueName;
        String screenName;
        String seatInfo;
        // With a null model every value stays null, so every checked row and view ends up hidden.
        if (modelFlags != 0) {
            if (printTicketModel != null) {
                headerLabel = printTicketModel.getHeaderLabel();
                ticketQuantity = printTicketModel.getTicketQuantity();
                totalCost = printTicketModel.getTotalCost();
                eventName = printTicketModel.getEventName();
                venueName = printTicketModel.getVenueName();
                showDateTime = printTicketModel.getShowDateTime();
                footerLabel = printTicketModel.getFooterLabel();
                gstList = printTicketModel.getGst();
                bookingFees = printTicketModel.getBookingFees();
                seatInfo = printTicketModel.getSeatInfo();
                screenName = printTicketModel.getScreenName();
                bookingId = printTicketModel.getBookingId();
                netCost = printTicketModel.getNetCost();
            } else {
                ticketQuantity = null;
                bookingId = null;
                netCost = null;
                eventName = null;
                venueName = null;
                showDateTime = null;
                headerLabel = null;
                gstList = null;
                bookingFees = null;
                seatInfo = null;
                screenName = null;
                footerLabel = null;
            }
            // Java concatenation gives "Ticket(s): 2" for quantity "2"; a null quantity still
            // produces text, but ticketQuantityNull later forces the view to GONE.
            ticketsLabel = "Ticket(s): " + ticketQuantity;
            ticketQuantityNull = ticketQuantity == null ? 1 : 0;
            totalCostNull = totalCost == null ? 1 : 0;
            eventNameNull = eventName == null ? 1 : 0;
            venueNameNull = venueName == null ? 1 : 0;
            showDateTimeNull = showDateTime == null ? 1 : 0;
            gstNull = gstList == null ? 1 : 0;
            bookingFeesNull = bookingFees == null ? 1 : 0;
            seatInfoNull = seatInfo == null ? 1 : 0;
            screenNameNull = screenName == null ? 1 : 0;
            // The newline puts the id on a second line, e.g. "Booking ID\nAB12" for id "AB12".
            bookingIdLabel = "Booking ID\n" + bookingId;
            bookingIdNull = bookingId == null ? 1 : 0;
            netCostNull = netCost == null ? 1 : 0;
            // The lower bit of each pair marks a non-null value whose emptiness is checked below
            if (modelFlags != 0) {
                // For each value, the higher bit of the pair records null and the lower one
                // records non-null; the repeated flags & 3 tests stay true because only higher
                // bits are added.
                flags |= ticketQuantityNull != 0 ? 8L : 4L;
            }
            if ((flags & 3) != 0) {
                flags |= totalCostNull != 0 ? 0x20000000L : 0x10000000L;
            }
            if ((flags & 3) != 0) {
                flags |= eventNameNull != 0 ? 0x8000L : 0x4000L;
            }
            if ((flags & 3) != 0) {
                flags |= venueNameNull != 0 ? 0x8000000000L : 0x4000000000L;
            }
            if ((flags & 3) != 0) {
                flags |= showDateTimeNull != 0 ? 0x200L : 0x100L;
            }
            if ((flags & 3) != 0) {
                flags |= gstNull != 0 ? 0x2000L : 0x1000L;
            }
            if ((flags & 3) != 0) {
                flags |= bookingFeesNull != 0 ? 0x2000000000L : 0x1000000000L;
            }
            if ((flags & 3) != 0) {
                flags |= seatInfoNull != 0 ? 0x80000L : 0x40000L;
            }
            if ((flags & 3) != 0) {
                flags |= screenNameNull != 0 ? 0x20000L : 0x10000L;
            }
            if ((flags & 3) != 0) {
                flags |= bookingIdNull != 0 ? 0x80000000L : 0x40000000L;
            }
            if ((flags & 3) != 0) {
                flags |= netCostNull != 0 ? 0x200000L : 0x100000L;
            }
        } else {
            // Nothing is dirty here, so the locals are given defaults only to satisfy Java's
            // definite-assignment rules; the final flags & 3 test skips all view updates.
            totalCost = null;
            bookingFees = null;
            ticketQuantity = null;
            eventName = null;
            seatInfo = null;
            bookingId = null;
            showDateTime = null;
            screenName = null;
            venueName = null;
            netCost = null;
            headerLabel = null;
            ticketsLabel = null;
            footerLabel = null;
            bookingIdLabel = null;
            ticketQuantityNull = 0;
            bookingIdNull = 0;
            totalCostNull = 0;
            eventNameNull = 0;
            venueNameNull = 0;
            showDateTimeNull = 0;
            gstNull = 0;
            bookingFeesNull = 0;
            seatInfoNull = 0;
            screenNameNull = 0;
            netCostNull = 0;
        }
        // The non-null bit guards the isEmpty call, so a null value never reaches it; null is
        // handled separately below by the ...Null ints.
        boolean totalCostEmpty = (flags & 0x10000000L) != 0 && totalCost != null && totalCost.isEmpty();
        boolean eventNameEmpty = (flags & 0x4000L) != 0 && eventName != null && eventName.isEmpty();
        // The GST list is checked for having no items rather than for an empty string, so a list
        // of size 0 hides gstLayout just like a null list.
        boolean gstEmpty = (flags & 0x1000L) != 0 && gstList != null && gstList.isEmpty();
        boolean seatInfoEmpty = (flags & 0x40000L) != 0 && seatInfo != null && seatInfo.isEmpty();
        boolean bookingIdEmpty = (flags & 0x40000000L) != 0 && bookingId != null && bookingId.isEmpty();
        boolean showDateTimeEmpty = (flags & 0x100L) != 0 && showDateTime != null && showDateTime.isEmpty();
        boolean screenNameEmpty = (flags & 0x10000L) != 0 && screenName != null && screenName.isEmpty();
        boolean bookingFeesEmpty = (flags & 0x1000000000L) != 0 && bookingFees != null && bookingFees.isEmpty();
        boolean ticketQuantityEmpty = (flags & 4L) != 0 && ticketQuantity != null && ticketQuantity.isEmpty();
        boolean venueNameEmpty = (flags & 0x4000000000L) != 0 && venueName != null && venueName.isEmpty();
        boolean netCostEmpty = (flags & 0x100000L) != 0 && netCost != null && netCost.isEmpty();
        long visibilityFlags = flags & 3;
        int ticketQuantityVisibility;
        int gstVisibility;
        int bookingFeesVisibility;
        int venueNameVisibility;
        int showDateTimeVisibility;
        int seatInfoVisibility;
        int screenNameVisibility;
        int totalCostVisibility;
        int eventNameVisibility;
        int bookingIdVisibility;
        int netCostVisibility;
        // Null overrides emptiness: a value that is null or empty counts as empty and its view
        // becomes GONE.
        if (visibilityFlags != 0) {
            if (ticketQuantityNull != 0) {
                ticketQuantityEmpty = true;
            }
            if (showDateTimeNull != 0) {
                showDateTimeEmpty = true;
            }
            if (gstNull != 0) {
                gstEmpty = true;
            }
            if (eventNameNull != 0) {
                eventNameEmpty = true;
            }
            if (screenNameNull != 0) {
                screenNameEmpty = true;
            }
            if (seatInfoNull != 0) {
                seatInfoEmpty = true;
            }
            if (netCostNull != 0) {
                netCostEmpty = true;
            }
            if (totalCostNull != 0) {
                totalCostEmpty = true;
            }
            if (bookingIdNull != 0) {
                bookingIdEmpty = true;
            }
            if (bookingFeesNull != 0) {
                bookingFeesEmpty = true;
            }
            // Example: venue name "" gives venueNameEmpty true, so hideVenue stays true and the
            // view is GONE; "Hall" gives false and the view shows.
            if (venueNameNull == 0) {
                hideVenue = venueNameEmpty;
            }
            if (visibilityFlags != 0) {
                // These bits record the empty or non-empty outcome on the local flags only;
                // visibility itself comes from the booleans below.
                flags |= ticketQuantityEmpty ? 2048L : 1024L;
            }
            if ((flags & 3) != 0) {
                flags |= showDateTimeEmpty ? 33554432L : 16777216L;
            }
            if ((flags & 3) != 0) {
                flags |= gstEmpty ? 134217728L : 67108864L;
            }
            if ((flags & 3) != 0) {
                flags |= eventNameEmpty ? 8589934592L : 4294967296L;
            }
            if ((flags & 3) != 0) {
                flags |= screenNameEmpty ? 2199023255552L : 1099511627776L;
            }
            if ((flags & 3) != 0) {
                flags |= seatInfoEmpty ? 128L : 64L;
            }
            if ((flags & 3) != 0) {
                flags |= netCostEmpty ? 8796093022208L : 4398046511104L;
            }
            if ((flags & 3) != 0) {
                flags |= totalCostEmpty ? 35184372088832L : 17592186044416L;
            }
            if ((flags & 3) != 0) {
                flags |= bookingIdEmpty ? 34359738368L : 17179869184L;
            }
            if ((flags & 3) != 0) {
                flags |= bookingFeesEmpty ? 8388608L : 4194304L;
            }
            if ((flags & 3) != 0) {
                flags |= hideVenue ? 32L : 16L;
            }
            // Eight is View.GONE, which removes the view from layout, so a hidden row takes no
            // space on the ticket.
            eventNameVisibility = eventNameEmpty ? 8 : 0;
            netCostVisibility = netCostEmpty ? 8 : 0;
            bookingIdVisibility = bookingIdEmpty ? 8 : 0;
            ticketQuantityVisibility = ticketQuantityEmpty ? 8 : 0;
            gstVisibility = gstEmpty ? 8 : 0;
            bookingFeesVisibility = bookingFeesEmpty ? 8 : 0;
            // Venue uses the combined null-or-empty flag built above instead of a separate
            // emptiness boolean.
            venueNameVisibility = hideVenue ? 8 : visible;
            showDateTimeVisibility = showDateTimeEmpty ? 8 : 0;
            seatInfoVisibility = seatInfoEmpty ? 8 : 0;
            screenNameVisibility = screenNameEmpty ? 8 : 0;
            totalCostVisibility = totalCostEmpty ? 8 : 0;
        } else {
            // Unreached when nothing is dirty, because the guard below skips every setter.
            seatInfoVisibility = 0;
            showDateTimeVisibility = 0;
            gstVisibility = 0;
            bookingIdVisibility = 0;
            netCostVisibility = 0;
            bookingFeesVisibility = 0;
            eventNameVisibility = 0;
            totalCostVisibility = 0;
            screenNameVisibility = 0;
            ticketQuantityVisibility = 0;
            venueNameVisibility = 0;
        }
        // Views are written only after all values are computed, so each dirty pass sets every text
        // and visibility together.
        if ((flags & 3) != 0) {
            this.gstLayout.setVisibility(gstVisibility);
            this.netCostRow.setVisibility(netCostVisibility);
            this.bookingFeesRow.setVisibility(bookingFeesVisibility);
            this.totalCostRow.setVisibility(totalCostVisibility);
            this.screenNameRow.setVisibility(screenNameVisibility);
            this.showDateTimeRow.setVisibility(showDateTimeVisibility);
            this.seatInfoRow.setVisibility(seatInfoVisibility);
            // The text is set even when its row is hidden, so a row shown later by a new model
            // already holds the current value.
            TextViewBindings.setText(this.bookingFeesView, bookingFees);
            TextViewBindings.setText(this.bookingIdView, bookingIdLabel);
            this.bookingIdView.setVisibility(bookingIdVisibility);
            TextViewBindings.setText(this.showDateTimeView, showDateTime);
            TextViewBindings.setText(this.footerView, footerLabel);
            TextViewBindings.setText(this.headerView, headerLabel);
            TextViewBindings.setText(this.eventNameView, eventName);
            this.eventNameView.setVisibility(eventNameVisibility);
            TextViewBindings.setText(this.netCostView, netCost);
            TextViewBindings.setText(this.screenNameView, screenName);
            TextViewBindings.setText(this.seatInfoView, seatInfo);
            TextViewBindings.setText(this.ticketQuantityView, ticketsLabel);
            this.ticketQuantityView.setVisibility(ticketQuantityVisibility);
            TextViewBindings.setText(this.totalCostView, totalCost);
            TextViewBindings.setText(this.venueNameView, venueName);
            this.venueNameView.setVisibility(venueNameVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as executeBindings, so it cannot observe a half-cleared
            // flag word.
            return this.dirtyFlags != 0;
        }
    }
}
