/*
 * Turns each RowItem_Box into one list row. getView inflates list_item_fav when the list offers no
 * row to reuse, and otherwise reuses the recycled row. It then copies the item's background color,
 * title, getCat text and zone into that row.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class Adapter_Box extends ArrayAdapter<RowItem_Box> {
Context context;
/**
 * resourceId is only handed to ArrayAdapter, because getView below always inflates list_item_fav
 * itself.
 */
public Adapter_Box(Context context, int resourceId,List<RowItem_Box> items) {
super(context, resourceId, items);
this.context = context;
}
/**
 * Holds the four child views found once per inflated row. It is kept as the row's tag so that
 * recycled rows skip findViewById.
 */
private class ViewHolder {
	RelativeLayout Rl_bg;
	TextView txtTitle;
	TextView txtCat;
	TextView txtZone;
}
@Override
public View getView(int position, View convertView,ViewGroup parent) {
	ViewHolder holder = null;

	RowItem_Box rowItem = getItem(position);

	LayoutInflater mInflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	// A null convertView means there is no row to recycle, so a new one is built and tagged.
	// Otherwise the holder tagged earlier is read back.
	if (convertView == null) {
		convertView = mInflater.inflate(R.layout.list_item_fav, null);
		holder = new ViewHolder();
		holder.Rl_bg = convertView.findViewById(R.id.R_Layout);
		holder.txtTitle = convertView.findViewById(R.id.title);
		holder.txtCat = convertView.findViewById(R.id.cat);
		holder.txtZone = convertView.findViewById(R.id.zone);
		convertView.setTag(holder);
	} else
		holder = (ViewHolder) convertView.getTag();

	// Color.parseColor throws IllegalArgumentException for text it cannot parse: "#FF0000" gives
	// red, but "red1" fails.
	holder.Rl_bg.setBackgroundColor(Color.parseColor(rowItem.getBkgd()));
	holder.txtTitle.setText(rowItem.getTitle());
	holder.txtCat.setText(rowItem.getCat());
	holder.txtZone.setText(rowItem.getZone());

	return convertView;
}
}
