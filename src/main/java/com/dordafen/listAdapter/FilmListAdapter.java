/*
 * Shows films in a RecyclerView, binding each row through a data-binding holder and, on a tap,
 * opening a detail screen with a poster transition. It keeps two lists: filmList is the caller's
 * list and serves as the filter source, while filteredList is the adapter's own copy and drives
 * the item count and positions. Both setFilter and the Filter from getFilter replace the contents
 * of filteredList and notify the adapter; filmList is only read, never changed here.
 */
package com.dordafen.listAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.dordafen.BR;
import com.dordafen.FilmDetailActivity;
import com.dordafen.R;
import com.dordafen.databinding.ListItemFilmBinding;
import com.dordafen.models.Film;
import com.dordafen.singleton.AppSingleton;
import com.dordafen.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmListAdapter extends RecyclerView.Adapter<BindingHolder> implements Filterable {

    int resLayout;
    final List<Film> filmList;
    final List<Film> filteredList;

    public FilmListAdapter(int res, List<Film> filmLists) {
        this.resLayout = res;
        // separate copy so filtering never shrinks the full list
        this.filteredList = new ArrayList<>(filmLists);
        // filmList is the caller's own list object, so films the caller adds later are searched by
        // the next filter pass, though they are not shown until one runs.
        this.filmList = filmLists;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(resLayout, viewGroup, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        final Context context = holder.getBinding().getRoot().getContext();
        // executePendingBindings applies the film at once, so a recycled row shows this film in
        // the same pass instead of its previous data.
        holder.getBinding().setVariable(BR.film, getItem(position));
        holder.getBinding().executePendingBindings();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped film is stored under KEY_FILM before the activity starts. The
                // shared poster view requires the row binding to be a ListItemFilmBinding and the
                // context to be an Activity.
                AppSingleton.getInstance(context).save(AppSingleton.KEY_FILM, getItem(position));
                Intent intent = new Intent(context, FilmDetailActivity.class);
                Pair<View, String> p1 = Pair.create(((ListItemFilmBinding)holder.getBinding()).filmPoster, context.getString(R.string.transition_poster));
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation((Activity)context, p1);
                ActivityCompat.startActivity((Activity)context,intent, options.toBundle());
            }
        });
    }

    public Film getItem(int position){
        return filteredList.get(position);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Replaces the displayed films with the given list and leaves filmList untouched.
     */
    public void setFilter(List<Film> filter)
    {
        filteredList.clear();
        filteredList.addAll(filter);
        notifyDataSetChanged();
    }



    @Override
    public Filter getFilter() {
        MessageUtils.log("filmList is " + filmList);
        // Filter runs performFiltering off the main thread and publishResults on it, so only the
        // publish step touches filteredList.
        return  new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                MessageUtils.log("getFilter charSequence is " + charSequence);
                FilterResults results = new FilterResults();
                ArrayList<Film> filterResultList = new ArrayList<Film>();

                // The match is a case-insensitive substring test on the film name: the query "AR"
                // becomes "ar" and matches "Star Path" through "star path". A null or empty query
                // returns every film.
                if (charSequence != null && charSequence.length() != 0) {
                    for(Film film : filmList) {
                        if(film.getFilmName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filterResultList.add(film);
                        }
                    }
                }else {
                    MessageUtils.log("charSequence is null " + filmList.size());
                    filterResultList.addAll(filmList);
                }
                results.values = filterResultList;
                results.count = filterResultList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                MessageUtils.log("filterResults.count is " + filterResults.count);
                MessageUtils.log("filterResults.values is " + filterResults.values);
                // The same list object is cleared and refilled, so getItem and getItemCount see
                // the new results at once.
                filteredList.clear();
                filteredList.addAll((ArrayList<Film>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }
}
