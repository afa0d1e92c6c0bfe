package com.telvolin.promocode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Grid of stores, one cell per StoreItem: the store name and its icon, loaded from the icon URL.
 * Clicks are handled by the creator, which reads the same array by position.
 */
public class StoreAdapter extends BaseAdapter {

    private final Context mContext;
    private final StoreItem[] stores;

    public StoreAdapter(Context context, StoreItem[] stores) {
        this.mContext = context;
        this.stores = stores;
    }

    @Override
    public int getCount() {
        return stores.length;
    }

    @Override
    public Object getItem(int position) {
        return stores[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(R.layout.gridview_items_layout, null);
        }

        TextView nameView = row.findViewById(R.id.home_grid_item_names);
        ImageView iconView = row.findViewById(R.id.home_images);
        nameView.setText(stores[position].getStoreName());
        Glide.with(mContext).load(stores[position].getIconUrl()).into(iconView);
        return row;
    }
}
