package com.telvolin.promocode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of drawable icons, one ImageView per resource id. The views are made in code, so no row
 * layout is needed.
 */
public class ResourceImageAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<Integer> imageResIds;

    public ResourceImageAdapter(Context context, ArrayList<Integer> imageResIds) {
        this.mContext = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public Object getItem(int position) {
        return imageResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // As wide as its column, as tall as the icon scaled to that width.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                    GridView.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(imageResIds.get(position));
        return imageView;
    }
}
