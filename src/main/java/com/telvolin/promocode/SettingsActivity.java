/*
 * Lets the user choose which of 18 offer categories they want notifications for, keeps each choice
 * in preferences and sends the chosen list to a server. onCreate must call initViews, then
 * loadSavedCategories, then setListeners, in that order, because each step relies on the one
 * before it. The categories array is the shared state. Each slot is tied to one switch and holds a
 * label when that switch is on, or "" or null when it is off. The listeners write the array, and
 * the save button reads it to write the "notification"+index preferences and to post a
 * comma-joined list. On success, the "notificationsaved" preference decides whether the screen
 * just closes or opens HomeActivity first.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telvolin.promocode.util.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * One instance backs the settings screen. The switch fields stay null until initViews runs, so no
 * other method may touch them before that.
 */
public class SettingsActivity extends AppCompatActivity {
    Button btnSave;
    /**
     * Read from the "notificationID" preference in onCreate and again on every save click.
     * updateCategories sends it under the "id" key, so the value at click time is what the server
     * receives.
     */
    String notificationId = "";
    /**
     * Slot i belongs to one fixed switch and to the preference key "notification"+i, so the index
     * order must stay the same here, in the listeners, in loadSavedCategories and in initViews.
     * Slots start as null, and the save loop treats null the same as "".
     */
    String[] categories = new String[18];
    Switch switchBankOffers, switchBeauty, switchElectronics, switchEntertainment, switchFashion, switchFood,
            switchGift, switchGrocery, switchHealth, switchHomeDecor, switchHosting, switchHotel,
            switchOthers, switchRecharge, switchSports, switchTools, switchTravel, switchWallet;
    /**
     * Runs last in onCreate, so the setChecked calls made while loading saved state fire no
     * listener, which is why the loader also writes the array itself. From then on, each toggle
     * overwrites only its own slot: the fixed label when turned on, "" when turned off.
     */
    void setListeners() {
        switchRecharge.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[0] = "Recharge";
            } else {
                categories[0] = "";
            }
        });
        switchFashion.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[1] = "Fashion";
            } else {
                categories[1] = "";
            }
        });
        switchFood.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[2] = "Food";
            } else {
                categories[2] = "";
            }
        });

        switchTravel.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[3] = "Travel";
            } else {
                categories[3] = "";
            }

        });
        switchHotel.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[4] = "Hotel";
            } else {
                categories[4] = "";
            }
        });
        switchEntertainment.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[5] = "Entertainment";
            } else {
                categories[5] = "";
            }
        });
        switchWallet.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[6] = "Wallet";
            } else {
                categories[6] = "";
            }
        });
        switchElectronics.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[7] = "Electronics";
            } else {
                categories[7] = "";
            }
        });
        switchGift.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[8] = "Gifts";
            } else {
                categories[8] = "";
            }
        });
        switchHealth.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[9] = "Health";
            } else {
                categories[9] = "";
            }
        });
        switchHomeDecor.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[10] = "HOMEDECOR";
            } else {
                categories[10] = "";
            }
        });
        switchSports.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[11] = "Sports";
            } else {
                categories[11] = "";
            }
        });
        switchTools.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[12] = "Tools";
            } else {
                categories[12] = "";
            }
        });
        switchBeauty.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[13] = "Beauty";
            } else {
                categories[13] = "";
            }
        });
        switchBankOffers.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[14] = "BankOffers";
            } else {
                categories[14] = "";
            }
        });
        switchHosting.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[15] = "Hosting";
            } else {
                categories[15] = "";
            }
        });

        switchGrocery.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[16] = "Grocery";
            } else {
                categories[16] = "";
            }
        });
        switchOthers.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                categories[17] = "Others";
            } else {
                categories[17] = "";
            }
        });
        // Saving has two effects. It persists all 18 slots locally and, only if at least one slot
        // is set, posts the joined list.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = "";
                notificationId = PreferenceHelper.getString(SettingsActivity.this, "notificationID", "");

                // Store each selection and build a comma-separated list of the chosen categories
                for (int i = 0; i < categories.length; i++) {
                    // Every slot gets a preference write, including empty ones, so switches that
                    // were turned off are cleared. Example: with only slots 0 and 2 set, s ends as
                    // "Recharge,Food,", notification0 is "Recharge", notification2 is "Food", and
                    // the other 16 keys are "".
                    if (categories[i] != null && !categories[i].equals("")) {
                        s = s + categories[i] + ",";
                        PreferenceHelper.putString(getApplicationContext(), "notification" + i, categories[i]);
                    } else {
                        PreferenceHelper.putString(getApplicationContext(), "notification" + i, "");
                    }
                }
                // The preferences have already been rewritten at this point, so an all-off
                // selection still clears every stored key even though nothing is sent.
                if (s.equals("")) {
                    Toast.makeText(SettingsActivity.this, "Please select at least one", Toast.LENGTH_LONG).show();
                } else {
                    // Drops the trailing comma the loop always leaves, so "Recharge,Food," becomes
                    // "Recharge,Food".
                    updateCategories(s.substring(0, s.length() - 1));
                }

            }
        });
    }

    /**
     * Posts the comma-separated category list with Volley and reacts to the reply on the main
     * thread. The map built below pairs categoryList with the notificationId field as it stands when
     * the map is built.
     */
    void updateCategories(final String categoryList) {
        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://api.backend.example/pushnotification/v1/updatecategory",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Responseeeeee====" + response);
                        try {
                            {
                                // The reply must be a JSON object with a boolean "error". A
                                // non-JSON body or a missing key throws and lands in the catch
                                // below.
                                JSONObject jsonObject = new JSONObject(response);
                                Boolean error = jsonObject.getBoolean("error");
                                // Only a false "error" leads anywhere. With true, nothing is shown
                                // and the screen stays open.
                                if (!error) {
                                    Toast.makeText(SettingsActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
                                 // "true" means a save has already succeeded before, so the user
                                 // came here from elsewhere and simply returns.
                                 if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
                                 {
                                     finish();
                                 }
                                 else {
                                     // First successful save: sets the flag so later visits just
                                     // close, and it also changes loadSavedCategories to switch
                                     // off unsaved slots instead of keeping their defaults.
                                     PreferenceHelper.putString(getApplicationContext(),"notificationsaved","true");
                                     startActivity(new Intent(getApplicationContext(),HomeActivity.class));
                                     finish();
                                 }

                                }
                            }

                        } catch (Exception e) {
                            // Parse failures are only printed. The user gets no message and the
                            // activity remains open.
                            System.out.println("exception check " + e);

                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures are only logged, with no message to the user.
                        Log.e("=========", "=====VolleyError====" + error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The keys "categories" and "id" carry the joined list and the device id read from
                // preferences at click time.
                map.put("categories", categoryList);
                map.put("id", notificationId);

                return map;
            }
        };
        // Uses a 30000 ms timeout, one retry and a backoff multiplier of 1.0, so there are at most
        // two attempts, each allowed 30 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.getInstance().getRequestQueue().add(stringRequest);

    }

    /**
     * Looks up every view the other methods rely on and seeds the array with default labels on a
     * first visit. It must run before loadSavedCategories and setListeners, which dereference the
     * switch fields.
     */
    void initViews() {
        switchRecharge = findViewById(R.id.switchRecharge);
        switchFashion = findViewById(R.id.switchFashion);
        switchFood = findViewById(R.id.switchFood);
        switchTravel = findViewById(R.id.switchTravel);

        switchHotel = findViewById(R.id.switchHotel);
        switchEntertainment = findViewById(R.id.switchEntertainment);
        switchWallet = findViewById(R.id.switchWallet);
        switchElectronics = findViewById(R.id.switchElectronics);

        switchOthers = findViewById(R.id.switchOthers);
        switchGrocery = findViewById(R.id.switchGrocery);
        switchHosting = findViewById(R.id.switchHosting);
        switchBankOffers = findViewById(R.id.switchBankOffers);

        switchBeauty = findViewById(R.id.switchBeauty);
        switchTools = findViewById(R.id.switchTools);
        switchSports = findViewById(R.id.switchSports);
        switchHomeDecor = findViewById(R.id.switchHomeDecor);
        switchHealth = findViewById(R.id.switchHealth);
        switchGift = findViewById(R.id.switchGift);

        final ImageView ivHome = findViewById(R.id.iv_home);

        ivHome.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
            }
        });

        // The search bar opens SearchActivity on top of this screen. The second search bar below
        // is hidden on this screen.
        LinearLayout llSearch = findViewById(R.id.ll_search_view);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });


        LinearLayout llSettings = findViewById(R.id.ll_search_view1);

        llSettings.setVisibility(View.GONE);

        btnSave = findViewById(R.id.btnSave);

            // Nothing saved yet: start with every category selected
            if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals(""))
            {
                // These defaults make a save that touches no switch send all 18 labels, each the
                // same text that the listeners and loader write for that slot.
                categories[0]="Recharge";
                categories[1]="Fashion";
                categories[2]="Food";
                categories[3]="Travel";
                categories[4]="Hotel";
                categories[5]="Entertainment";
                categories[6]="Wallet";
                categories[7]="Electronics";

                categories[8]="Gifts";
                categories[9]="Health";
                categories[10]="HOMEDECOR";
                categories[11]="Sports";
                categories[12]="Tools";
                categories[13]="Beauty";

                categories[14]="BankOffers";
                categories[15]="Hosting";
                categories[16]="Grocery";
                categories[17]="Others";
                // The dialog cannot be cancelled by the user. The only thing that dismisses it is
                // the timer below, so the screen stays blocked for 7000 ms on a first visit no
                // matter what else happens.
                final ProgressDialog progressDialog = new ProgressDialog(SettingsActivity.this);
                progressDialog.setTitle("Configuring...");
                progressDialog.setMessage("Please wait.");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                Timer timer=new Timer();

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        timer.cancel();
                    }
                },7000);
            }


    }

    /**
     * Restores each slot from its "notification"+i preference. A non-empty stored value turns the
     * switch on and writes this method's fixed label, because the stored text is only tested for
     * emptiness. An empty value turns the switch off only after a save has succeeded before
     * ("notificationsaved" is "true"). On a first visit it leaves the slot with the default from
     * initViews. Example: a first visit with no keys leaves all 18 defaults in place, while after
     * one save that kept only Food, slot 2 is "Food" and the other slots are "".
     */
    void loadSavedCategories() {
        if (!PreferenceHelper.getString(getApplicationContext(), "notification0", "").equals("")) {
            switchRecharge.setChecked(true);
            // setChecked here triggers no listener because setListeners has not run yet, so the
            // slot must be written explicitly to match the switch.
            categories[0] = "Recharge";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchRecharge.setChecked(false);
            categories[0] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification1", "").equals("")) {
            switchFashion.setChecked(true);
            categories[1] = "Fashion";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchFashion.setChecked(false);
            categories[1] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification2", "").equals("")) {
            switchFood.setChecked(true);
            categories[2] = "Food";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchFood.setChecked(false);
            categories[2] = "";
        }


        if (!PreferenceHelper.getString(getApplicationContext(), "notification3", "").equals("")) {
            switchTravel.setChecked(true);
            categories[3] = "Travel";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchTravel.setChecked(false);
            categories[3] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification4", "").equals("")) {
            switchHotel.setChecked(true);
            categories[4] = "Hotel";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchHotel.setChecked(false);
            categories[4] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification5", "").equals("")) {
            switchEntertainment.setChecked(true);
            categories[5] = "Entertainment";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchEntertainment.setChecked(false);
            categories[5] = "";
        }
        if (!PreferenceHelper.getString(getApplicationContext(), "notification6", "").equals("")) {
            switchWallet.setChecked(true);
            categories[6] = "Wallet";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchWallet.setChecked(false);
            categories[6] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification7", "").equals("")) {
            switchElectronics.setChecked(true);
            categories[7] = "Electronics";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchElectronics.setChecked(false);
            categories[7] = "";
        }
        if (!PreferenceHelper.getString(getApplicationContext(), "notification8", "").equals("")) {
            switchGift.setChecked(true);
            categories[8] = "Gifts";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchGift.setChecked(false);
            categories[8] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification9", "").equals("")) {
            switchHealth.setChecked(true);
            categories[9] = "Health";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchHealth.setChecked(false);
            categories[9] = "";
        }
        if (!PreferenceHelper.getString(getApplicationContext(), "notification10", "").equals("")) {
            switchHomeDecor.setChecked(true);
            categories[10] = "HOMEDECOR";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchHomeDecor.setChecked(false);
            categories[10] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification11", "").equals("")) {
            switchSports.setChecked(true);
            categories[11] = "Sports";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchSports.setChecked(false);
            categories[11] = "";
        }


        if (!PreferenceHelper.getString(getApplicationContext(), "notification12", "").equals("")) {
            switchTools.setChecked(true);
            categories[12] = "Tools";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchTools.setChecked(false);
            categories[12] = "";
        }
        if (!PreferenceHelper.getString(getApplicationContext(), "notification13", "").equals("")) {
            switchBeauty.setChecked(true);
            categories[13] = "Beauty";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchBeauty.setChecked(false);
            categories[13] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification14", "").equals("")) {
            switchBankOffers.setChecked(true);
            categories[14] = "BankOffers";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchBankOffers.setChecked(false);
            categories[14] = "";
        }
        if (!PreferenceHelper.getString(getApplicationContext(), "notification15", "").equals("")) {
            switchHosting.setChecked(true);
            categories[15] = "Hosting";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchHosting.setChecked(false);
            categories[15] = "";
        }
        if (!PreferenceHelper.getString(getApplicationContext(), "notification16", "").equals("")) {
            switchGrocery.setChecked(true);
            categories[16] = "Grocery";
        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchGrocery.setChecked(false);
            categories[16] = "";
        }

        if (!PreferenceHelper.getString(getApplicationContext(), "notification17", "").equals("")) {
            switchOthers.setChecked(true);
            categories[17] = "Others";

        } else if(PreferenceHelper.getString(getApplicationContext(),"notificationsaved","").equals("true"))
        {
            switchOthers.setChecked(false);
            categories[17] = "";
        }




    }

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Loaded before the views are built. The save click reads it again, so a value stored
        // later is still picked up.
        notificationId = PreferenceHelper.getString(this, "notificationID", "");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);

        actionBar.setCustomView(R.layout.action_bar);
        // The custom action bar view is inflated here and installed with MATCH_PARENT params so it
        // fills the bar's width and height.
        View customNav = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setCustomView(customNav, layoutParams);
        // The cast assumes that, once installed, the custom view sits directly inside a Toolbar.
        Toolbar parent = (Toolbar) customNav.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        actionBar.setDisplayShowCustomEnabled(true);

        // The order matters: views first, then saved state (while no listeners exist), then
        // listeners, so loading does not fire toggle handlers.
        initViews();
        loadSavedCategories();
        setListeners();
    }
}
