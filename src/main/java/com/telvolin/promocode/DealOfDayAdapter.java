/*
 * Binds an array of DealCoupon objects to rows that show a title, store name, expiry text and a
 * logo loaded from a URL by Glide. The constructor loads typefaces from assets once, and every
 * bind applies them. Tapping a row's card opens CouponActivity2 and passes that coupon's fields as
 * string-keyed extras. These are the same keys StoreSearchActivity's coupon adapter sends.
 */
package com.telvolin.promocode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DealOfDayAdapter extends BaseAdapter {

    private final DealCoupon[] dealOfdays;
    private  Context mContext;
    Typeface mediumTypeface, regularTypeface;
    public DealOfDayAdapter(Context context, DealCoupon[] dealCoupons) {

        Typeface.createFromAsset(context.getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(context.getAssets(), "Poppins-Light.ttf");
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "Poppins-Medium.ttf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.ttf");

        this.mContext = context;
        this.dealOfdays = dealCoupons;
    }

    @Override
    public int getCount() {
        return  dealOfdays.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the DealCoupon itself, while getItemId gives 0 for every row.
        return dealOfdays[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final DealCoupon dc = dealOfdays[position];

        // see if the convertView exists
        View row = convertView;

        // if not, need to create a UI row
        if(row == null) {

            // inflate the row
            LayoutInflater inflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A row is inflated only when no recycled view is supplied; a reused row keeps
                    // its widgets and only has them rebound below.
                    row = inflater.inflate(R.layout.adapter_deal_of, null, false);

        }

        // get the widgets
        ImageView imageView_banner = row.findViewById(R.id.iv_paytm);
        TextView textView_storename  = row.findViewById(R.id.tv_store_name);
        textView_storename.setTypeface(mediumTypeface);

        textView_storename.setText(dc.getTitle());
        TextView textview_descriptions = row.findViewById(R.id.tv_description_adapter);
        textview_descriptions.setTypeface(regularTypeface);

        TextView tv_expiry_date = row.findViewById(R.id.tv_expirydate);
        tv_expiry_date.setTypeface(regularTypeface);

        CardView cardView = row.findViewById(R.id.card_view);
        textview_descriptions.setText(dc.getStoreName());
        // The raw expiry string is shown after the prefix without any parsing or formatting.
        tv_expiry_date.setText("Expires on: " + dc.getExpiryDate());
        // Glide shows a thumbnail at 30% size first, skips the fade-in, and with
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
        Glide.with(mContext).load(dc.getLogoUrl()).thumbnail(0.3f).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView_banner);

        // Each bind sets a new listener that captures this row's final coupon, replacing the
        // listener from the row's earlier position, so a tap opens the coupon shown now.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, CouponActivity2.class);
                intent.putExtra("Coupon_id", dc.getCouponId());
                intent.putExtra("Coupon_title", dc.getTitle());
                intent.putExtra("Coupon_description", dc.getDescription());
                intent.putExtra("Coupon_destination_link", dc.getDestinationUrl());
                intent.putExtra("Coupon_expiry_date", dc.getExpiryDate());
                // These three values are concatenated with an empty string, so a null value
                // arrives as the text "null" rather than as a null extra.
                intent.putExtra("Coupon_store_name", ""+ dc.getStoreName());
                intent.putExtra("Coupon_icon_path", ""+ dc.getLogoUrl());
                intent.putExtra("Coupon_type", ""+  dc.getCouponType());
                intent.putExtra("Coupon_code", dc.getCouponCode());
                mContext.startActivity(intent);

            }
        });


        return row;
    }

}
