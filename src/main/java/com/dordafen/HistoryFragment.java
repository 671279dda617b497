/*
 * Shows a list of booking tickets fetched from the fixed history endpoint, with pull-to-refresh.
 * onCreateView binds ticketList to the layout, wraps HistoryListAdapter in fade and scale
 * animation adapters and starts the first fetch; each pull repeats it. A response replaces the
 * contents of ticketList, which the binding and the adapter share, and then tells the adapter to
 * redraw everything.
 */
package com.dordafen;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.dordafen.databinding.RecyclerViewRefreshBinding;
import com.dordafen.listAdapter.HistoryListAdapter;
import com.dordafen.models.Ticket;
import com.dordafen.models.Tickets;
import com.dordafen.singleton.VolleySingleton;
import com.dordafen.utils.ProgressUtils;

import java.util.HashMap;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class HistoryFragment extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Shared with the binding and the adapter, so it is refilled in place rather than replaced.
     */
    ObservableArrayList<Ticket> ticketList = new ObservableArrayList<>();
    HistoryListAdapter adapter;

    /* UTILITY METHODS */
    public static HistoryFragment newInstance() {
        // Takes no arguments because the request URL is fixed inside getHistory.
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }
    /* UTILITY METHODS */

    /* LIFECYCLE */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /* LIFECYCLE */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        RecyclerViewRefreshBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_view_refresh, container, false);
        binding.setList(ticketList);
        rootView = binding.getRoot();

        // Assigns recyclerView and swipeRefresh, so it must come before the RecyclerView setup
        // below.
        initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryListAdapter(R.layout.list_item_history, ticketList);
        /* RecyclerView ADAPT */
        AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(adapter);
        ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(alphaAdapter);
        /* RecyclerView ADAPT */
        recyclerView.setAdapter(scaleAdapter);

        // Called after the adapter exists, because the response handler notifies it.
        getHistory();

        setHasOptionsMenu(true);

        return rootView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);

        ProgressUtils.setSwipeColorScheme(getActivity(), swipeRefresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHistory();
            }
        });
    }

    private void getHistory() {
        // Shows the spinner; the success listener hides it once the tickets are in.
        ProgressUtils.swipeRefresh(swipeRefresh, true);
        HashMap<String, String> params = new HashMap<>();
        // Uses the constructor without an explicit HTTP method, sending an empty parameter map and
        // parsing the reply into Tickets.
        VolleyRequest req = new VolleyRequest(getActivity(), null,
                "https://api.cinema.example/app/api/v1/bookings/history.json"
                , params, Tickets.class, new Response.Listener<Tickets>() {
            @Override
            public void onResponse(Tickets response) {

                // Clear then addAll, so a refresh replaces the old tickets rather than appending
                // to them.
                ticketList.clear();
                ticketList.addAll(response.getTicket());
                // No search filter exists here, so a full redraw of the shared list is enough.
                adapter.notifyDataSetChanged();

                ProgressUtils.swipeRefresh(swipeRefresh, false);
            }
        });
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(req);
    }
}
