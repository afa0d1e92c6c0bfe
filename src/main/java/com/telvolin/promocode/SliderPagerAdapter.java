package com.telvolin.promocode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Home slider pages: one image per slider. The lists are kept, not copied, because the caller
 * fills them after building the adapter. A tap acts on the slider's flag as the category banner
 * does.
 */
public class SliderPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> images, links;
    private ArrayList<Slider> sliders;

    public SliderPagerAdapter(Context context, ArrayList<String> images, ArrayList<String> links, ArrayList<Slider> sliders) {
        this.context = context;
        this.images = images;
        this.links = links;
        this.sliders = sliders;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(images.get(position)).thumbnail(0.3f).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Slider slider = sliders.get(position);
                // flag 0: opens the link through a system chooser with a blank title.
                if (slider.getFlag() == 0) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(links.get(position)));
                    context.startActivity(Intent.createChooser(i, " "));
                } else if (slider.getFlag() == 1) {
                    // flag 1: the coupon carried by the slider, under the keys CouponActivity2 reads.
                    Intent intent = new Intent(context, CouponActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("Coupon_id", "" + slider.getCouponId());
                    intent.putExtra("Coupon_title", slider.getTitle());
                    intent.putExtra("Coupon_description", slider.getDescription());
                    intent.putExtra("Coupon_destination_link", slider.getDestinationUrl());
                    intent.putExtra("Coupon_expiry_date", slider.getExpiry());
                    intent.putExtra("Coupon_store_name", slider.getCouponStoreName());
                    intent.putExtra("Coupon_icon_path", slider.getCouponIconPath());
                    intent.putExtra("Coupon_type", slider.getCouponType());
                    intent.putExtra("Coupon_code", slider.getCouponCode());
                    context.startActivity(intent);
                } else if (slider.getFlag() == 2) {
                    // flag 2: the offer banners; any other flag does nothing.
                    context.startActivity(new Intent(context, ChooseBannerOfferActivity.class));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
