/*
 * Binds the ticket-detail screen to one Ticket, showing its schedule date and time as text on an
 * included icon view. setTicket sets bit 1 and invalidateAll sets bit 2. executeBindings takes and
 * clears the flags, builds the text when either bit is set and applies the fixed icon styling only
 * on a full refresh. The Ticket is not observed, so only a new setTicket call refreshes the text.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.FilmSchedule;
import com.dordafen.models.Ticket;
import com.dordafen.utils.DateUtils;
import com.viewpagerindicator.CirclePageIndicator;

public class ActivityTicketDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private Ticket mTicket;
    private long mDirtyFlags = -1L;
    public final ImageView bgImage;
    public final CirclePageIndicator indicator;
    private final FrameLayout rootFrame;
    private final LinearLayout topLayout;
    private final LinearLayout infoLayout;
    private final IconBinding infoIcon;

    public ActivityTicketDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable ids, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 are tagged views, 3 is the included icon binding, and 4 and 5 are
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[4];
        this.indicator = (CirclePageIndicator) bindings[5];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.infoIcon = (IconBinding) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh; mask 3 also covers it, so the text is rebuilt along with
            // the styling.
            this.mDirtyFlags = 2L;
        }

        this.infoIcon.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.infoIcon.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the ticket is accepted; anything else returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.ticket:
                this.setTicket((Ticket) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setTicket(Ticket ticket) {
        this.mTicket = ticket;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    public Ticket getTicket() {
        return this.mTicket;
    }

    /**
     * Nothing is ever registered, so there is never a field change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a setTicket that arrives mid-pass is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String ticketString = null;
        String filmScheduleString = null;
        String showDateString = null;
        Ticket ticket = this.mTicket;
        FilmSchedule ticketFilmSchedule = null;
        String showTimeString = null;
        // Runs on a new ticket (bit 1) or a full refresh (bit 2).
        if ((dirtyFlags & 3L) != 0L) {
            if (ticket != null) {
                ticketFilmSchedule = ticket.getFilmSchedule();
            }

            // A null ticket or schedule leaves both strings null, and those nulls are still handed
            // to DateUtils below.
            if (ticketFilmSchedule != null) {
                // The names don't match the contents: filmScheduleString first holds the date and
                // showDateString the time, and both are reused below for partial results.
                filmScheduleString = ticketFilmSchedule.getDate();
                showDateString = ticketFilmSchedule.getTime();
            }

            // Builds " <date> / <time>"
            ticketString = DateUtils.getShowDate(filmScheduleString);
            showTimeString = DateUtils.getTimeFrom24(showDateString);
            filmScheduleString = " " + ticketString;
            showDateString = filmScheduleString + " / ";
            ticketString = showDateString + showTimeString;
        }

        // The colour, glyph and size 25 depend on no variable, so they are set only when the whole
        // binding is invalidated.
        if ((dirtyFlags & 2L) != 0L) {
            this.infoIcon.setColor(DynamicUtil.getColorFromResource(this.getRoot(), R.color.app_color));
            this.infoIcon.setIcon(this.getRoot().getResources().getString(R.string.icon_local_play));
            this.infoIcon.setIconSize(25);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.infoIcon.setText(ticketString);
        }

        // Runs the included binding now, so the text and styling set above reach its views in this
        // pass.
        this.infoIcon.executePendingBindings();
    }

    public static ActivityTicketDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTicketDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ticket_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityTicketDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then requires the root tag check in bind to pass.
        return bind(inflater.inflate(R.layout.activity_ticket_detail, null, false), bindingComponent);
    }

    public static ActivityTicketDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag and reports the tag it found.
        if (!"layout/activity_ticket_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityTicketDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // infoLayout at index 2 hosts the icon include, whose binding takes slot 3.
        sIncludes.setIncludes(2, new String[]{"icon"}, new int[]{3}, new int[]{R.layout.icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImage, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }
}
