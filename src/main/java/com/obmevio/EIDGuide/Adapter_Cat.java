/*
 * Turns each RowItem_Cat into a list_item_cat row: its image beside the title, and the category
 * text below.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Binds RowItem_Cat items to rows of the layout given at construction. A recycled row is reused
 * when the list offers one, and a new row is inflated otherwise. Each call rewrites the title,
 * icon and category, so nothing from the row's earlier item is left.
 */
public class Adapter_Cat extends ArrayAdapter<RowItem_Cat> {
    private final int resourceId;

    public Adapter_Cat(Context context, int resourceId, List<RowItem_Cat> items) {
        super(context, resourceId, items);
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        }
        RowItem_Cat rowItem = getItem(position);
        TextView txtTitle = convertView.findViewById(R.id.title);
        txtTitle.setText(rowItem.getTitle());
        // An image id of zero or below passes 0, which clears the left drawable. A recycled row
        // therefore never keeps the previous item's icon; for example, imageId -1 shows no icon.
        txtTitle.setCompoundDrawablesWithIntrinsicBounds(rowItem.getImageId() > 0 ? rowItem.getImageId() : 0, 0, 0, 0);
        ((TextView) convertView.findViewById(R.id.cat)).setText(rowItem.getCat());
        return convertView;
    }
}
