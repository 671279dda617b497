/*
 * Shows the customer's booked tickets; a tap opens the ticket's details.
 */
package com.dordafen.listAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.BR;
import com.dordafen.TicketDetailActivity;
import com.dordafen.models.Ticket;
import com.google.gson.Gson;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<BindingHolder> {

    /**
     * The layout inflated for each row; it must have a ticket variable for onBindViewHolder's
     * BR.ticket to show anything.
     */
    int resLayout;
    /**
     * Held by reference, not copied; rows read this list when they are bound and when they are
     * tapped, so a change to it must be followed by an adapter notify.
     */
    final List<Ticket> ticketList;

    public HistoryListAdapter(int res, List<Ticket> ticketList) {
        this.resLayout = res;
        this.ticketList = ticketList;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(resLayout, viewGroup, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        final Context context = holder.getBinding().getRoot().getContext();
        holder.getBinding().setVariable(BR.ticket, ticketList.get(position));
        // Applies the new ticket right away, so a recycled row never shows the previous ticket for
        // a frame.
        holder.getBinding().executePendingBindings();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TicketDetailActivity.class);
                // Uses the position captured when the row was bound, so the list must not change
                // under a shown row without a rebind.
                intent.putExtra(TicketDetailActivity.PARAM_TICKET, new Gson().toJson(ticketList.get(position)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }
}
