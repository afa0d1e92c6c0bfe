/*
 * Binds each Category of the given list to one cell of adapter_all_categories. onCreateViewHolder
 * inflates a cell and keeps its two views in a MyViewHolder, and onBindViewHolder sets the title
 * text and icon resource for a position. The list is kept by reference, so getItemCount follows
 * its size. A change to the list shows only after a notify call.
 */
package com.telvolin.promocode.important;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolin.promocode.Category;
import com.telvolin.promocode.R;

import java.util.List;

/**
 * Horizontal category bar: one cell per category, its icon above its title. Taps are handled by
 * the creator through an item touch listener on the RecyclerView.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

    private Context context;
    private List<Category> categories;

    /**
     * Looks up the two views once per inflated cell, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_category;
        public ImageView iv_category;

        public MyViewHolder(View view) {
            super(view);
            tv_category = view.findViewById(R.id.tv_category);
            iv_category = view.findViewById(R.id.iv_category);
        }
    }

    public HorizontalAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself. The parent is
        // passed so that the layout's own width and height params apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_all_categories, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_category.setText(categories.get(position).getCategoryTitle());
        holder.iv_category.setImageResource(categories.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
