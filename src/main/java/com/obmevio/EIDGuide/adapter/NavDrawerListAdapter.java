/*
 * Fills the drawer list: one drawer_list_item row per NavDrawerItem with its icon beside the
 * title, and the counter text shown only for entries whose counter is visible and not empty.
 */
package com.obmevio.EIDGuide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmevio.EIDGuide.R;
import com.obmevio.EIDGuide.model.NavDrawerItem;

import java.util.ArrayList;

/**
 * Serves the drawer's ListView from a list held by reference. Count and items read that list live,
 * and each row's id is its position. getView reuses or inflates a drawer_list_item row, then sets
 * its title, icon and counter. List changes show only after the ListView asks again, for example
 * after notifyDataSetChanged.
 */
public class NavDrawerListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() { return navDrawerItems.size(); }

    @Override
    public Object getItem(int position) { return navDrawerItems.get(position); }

    /**
     * The id is just the position, so an item's id changes when entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        NavDrawerItem item = navDrawerItems.get(position);
        TextView txtTitle = convertView.findViewById(R.id.title);
        TextView txtCount = convertView.findViewById(R.id.counter);
        txtTitle.setText(item.getTitle());
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        // All three checks must pass. A visible counter with "3" shows 3; a visible counter with
        // "" or null shows nothing, and so does a hidden counter with "3". The null check comes
        // first so isEmpty never runs on null.
        boolean show = item.getCounterVisibility() && item.getCount() != null && !item.getCount().isEmpty();
        txtCount.setText(show ? item.getCount() : "");
        // GONE leaves no gap. Text and visibility are both reset because a recycled row may still
        // show an earlier entry's counter.
        txtCount.setVisibility(show ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
