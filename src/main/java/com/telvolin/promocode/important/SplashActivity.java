/*
 * Shows the splash layout with a double-bounce spinner. After two seconds it checks connectivity
 * and either starts fetching the ads config or shows a short toast.
 */
package com.telvolin.promocode.important;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.telvolin.promocode.MyApplication;
import com.telvolin.promocode.NetworkChecker;
import com.telvolin.promocode.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * The delay is in milliseconds, so 2000 means the check runs two seconds after onCreate.
     */
    private static int SPLASH_TIME_OUT = 2000;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A Handler made without arguments uses the looper of the current thread, so the runnable
        // later runs on the main thread, where toasts can be shown.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                NetworkChecker networkChecker = new NetworkChecker(SplashActivity.this);
                if (networkChecker.isOnline()){
                    MyApplication.fetchAdsConfig(SplashActivity.this);
                }else {
                    // When offline, only the toast is shown and nothing here retries, so the
                    // splash screen stays up.
                    Toast.makeText(SplashActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }, SPLASH_TIME_OUT);

        // Setting up the spinner after the runnable is posted is fine, because the runnable runs
        // only after the delay.
        progressBar = findViewById(R.id.spin_kit);
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);



    }
}
