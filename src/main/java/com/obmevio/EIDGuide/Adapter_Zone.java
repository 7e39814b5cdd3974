/*
 * Shows a list of zone titles, one text view per row, using the view-holder pattern. The language
 * preference is read once, when the adapter is built. For "ar" rows use the right-to-left layout;
 * for any other language they use the default layout.
 */
package com.obmevio.EIDGuide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class Adapter_Zone extends ArrayAdapter<Rowitem_Zone> {
 
	Context context ;
	String language;
	
	public Adapter_Zone(Context cxt, int resourceId, List<Rowitem_Zone> items) {
		super(cxt, resourceId, items);
		context = cxt;
		SharedPreferences preferences ;
		preferences = cxt .getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Defaults to Arabic when no language has been saved yet.
		language = preferences.getString("ChooseLang", "ar"); // RTL language
	}
	
	/*private view holder - reuse views (desigen Pattern) */
	private class ViewHolder { 
		TextView txtTitle;
 	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
  	  
		ViewHolder holder = null;
		Rowitem_Zone rowItem = getItem(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService( Activity.LAYOUT_INFLATER_SERVICE);
	 
		if (convertView == null) {
			  
				// The layout is chosen only when a view is first inflated; the language is fixed
				// for this adapter, so recycled views always match.
				if (language.equals("ar")) {
					convertView = mInflater .inflate(R.layout.list_item_zone_ar, null);
                }else{ convertView = mInflater .inflate(R.layout.list_item_zone, null); }
			holder = new ViewHolder();
 			holder.txtTitle = (TextView) convertView .findViewById(R.id.title_zone);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
	 
		holder.txtTitle.setText(rowItem.getTitle()); 
		return convertView;
	}
}
