/*
 * Registers a user for an offer: it collects an email address and a mobile number, confirms the
 * number with an SMS one-time code, then posts the registration and opens GrabDealActivity with
 * the coupon that comes back. onCreate reads the offer extras, asks for phone-state permission so
 * readImei can fill imei, binds the views, loads the coupons-left count and shows the offer
 * banner. The verify button calls sendOtp, whose success stores otpDetails and opens the code
 * dialog. That dialog calls verifyOtp, which uses otpDetails and sets verified. The submit button
 * will not call submitOffer until verified is true, and every request goes through the shared
 * queue of MyApplication.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LruCache;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterProfileActivity extends AppCompatActivity {
    Button btnSubmit;
    Button btnVerify;
    EditText edtEmail;
    EditText edtMobile;
    String offerImageUrl;
    /**
     * Gates submission; it is set to true only by a successful verifyOtp response.
     */
    Boolean verified;
    /**
     * Request code that onRequestPermissionsResult compares against to recognise this permission
     * request.
     */
    private int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 23731;
    String affiliateLink;
    /**
     * Holds a URL, taken from the "coupon_left" extra, that loadCouponLeft fetches with GET.
     */
    String couponLeft;
    TextView couponLeftView;
    private NetworkImageView iv_banner;
    private ImageLoader mImageLoader;
    private com.android.volley.RequestQueue mRequestQueue;
    String offerId;
    /**
     * Stays null unless readImei runs, which happens only after the phone-state permission is
     * confirmed.
     */
    String imei;
    /**
     * Session value returned by sendOtp; verifyOtp puts it into its URL, so a code can only be
     * checked after a send has succeeded.
     */
    String otpDetails;

    /**
     * Never reassigned in this class, so GrabDealActivity always receives an empty "position"
     * extra from here.
     */
    String position = "";

    public RegisterProfileActivity() {
        new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Starts false, so submitting is refused until the number has been verified.
        this.verified = Boolean.valueOf(false);
    }

    /**
     * Shows a cancellable spinner, reads the trimmed email and mobile, and posts them with the
     * device id and offer id; the response decides between showing an error and opening
     * GrabDealActivity.
     */
    private void submitOffer() {
        /**
         * Progress Dialog for User interaction
         */
        final KProgressHUD hud = KProgressHUD.create(RegisterProfileActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        /**
         * Getting User Detail
         */
        final String mobile = edtMobile.getText().toString().trim();

        final String email = edtEmail.getText().toString().trim();


        StringRequest sr = new StringRequest(Request.Method.POST, "https://coupons-api.example/couponapi/v1/adduseroffer", new Response.Listener<String>() {
            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(String response) {
                Log.e("=========", "=====Responseeeeee====" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // An "error" of 1 shows the server message; any other value counts as success,
                    // and the code then expects a "data" array whose first element has
                    // "coupon_code".
                    if (Integer.valueOf(obj.getInt("error")).intValue() == 1) {
                        Toast.makeText(RegisterProfileActivity.this, obj.getString("msg"), Toast.LENGTH_LONG).show();

                    } else {
                        /*-----JSon array for Data-----*/
                        JSONArray ja_data = obj.getJSONArray("data");
                        Intent intent = new Intent(RegisterProfileActivity.this, GrabDealActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("id", offerId);
                        intent.putExtra("affilate_link", affiliateLink);
                        intent.putExtra("email", edtEmail.getText().toString());
                        intent.putExtra("coupon", ja_data.getJSONObject(0).getString("coupon_code"));
                        startActivity(intent);
                    }

                    // The spinner is closed on both branches, and the catch closes it too when the
                    // reply cannot be parsed.
                    hud.dismiss();
                } catch (JSONException e) {
                    hud.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onErrorResponse(VolleyError error) {
                hud.dismiss();
                // On a network failure the spinner closes and the error text is shown.
                Toast.makeText(RegisterProfileActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // These form fields are sent in the POST body; imei is whatever readImei stored,
                // and it stays null if permission was denied.
                params.put("mobile_number", mobile);
                params.put("email", email);
                params.put("imie", imei);
                params.put("id", offerId);
                return params;
            }
        };
        MyApplication.getInstance().getRequestQueue().add(sr);

    }

    @SuppressLint({"ResourceType"})
    private void requestPhonePermission() {
        // When a rationale should be shown, a non-cancellable dialog comes first and the
        // permission is requested only after its button is pressed; otherwise the request is made
        // at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
            new AlertDialog.Builder(this).setTitle("Permission Request").setMessage("Permission").setCancelable(false).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(RegisterProfileActivity.this, new String[]{"android.permission.READ_PHONE_STATE"}, RegisterProfileActivity.this.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
                }
            }).show();
            // The return keeps the direct request below from also firing after the rationale
            // dialog.
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, this.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
    }

    /**
     * Opens a non-cancellable dialog built from the prompts layout, so only its two buttons close
     * it; the positive button passes the entered code to verifyOtp.
     */
    private void showOtpDialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.prompts, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = promptsView
                .findViewById(R.id.editTextDialogUserInput);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Verfiy",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // verify the entered code
                                if (!userInput.getText().toString().equals(""))
                                    verifyOtp(userInput.getText().toString());
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @SuppressLint({"MissingPermission", "WrongConstant"})
    public void readImei() {
        // getDeviceId needs READ_PHONE_STATE; this is called only after checkSelfPermission or the
        // grant result confirms it.
        this.imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    @SuppressLint("WrongConstant")
    void bindViews() {
        EditText edtName = findViewById(R.id.edtName);
        this.edtEmail = findViewById(R.id.edtEmail);
        this.edtMobile = findViewById(R.id.edtMobile);
        this.btnSubmit = findViewById(R.id.btnSubmit);
        this.btnVerify = findViewById(R.id.btnVerify);
        this.iv_banner = findViewById(R.id.iv_banner);
        btnVerify.setVisibility(View.VISIBLE);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only blank input is rejected here; the untrimmed text is what goes to sendOtp.
                if (edtMobile.getText().toString().trim().equalsIgnoreCase("")) {
                    edtMobile.setError("Number can not be blank");
                } else {
                    sendOtp(edtMobile.getText().toString());
                }
            }
        });
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtEmail.getText().toString().trim().equalsIgnoreCase("")) {
                    edtEmail.setError("Email can not be blank");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
                    edtEmail.setError("Enter Valid Email");
                } else if (edtMobile.getText().toString().trim().equalsIgnoreCase("")) {
                    edtMobile.setError("Number can not be blank");
                } else if (edtMobile.getText().toString().trim().length() > 10 || edtMobile.getText().toString().trim().length() < 10) {
                    edtMobile.setError("Enter Valid Number");
                } else if (!verified) {
                    edtMobile.setError("Please verify your number");
                } else {
                    // send details to server
                    submitOffer();
                }
            }
        });
    }

    /**
     * Fetches the coupons-left URL with GET behind a spinner and writes the first coupon's
     * "coupon_left" value into couponLeftView.
     */
    void loadCouponLeft() {
        /**
         * Progress Dialog for User interaction
         */
        final KProgressHUD hud = KProgressHUD.create(RegisterProfileActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        StringRequest sr = new StringRequest(Request.Method.GET, couponLeft, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("=========", "=====Responseeeeee====" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // When "error" is true, the view keeps whatever text the layout gave it.
                    if (Boolean.valueOf(obj.getBoolean("error")).booleanValue() == false)
                        couponLeftView.setText(obj.getJSONArray("coupons").getJSONObject(0).get("coupon_left").toString());
                    hud.dismiss();
                } catch (Exception e) {
                    hud.dismiss();
                    System.out.println("exception check " + e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hud.dismiss();
                Log.e("=========", "=====VolleyError====" + error);

            }
        }) {
            // Volley only sends getParams as a body for POST and PUT, so this empty map has no
            // effect on this GET.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // 30000 ms timeout with one retry; a backoff multiplier of 1.0 keeps the same timeout for
        // the retry.
        sr.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.getInstance().getRequestQueue().add(sr);
    }

    @Override
    @SuppressLint({"ResourceType"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_profile);
        ActionBar ab = getSupportActionBar();
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setCustomView(R.layout.action_bar);
        View customView = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ab.setDisplayShowHomeEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setCustomView(customView, layoutParams);
        ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
        ab.setDisplayShowCustomEnabled(true);
        // The permission result can arrive asynchronously, so imei may still be null while the
        // rest of onCreate runs.
        checkPhonePermission(this);
        // The starting intent must carry extras; getExtras returns null otherwise and the next
        // line would fail.
        Bundle bundle = getIntent().getExtras();
        this.offerId = bundle.getString("id");
        this.couponLeft = bundle.getString("coupon_left");
        this.affiliateLink = bundle.getString("affilate_link");
        this.offerImageUrl = bundle.getString("offer_image_url");
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.ll_search_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterProfileActivity.this.startActivity(new Intent(RegisterProfileActivity.this, SearchActivity.class));
            }
        });
        findViewById(R.id.ll_search_view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterProfileActivity.this.startActivity(new Intent(RegisterProfileActivity.this, SettingsActivity.class));
            }
        });
        // Bound before loadCouponLeft, because that request's callback writes into this view.
        this.couponLeftView = findViewById(R.id.txtLeft);
        bindViews();
        loadCouponLeft();
        this.mRequestQueue = MyApplication.getInstance().getRequestQueue();
        // The image cache holds at most 10 bitmaps, because LruCache counts entries when sizeOf is
        // not overridden.
        this.mImageLoader = new ImageLoader(this.mRequestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> mCache = new LruCache<>(10);

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                this.mCache.put(url, bitmap);
            }

            @Override
            public Bitmap getBitmap(String url) {
                return this.mCache.get(url);
            }
        });
        // Needs mImageLoader, so it must stay after the loader is built.
        this.iv_banner.setImageUrl(this.offerImageUrl, this.mImageLoader);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode != this.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
            return;
        }
        // Counts as granted only when there is exactly one result and it is PERMISSION_GRANTED;
        // anything else shows an information dialog.
        if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDenied("Not granted");
        } else {
            readImei();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint({"ResourceType"})
    private void showPermissionDenied(String status) {
        // EmptyClickListener only lets the button close the dialog.
        new AlertDialog.Builder(this).setTitle("Permission Request").setMessage(status).setCancelable(false).setPositiveButton(android.R.string.yes, new EmptyClickListener()).show();
    }

    public void checkPhonePermission(Context context) {
        // Reads the device id at once when the permission is already held; otherwise it goes
        // through the request flow and reads it in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            requestPhonePermission();
        } else {
            readImei();
        }
    }

    protected void verifyOtp(final String otp) {
        // The URL joins the otpDetails session from sendOtp with the encoded code, so it depends
        // on sendOtp having succeeded first.
        StringRequest sr = new StringRequest(Request.Method.GET, "https://2factor.in/API/V1/YOUR_API_KEY/SMS/VERIFY/" + otpDetails + "/" + Uri.encode(otp), new Response.Listener<String>() {
            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(String response) {
                Log.e("=========", "=====Response====" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // On "Success" the mobile field and the verify button are disabled, so the
                    // verified number cannot be changed before submit.
                    if (obj.getString("Status").equals("Success")) {
                        edtMobile.setEnabled(false);
                        btnVerify.setText("Verified");
                        verified = true;
                        btnVerify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.correct, 0);
                        btnVerify.setPadding(10, 0, 25, 0);

                         /*--------Disabled Verify Button----------*/
                        btnVerify.setEnabled(false);
                    } else {
                        Toast.makeText(RegisterProfileActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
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
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.getInstance().getRequestQueue().add(sr);

    }

     /* ************  Send OTP *************** */

    protected void sendOtp(String mobile) {
        // The mobile number is URL-encoded into the path; a "Success" reply carries the session
        // value in "Details".
        StringRequest sr = new StringRequest(Request.Method.GET, "https://2factor.in/API/V1/YOUR_API_KEY/SMS/" + Uri.encode(mobile) + "/AUTOGEN/OTP_TEMPLATE", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("=========", "=====Response====" + response);
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    if (obj.getString("Status").equals("Success")) {

                        // Stored for verifyOtp before the dialog opens, so the dialog's verify
                        // action can use it.
                        otpDetails = obj.getString("Details");
                        showOtpDialog();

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
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.getInstance().getRequestQueue().add(sr);

    }

    /**
     * Click listener that does nothing, used as the positive button of the permission-denied
     * dialog.
     */
    class EmptyClickListener implements DialogInterface.OnClickListener {
        EmptyClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

}
