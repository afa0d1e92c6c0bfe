/*
 * Shows a grid of top stores from the topstores endpoint and opens StoreActivity2 for the tapped
 * store. onCreateView finds the grid, starts the request and sets the click listener. The response
 * handler builds the stores array and a StoreAdapter over it. The click listener indexes that same
 * array, so a grid position always maps to the store drawn there.
 */
package com.telvolin.promocode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.telvolin.promocode.MyApplication;
import com.telvolin.promocode.R;
import com.telvolin.promocode.StoreActivity2;
import com.telvolin.promocode.StoreAdapter;
import com.telvolin.promocode.StoreItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoresFragment extends Fragment {

    private View view;
    private GridView grid_view;

    /**
     * Replaced as a whole on each successful response; grid position i shows stores[i].
     */
    StoreItem[] stores;

    /**
     * Fetches the top stores with a GET and, on success, fills stores and binds a new adapter.
     * Nothing is shown on the grid until the response arrives.
     */
    protected void loadTopStores() {
        Log.e("=========", "=====getTopStores Response====");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://coupons.example/couponapi/v1/topstores",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====getTopStores Response====" + response);
                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            //if no error in response
                            if (!Boolean.valueOf(obj.getBoolean("error"))) {
                                JSONArray jsonArray = obj.getJSONArray("topstores");

                                // Sized to the response. For example, three entries give a
                                // length-3 array filled by index 0 to 2.
                                stores = new StoreItem[jsonArray.length()];

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject product = jsonArray.getJSONObject(i);

                                    // A missing store_id, topstore_name or icon_url throws. The
                                    // catch below then logs it, and the grid is left without an
                                    // adapter.
                                    stores[i] = new StoreItem(
                                        product.getInt("store_id"),
                                        product.getString("topstore_name"),
                                        product.getString("icon_url")
                                    );

                                    Log.e("=========", "=====getTopStores Response====" + product.getString("topstore_name"));

                                }

                                // A new adapter is built over the array just filled, so the grid
                                // and the click listener see the same stores.
                                grid_view.setAdapter(new StoreAdapter(
                                    getActivity(),
                                    stores
                                ));
                            }
                        } catch (Exception e) {
                            System.out.println("exception check " + e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the grid keeps whatever adapter it had, or none on
                        // the first load.
                        Log.e("=========", "=====VolleyError====" + error);
                    }

                });

        // One retry is allowed. The first attempt times out after 30000 ms, and with multiplier
        // 1.0 the retry gets 60000 ms.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                30000,
                1,
                1.0f
            )
        );

        //adding our stringrequest to queue
        MyApplication.getInstance().getRequestQueue().add(stringRequest);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    )
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_c, container, false);
        grid_view = view.findViewById(R.id.grid_view);

        // Volley delivers the response on the main thread after this method returns, so the click
        // listener below is already set when the grid fills.
        loadTopStores();

        // When user clicks on a data item
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows only what the adapter was built from, so this position indexes
                // the same array that was drawn.
                StoreItem item = stores[position];
                Intent intent = new Intent(getActivity(), StoreActivity2.class);
                // The store id is passed as a string under the key category_id.
                intent.putExtra("category_id", "" + item.getStoreId());
                intent.putExtra("imageUrl", item.getIconUrl());
                intent.putExtra("coupon_name", item.getStoreName());
                startActivity(intent);
            }
        });

        return view;
    }

}
