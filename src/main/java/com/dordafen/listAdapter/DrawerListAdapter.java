/*
 * Fills navigation drawer rows from a list of string maps, putting each map's "icon" and "name"
 * entries into two TextViews. A new row is inflated once and keeps a DrawerItemHolder in its tag,
 * so a recycled row skips the findViewById lookups.
 */
package com.dordafen.listAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dordafen.R;

import java.util.HashMap;
import java.util.List;

public class DrawerListAdapter extends ArrayAdapter{

    Context context;

    private List<HashMap<String, String>> navList;

    public DrawerListAdapter(Context context, List navList) {
        super(context, R.layout.list_item_drawer, navList);
        this.context = context;
        this.navList = navList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        DrawerItemHolder drawerHolder;

        if(view == null){

            // The context passed to the constructor must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();

            drawerHolder = new DrawerItemHolder();

            view = inflater.inflate(R.layout.list_item_drawer, parent, false);

            drawerHolder.icon = (TextView)view.findViewById(R.id.icon);
            drawerHolder.name = (TextView)view.findViewById(R.id.name);

            view.setTag(drawerHolder);

        }else{

            drawerHolder = (DrawerItemHolder) view.getTag();

        }

        HashMap<String, String> item = navList.get(position);

        // HashMap.get returns null for a map that lacks the "icon" or "name" key.
        drawerHolder.icon.setText(item.get("icon"));
        drawerHolder.name.setText(item.get("name"));

        return view;
    }

    private class DrawerItemHolder {
        TextView icon;
        TextView name;
    }

}
