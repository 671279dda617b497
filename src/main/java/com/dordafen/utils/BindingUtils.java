/*
 * Static data-binding adapters that turn string attributes in layouts into view state: remote
 * images through Picasso, fonts from assets, formatted money, dates and HTML, readable labels,
 * YoYo animations, seat icons, and a two-way link between an EditText and a BindableString.
 * Formatting is delegated to NumberUtils, DateUtils and ValidationUtils.
 */
package com.dordafen.utils;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.v4.util.Pair;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dordafen.CustomView.TextWatcherAdapter;
import com.dordafen.R;
import com.dordafen.models.BindableString;
import com.dordafen.models.Seat;
import com.squareup.picasso.Picasso;

public class BindingUtils {

    /**
     * With requireAll false the adapter runs even when only one of the two attributes is set;
     * imageUrl is a path appended to the server base address.
     */
    @BindingAdapter(value={"bind:imageUrl", "imageWidth"}, requireAll=false)
    public static void loadImage(ImageView view, String imageUrl, String imageWidth) {
        Picasso.with(view.getContext()).load("http://cinema-server.example/app/dashboard"+imageUrl).into(view);
    }
    /**
     * The code string goes straight into the query of a chart service request that renders a 500
     * by 500 QR image.
     */
    @BindingAdapter("bind:qrCode")
    public static void loadQrCode(ImageView view, String qrCode) {
        Picasso.with(view.getContext()).load("https://chart.apis.google.com/chart?cht=qr&chs=500x500&chl="+qrCode).into(view);
    }

    /**
     * The attribute value becomes an asset path, so "Bold" loads fonts/Bold.ttf.
     */
    @BindingAdapter("bind:font")
    public static void setFont(TextView view, String font){
        Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(),
                "fonts/"+font+".ttf");
        view.setTypeface(tf);
    }

    @BindingAdapter("bind:currency")
    public static void setCurrency(TextView view, String currency){
        view.setText(NumberUtils.getCurrency(currency));
    }

    @BindingAdapter("bind:date")
    public static void setDate(TextView view, String date){
        view.setText(DateUtils.getDate(date));
    }

    @BindingAdapter("bind:html")
    public static void setHtml(TextView view, String html){
        view.setText(ValidationUtils.trim(Html.fromHtml(html)));
    }

    @BindingAdapter("bind:humanize")
    public static void humanize(TextView view, String string){
        // For example, "NOW_SHOWING" becomes "now showing" before it is capitalized; null clears the text.
        view.setText(string == null ? null : ValidationUtils.capitalizeSentence(string.replaceAll("_", " ").toLowerCase()));
    }

    /**
     * The value must match a Techniques constant name exactly, since enum valueOf throws
     * IllegalArgumentException otherwise; posting runs the animation later on the UI thread
     * instead of during binding.
     */
    @BindingAdapter("bind:animateIn")
    public static void animateIn(final View view, final String animation){
        view.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.valueOf(animation)).duration(700).playOn(view);
            }
        });
    }

    /**
     * Only the selected check lowercases the state and compares it whole; locked and sold match by
     * prefix in the original case, and any other state shows the available icon.
     */
    @BindingAdapter("bind:seatState")
    public static void seatState(ImageView view, String state){

        Resources res = view.getContext().getResources();
        if(state.toLowerCase().equals(Seat.SELECTED)){
            view.setImageDrawable(res.getDrawable(R.drawable.booked));
        }else if(state.startsWith(Seat.LOCKED)){
            view.setImageDrawable(res.getDrawable(R.drawable.locked));
        }else if(state.startsWith(Seat.SOLD)){
            view.setImageDrawable(res.getDrawable(R.drawable.sold));
        }else {
            view.setImageDrawable(res.getDrawable(R.drawable.available));
        }

    }

    /**
     * The view's tag holds the bound BindableString with its watcher, so rebinding the same object
     * adds no second listener, and binding a new one removes the old watcher first. setText is
     * skipped when the text already matches, so a value that came from typing does not reset the
     * text and cursor.
     */
    @BindingAdapter("bind:binding")
    public static void bindEditText(EditText view, final BindableString bindableString){
        Pair<BindableString, TextWatcherAdapter> pair = (Pair<BindableString, TextWatcherAdapter>) view.getTag();

        if(pair==null || pair.first!=bindableString){
            //we haven't bound yet
            if(pair!=null){
                view.removeTextChangedListener(pair.second);
            }
            TextWatcherAdapter watcher = new TextWatcherAdapter(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    bindableString.set(s.toString());
                }
            };
            view.setTag(new Pair(bindableString, watcher));
            view.addTextChangedListener(watcher);
        }

        try {
            String s = bindableString.get();
            if (!view.getText().toString().equals(s)) {
                view.setText(s);
            }
        }catch(Exception e){e.printStackTrace();}
    }

}
