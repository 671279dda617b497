/*
 * Binds a Ticket and a SeatBooking to the nine views mapped from fragment_ticket: the scroll root,
 * a QR image and seven text views. Setters store a variable, set its bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. The seat inside the seat booking is also observed, so a change to any of
 * its properties reaches onFieldChange and redraws only the row-and-seat text. The static inflate
 * and bind methods build an instance from the layout and reject a view that lacks this layout's
 * root tag.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.FilmSchedule;
import com.dordafen.models.Seat;
import com.dordafen.models.SeatBooking;
import com.dordafen.models.Ticket;
import com.dordafen.models.TicketBooking;
import com.dordafen.utils.BindingUtils;
import com.dordafen.utils.NumberUtils;

public class FragmentTicketBinding extends ViewDataBinding {

    /**
     * Both stay null because the layout has no included layouts and no id-only views; mapBindings
     * receives them as such.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ImageView qrCodeView;
    private final TextView totalView;
    private final TextView seatTypeView;
    private final TextView extraLabelView;
    private final TextView confirmationIdView;
    private final TextView rowAndSeatView;
    private final TextView paymentLabelView;
    private final TextView screenNoView;
    private Ticket mTicket;
    private SeatBooking mSeatBooking;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to the initial-binding bit 0x8; bit meanings are listed after
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView scrollView;

    public FragmentTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields this binding can watch; local field id 0 is the
        // seat registered in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and returns the 9 tagged views in layout order; each index
        // below must match that order, and each tag is cleared once its view is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // bind nodes
        scrollView = (NestedScrollView) bindings[0];
            this.scrollView.setTag(null);
        this.qrCodeView = (ImageView) bindings[1];
            this.qrCodeView.setTag(null);
        this.seatTypeView = (TextView) bindings[2];
            this.seatTypeView.setTag(null);
        this.totalView = (TextView) bindings[3];
            this.totalView.setTag(null);
        this.confirmationIdView = (TextView) bindings[4];
            this.confirmationIdView.setTag(null);
        this.extraLabelView = (TextView) bindings[5];
            this.extraLabelView.setTag(null);
        this.rowAndSeatView = (TextView) bindings[6];
            this.rowAndSeatView.setTag(null);
        this.paymentLabelView = (TextView) bindings[7];
            this.paymentLabelView.setTag(null);
        this.screenNoView = (TextView) bindings[8];
            this.screenNoView.setTag(null);
        // Marks the root as belonging to this binding; invalidateAll then schedules the first
        // pass, which applies fonts and all texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing them: 0x8 alone is enough because every
                // mask tested in executeBindings (0xb, 0xa, 0xc and 0x8) includes it, so every
                // view refreshes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other id returns false so a caller can tell it was not consumed.
            if (BR.ticket == variableId) {
                // A value of the wrong type makes the cast throw ClassCastException.
                setTicket((Ticket) variable);
            }
            else if (BR.seatBooking == variableId) {
                setSeatBooking((SeatBooking) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTicket(Ticket Ticket) {
        // The field is written before the bit is set so the next executeBindings, which reads
        // mTicket, sees the new value; bit 0x4 refreshes the confirmation id and the screen
        // number.
        this.mTicket = Ticket;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }
    public Ticket getTicket() {
        return mTicket;
    }
    public void setSeatBooking(SeatBooking SeatBooking) {
        // Bit 0x2 refreshes the QR code, the seat type, the total and the row-and-seat text, and
        // it re-registers the observed seat.
        this.mSeatBooking = SeatBooking;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seatBooking);
        super.requestRebind();
    }
    public SeatBooking getSeatBooking() {
        return mSeatBooking;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only id registered, by updateRegistration(0, seat) in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSeat((Seat) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all (any property) marks the seat dirty; changes reported for a single property
     * are ignored and return false.
     */
    private boolean onChangeSeat(Seat Seat, int fieldId) {
        switch (fieldId) {
            // any property of the seat changed
            case BR._all :
                {
                    synchronized(this) {
                            // Bit 0x1 falls only inside mask 0xb, so a seat change re-reads the
                            // seat and the row-and-seat text but leaves the total, the QR code and
                            // the ticket texts as they are.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String total = null;
        String rowSeat = null;
        String seatType = null;
        TicketBooking ticketBooking = null;
        Ticket ticket = mTicket;
        String qrCode = null;
        SeatBooking seatBooking = mSeatBooking;
        String seatNo = null;
        String tax = null;
        String price = null;
        String confirmationId = null;
        Seat seat = null;
        String row = null;
        FilmSchedule filmSchedule = null;
        String screenNo = null;

        // 0xb covers seat, seatBooking or initial; the seat must be re-read when either the seat
        // itself or its owning booking changes.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa covers seatBooking or initial; a seat-only change skips this block and leaves
            // tax, price, seatType and qrCode null, which has no effect because their views are
            // written only under the same 0xa mask.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null seatBooking, tax or price, the total stays empty.
                if (seatBooking != null) {
                    // read seatBooking.tax
                    tax = seatBooking.getTax();
                    // read seatBooking.seatType
                    seatType = seatBooking.getSeatType();
                    // read seatBooking.price
                    price = seatBooking.getPrice();
                    // read seatBooking.qrCode
                    qrCode = seatBooking.getQrCode();
                }
                // Example: tax "10" and price "110" give a fare of 110.0 - 10.0 = 100.0, passed to
                // getCurrency as "100.0", and the three currency strings are joined as fare + tax
                // (Tax) = price; a tax or price that is not a number makes Double.parseDouble
                // throw NumberFormatException.
                if (tax != null && price != null) {
                // read NumberUtils.getCurrency(seatBooking.tax)
                String taxCurrency = NumberUtils.getCurrency(tax);
                // read Double.parseDouble(seatBooking.tax)
                double dblTax_1 = Double.parseDouble(tax);
                // read NumberUtils.getCurrency(seatBooking.price)
                String priceCurrency = NumberUtils.getCurrency(price);
                // read NumberUtils.getCurrency(String.valueOf(Double.parseDouble(seatBooking.price) - Double.parseDouble(seatBooking.tax)))
                String fareCurrency = NumberUtils.getCurrency(String.valueOf(Double.parseDouble(price) - dblTax_1));

                // fare + " + " + tax + " (Tax) = " + price
                total = fareCurrency + " + " + taxCurrency + " (Tax) = " + priceCurrency;
                }
            }
                // Read outside the 0xa block so a seat-only change (0x1) still finds the current
                // seat through mSeatBooking.
                if (seatBooking != null) {
                    // read seatBooking.seat
                    seat = seatBooking.getSeat();
                }
            // watch the seat for changes
            updateRegistration(0, seat);

                    // Example: row "C" and seatNo "12" give "C12"; with no seat both parts stay
                    // null, and string concatenation yields "nullnull".
                    if (seat != null) {
                        // read seat.seatNo
                        seatNo = seat.getSeatNo();
                        // read seat.row
                        row = seat.getRow();
                    }

                    // read row + seatNo
                    rowSeat = row + seatNo;
        }

        // 0xc covers ticket or initial; the confirmation id and the screen number come only from
        // the ticket, so seat and booking changes skip this block.
        if ((dirtyFlags & 0xcL) != 0) {

                // Each level is null-checked, so a missing ticket, booking or schedule leaves the
                // matching text null.
                if (ticket != null) {
                    // read ticket.ticketBooking
                    ticketBooking = ticket.getTicketBooking();
                    // read ticket.filmSchedule
                    filmSchedule = ticket.getFilmSchedule();
                }

                if (ticketBooking != null) {
                    // read ticketBooking.confirmationId
                    confirmationId = ticketBooking.getConfirmationId();
                }

                if (filmSchedule != null) {
                    // read filmSchedule.screenNo
                    screenNo = filmSchedule.getScreenNo();
                }
        }

            // View writes use the same masks as the reads above, so each view is touched only when
            // its inputs were recomputed.
            if ((dirtyFlags & 0xaL) != 0) {
                BindingUtils.loadQrCode(this.qrCodeView, qrCode);
                BindingUtils.humanize(this.seatTypeView, seatType);
                TextViewBindingAdapter.setText(this.totalView, total);
            }
            // Fonts are applied once, on the initial pass; the font names go to
            // BindingUtils.setFont as they stand.
            if ((dirtyFlags & 0x8L) != 0) {
                BindingUtils.setFont(this.seatTypeView, "paytone");
                BindingUtils.setFont(this.totalView, "muli");
                BindingUtils.setFont(this.confirmationIdView, "muli");
                BindingUtils.setFont(this.extraLabelView, "muli");
                BindingUtils.setFont(this.rowAndSeatView, "paytone");
                BindingUtils.setFont(this.paymentLabelView, "muli");
                BindingUtils.setFont(this.screenNoView, "paytone");
            }
            if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.confirmationIdView, confirmationId);
                TextViewBindingAdapter.setText(this.screenNoView, screenNo);
            }
            // Uses 0xb so the row-and-seat text also refreshes after a seat property change.
            if ((dirtyFlags & 0xbL) != 0) {
                TextViewBindingAdapter.setText(this.rowAndSeatView, rowSeat);
            }
    }
    /* flag mapping
        flag 0 (0x1L): seat
        flag 1 (0x2L): seatBooking
        flag 2 (0x4L): ticket
        flag 3 (0x8L): initial binding
    flag mapping end*/

    public static FragmentTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which inflates the layout under the given parent and
        // honours attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTicketBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ticket, root, attachToRoot, bindingComponent);
    }
    public static FragmentTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly through bind.
        return bind(inflater.inflate(R.layout.fragment_ticket, null, false), bindingComponent);
    }
    public static FragmentTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with a null tag also fails the check and throws; a
        // view from another layout is rejected the same way.
        if (!"layout/fragment_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTicketBinding(bindingComponent, view);
    }
}
