/*
 * Fills a list or grid with one row per Category taken from a fixed array, reusing a recycled row
 * whenever the framework passes one in. Each row shows the category's title and icon. It then gets
 * a background drawable and title colour chosen by the row's position, not by the category.
 * Positions 0 to 8 use cir_1 to cir_9 with matching colours, and positions 9 to 17 repeat that
 * same cycle of nine. At position 18 or later no style is set, so a row keeps its layout default
 * or whatever style its recycled view last had.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CategoryAdapter extends BaseAdapter{

    private final Category[] categories;
    private final Context mContext;
    /**
     * These two fields are shared across calls and overwritten on every getView, so they hold only
     * the widgets of the row bound most recently.
     */
    TextView titleView;
    ImageView backgroundView;

    public CategoryAdapter(Context context, Category[] categoryNames) {
        this.mContext = context;
        this.categories = categoryNames;
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position instead of the Category, so code that needs the item has
        // to index the array itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get the selected category object to show
        Category category = categories[position];

        // see if the convertView exists
        View row = convertView;

        // if not, need to create a UI row
        if(row == null) {

            // inflate the row
            LayoutInflater inflater =
                    LayoutInflater.from(mContext);
            // The row is inflated without a parent and only when nothing was recycled; a reused
            // row skips this step and is only rebound below.
            row = inflater.inflate(R.layout.linearlayout_category, null);

        }

        // get the widgets
        ImageView categoryImageView =
                row.findViewById(R.id.imageview_cover_art);

        titleView = row.findViewById(R.id.txtTitle);
        // set the widget values
        titleView.setText(category.getCategoryTitle());

        // The icon is used as a drawable resource id, so a Category whose icon was never set
        // passes 0 here.
        categoryImageView.setImageResource(category.getIcon());
        backgroundView = row.findViewById(R.id.relback);

        // Style follows the position only. For example, position 4 always gets cir_5 and #58E57E,
        // whatever category sits there.
        if(position == 0){

            backgroundView.setBackgroundResource(R.drawable.cir_1);
            titleView.setTextColor(Color.parseColor("#77BEEC"));
        }
        else if(position == 1){
            backgroundView.setBackgroundResource(R.drawable.cir_2);
            titleView.setTextColor(Color.parseColor("#9B77FF"));
        }
        else if(position == 2){
            backgroundView.setBackgroundResource(R.drawable.cir_3);
            titleView.setTextColor(Color.parseColor("#FD8EE6"));
        }
        else if(position == 3){
            backgroundView.setBackgroundResource(R.drawable.cir_4);
            titleView.setTextColor(Color.parseColor("#6482F4"));
        }
        else if(position == 4){
            backgroundView.setBackgroundResource(R.drawable.cir_5);
            titleView.setTextColor(Color.parseColor("#58E57E"));
        }
        else if(position == 5){

            backgroundView.setBackgroundResource(R.drawable.cir_6);
            titleView.setTextColor(Color.parseColor("#EEEC29"));
        }
        else if(position == 6){
            backgroundView.setBackgroundResource(R.drawable.cir_7);
            titleView.setTextColor(Color.parseColor("#E6663A"));
        }
        else if(position == 7){
            backgroundView.setBackgroundResource(R.drawable.cir_8);
            titleView.setTextColor(Color.parseColor("#52E4E9"));
        }
        else if(position == 8){
            backgroundView.setBackgroundResource(R.drawable.cir_9);
            titleView.setTextColor(Color.parseColor("#B0E555"));
        }
        else if(position == 9){
            // From position 9 the nine styles repeat: position 9 matches 0, 10 matches 1, and so
            // on until 17 matches 8.
            backgroundView.setBackgroundResource(R.drawable.cir_1);
            titleView.setTextColor(Color.parseColor("#77BEEC"));
        }
        else if(position == 10){
            backgroundView.setBackgroundResource(R.drawable.cir_2);
            titleView.setTextColor(Color.parseColor("#9B77FF"));
        }
        else if(position == 11){
            backgroundView.setBackgroundResource(R.drawable.cir_3);
            titleView.setTextColor(Color.parseColor("#FD8EE6"));
        }
        else if(position == 12){
            backgroundView.setBackgroundResource(R.drawable.cir_4);
            titleView.setTextColor(Color.parseColor("#6482F4"));
        }
        else if(position == 13){
            backgroundView.setBackgroundResource(R.drawable.cir_5);
            titleView.setTextColor(Color.parseColor("#58E57E"));
        }
        else if(position == 14){
            backgroundView.setBackgroundResource(R.drawable.cir_6);
            titleView.setTextColor(Color.parseColor("#EEEC29"));
        }
        else if(position == 15){
            backgroundView.setBackgroundResource(R.drawable.cir_7);
            titleView.setTextColor(Color.parseColor("#E6663A"));
        }
        else if(position == 16){
            backgroundView.setBackgroundResource(R.drawable.cir_8);
            titleView.setTextColor(Color.parseColor("#52E4E9"));
        }
        else if(position == 17){
            backgroundView.setBackgroundResource(R.drawable.cir_9);
            titleView.setTextColor(Color.parseColor("#B0E555"));
        }
        // Past position 17 no branch runs, so a recycled row keeps the background and text colour
        // from the position it showed before.
        return row;
    }

}
