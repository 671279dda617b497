/*
 * Binds one ticket-history list row: a Ticket's film, booking and schedule data fill a poster
 * image, several text views and two included icon layouts. setTicket (or setVariable with
 * BR.ticket) marks the dirty mask and requests a rebind. executeBindings later takes and clears
 * that mask under the object lock, reads the ticket's nested objects null-safely and pushes the
 * values into the views. A full invalidation also applies fixed fonts, icons and a color, and it
 * cascades into both included icon bindings, whose pending bindings run at the end of every pass.
 * Rows are created through the static inflate or bind factories, which check the root's layout
 * tag.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Film;
import com.dordafen.models.FilmSchedule;
import com.dordafen.models.Ticket;
import com.dordafen.models.TicketBooking;
import com.dordafen.utils.BindingUtils;
import com.dordafen.utils.DateUtils;

public class ListItemHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView filmPoster;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final IconBinding mboundView21;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final IconBinding mboundView41;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private Ticket mTicket;

    // bit 0: ticket changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    static {
        // Eleven slots: indices 0 to 8 are views of this layout, while 9 and 10 hold the bindings
        // of the two included icon layouts placed inside containers 2 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"icon"},
                new int[]{9}, new int[]{R.layout.icon});
        sIncludes.setIncludes(4, new String[]{"icon"},
                new int[]{10}, new int[]{R.layout.icon});
        // No view is looked up by id, so every field below comes from a binding index.
        sViewsWithIds = null;
    }

    public ListItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument 0 means no observable fields are tracked, so changes to a Ticket's
        // own properties never trigger a rebind; only a new setTicket call does.
        super(bindingComponent, root, 0);
        // Fills the array from the view tree in the slot layout described by sIncludes, which the
        // casts below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.filmPoster = (ImageView) bindings[1];
        // Each mapped view's layout tag is cleared once it is bound; setRootTag then stores this
        // binding on the root.
        this.filmPoster.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Included layouts come back as IconBinding objects rather than views, so no tag is
        // cleared for them.
        this.mboundView21 = (IconBinding) bindings[9];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (IconBinding) bindings[10];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so fonts, icons and the color are applied even if no ticket is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included icons are invalidated too, because their values are set here but rebound
        // only by their own executePendingBindings.
        mboundView21.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.ticket:
                setTicket((Ticket) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0 so the next pass refreshes all ticket-derived text and the poster but not the
     * fonts or icons; a null ticket is accepted and leaves every derived value null.
     */
    public void setTicket(Ticket ticket) {
        this.mTicket = ticket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its ticket variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    public Ticket getTicket() {
        return mTicket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filmMasterImage = null;
        java.lang.String filmSchedule_Date = null;
        com.dordafen.models.Film.FilmMaster filmMaster = null;
        com.dordafen.models.TicketBooking ticketTicketBooking = null;
        java.lang.String showDateTime = null;
        java.lang.String ticketBookingNoOfSeats = null;
        java.lang.String filmScheduleScreenNo = null;
        com.dordafen.models.Ticket ticket = mTicket;
        java.lang.String filmMasterFilmName = null;
        java.lang.String loadImageFilmMasterImage = null;
        java.lang.String seats = null;
        java.lang.String filmSchedule_Time = null;
        java.lang.String ticketBookingConfirmationId = null;
        com.dordafen.models.FilmSchedule ticketFilmSchedule = null;

        // Runs for bit 0 or bit 1; each nested read below is guarded, so a ticket missing its
        // film, booking or schedule leaves those locals null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ticket != null) {
                // read ticket.filmMaster
                filmMaster = ticket.getFilmMaster();
                // read ticket.ticketBooking
                ticketTicketBooking = ticket.getTicketBooking();
                // read ticket.filmSchedule
                ticketFilmSchedule = ticket.getFilmSchedule();
            }


            if (filmMaster != null) {
                // read ticket.filmMaster.image
                filmMasterImage = filmMaster.image;
                // read ticket.filmMaster.filmName
                filmMasterFilmName = filmMaster.filmName;
            }
            if (ticketTicketBooking != null) {
                // read ticket.ticketBooking.noOfSeats
                ticketBookingNoOfSeats = ticketTicketBooking.getNoOfSeats();
                // read ticket.ticketBooking.confirmationId
                ticketBookingConfirmationId = ticketTicketBooking.getConfirmationId();
            }
            if (ticketFilmSchedule != null) {
                // read ticket.filmSchedule.Date
                filmSchedule_Date = ticketFilmSchedule.getDate();
                // read ticket.filmSchedule.ScreenNo
                filmScheduleScreenNo = ticketFilmSchedule.getScreenNo();
                // read ticket.filmSchedule.Time
                filmSchedule_Time = ticketFilmSchedule.getTime();
            }


            // read ticket.filmMaster.image
            loadImageFilmMasterImage = filmMasterImage;
            // read " " + (ticket.ticketBooking.noOfSeats)
            seats = " " + (ticketBookingNoOfSeats);
            // read DateUtils.getShowDate(ticket.filmSchedule.Date) + " / " + DateUtils.getTimeFrom24(ticket.filmSchedule.Time)
            showDateTime = DateUtils.getShowDate(filmSchedule_Date) + " / " + DateUtils.getTimeFrom24(filmSchedule_Time);
        }
        // Uses the same condition as the reads above, so every value pushed here was computed in
        // this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The film's image value goes to BindingUtils.loadImage with a null third argument.
            BindingUtils.loadImage(this.filmPoster, loadImageFilmMasterImage, null);
            this.mboundView21.setText(showDateTime);
            TextViewBindingAdapter.setText(this.mboundView3, filmMasterFilmName);
            this.mboundView41.setText(seats);
            TextViewBindingAdapter.setText(this.mboundView7, filmScheduleScreenNo);
            TextViewBindingAdapter.setText(this.mboundView8, ticketBookingConfirmationId);
        }
        // Bit 1 only: this styling never depends on the ticket, so a plain setTicket skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView21.setColor(DynamicUtil.getColorFromResource(getRoot(), R.color.app_color));
            this.mboundView21.setIcon(getRoot().getResources().getString(R.string.icon_local_play));
            BindingUtils.setFont(this.mboundView3, "muli");
            this.mboundView41.setIcon(getRoot().getResources().getString(R.string.icon_person));
            this.mboundView41.setIconSize(22);
            BindingUtils.setFont(this.mboundView5, "muli");
            BindingUtils.setFont(this.mboundView6, "muli");
            BindingUtils.setFont(this.mboundView7, "muli");
            BindingUtils.setFont(this.mboundView8, "muli");
        }
        // Runs after this row has handed its values to the icons, so their views update within the
        // same pass.
        mboundView21.executePendingBindings();
        mboundView41.executePendingBindings();
    }

    public static ListItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_history and constructs this class for it.
        return (ListItemHistoryBinding)DataBindingUtil.<ListItemHistoryBinding>inflate(inflater, com.dordafen.R.layout.list_item_history, root, attachToRoot, bindingComponent);
    }
    public static ListItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds; bind rejects any view whose tag is not this
        // layout's.
        return bind(inflater.inflate(com.dordafen.R.layout.list_item_history, null, false), bindingComponent);
    }
    public static ListItemHistoryBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemHistoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The layout's root must carry exactly this tag string; any other tag, or none, throws.
        if (!"layout/list_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHistoryBinding(bindingComponent, view);
    }
}
