package com.telvolin.promocode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.telvolin.promocode.Category;
import com.telvolin.promocode.CategoryAdapter;
import com.telvolin.promocode.R;
import com.telvolin.promocode.important.CommonDB;

/**
 * Grid of the coupon categories. A tap opens SingleCategoryFragment (an activity) with the
 * category's title and id as the "category" and "categoryid" extras.
 */
public class CategoryFragment extends Fragment {

    private View view;
    private GridView grid_view;
    Category[] categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_c, container, false);
        grid_view = view.findViewById(R.id.grid_view);

        categories = CommonDB.getAllCategories().toArray(new Category[0]);
        grid_view.setAdapter(new CategoryAdapter(getActivity(), categories));

        // When user clicks on a category
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SingleCategoryFragment.class);
                intent.putExtra("category", categories[position].getCategoryTitle());
                intent.putExtra("categoryid", categories[position].getCategoryId());
                startActivity(intent);
            }
        });

        return view;
    }
}
