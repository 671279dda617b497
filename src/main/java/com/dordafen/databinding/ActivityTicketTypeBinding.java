/*
 * Connects the ticket-type screen's views to five bound values: total price, total quantity, show
 * date, show time and film. Each setter records its value, marks its own bit in mDirtyFlags and
 * requests a rebind. Observable changes come back through onFieldChange and mark the same bits.
 * executeBindings then takes and clears the flags under the lock, computes only the texts whose
 * bits are set and pushes them into the views and the two included icon bindings. The static
 * inflate and bind methods are the entry points, and all of them end in the constructor, which
 * maps the view tree once.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.CustomView.IconView;
import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Film;
import com.dordafen.models.ShowDate;
import com.dordafen.models.ShowTime;
import com.dordafen.utils.BindingUtils;

public class ActivityTicketTypeBinding extends ViewDataBinding {
    /**
     * Slot table for the two included "icon" layouts, sized to the same 16 binding slots the
     * constructor maps.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include inside the view at slot 7 (the quantity row) fills slot 12, and the one
        // inside slot 3 (the date row) fills slot 11. These match the IconBinding casts in the
        // constructor.
        sIncludes.setIncludes(7, new String[]{"icon"}, new int[]{12}, new int[]{R.layout.icon});
        sIncludes.setIncludes(3, new String[]{"icon"}, new int[]{11}, new int[]{R.layout.icon});
        // Views found by resource id rather than by binding tag, placed in slots 13 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImage, 13);
        sViewsWithIds.put(R.id.ticketTypesLayout, 14);
        sViewsWithIds.put(R.id.fabIcon, 15);
    }

    public final ImageView bgImage;
    public final IconView fabIcon;
    public final ImageView filmPoster;
    public final LinearLayout ticketTypesLayout;
    private final FrameLayout frameContainer;
    private final LinearLayout infoLayout;
    private final TextView totalPriceText;
    private final LinearLayout dateTimeLayout;
    private final IconBinding dateTimeIcon;
    private final TextView filmNameText;
    private final TextView subtitleText;
    private final LinearLayout quantityLayout;
    private final LinearLayout qtyLayout;
    private final IconBinding qtyIcon;
    private final TextView qtyLabelText;
    private final TextView priceLabelText;
    /**
     * One bit per input: 0x1 total price, 0x2 quantity, 0x4 show date, 0x8 show time and 0x10
     * film. Bit 0x20 means "everything", and the constructor's invalidateAll replaces the starting
     * value with it.
     */
    private long mDirtyFlags = -1;
    private ObservableDouble totalPrice;
    private ObservableInt totalQty;
    private ShowDate showDate;
    private Film film;
    private ShowTime showTime;

    public ActivityTicketTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable slots; updateRegistration uses ids 0 to 3.
        super(bindingComponent, root, 4);
        // Walks the root once and returns every tagged, included or id-listed view in its slot
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[13];
        this.fabIcon = (IconView) bindings[15];
        this.filmPoster = (ImageView) bindings[2];
        // Clearing the binding tag after mapping keeps the view's tag free for other uses.
        this.filmPoster.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.totalPriceText = (TextView) bindings[10];
        this.totalPriceText.setTag(null);
        this.dateTimeLayout = (LinearLayout) bindings[3];
        this.dateTimeLayout.setTag(null);
        this.dateTimeIcon = (IconBinding) bindings[11];
        this.filmNameText = (TextView) bindings[4];
        this.filmNameText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.quantityLayout = (LinearLayout) bindings[6];
        this.quantityLayout.setTag(null);
        this.qtyLayout = (LinearLayout) bindings[7];
        this.qtyLayout.setTag(null);
        this.qtyIcon = (IconBinding) bindings[12];
        this.qtyLabelText = (TextView) bindings[8];
        this.qtyLabelText.setTag(null);
        this.priceLabelText = (TextView) bindings[9];
        this.priceLabelText.setTag(null);
        this.ticketTypesLayout = (LinearLayout) bindings[14];
        // The root tag links the root view to this binding so it can be looked up again later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough, because every mask in executeBindings includes 0x20 and
            // so each block runs on the next pass.
            mDirtyFlags = 0x20L;
        }
        // The included icon bindings keep their own flags, so they are invalidated as well.
        dateTimeIcon.invalidateAll();
        qtyIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A local flag is checked first, then each included binding, so a pending change in
            // either icon also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateTimeIcon.hasPendingBindings()) {
            return true;
        }
        if (qtyIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id this layout does not declare, so callers can tell the
        // variable was ignored.
        boolean variableSet = true;
        switch (variableId) {
            case BR.totalPrice:
                setTotalPrice((ObservableDouble) variable);
                break;
            case BR.totalQty:
                setTotalQty((ObservableInt) variable);
                break;
            case BR.showDate:
                setShowDate((ShowDate) variable);
                break;
            case BR.film:
                setFilm((Film) variable);
                break;
            case BR.showTime:
                setShowTime((ShowTime) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTotalPrice(ObservableDouble totalPrice) {
        // Slot 0 starts listening to the new observable and stops listening to the old one, so
        // later set() calls on it reach onFieldChange.
        updateRegistration(0, totalPrice);
        this.totalPrice = totalPrice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalPrice);
        super.requestRebind();
    }

    public ObservableDouble getTotalPrice() {
        return totalPrice;
    }

    public void setTotalQty(ObservableInt totalQty) {
        updateRegistration(1, totalQty);
        this.totalQty = totalQty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalQty);
        super.requestRebind();
    }

    public ObservableInt getTotalQty() {
        return totalQty;
    }

    public void setShowDate(ShowDate showDate) {
        updateRegistration(2, showDate);
        this.showDate = showDate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDate);
        super.requestRebind();
    }

    public ShowDate getShowDate() {
        return showDate;
    }

    public void setFilm(Film film) {
        // Unlike the other setters, this one makes no updateRegistration call, so the film bit
        // 0x10 is set only here.
        this.film = film;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.film);
        super.requestRebind();
    }

    public Film getFilm() {
        return film;
    }

    public void setShowTime(ShowTime showTime) {
        updateRegistration(3, showTime);
        this.showTime = showTime;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showTime);
        super.requestRebind();
    }

    public ShowTime getShowTime() {
        return showTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in the matching setter. Any other
        // id is reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeTotalPrice((ObservableDouble) object, fieldId);
            case 1:
                return onChangeTotalQty((ObservableInt) object, fieldId);
            case 2:
                return onChangeShowDate((ShowDate) object, fieldId);
            case 3:
                return onChangeShowTime((ShowTime) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotalPrice(ObservableDouble totalPrice, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the bit; any other property id returns false, and
            // no rebind follows it.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTotalQty(ObservableInt totalQty, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeShowDate(ShowDate showDate, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeShowTime(ShowTime showTime, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String totalPriceTextTotalPrice = null;
        String totalQtyTextTotalQty = null;
        String dateTimeTextDisplayDateExtraTextTime = null;
        String filmPosterUrl = null;
        String filmNameTextFilmName = null;
        ObservableDouble totalPrice = this.totalPrice;
        double totalPriceTotalPrice = 0;
        ObservableInt totalQty = this.totalQty;
        String dateTimeTextExtraText = null;
        String showDateDisplayDate = null;
        int totalQtyTotalQty = 0;
        ShowDate showDate = this.showDate;
        ShowTime showTime = this.showTime;
        String showTimeTime = null;
        Film film = this.film;

        // 0x2c is 0x20 | 0x8 | 0x4: the date text is rebuilt when the date, the time or everything
        // changes.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read showDate.displayDate
            if (showDate != null) {
                showDateDisplayDate = showDate.getDisplayDate();
            }
            // read showTime.time
            if (showTime != null) {
                showTimeTime = showTime.getTime();
            }
            // showDate.displayDate + " / " + showTime.time
            dateTimeTextExtraText = (showDateDisplayDate) + (" / ");
            // For example, a display date of "Mon 3" and a time of "19:30" give "Mon 3 / 19:30".
            dateTimeTextDisplayDateExtraTextTime = (dateTimeTextExtraText) + (showTimeTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // read totalPrice.get()
            if (totalPrice != null) {
                // With no observable set, the price stays 0.0.
                totalPriceTotalPrice = totalPrice.get();
            }
            // For example, 12.5 becomes "12.5", and BindingUtils.setCurrency later receives that
            // string.
            totalPriceTextTotalPrice = String.valueOf(totalPriceTotalPrice);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read totalQty.get()
            if (totalQty != null) {
                totalQtyTotalQty = totalQty.get();
            }
            // With no observable set, the quantity shows "0".
            totalQtyTextTotalQty = String.valueOf(totalQtyTotalQty);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With film null, both the poster URL and the name stay null and are passed on to the
            // views as null.
            if (film != null) {
                // read film.getImage()
                filmPosterUrl = film.getImage();
                // read film.getFilmName()
                filmNameTextFilmName = film.getFilmName();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Each view update repeats the mask of the block that computed its value, so a value
            // is applied only in the pass that read it.
            BindingUtils.setCurrency(this.totalPriceText, totalPriceTextTotalPrice);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Fonts, the date icon's color and both icon glyphs depend on no variable, so they are
            // set only on a full invalidation.
            BindingUtils.setFont(this.totalPriceText, "muli");
            this.dateTimeIcon.setColor(DynamicUtil.getColorFromResource(getRoot(), R.color.app_color));
            this.dateTimeIcon.setIcon(getRoot().getResources().getString(R.string.icon_event_available));
            BindingUtils.setFont(this.filmNameText, "muli");
            BindingUtils.setFont(this.subtitleText, "muli");
            this.qtyIcon.setIcon(getRoot().getResources().getString(R.string.icon_person));
            BindingUtils.setFont(this.qtyLabelText, "muli");
            BindingUtils.setFont(this.priceLabelText, "muli");
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The third argument is null, so loadImage gets no extra string with the URL.
            BindingUtils.loadImage(this.filmPoster, filmPosterUrl, (String) null);
            TextViewBindingAdapter.setText(this.filmNameText, filmNameTextFilmName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.dateTimeIcon.setText(dateTimeTextDisplayDateExtraTextTime);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.qtyIcon.setText(totalQtyTextTotalQty);
        }
        // Runs the included icon bindings now, so their text and glyph changes appear in the same
        // pass as this layout's.
        this.dateTimeIcon.executePendingBindings();
        this.qtyIcon.executePendingBindings();
    }

    public static ActivityTicketTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTicketTypeBinding>inflate(inflater, R.layout.activity_ticket_type, root, attachToRoot, bindingComponent);
    }

    public static ActivityTicketTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root tag must still pass the check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_ticket_type, null, false), bindingComponent);
    }

    public static ActivityTicketTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTicketTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_ticket_type carries this tag. Any other view throws
        // before slots are mapped, which keeps the casts in the constructor from failing.
        if (!"layout/activity_ticket_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTicketTypeBinding(bindingComponent, view);
    }
}
