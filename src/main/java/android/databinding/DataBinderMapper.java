/*
 * Maps between layout resources, their binding classes and the ids of bindable names for the
 * data-binding runtime. getLayoutId turns a layout's root tag, such as "layout/seat_0", into its
 * R.layout id. getDataBinder uses that id to pick the generated binding class, whose bind call
 * wraps the view. convertBrIdToString turns a BR id back into its name by its place in BR_NAMES,
 * so that array must follow the BR numbering. An unknown tag, id or index yields 0 or null rather
 * than an exception.
 */
package android.databinding;

import android.view.View;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.databinding.*;

/**
 * Maps the app's layouts to their binding classes, as the data-binding compiler generates it.
 */
class DataBinderMapper {
    /**
     * The lowest Android API level, 16, that these bindings are declared for.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Indexed by BR id: entry i must be the name whose BR constant is i, e.g. BR.film is 3 and
     * BR_NAMES[3] is "film". Adding a bindable name without inserting it at the matching place
     * shifts every later lookup.
     */
    private static final String[] BR_NAMES = {
            "_all",
            "color",
            "customer",
            "film",
            "handler",
            "icon",
            "iconSize",
            "image",
            "list",
            "price",
            "qty",
            "seat",
            "seatBooking",
            "selectedSeats",
            "selectedShowDate",
            "selectedShowTime",
            "showDate",
            "showTime",
            "state",
            "text",
            "ticket",
            "totalPrice",
            "totalQty",
            "user"
    };

    public DataBinderMapper() {
    }

    /**
     * Each case binds the given, already inflated view with the binding class generated for that
     * layout, and passes the DataBindingComponent through unchanged. A layout id with no case,
     * such as 0 from an unknown tag, falls out of the switch and gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_confirm_booking:
                return ActivityConfirmBookingBinding.bind(view, bindingComponent);
            case R.layout.activity_film_detail:
                return ActivityFilmDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_seat_selection:
                return ActivitySeatSelectionBinding.bind(view, bindingComponent);
            case R.layout.activity_show_time:
                return ActivityShowTimeBinding.bind(view, bindingComponent);
            case R.layout.activity_ticket_detail:
                return ActivityTicketDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_ticket_type:
                return ActivityTicketTypeBinding.bind(view, bindingComponent);
            case R.layout.activity_user:
                return ActivityUserBinding.bind(view, bindingComponent);
            case R.layout.fab_icon:
                return FabIconBinding.bind(view, bindingComponent);
            case R.layout.fragment_ticket:
                return FragmentTicketBinding.bind(view, bindingComponent);
            case R.layout.icon:
                return IconBinding.bind(view, bindingComponent);
            case R.layout.list_item_film:
                return ListItemFilmBinding.bind(view, bindingComponent);
            case R.layout.list_item_history:
                return ListItemHistoryBinding.bind(view, bindingComponent);
            case R.layout.list_item_row_label:
                return ListItemRowLabelBinding.bind(view, bindingComponent);
            case R.layout.list_item_seat:
                return ListItemSeatBinding.bind(view, bindingComponent);
            case R.layout.list_item_show_date:
                return ListItemShowDateBinding.bind(view, bindingComponent);
            case R.layout.list_item_show_time:
                return ListItemShowTimeBinding.bind(view, bindingComponent);
            case R.layout.list_item_ticket_type:
                return ListItemTicketTypeBinding.bind(view, bindingComponent);
            case R.layout.recycler_view_refresh:
                return RecyclerViewRefreshBinding.bind(view, bindingComponent);
            case R.layout.seat:
                return SeatBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * There is no case for a view array, so every layout id gives null here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view tag into its layout id, e.g. "layout/list_item_seat_0" gives
     * R.layout.list_item_seat. Matching is exact, so a tag with another suffix, like "_1", finds
     * no case.
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException; 0 means no
        // layout, as at the end of the method.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_confirm_booking_0":
                return R.layout.activity_confirm_booking;
            case "layout/activity_film_detail_0":
                return R.layout.activity_film_detail;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_seat_selection_0":
                return R.layout.activity_seat_selection;
            case "layout/activity_show_time_0":
                return R.layout.activity_show_time;
            case "layout/activity_ticket_detail_0":
                return R.layout.activity_ticket_detail;
            case "layout/activity_ticket_type_0":
                return R.layout.activity_ticket_type;
            case "layout/activity_user_0":
                return R.layout.activity_user;
            case "layout/fab_icon_0":
                return R.layout.fab_icon;
            case "layout/fragment_ticket_0":
                return R.layout.fragment_ticket;
            case "layout/icon_0":
                return R.layout.icon;
            case "layout/list_item_film_0":
                return R.layout.list_item_film;
            case "layout/list_item_history_0":
                return R.layout.list_item_history;
            case "layout/list_item_row_label_0":
                return R.layout.list_item_row_label;
            case "layout/list_item_seat_0":
                return R.layout.list_item_seat;
            case "layout/list_item_show_date_0":
                return R.layout.list_item_show_date;
            case "layout/list_item_show_time_0":
                return R.layout.list_item_show_time;
            case "layout/list_item_ticket_type_0":
                return R.layout.list_item_ticket_type;
            case "layout/recycler_view_refresh_0":
                return R.layout.recycler_view_refresh;
            case "layout/seat_0":
                return R.layout.seat;
        }
        return 0;
    }

    /**
     * The bounds check makes an out-of-range id, e.g. -1 or 24 with the current 24 names, return
     * null instead of raising ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        return BR_NAMES[id];
    }
}
