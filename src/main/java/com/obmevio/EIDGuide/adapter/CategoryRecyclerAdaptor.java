/*
 * Shows categories as image tiles in a RecyclerView, one Category per category_item row. Each bind
 * loads the category's first image with Picasso, scaled to 500 by 300 pixels. A click on that
 * image goes to the OnSelectedCategory callback with the clicked Category and its position. The
 * constructor reads ChooseLang from the "pref" shared preferences once, so an existing adapter
 * never sees later changes to it.
 */
package com.obmevio.EIDGuide.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevio.EIDGuide.R;
import com.obmevio.EIDGuide.interfaces.OnSelectedCategory;
import com.obmevio.EIDGuide.model.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryRecyclerAdaptor extends RecyclerView.Adapter<CategoryRecyclerAdaptor.Holder> {

    private ArrayList<Category> categories;
    private Context context;
    private String ChooseLang;
    private OnSelectedCategory selectedCategory;

    public CategoryRecyclerAdaptor(Context context, ArrayList<Category> categories, OnSelectedCategory selectedCategory) {
        this.context = context;
        this.categories = categories;
         SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
         // Falls back to the literal "default value" when nothing was saved under ChooseLang.
         ChooseLang = pref.getString("ChooseLang", "default value");
        this.selectedCategory = selectedCategory;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Picasso.with(context).load(categories.get(position).getImage()).resize(500, 300).into(holder.iv_Category);
        holder.iv_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so the
                // right item is reported even after rows were inserted or removed without a
                // rebind.
                selectedCategory.selectedCategory(categories.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView iv_Category;
        TextView tvTitle;

        Holder(View view) {
            super(view);

            iv_Category = view.findViewById(R.id.iv_category);
        }
    }
}
