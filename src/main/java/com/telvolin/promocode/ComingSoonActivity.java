/*
 * Holds the user on a waiting screen during backend maintenance, with a refresh control as the
 * only action. Each tap sends a GET to the maintenance endpoint. A reply with error false and
 * status 0 opens HomeActivity and finishes this screen. Any other reply, a parse failure or a
 * network error leaves the screen unchanged. No check runs on creation, only on tap, and the
 * search and settings entries of the shared action bar are hidden.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ComingSoonActivity extends AppCompatActivity {
    TextView refreshView;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        refreshView = findViewById(R.id.tv_refresh);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap enqueues a fresh request without waiting for an earlier one to finish.
                checkMaintenance();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setCustomView(R.layout.action_bar);

        View view = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setCustomView(view, params);
        // The cast works only once setCustomView has attached the view to its Toolbar; zero insets
        // let the custom bar fill the width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        actionBar.setDisplayShowCustomEnabled(true);

        LinearLayout llSettings = findViewById(R.id.ll_search_view1);
        LinearLayout llSearch = findViewById(R.id.ll_search_view);
        // GONE rather than INVISIBLE, so the hidden entries take no space in the bar.
        llSearch.setVisibility(View.GONE);
        llSettings.setVisibility(View.GONE);
    }

    protected void checkMaintenance() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://backend.example/couponapi/v1/dbmaintain", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("=========", "=====Response====" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Boolean err = jsonObj.getBoolean("error");
                    // Status is read before the error flag is checked, so a response missing
                    // "status" throws even when error is true, and is only logged.
                    Integer status = jsonObj.getInt("status");
                    // Error true or any status other than 0 keeps the user here; e.g.
                    // {"error":false,"status":1} does nothing, while {"error":false,"status":0}
                    // moves on.
                    if (err.booleanValue() != true) {
                        if (status == 0) {
                            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                            // finish removes this screen from the back stack, so Back from home
                            // does not return to it.
                            finish();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("exception check " + e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError====" + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> local = new HashMap<String, String>();
                return local;
            }
        };
        // 30000 ms for the first attempt and one retry at 60000 ms, since Volley adds timeout ×
        // multiplier 1 on retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
