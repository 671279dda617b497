/*
 * Shows a searchable, pull-to-refresh list of films fetched from a URL that the creator passes in.
 * newInstance stores the URL in the fragment arguments, onCreate reads it back, and onCreateView
 * builds the bound layout and the adapter before starting the first fetch. Each Volley response
 * replaces the contents of filmList, which the data binding and the adapter share, and hands the
 * full list to the adapter. Search text then filters that full list on every keystroke and passes
 * the matches to the adapter, so clearing the query shows every film again.
 */
package com.dordafen;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dordafen.databinding.RecyclerViewRefreshBinding;
import com.dordafen.listAdapter.FilmListAdapter;
import com.dordafen.models.Film;
import com.dordafen.models.Films;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.MessageUtils;
import com.dordafen.utils.ProgressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class FilmsFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Bundle key under which newInstance stores the feed URL and onCreate reads it.
     */
    private static final String ARG_URL = "url";

    View rootView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Full result of the latest fetch; the adapter may show a filtered subset, but filtering
     * always starts from this list.
     */
    ObservableArrayList<Film> filmList = new ObservableArrayList<>();
    FilmListAdapter adapter;
    /**
     * Set only in onCreate from the arguments, and stays null if none were supplied.
     */
    private String URL;

    /* UTILITY METHODS */
    public static FilmsFragment newInstance(String url) {
        FilmsFragment fragment = new FilmsFragment();
        Bundle args = new Bundle();
        // Passing the URL through arguments rather than a constructor lets the framework restore
        // it when it recreates the fragment.
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }
    /* UTILITY METHODS */

    /* LIFECYCLE */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            URL = args.getString(ARG_URL);
        }
    }
    /* LIFECYCLE */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Binds filmList to the layout, so binding expressions observe the same list the adapter
        // displays.
        RecyclerViewRefreshBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_view_refresh, container, false);
        binding.setList(filmList);
        rootView = binding.getRoot();

        // Must run before the RecyclerView setup below, because it assigns recyclerView and
        // swipeRefresh.
        initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FilmListAdapter(R.layout.list_item_film, filmList);
        /* RecyclerView ADAPT */
        AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(adapter);
        // Wraps the fading adapter in a scaling one, so rows appear with both effects while
        // FilmListAdapter still supplies the data.
        ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(alphaAdapter);
        /* RecyclerView ADAPT */
        recyclerView.setAdapter(scaleAdapter);

        // Issued only after the adapter exists, because the response handler calls
        // adapter.setFilter.
        getFilms();

        setHasOptionsMenu(true);

        return rootView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);

        ProgressUtils.setSwipeColorScheme(getActivity(), swipeRefresh);

        // A pull gesture repeats the same fetch, which replaces the list rather than appending to
        // it.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFilms();
            }
        });
    }

    private void getFilms() {
        // Shows the refresh spinner; the success listener below hides it again.
        ProgressUtils.swipeRefresh(swipeRefresh, true);
        HashMap<String, String> params = new HashMap<>();
        // A GET of the stored URL with an empty parameter map, parsed into a Films object and
        // delivered to the listener below.
        VolleyRequest req = new VolleyRequest(getActivity(), Request.Method.GET, null,
                this.URL,
                params, Films.class, new Response.Listener<Films>() {
            @Override
            public void onResponse(Films response) {

                // Clearing before addAll makes a refresh replace the previous results instead of
                // duplicating them.
                filmList.clear();
                filmList.addAll(response.getFilms());
                // Resets the adapter to the full list, dropping any filter left from an earlier
                // search.
                adapter.setFilter(filmList);

                ProgressUtils.swipeRefresh(swipeRefresh, false);
            }
        });
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(req);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the search action and registers this fragment as its query listener, which is what
        // drives onQueryTextChange.
        inflater.inflate(R.menu.menu_search, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /* THESE BELOW ARE TO IMPLEMENT SearchView.OnQueryTextListener */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens as
        // the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        MessageUtils.log("filmList is "+ filmList);
        MessageUtils.log("filmList size is "+ filmList.size());

        // Filters the full filmList, not the subset on screen, so deleting characters widens the
        // results again.
        final List<Film> filteredModelList = filter(filmList, newText);
        adapter.setFilter(filteredModelList);
        return false;
    }

    private List<Film> filter(List<Film> models, String query) {
        // Both query and film name are lowercased, so matching ignores case: the query "Ant" keeps
        // a film named "Giant Road" because "giant road" contains "ant".
        query = query.toLowerCase();

        final List<Film> filteredModelList = new ArrayList<>();
        for (Film model : models) {
            final String text = model.getFilmName().toLowerCase();
            // An empty query is contained in every string, so it keeps every film.
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
    /* THESE ABOVE ARE TO IMPLEMENT SearchView.OnQueryTextListener */
}
