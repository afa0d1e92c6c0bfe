package com.telvolin.promocode.important;

import com.telvolin.promocode.Category;
import com.telvolin.promocode.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 18 coupon categories, ids "1" to "18", each with its normal (blue) icon. They are kept in
 * the order of the category strips, so a position in this list is a strip index.
 */
public class CommonDB {

    private static final String[] titles = {"Recharge", "Fashion", "Food", "Travel", "Hotel", "Electronics",
            "Bank Offers", "Wallet", "Entertainment", "Beauty", "Home & Decor", "Grocery", "Sports", "Health",
            "Tools", "Hosting", "Gift", "Others"};
    private static final int[] icons = {R.drawable.recharge_blue, R.drawable.fashion_blue, R.drawable.food_blue,
            R.drawable.travel_blue, R.drawable.hotel_blue, R.drawable.mobile_blue, R.drawable.bank_offers_b,
            R.drawable.wallet_blue, R.drawable.entertainment_blue, R.drawable.beauty_b, R.drawable.home_decor_b,
            R.drawable.grocery_b, R.drawable.sport_b, R.drawable.health_b, R.drawable.tools_b, R.drawable.hosting_b,
            R.drawable.gift_b, R.drawable.others_blue};
    private static final List<Category> categories = new ArrayList<Category>();

    static {
        for (int i = 0; i < titles.length; i++) {
            Category category = new Category();
            category.setCategoryTitle(titles[i]);
            category.setCategoryId("" + (i + 1));
            category.setIcon(icons[i]);
            categories.add(category);
        }
    }

    public static List<Category> getAllCategories() {
        return categories;
    }
}
