/*
 * Shows each OfferData from a list as a single image row. Glide loads the offer's image URL with a
 * 30% thumbnail pass, no fade-in and full disk caching. A row is inflated only when no recycled
 * view is given.
 */
package com.telvolin.promocode;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class OfferBannerAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<OfferData> offerData;

    public OfferBannerAdapter(Activity activity, List<OfferData> offers) {
        this.activity = activity;
        this.offerData = offers;
    }

    @Override
    public int getCount() {
        return offerData.size();
    }

    @Override
    public Object getItem(int location) {
        return offerData.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched on the first bind and then kept for the adapter's lifetime.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.choose_banner_list_item, null);

        ImageView imageView = convertView.findViewById(R.id.offer);
       // The URL comes from OfferData.getImageUrl(), so an offer whose image URL was never set
       // passes null to Glide.
       Glide.with(activity).load(offerData.get(position).getImageUrl()).thumbnail(0.3f).dontAnimate()
               .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        return convertView;
    }
}
