/*
 * Sums a ticket selection held as a list of Price entries, builds a summary string of it, and
 * shows or hides a floating button with a slide-in animation.
 */
package com.dordafen.utils;

import android.text.TextUtils;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dordafen.models.Price;

import java.util.ArrayList;
import java.util.List;

public class FilmUtils {

    /**
     * Entries with zero or negative quantity are skipped; for example, 10.0 x 2 and 15.0 x 0 give
     * quantity 2 here and total 20.0 in getTotalPrice.
     */
    public static int getTotalQty(List<Price> priceList){
        int qty =0;
        for (Price price: priceList){
            if(price.getQty()>0) {
                qty += price.getQty();
            }
        }

        return qty;
    }

    public static double getTotalPrice(List<Price> priceList){
        double total =0;
        for (Price price: priceList){
            if(price.getQty()>0) {
                total += price.getPrice() * price.getQty();
            }
        }

        return total;
    }

    /**
     * Unlike the totals, every entry is listed, zero quantities included, as seat and quantity
     * joined by a colon, entries separated by ", ".
     */
    public static String getTickets(List<Price> prices){

        List<String> tickets = new ArrayList<>();

        for(Price price : prices){
            tickets.add(price.getSeat()+":"+price.getQty());
        }
        MessageUtils.log("selected tickets "+TextUtils.join(", ", tickets));
        return TextUtils.join(", ", tickets);
    }

    public static void revealFabIcon(View view, Boolean reveal) {
        if (reveal) {
            view.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInLeft)
                    .duration(700)
                    .playOn(view);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
