/*
 * Binds the activity_seat_selection layout to six variables: show time, film, total price, an
 * observable holder of the selected seats, show date and total quantity. It also binds seven
 * nested bindings from the included icon and seat layouts. Each setter sets its own bit in
 * mDirtyFlags and requests a rebind. Show date, the seat holder, show time and the Seats object
 * inside the holder are observed as local fields 3, 1, 2 and 0, so their change events set the
 * same bits through onFieldChange. executeBindings clears the flags, recomputes only the texts
 * whose bits are set, writes them to views and nested bindings, and then runs every nested
 * binding. Bit 0x80 from invalidateAll refreshes everything, including the fixed fonts, icons and
 * legend entries.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.BR;
import com.dordafen.R;

public class ActivitySeatSelectionBinding extends ViewDataBinding {
    /**
     * The 24 binding slots hold includes registered under their parent slots. Slot 9 holds one
     * icon at slot 18, slot 3 holds two icons at slots 12 and 13, and slot 7 holds four seat
     * layouts at slots 14–17.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(24);
    static {
        sIncludes.setIncludes(9, new String[] {"icon"}, new int[] {18}, new int[] {R.layout.icon});
        sIncludes.setIncludes(3, new String[] {"icon","icon"}, new int[] {12,13}, new int[] {R.layout.icon,R.layout.icon});
        sIncludes.setIncludes(7, new String[] {"seat","seat","seat","seat"}, new int[] {14,15,16,17}, new int[] {R.layout.seat,R.layout.seat,R.layout.seat,R.layout.seat});
    }
    /**
     * The plain id views fill slots 19–23, after the bound views (0–11) and the includes (12–18).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgImage, 19);
        sViewsWithIds.put(R.id.rowLabelLeftLayout, 20);
        sViewsWithIds.put(R.id.seatsLayout, 21);
        sViewsWithIds.put(R.id.rowLabelRightLayout, 22);
        sViewsWithIds.put(R.id.fabIcon, 23);
    }
    // views
    public final android.widget.ImageView bgImage;
    public final com.dordafen.CustomView.IconView fabIcon;
    public final android.widget.ImageView filmPoster;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView31 and mboundView32 are the two icon includes inside container 3. mboundView71–74
     * are the four seat legend entries inside container 7. mboundView91 is the icon inside scroll
     * view 9.
     */
    private final com.dordafen.databinding.IconBinding mboundView31;
    private final com.dordafen.databinding.IconBinding mboundView32;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final com.dordafen.databinding.SeatBinding mboundView71;
    private final com.dordafen.databinding.SeatBinding mboundView72;
    private final com.dordafen.databinding.SeatBinding mboundView73;
    private final com.dordafen.databinding.SeatBinding mboundView74;
    private final android.widget.TextView mboundView8;
    private final android.widget.HorizontalScrollView mboundView9;
    private final com.dordafen.databinding.IconBinding mboundView91;
    public final android.widget.LinearLayout rowLabelLeftLayout;
    public final android.widget.LinearLayout rowLabelRightLayout;
    public final android.widget.LinearLayout seatsLayout;
    private com.dordafen.models.ShowTime mShowTime;
    private com.dordafen.models.Film mFilm;
    private java.lang.Double mTotalPrice;
    /**
     * The holder itself is observed as local field 2. The Seats object it currently contains is
     * observed separately as local field 0, and executeBindings re-registers that field on each
     * pass that reads it.
     */
    private android.databinding.ObservableField<com.dordafen.models.Seats> mSelectedSeats;
    private com.dordafen.models.ShowDate mShowDate;
    private java.lang.Integer mTotalQty;

    // getters
    public com.dordafen.models.ShowTime getShowTime() {
        return mShowTime;
    }
    public com.dordafen.models.Film getFilm() {
        return mFilm;
    }
    public java.lang.Double getTotalPrice() {
        return mTotalPrice;
    }
    public android.databinding.ObservableField<com.dordafen.models.Seats> getSelectedSeats() {
        return mSelectedSeats;
    }
    public com.dordafen.models.ShowDate getShowDate() {
        return mShowDate;
    }
    public java.lang.Integer getTotalQty() {
        return mTotalQty;
    }
    // setters
    public void setShowTime(com.dordafen.models.ShowTime ShowTime) {
        // Moves the change listener for local field 3 from the previous show time to this one. Its
        // events then set bit 0x8 through onChangeShowTime.
        updateRegistration(3, ShowTime);
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showTime);
        super.requestRebind();
    }
    public void setFilm(com.dordafen.models.Film Film) {
        // Film is not registered for change listening. Edits inside the same Film object appear
        // only after setFilm or invalidateAll runs again. The same holds for total price and total
        // quantity.
        this.mFilm = Film;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.film);
        super.requestRebind();
    }
    public void setTotalPrice(java.lang.Double TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.totalPrice);
        super.requestRebind();
    }
    public void setSelectedSeats(android.databinding.ObservableField<com.dordafen.models.Seats> SelectedSeats) {
        // Registered as local field 2. Replacing the holder's content fires a change that sets bit
        // 0x4 and rereads the seat names.
        updateRegistration(2, SelectedSeats);
        this.mSelectedSeats = SelectedSeats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedSeats);
        super.requestRebind();
    }
    public void setShowDate(com.dordafen.models.ShowDate ShowDate) {
        // Registered as local field 1. Its change events set bit 0x2, the same bit this setter
        // uses.
        updateRegistration(1, ShowDate);
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDate);
        super.requestRebind();
    }
    public void setTotalQty(java.lang.Integer TotalQty) {
        this.mTotalQty = TotalQty;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.totalQty);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets setters and field changes that arrive during
        // this pass set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        java.lang.String showDateDisplayDateShowTimeTime = null;
        com.dordafen.models.ShowTime showTime = mShowTime;
        java.lang.String totalPriceDouble = null;
        java.lang.String filmImage = null;
        com.dordafen.models.Film film = mFilm;
        java.lang.Double totalPrice = mTotalPrice;
        com.dordafen.models.Seats selectedSeatsGet = null;
        java.lang.String totalQtyIntegerPax = null;
        android.databinding.ObservableField<com.dordafen.models.Seats> selectedSeats = mSelectedSeats;
        java.lang.String showDateDisplayDate = null;
        com.dordafen.models.ShowDate showDate = mShowDate;
        boolean selectedSeatsGetSeatNamesSeatsEmpty = false;
        java.lang.String selectedSeatsGetSeatNames = null;
        java.lang.String filmFilmName = null;
        java.lang.Integer totalQty = mTotalQty;
        java.lang.String selectedSeatsGetSeatNamesSeatsEmptyBoolTrueSelectedSeatsGetSeatNames = null;

        java.lang.String showTimeTime = null;

        // Mask 0x90 joins the total price bit 0x10 with the invalidate bit 0x80. String.valueOf on
        // a null Double gives "null", and that string is what setCurrency receives.
        if ((dirtyFlags & 0x90L) != 0) {
                // read String.valueOf(totalPrice)
                totalPriceDouble = String.valueOf(totalPrice);
        }

        // Mask 0xa0 joins the quantity bit 0x20 with 0x80. For example, a quantity of 3 gives "3
        // Pax", and a null quantity gives "null Pax".
        if ((dirtyFlags & 0xa0L) != 0) {
                // read String.valueOf(totalQty)
                totalQtyIntegerPax = String.valueOf(totalQty);
                // read String.valueOf(totalQty) + " Pax"
                totalQtyIntegerPax = totalQtyIntegerPax + " Pax";
        }

        // Mask 0x8a joins the show date bit 0x2, the show time bit 0x8 and 0x80. Both parts are
        // always joined, so a change to either one rebuilds the whole string. A missing side
        // prints as "null"; a date text D with a null time gives "D / null".
        if ((dirtyFlags & 0x8aL) != 0) {
                if (showDate != null) {
                    // read showDate.displayDate
                    showDateDisplayDate = showDate.getDisplayDate();
                }
                if (showTime != null) {
                    // read showTime.time
                    showTimeTime = showTime.getTime();
                }


                // read showDate.displayDate + " / "
                showDateDisplayDateShowTimeTime = showDateDisplayDate + " / ";
                // read showDate.displayDate + " / " + showTime.time
                showDateDisplayDateShowTimeTime = showDateDisplayDateShowTimeTime + showTimeTime;
        }

        // Mask 0x85 joins the Seats object bit 0x1, the holder bit 0x4 and 0x80.
        if ((dirtyFlags & 0x85L) != 0) {
                if (selectedSeats != null) {
                    // read selectedSeats.get()
                    selectedSeatsGet = selectedSeats.get();
                }
            // Points local field 0 at whatever Seats the holder now contains, so later edits to
            // that object set bit 0x1. When the holder or its content is null, the old
            // registration is dropped.
            updateRegistration(0, selectedSeatsGet);


                if (selectedSeatsGet != null) {
                    // read selectedSeats.get().getSeatNames()
                    selectedSeatsGetSeatNames = selectedSeatsGet.getSeatNames();
                }


                // read selectedSeats.get().getSeatNames() == null
                selectedSeatsGetSeatNamesSeatsEmpty = selectedSeatsGetSeatNames == null;
            if((dirtyFlags & 0x85L) != 0) {
                if(selectedSeatsGetSeatNamesSeatsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Mask 0xc0 joins the film bit 0x40 with 0x80. A null film leaves both the poster image
        // and the name null.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (film != null) {
                    // read film.image
                    filmImage = film.getImage();
                    // read film.filmName
                    filmFilmName = film.getFilmName();
                }
        }

        // Seat names that are null are shown as "--". Any non-null string, even an empty one, is
        // shown as it is.
        if ((dirtyFlags & 0x85L) != 0) {
                // read selectedSeats.get().getSeatNames() == null ? "--" : selectedSeats.get().getSeatNames()
                selectedSeatsGetSeatNamesSeatsEmptyBoolTrueSelectedSeatsGetSeatNames = ((selectedSeatsGetSeatNamesSeatsEmpty) ? ("--") : (selectedSeatsGetSeatNames));
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView91.setText(selectedSeatsGetSeatNamesSeatsEmptyBoolTrueSelectedSeatsGetSeatNames);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The poster loads from the film's image value. The third argument is passed as null.
            com.dordafen.utils.BindingUtils.loadImage(this.filmPoster, filmImage, (String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, filmFilmName);
        }
        // Only a full invalidation reaches this block, so these fixed fonts, icons, colors and
        // legend labels are set after construction and again on each invalidateAll. A setter alone
        // never resets them.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dordafen.utils.BindingUtils.setFont(this.mboundView10, "muli");
            com.dordafen.utils.BindingUtils.setFont(this.mboundView11, "muli");
            this.mboundView31.setColor(android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.app_color));
            this.mboundView31.setIcon(getRoot().getResources().getString(R.string.icon_event_available));
            this.mboundView32.setIcon(getRoot().getResources().getString(R.string.icon_person));
            com.dordafen.utils.BindingUtils.setFont(this.mboundView4, "muli");
            com.dordafen.utils.BindingUtils.setFont(this.mboundView5, "muli");
            this.mboundView71.setImage(getDrawableFromResource(getRoot(), R.drawable.booked));
            this.mboundView71.setText("Your Seat");
            this.mboundView72.setImage(getDrawableFromResource(getRoot(), R.drawable.seat));
            this.mboundView72.setText("Available");
            this.mboundView73.setImage(getDrawableFromResource(getRoot(), R.drawable.sold));
            this.mboundView73.setText("Sold");
            this.mboundView74.setImage(getDrawableFromResource(getRoot(), R.drawable.locked));
            this.mboundView74.setText("Locked");
            com.dordafen.utils.BindingUtils.setFont(this.mboundView8, "muli");
            this.mboundView91.setIcon(getRoot().getResources().getString(R.string.icon_seat));
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The currency text is set on the same text view that received the fixed font in the
            // 0x80 block.
            com.dordafen.utils.BindingUtils.setCurrency(this.mboundView11, totalPriceDouble);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The text is set on the nested icon binding, which updates its own views when
            // executePendingBindings runs below.
            this.mboundView31.setText(showDateDisplayDateShowTimeTime);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView32.setText(totalQtyIntegerPax);
        }
        // Every nested binding runs at the end of each pass, whether or not a bit was set. Values
        // just pushed into them by setText, setIcon, setColor or setImage therefore reach their
        // views in this same pass.
        mboundView31.executePendingBindings();
        mboundView32.executePendingBindings();
        mboundView71.executePendingBindings();
        mboundView72.executePendingBindings();
        mboundView73.executePendingBindings();
        mboundView74.executePendingBindings();
        mboundView91.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Dispatches a BR id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.showTime :
                setShowTime((com.dordafen.models.ShowTime) variable);
                break;
            case BR.film :
                setFilm((com.dordafen.models.Film) variable);
                break;
            case BR.totalPrice :
                setTotalPrice((java.lang.Double) variable);
                break;
            case BR.selectedSeats :
                setSelectedSeats((android.databinding.ObservableField<com.dordafen.models.Seats>) variable);
                break;
            case BR.showDate :
                setShowDate((com.dordafen.models.ShowDate) variable);
                break;
            case BR.totalQty :
                setTotalQty((java.lang.Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces all pending bits, and every mask tested in
                // executeBindings includes 0x80, so the next pass recomputes every value. Each
                // nested binding is also invalidated, so its own views refresh fully.
                mDirtyFlags = 0x80L;
        }
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView73.invalidateAll();
        mboundView74.invalidateAll();
        mboundView91.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work if this binding's flags are nonzero or if any of the seven nested
     * bindings has pending work. It stops at the first one found.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView73.hasPendingBindings()) {
            return true;
        }
        if (mboundView74.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration: 0 is the held Seats, 1 is show
        // date, 2 is the seat holder and 3 is show time. Returning true tells the base class the
        // change affects bindings. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedSeat((com.dordafen.models.Seats) object, fieldId);
            case 1 :
                return onChangeShowDate((com.dordafen.models.ShowDate) object, fieldId);
            case 2 :
                return onChangeSelectedSeats((android.databinding.ObservableField<com.dordafen.models.Seats>) object, fieldId);
            case 3 :
                return onChangeShowTime((com.dordafen.models.ShowTime) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which falls under mask 0x85, so only the seat names text is recomputed.
     */
    private boolean onChangeSelectedSeat(com.dordafen.models.Seats object, int fieldId) {
        // Only BR._all is handled, which is a whole-object change. Other field ids are ignored
        // and cause no rebind.
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * A show date change sets bit 0x2, and mask 0x8a then rebuilds the date and time line.
     */
    private boolean onChangeShowDate(com.dordafen.models.ShowDate object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * A change in the holder's content sets bit 0x4. The next pass reads the new Seats,
     * re-registers field 0 to it and refreshes the seat names.
     */
    private boolean onChangeSelectedSeats(android.databinding.ObservableField<com.dordafen.models.Seats> object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A show time change sets bit 0x8, which shares the 0x8a group with show date.
     */
    private boolean onChangeShowTime(com.dordafen.models.ShowTime object, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public ActivitySeatSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Declares four observed local fields, matching ids 0–3 used by updateRegistration.
        super(bindingComponent, root, 4);
        // mapBindings fills all 24 slots, creating nested binding objects for the include slots
        // registered in sIncludes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.bgImage = (android.widget.ImageView) bindings[19];
        this.fabIcon = (com.dordafen.CustomView.IconView) bindings[23];
        this.filmPoster = (android.widget.ImageView) bindings[2];
        this.filmPoster.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Include slots hold binding objects rather than views, so no tag is cleared for them.
        this.mboundView31 = (com.dordafen.databinding.IconBinding) bindings[12];
        this.mboundView32 = (com.dordafen.databinding.IconBinding) bindings[13];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.dordafen.databinding.SeatBinding) bindings[14];
        this.mboundView72 = (com.dordafen.databinding.SeatBinding) bindings[15];
        this.mboundView73 = (com.dordafen.databinding.SeatBinding) bindings[16];
        this.mboundView74 = (com.dordafen.databinding.SeatBinding) bindings[17];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.HorizontalScrollView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.dordafen.databinding.IconBinding) bindings[18];
        this.rowLabelLeftLayout = (android.widget.LinearLayout) bindings[20];
        this.rowLabelRightLayout = (android.widget.LinearLayout) bindings[22];
        this.seatsLayout = (android.widget.LinearLayout) bindings[21];
        // invalidateAll runs only after every field is assigned, because it calls into each nested
        // binding.
        setRootTag(root);
        invalidateAll();
    }
    public static ActivitySeatSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeatSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySeatSelectionBinding)DataBindingUtil.<ActivitySeatSelectionBinding>inflate(inflater, com.dordafen.R.layout.activity_seat_selection, root, attachToRoot, bindingComponent);
    }
    public static ActivitySeatSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeatSelectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then checks the root tag before building the binding.
        return bind(inflater.inflate(com.dordafen.R.layout.activity_seat_selection, null, false), bindingComponent);
    }
    public static ActivitySeatSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySeatSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted. Any other tag, or no tag, throws
        // RuntimeException.
        if ("layout/activity_seat_selection_0".equals(view.getTag())) {
            return new ActivitySeatSelectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
