/*
 * Binds a Film to a list row from list_item_film: a poster image, the name, one info line and the
 * synopsis, with fixed fonts applied on the first pass. setFilm stores the film, sets bit 0x1 and
 * requests a rebind. executeBindings reads the film's fields, builds the info line from the
 * language, an optional duration and the type, and writes all four views together. filmName and
 * filmPoster are public fields, while the root and the other two texts stay private.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.dordafen.utils.BindingUtils;
import com.dordafen.utils.ValidationUtils;

public class ListItemFilmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView filmName;
    public final ImageView filmPoster;
    private Film mFilm;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the initial-binding
     * bit 0x2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView filmInfoView;
    private final TextView synopsisView;

    public ListItemFilmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views: root at 0, poster at 1, name at 2, info at 3 and synopsis at 4; the
        // assignments below must keep these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // bind nodes
        this.filmName = (TextView) bindings[2];
            this.filmName.setTag(null);
        this.filmPoster = (ImageView) bindings[1];
            this.filmPoster.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        filmInfoView = (TextView) bindings[3];
            this.filmInfoView.setTag(null);
        synopsisView = (TextView) bindings[4];
            this.synopsisView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies in both masks 0x3 and 0x2, so the first pass writes the texts, the
                // image and the fonts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Other ids return false.
            if (BR.film == variableId) {
                // A value that is not a Film makes the cast throw ClassCastException.
                setFilm((Film) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFilm(Film Film) {
        this.mFilm = Film;
        synchronized (this) {
                // Bit 0x1 with mask 0x3 rewrites all four data views at once; there is no finer
                // split by film property.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.film);
        super.requestRebind();
    }
    public Film getFilm() {
        return mFilm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so no field change can require a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setFilm during this pass marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String filmImage = null;
        String filmLanguage = null;
        boolean filmDurationJavaLangNull = false;
        String filmDuration = null;
        String filmSynopsis = null;
        String stringBlank = null;
        String filmLanguagePipe = null;
        String filmDurationStringMinutesPipe = null;
        Film film = mFilm;
        String filmName = null;
        String filmInfo = null;
        String filmType = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null film every read stays null, and the info line is still built, so its
                // language and type parts become the text "null".
                if (film != null) {
                    // read film.image
                    filmImage = film.getImage();
                    // read film.filmLanguage
                    filmLanguage = film.getFilmLanguage();
                    // read film.filmDuration
                    filmDuration = film.getFilmDuration();
                    // read film.synopsis
                    filmSynopsis = film.getSynopsis();
                    // read film.filmName
                    filmName = film.getFilmName();
                    // read film.filmType
                    filmType = film.getFilmType();
                }

                    // read filmLanguage + " | "
                    filmLanguagePipe = filmLanguage + " | ";

            // read ValidationUtils.isNull(film.filmDuration)
            filmDurationJavaLangNull = ValidationUtils.isNull(filmDuration);
            // Records on the local copy whether the duration is missing (0x4) or present (0x8);
            // the 0x8 bit decides below whether the minutes text is built.
            if ((dirtyFlags & 0x3L) != 0) {
                if (filmDurationJavaLangNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Built only when a duration exists; otherwise filmDurationStringMinutesPipe stays null
        // and the empty string is used in its place.
        if ((dirtyFlags & 0x8L) != 0) {
                    // read film.filmDuration + " minutes | "
                    filmDurationStringMinutesPipe = filmDuration + " minutes | ";
        }

        // Example: language "English", duration "120" and type "2D" give "English | 120 minutes |
        // 2D"; with the duration missing the middle part is "" and the line is "English | 2D".
        if ((dirtyFlags & 0x3L) != 0) {

                    // read ValidationUtils.isNull(film.filmDuration) ? "" : film.filmDuration + " minutes | "
                    stringBlank = filmDurationJavaLangNull ? "" : filmDurationStringMinutesPipe;

                    // read filmLanguage + " | " + (duration part) + film.filmType
                    filmInfo = filmLanguagePipe + stringBlank;
                    filmInfo = filmInfo + filmType;
        }

            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.filmName, filmName);
                // Mask 0x3 has no finer split, so the poster is loaded again on every film change,
                // even when only its texts differ.
                BindingUtils.loadImage(this.filmPoster, filmImage, null);
                TextViewBindingAdapter.setText(this.filmInfoView, filmInfo);
                TextViewBindingAdapter.setText(this.synopsisView, filmSynopsis);
            }
            // Fonts are applied once, on the initial pass; the name goes to BindingUtils.setFont
            // as it stands.
            if ((dirtyFlags & 0x2L) != 0) {
                BindingUtils.setFont(this.filmName, "muli");
                BindingUtils.setFont(this.filmInfoView, "muli");
                BindingUtils.setFont(this.synopsisView, "muli");
            }
    }
    /* flag mapping
        flag 0 (0x1L): film
        flag 1 (0x2L): initial binding
        flag 2 (0x4L): film.filmDuration missing
        flag 3 (0x8L): film.filmDuration + " minutes | "
    flag mapping end*/

    public static ListItemFilmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFilmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds the binding from
        // list_item_film.
        return (ListItemFilmBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_film, root, attachToRoot, bindingComponent);
    }
    public static ListItemFilmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFilmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.list_item_film, null, false), bindingComponent);
    }
    public static ListItemFilmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemFilmBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with a null tag also fails; any tag other than this
        // layout's root tag throws RuntimeException.
        if (!"layout/list_item_film_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemFilmBinding(bindingComponent, view);
    }
}
