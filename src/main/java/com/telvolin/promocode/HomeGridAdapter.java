/*
 * Supplies grid cells from two parallel lists: a name for each cell and a drawable resource id for
 * each cell. The cell count comes from the image list, so the name list must be at least as long
 * or binding throws. Each bind decodes the drawable into a bitmap and shows it scaled to 100 by
 * 100 pixels.
 */
package com.telvolin.promocode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class HomeGridAdapter extends BaseAdapter{

    public ArrayList<Integer> imageResIds;
    private ArrayList<String> txt_names;
    Context context;
    Typeface typeface;
    private int row_height;

    public  HomeGridAdapter(Context context, ArrayList<String> names, ArrayList<Integer> imgids){
        this.row_height = row_height;
        this.txt_names = names;
        this.imageResIds = imgids;
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(context.getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(context.getAssets(), "Poppins-Light.ttf");
    }
    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer resource id at that position, not the name.
        return imageResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = convertView;

        if(vi == null) {
            vi = new View(this.context);
            vi = inflater.inflate(R.layout.gridview_items_layout, null);}

            TextView tv = vi.findViewById(R.id.home_grid_item_names);
            ImageView iv = vi.findViewById(R.id.home_images);
            // Name and image share the same index, so the two lists must stay in step.
            tv.setText(txt_names.get(position));
            tv.setTypeface(typeface);
            // The full resource is decoded again on every bind, recycled cells included.
            // BitmapFactory returns null when the resource cannot be decoded as a bitmap, for
            // example a vector drawable.
            Bitmap largeIcon = BitmapFactory.decodeResource(this.context.getResources(),this.imageResIds.get(position).intValue());
            if (largeIcon != null)
            {
                // Scaling to a fixed 100x100 with filtering ignores the source aspect ratio. When
                // decoding fails, the ImageView keeps its previous image, which for a recycled
                // cell belongs to another item.
                iv.setImageBitmap(Bitmap.createScaledBitmap(largeIcon,100,100,true));
            }
        return vi;
    }
}
