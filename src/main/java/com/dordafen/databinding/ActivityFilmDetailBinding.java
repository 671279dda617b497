/*
 * Binds a Film to the film detail layout, filling text views, the poster, an included icon layout
 * and the visibility of the trailer and booking views. Dirty bits record the cause of a rebind:
 * 0x1 means the film was set, 0x2 means invalidateAll, and higher bits record branch choices
 * (0x4/0x8 duration absent or present, 0x10/0x20 trailer absent or present, 0x40/0x80 booking
 * closed or open). setFilm or invalidateAll sets bits and requests a rebind. executeBindings then
 * copies and clears the bits, reads the film once and writes the views. The one-time styling
 * (fonts, an animation and the icon glyph) runs only on a pass marked 0x2. The included icon
 * binding in slot 20 is invalidated, checked and executed together with this binding.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.dordafen.CustomView.IconView;
import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Film;
import com.dordafen.utils.BindingUtils;
import com.dordafen.utils.ValidationUtils;

public class ActivityFilmDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 25 binding slots; the LinearLayout at index 3 includes R.layout.icon under the
        // tag "icon", and its binding lands in slot 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(3,
                new String[]{"icon"},
                new int[]{20},
                new int[]{R.layout.icon});
        // These four views are found by id, in slots 21 to 24, and bindings never write to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 21);
        sViewsWithIds.put(R.id.youtubethumbnailview, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.bgImage, 24);
    }

    public final ImageView bgImage;
    public final ImageView filmPoster;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final IconView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final Button mboundView18;
    @NonNull
    private final IconView mboundView19;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final IconBinding mboundView31;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final YouTubeThumbnailView youtubethumbnailview;
    /**
     * May be null; executeBindings then leaves every film-derived local at its default.
     */
    @Nullable
    private Film mFilm;
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFilmDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects all 25 slots, including the included icon binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[24];
        this.filmPoster = (ImageView) bindings[2];
        this.filmPoster.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (IconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (IconView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 20 holds a binding object rather than a view, so there is no tag to clear.
        this.mboundView31 = (IconBinding) bindings[20];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (Toolbar) bindings[23];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[21];
        this.youtubethumbnailview = (YouTubeThumbnailView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet the film-derived bindings still run, because executeBindings
            // tests the mask 0x3, which includes 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included icon binding too, so it refreshes on the same pass.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending when only the included icon binding has work left.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the film is taken; any other id is refused so the caller can try elsewhere.
            case BR.film:
                // Passing an object that is not a Film for this id throws ClassCastException.
                setFilm((Film) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers of BR.film before requesting a rebind; a null film makes
     * the next pass clear the texts, show "TBC" for duration and hide the trailer icon.
     */
    public void setFilm(@Nullable Film film) {
        this.mFilm = film;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.film);
        super.requestRebind();
    }

    @Nullable
    public Film getFilm() {
        return mFilm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String filmDurationFilmMinutes = null;
        String filmDurationFilm = null;
        boolean filmDurationFilm1 = false;
        Boolean filmBookingOpen = null;
        java.lang.String filmSynopsis = null;
        java.lang.String filmDirectorName = null;
        java.lang.String filmStarring = null;
        java.lang.String filmTrailer = null;
        boolean filmTrailerFilm = false;
        java.lang.String filmCategories = null;
        java.lang.String filmCertificate = null;
        java.lang.String filmLanguage = null;
        java.lang.String filmType = null;
        int filmBookingOpenJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String filmName = null;
        java.lang.String filmImage = null;
        int filmTrailerFilmViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Copies and clears under the lock, so bits set while this pass runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordafen.models.Film film = mFilm;
        // True after setFilm (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (film != null) {
                filmDurationFilm = film.getFilmDuration();
                filmBookingOpen = film.getBookingOpen();
                filmSynopsis = film.getSynopsis();
                filmDirectorName = film.getDirectorName();
                filmStarring = film.getStarring();
                filmTrailer = film.getTrailer();
                filmCategories = film.getFilmCategories();
                filmCertificate = film.getFilmCertificate();
                filmLanguage = film.getFilmLanguage();
                filmType = film.getFilmType();
                filmName = film.getFilmName();
                filmImage = film.getImage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (filmBookingOpen != null) {
                    // Records which booking branch was taken, 0x80 for open and 0x40 for closed; a
                    // null flag records neither.
                    dirtyFlags |= filmBookingOpen ? 0x80L : 0x40L;
                }
            }
            // The null check comes before unboxing; with a null flag the visibility stays 0, which
            // equals View.VISIBLE.
            if (filmBookingOpen != null) {
                filmBookingOpenJavaLangObjectNullViewGONEViewVISIBLE = filmBookingOpen ? View.VISIBLE : View.GONE;
            }
            // The duration counts as present when ValidationUtils.isNull returns false.
            filmDurationFilm1 = !ValidationUtils.isNull(filmDurationFilm);
            filmTrailerFilm = !ValidationUtils.isNull(filmTrailer);
            if ((dirtyFlags & 0x3L) != 0) {
                if (filmDurationFilm1) {
                    // Sets 0x8, which is tested just below to build the "minutes" text in this
                    // same pass.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (filmTrailerFilm) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The trailer icon is shown only when a trailer value is present.
            filmTrailerFilmViewGONEViewVISIBLE = filmTrailerFilm ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // For example, a duration of "120" becomes "120 minutes".
            filmDurationFilmMinutes = filmDurationFilm + " minutes";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (filmDurationFilm1) {
                filmDurationFilm = filmDurationFilmMinutes;
            } else {
                // An absent duration, including a null film, displays "TBC".
                filmDurationFilm = "TBC";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the film image into the poster, passing null as the third argument.
            BindingUtils.loadImage(this.filmPoster, filmImage, (String) null);
            this.mboundView1.setVisibility(filmTrailerFilmViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView11, filmSynopsis);
            TextViewBindingAdapter.setText(this.mboundView13, filmDirectorName);
            TextViewBindingAdapter.setText(this.mboundView15, filmStarring);
            TextViewBindingAdapter.setText(this.mboundView17, filmCategories);
            // The button and the icon view in slot 19 share the booking-open visibility.
            this.mboundView18.setVisibility(filmBookingOpenJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(filmBookingOpenJavaLangObjectNullViewGONEViewVISIBLE);
            // The included icon binding shows the same categories text as the categories text
            // view.
            this.mboundView31.setText(filmCategories);
            TextViewBindingAdapter.setText(this.mboundView4, filmName);
            TextViewBindingAdapter.setText(this.mboundView6, filmCertificate);
            TextViewBindingAdapter.setText(this.mboundView7, filmLanguage);
            TextViewBindingAdapter.setText(this.mboundView8, filmType);
            TextViewBindingAdapter.setText(this.mboundView9, filmDurationFilm);
        }
        // Runs only on passes that follow invalidateAll; setFilm never sets 0x2, so these fonts,
        // the "SlideInLeft" animation and the icon setup are not redone for each film.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.setFont(this.mboundView10, "paytone");
            BindingUtils.setFont(this.mboundView11, "muli");
            BindingUtils.setFont(this.mboundView12, "paytone");
            BindingUtils.setFont(this.mboundView13, "muli");
            BindingUtils.setFont(this.mboundView14, "paytone");
            BindingUtils.setFont(this.mboundView15, "muli");
            BindingUtils.setFont(this.mboundView16, "paytone");
            BindingUtils.setFont(this.mboundView17, "muli");
            BindingUtils.setFont(this.mboundView18, "paytone");
            BindingUtils.animateIn(this.mboundView19, "SlideInLeft");
            // Reads the icon glyph from resources through the root view.
            this.mboundView31.setIcon(getRoot().getResources().getString(R.string.icon_film));
            // Sets the included icon's size to 14.
            this.mboundView31.setIconSize(14);
            BindingUtils.setFont(this.mboundView4, "paytone");
            BindingUtils.setFont(this.mboundView5, "muli");
            BindingUtils.setFont(this.mboundView6, "muli");
            BindingUtils.setFont(this.mboundView7, "muli");
            BindingUtils.setFont(this.mboundView8, "muli");
            BindingUtils.setFont(this.mboundView9, "muli");
        }
        // Runs the included binding on every pass, so the text and icon set above reach its views
        // in this same pass.
        mboundView31.executePendingBindings();
    }

    @NonNull
    public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the layout's root.
        return DataBindingUtil.<ActivityFilmDetailBinding>inflate(inflater, R.layout.activity_film_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view.
        return bind(inflater.inflate(R.layout.activity_film_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFilmDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilmDetailBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's root tag throws a RuntimeException instead of
        // being bound.
        if (!"layout/activity_film_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFilmDetailBinding(bindingComponent, view);
    }

}
