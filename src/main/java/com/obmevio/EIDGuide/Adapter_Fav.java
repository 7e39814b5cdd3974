/*
 * Binds RowItem_Fav objects to list rows. Each row from list_item_fav is created once, tagged with
 * a holder of its views, and refilled with the item's background color, title, getCat text and
 * zone whenever the list reuses it.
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

public class Adapter_Fav extends ArrayAdapter<RowItem_Fav> {

	Context context;

	/**
	 * The row layout is fixed in getView, so resourceId only reaches the ArrayAdapter superclass.
	 */
	public Adapter_Fav(Context context, int resourceId,
			List<RowItem_Fav> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	/*
	 * private view holder class
	 */
	private class ViewHolder {

		/**
		 * The row's root layout, recolored per item. It is kept with the three text views so that
		 * rebinding needs no view lookups.
		 */
		RelativeLayout Rl_bg;
		TextView txtTitle;
		TextView txtCat;
		TextView txtZone;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		RowItem_Fav rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Rows reused by the list already carry their holder as a tag, so only new rows pay for
		// inflating and findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_fav, null);
			holder = new ViewHolder();
			holder.Rl_bg = (RelativeLayout) convertView
					.findViewById(R.id.R_Layout);
			holder.txtTitle = convertView.findViewById(R.id.title);
			holder.txtCat = convertView.findViewById(R.id.cat);
			holder.txtZone = convertView.findViewById(R.id.zone);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// getBkgd must return a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
		// Anything else throws and stops the row from drawing.
		holder.Rl_bg.setBackgroundColor(Color.parseColor(rowItem.getBkgd()));
		holder.txtTitle.setText(rowItem.getTitle());
		holder.txtCat.setText(rowItem.getCat());
		holder.txtZone.setText(rowItem.getZone());

		// Returns the same view that was passed in when it was recycled, now holding this
		// position's data.
		return convertView;
	}
}
