/*
 * Connects the show-time screen to a Film, a list of ShowTime entries and the selected date and
 * time, copying their values into views. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the lock, then
 * updates only the views whose inputs changed. Observable inputs are registered under local ids,
 * so changes inside them, or inside the object they currently hold, come back through
 * onFieldChange. Three included icon layouts have their own bindings, which are invalidated,
 * polled and executed along with this one.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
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

public class ActivityShowTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inputs set through the setters below; mFilm is never registered, so changes made inside a
     * Film after setFilm go unnoticed.
     */
    private Film mFilm;
    private ObservableArrayList<ShowTime> mList;
    private ObservableField<ShowDate> mSelectedShowDate;
    private ObservableField<ShowTime> mSelectedShowTime;
    // Bit mask of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    public final ImageView bgImage;
    public final IconView fabIcon;
    public final ImageView filmPoster;
    private final FrameLayout rootFrame;
    private final LinearLayout topLayout;
    private final TextView titleText;
    private final LinearLayout hallTypeLayout;
    private final IconBinding hallTypeIcon;
    private final TextView filmNameText;
    private final TextView labelText;
    private final LinearLayout timesHeader;
    private final LinearLayout dateLayout;
    private final TextView dateText;
    private final LinearLayout timeLayout;
    private final IconBinding timeIcon;
    public final IconBinding showDate;
    public final LinearLayout showDatesLayout;
    public final LinearLayout showTimesLayout;

    public ActivityShowTimeBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of local observable ids, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Fills an 18-slot array: indices 0 to 10 are tagged views, 11 to 13 are the included icon
        // bindings, and 14 to 17 are views found by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[14];
        this.fabIcon = (IconView) bindings[17];
        this.filmPoster = (ImageView) bindings[2];
        // Tagged views carry tags only so mapBindings can find them, so the tags are cleared once
        // each view is taken; views found by id keep theirs.
        this.filmPoster.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.hallTypeLayout = (LinearLayout) bindings[3];
        this.hallTypeLayout.setTag(null);
        this.hallTypeIcon = (IconBinding) bindings[11];
        this.filmNameText = (TextView) bindings[4];
        this.filmNameText.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.timesHeader = (LinearLayout) bindings[6];
        this.timesHeader.setTag(null);
        this.dateLayout = (LinearLayout) bindings[7];
        this.dateLayout.setTag(null);
        this.dateText = (TextView) bindings[8];
        this.dateText.setTag(null);
        this.timeLayout = (LinearLayout) bindings[9];
        this.timeLayout.setTag(null);
        this.timeIcon = (IconBinding) bindings[13];
        this.showDate = (IconBinding) bindings[12];
        this.showDatesLayout = (LinearLayout) bindings[15];
        this.showTimesLayout = (LinearLayout) bindings[16];
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view and applies the
        // fixed styling.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 128 takes part in every mask tested in
            // executeBindings (131, 132, 168, 192 and 128); it also replaces the initial -1.
            this.mDirtyFlags = 128L;
        }
        // The included bindings are invalidated too, so their own views are rebuilt in the same
        // pass.
        this.hallTypeIcon.invalidateAll();
        this.showDate.invalidateAll();
        this.timeIcon.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports work while any of this binding's bits remain or while any included icon binding
     * still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.hallTypeIcon.hasPendingBindings()) {
            return true;
        } else if (this.showDate.hasPendingBindings()) {
            return true;
        } else if (this.timeIcon.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps the variable ids to their typed setters. Unknown ids return false
     * and change nothing; a value of the wrong type fails on the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.film:
                this.setFilm((Film) variable);
                break;
            case BR.list:
                this.setList((ObservableArrayList) variable);
                break;
            case BR.selectedShowDate:
                this.setSelectedShowDate((ObservableField) variable);
                break;
            case BR.selectedShowTime:
                this.setSelectedShowTime((ObservableField) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setSelectedShowDate(ObservableField<ShowDate> selectedShowDate) {
        // Moves the listener for local id 1 onto the new field, so replacing the field's value
        // later reaches onChangeSelectedDate.
        this.updateRegistration(1, selectedShowDate);
        this.mSelectedShowDate = selectedShowDate;
        synchronized (this) {
            // Bit 2 is part of mask 131, which recomputes the displayed date.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.selectedShowDate);
        super.requestRebind();
    }

    public ObservableField<ShowDate> getSelectedShowDate() {
        return this.mSelectedShowDate;
    }

    public void setList(ObservableArrayList<ShowTime> list) {
        // Registered as id 2, so adding or removing items sets bit 4 through onChangeList and
        // refreshes the header visibility.
        this.updateRegistration(2, list);
        this.mList = list;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    public ObservableArrayList<ShowTime> getList() {
        return this.mList;
    }

    public void setSelectedShowTime(ObservableField<ShowTime> selectedShowTime) {
        // Registered as id 3; bit 8 below is part of mask 168, which recomputes the time text.
        this.updateRegistration(3, selectedShowTime);
        this.mSelectedShowTime = selectedShowTime;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.selectedShowTime);
        super.requestRebind();
    }

    public ObservableField<ShowTime> getSelectedShowTime() {
        return this.mSelectedShowTime;
    }

    public void setFilm(Film film) {
        this.mFilm = film;
        synchronized (this) {
            // Bit 64 is part of mask 192, which reloads the poster, hall type and film name.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BR.film);
        super.requestRebind();
    }

    public Film getFilm() {
        return this.mFilm;
    }

    /**
     * Routes by local id: 0 is the held ShowDate, 1 the date field, 2 the list, 3 the time field,
     * 4 the showDate icon binding and 5 the held ShowTime. It returns true only when the matching
     * handler marked a bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSelectedShowDateItem((ShowDate) object, fieldId);
            case 1:
                return this.onChangeSelectedDate((ObservableField) object, fieldId);
            case 2:
                return this.onChangeList((ObservableArrayList) object, fieldId);
            case 3:
                return this.onChangeSelectedTime((ObservableField) object, fieldId);
            case 4:
                return this.onChangeShowDate((IconBinding) object, fieldId);
            case 5:
                return this.onChangeSelectedTimeItem((ShowTime) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedShowDateItem(ShowDate selectedDate, int fieldId) {
        // Only BR._all counts as a change here; any other property id is ignored and false is
        // returned.
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSelectedDate(ObservableField<ShowDate> selectedShowDate, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeList(ObservableArrayList<ShowTime> list, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSelectedTime(ObservableField<ShowTime> selectedShowTime, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 16 is not part of any mask tested in executeBindings, so this mark alone updates no
     * view.
     */
    private boolean onChangeShowDate(IconBinding showDate, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSelectedTimeItem(ShowTime selectedTime, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 32 is part of mask 168, so a change inside the held ShowTime recomputes
                    // the time text.
                    this.mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them under the lock. Changes that arrive during this pass set
        // fresh bits and are handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShowDate showDateSelectedDateItem = null;
        String showDateSelectedDateItemDisplayDate = null;
        ObservableField selectedDate = this.mSelectedShowDate;
        int timesHeaderVisibility = 0;
        int listSize = 0;
        String filmImage = null;
        ObservableArrayList list = this.mList;
        ObservableField selectedTime = this.mSelectedShowTime;
        ShowTime showTimeItem = null;
        String timeText = null;
        Film film = this.mFilm;
        String filmName = null;
        boolean timeIsNull = false;
        String hallType = null;
        String showTimeItemTime = null;
        // 131 is 128, 2 and 1: a full refresh, a new date field, or a change inside the ShowDate
        // it holds.
        if ((dirtyFlags & 131L) != 0L) {
            if (selectedDate != null) {
                showDateSelectedDateItem = (ShowDate) selectedDate.get();
            }

            // Re-registers id 0 on whatever ShowDate the field holds now, so the listener follows
            // value swaps; it is null when the field is null or empty.
            this.updateRegistration(0, showDateSelectedDateItem);
            if (showDateSelectedDateItem != null) {
                showDateSelectedDateItemDisplayDate = showDateSelectedDateItem.getDisplayDate();
            }
        }

        // 132 is 128 and 4: a full refresh or a list change.
        if ((dirtyFlags & 132L) != 0L) {
            if (list != null) {
                listSize = list.size();
            }

            if ((dirtyFlags & 132L) != 0L) {
                if (listSize > 0) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // The header is hidden once show times are available
            if (listSize > 0) {
                timesHeaderVisibility = View.GONE;
            } else {
                timesHeaderVisibility = View.VISIBLE;
            }
        }

        // 168 is 128, 32 and 8: a full refresh, a new time field, or a change inside the ShowTime
        // it holds.
        if ((dirtyFlags & 168L) != 0L) {
            if (selectedTime != null) {
                showTimeItem = (ShowTime) selectedTime.get();
            }

            // Registers the held ShowTime as id 5, the same way the date item is registered as id
            // 0.
            this.updateRegistration(5, showTimeItem);
            if (showTimeItem != null) {
                showTimeItemTime = showTimeItem.getTime();
            }

            // Time counts as missing when the field is null, holds null, or holds a ShowTime whose
            // time is null.
            if (showTimeItemTime == null) {
                timeIsNull = true;
            } else {
                timeIsNull = false;
            }

            if ((dirtyFlags & 168L) != 0L) {
                if (timeIsNull) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        }

        // 192 is 128 and 64. With a null film the image, name and hall type stay null and are
        // pushed to the views as null.
        if ((dirtyFlags & 192L) != 0L && film != null) {
            filmImage = film.getImage();
            filmName = film.getFilmName();
            hallType = film.getHallType();
        }

        if ((dirtyFlags & 168L) != 0L) {
            if (timeIsNull) {
                // For example, a selected ShowTime with a null time shows "--", while a time of
                // "18:30" is shown unchanged.
                timeText = "--";
            } else {
                timeText = showTimeItemTime;
            }
        }

        if ((dirtyFlags & 192L) != 0L) {
            BindingUtils.loadImage(this.filmPoster, filmImage, (String) null);
            this.hallTypeIcon.setText(hallType);
            TextViewBindingAdapter.setText(this.filmNameText, filmName);
        }

        // Fonts, icon glyphs, colour and icon size depend on no variable, so they are applied only
        // on a full refresh.
        if ((dirtyFlags & 128L) != 0L) {
            BindingUtils.setFont(this.titleText, "muli");
            this.hallTypeIcon.setColor(DynamicUtil.getColorFromResource(this.getRoot(), R.color.app_color));
            this.hallTypeIcon.setIcon(this.getRoot().getResources().getString(R.string.icon_mask));
            this.hallTypeIcon.setIconSize(20);
            BindingUtils.setFont(this.filmNameText, "muli");
            BindingUtils.setFont(this.labelText, "muli");
            BindingUtils.setFont(this.dateText, "muli");
            this.timeIcon.setIcon(this.getRoot().getResources().getString(R.string.icon_access_time));
            this.showDate.setIcon(this.getRoot().getResources().getString(R.string.icon_insert_invitation));
        }

        if ((dirtyFlags & 132L) != 0L) {
            // Applied only when mask 132 ran above, so the visibility computed there is always
            // current.
            this.timesHeader.setVisibility(timesHeaderVisibility);
        }

        if ((dirtyFlags & 168L) != 0L) {
            this.timeIcon.setText(timeText);
        }

        if ((dirtyFlags & 131L) != 0L) {
            // Gets null when no date is selected, since the display date was left null above.
            this.showDate.setText(showDateSelectedDateItemDisplayDate);
        }

        // The included bindings run after the values above are set, so the new text and icons show
        // up in this same pass.
        this.hallTypeIcon.executePendingBindings();
        this.showDate.executePendingBindings();
        this.timeIcon.executePendingBindings();
    }

    public static ActivityShowTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding attached to its root.
        return (ActivityShowTimeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_show_time, root, attachToRoot, bindingComponent);
    }

    public static ActivityShowTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the root's
        // tag through bind.
        return bind(inflater.inflate(R.layout.activity_show_time, null, false), bindingComponent);
    }

    public static ActivityShowTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException that
        // reports the tag it found.
        if (!"layout/activity_show_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityShowTimeBinding(bindingComponent, view);
        }
    }

    static {
        // Sized to the same 18 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Each entry names a host view index, the include's slot and its layout: timeLayout 9
        // hosts slot 13, dateLayout 7 hosts slot 12, and hallTypeLayout 3 hosts slot 11.
        sIncludes.setIncludes(9, new String[]{"icon"}, new int[]{13}, new int[]{R.layout.icon});
        sIncludes.setIncludes(7, new String[]{"icon"}, new int[]{12}, new int[]{R.layout.icon});
        sIncludes.setIncludes(3, new String[]{"icon"}, new int[]{11}, new int[]{R.layout.icon});
        // Views with no binding expressions are found by resource id and placed in slots 14 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImage, 14);
        sViewsWithIds.put(R.id.showDatesLayout, 15);
        sViewsWithIds.put(R.id.showTimesLayout, 16);
        sViewsWithIds.put(R.id.fabIcon, 17);
    }
}
