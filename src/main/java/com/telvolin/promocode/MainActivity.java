/*
 * Hosts a three-page ViewPager of fragments kept in step with a segmented tab bar, and the toolbar
 * title follows the visible page. onCreate also compares the installed version name with the
 * latest version stored in AdPrefs, and when they differ it shows an update dialog the user can't
 * close. The options menu opens the privacy link, the more-apps link, the store page or a share
 * action. Back is routed through ExitDialog, which can close the whole task.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.telvolin.promocode.fragment.CategoryFragment;
import com.telvolin.promocode.fragment.NewOffersFragment;
import com.telvolin.promocode.fragment.StoresFragment;
import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.PhoneStatePermission;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Stays empty if the package lookup fails, and is then compared with the stored version as it
     * is.
     */
    String versionName = "";
    private SegmentTabLayout tabLayout;
    ArrayList<Fragment> fragments;
    PhoneStatePermission phoneStatePermission;
    private AdPrefs sharedPrefernceUtility;
    /**
     * Positions 0, 1 and 2 label the tabs in the same order as the fragments list built in
     * onCreate.
     */
    String[] tabTitles = {"New Offers", "Category", "Top Store"};
    public static Toolbar toolbar;

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {

        // Back never runs the default handling. It only shows the exit dialog, so the user leaves
        // through the dialog's OK button.
        new ExitDialog().showExitDialog(this,"$$ Promo Code $$");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        toolbar = findViewById(R.id.app_bar);
        if (toolbar != null) {
            // Registering the toolbar as the support action bar is what lets onCreateOptionsMenu
            // place the menu in it.
            setSupportActionBar(toolbar);
        }
        sharedPrefernceUtility = new AdPrefs(MainActivity.this);


        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;

            Log.e("vvv", "version:-" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Any mismatch, ignoring case, shows the dialog, not only an older install. For example,
        // stored "2.1" against installed "2.0" shows it, and so does stored "1.9" against "2.0";
        // only equal strings skip it.
        if (!sharedPrefernceUtility.getLatestVersion().equalsIgnoreCase(String.valueOf(versionName))) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dailog);
            // The dialog can't be cancelled and the Update button never dismisses it, so it stays
            // over the screen whenever the versions differ.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView txt_message = dialog.findViewById(R.id.txt_message);
            txt_message.setText("Please Update Application!");
            dialog.show();
            TextView btn_Ok = dialog.findViewById(R.id.btn_submit);
            btn_Ok.setText("Update");

            btn_Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Uri marketUri = Uri.parse("market://details?id=" + getPackageName());

                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);

                    // NO_HISTORY keeps the store screen out of the back stack once the user leaves
                    // it, and MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task in Recents.
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
            });
        }


        tabLayout = findViewById(R.id.tl_2);
        phoneStatePermission = new PhoneStatePermission(this);
        phoneStatePermission.requestPermission();
        // The fragments are created once here, and TabPagerAdapter hands them out by index.
        fragments = new ArrayList<>();
        fragments.add(new NewOffersFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new StoresFragment());

        final ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setTabData(tabTitles);

        // Tapping a tab moves the pager to the matching page.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                if (position == 0) {
                    Fragment fragment0 = new NewOffersFragment();
                } else if (position == 1) {
                    Fragment fragment1 = new CategoryFragment();
                } else {
                    Fragment fragment2 = new StoresFragment();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // During a drag, position is the page at the left edge. Swiping forward, the title
                // changes only once the next page has fully arrived; swiping back, it changes as
                // soon as the drag starts. For example, dragging from page 1 to 2 keeps
                // "Categories" until the page settles, while dragging from 1 to 0 shows "New
                // Offer" at once.
                if (position == 0) {
                    toolbar.setTitle("New Offer");

                } else if (position == 1) {
                    toolbar.setTitle("Categories");

                } else {
                    toolbar.setTitle("Top Store");

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user changes the page by swiping.
                tabLayout.setCurrentTab(position);
                if (position == 0) {
                    Fragment fragment0 = new NewOffersFragment();


                } else if (position == 1) {
                    Fragment fragment1 = new CategoryFragment();


                } else {
                    Fragment fragment2 = new StoresFragment();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    toolbar.setTitle("New Offer");


                } else if (position == 1) {
                    toolbar.setTitle("Categories");


                } else {
                    toolbar.setTitle("Top Store");
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Hands out the prebuilt fragments from the fragments list. FragmentPagerAdapter keeps each
     * fragment in the FragmentManager once it is added, so getItem is asked only for a position
     * whose fragment the manager doesn't already hold.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments list, so tabTitles needs at least as many
            // entries, or getPageTitle indexes out of range.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.privacy_policy:
                // Both link items need a connection, and without one they only show a toast. Their
                // URLs come from AdPrefs.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPrefernceUtility.getPrivacy()));
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Internet Not Available...", Toast.LENGTH_LONG).show();
                break;
            case R.id.more:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPrefernceUtility.getMoreApp()));
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Internet Not Available...", Toast.LENGTH_LONG).show();
                break;
            case R.id.rate:
                // As in the update dialog, the web link stands in when no market app is there.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.share:
                // The message joins the app name with the store page address, built from this
                // package's id.
                String shareMessage = "Check out an awesome app called " + getResources().getString(R.string.app_name) + "\n\n"
                        + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setType("text/plain");
                shareIntent.setAction(Intent.ACTION_SEND);

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(shareIntent);
                break;

        }
        // Returns true for every item, including any not handled above, so no item falls through
        // to the default handling.
        return true;
    }

    /**
     * Declared as an inner class, not a static one, so each instance holds the MainActivity that
     * created it.
     */
    public class ExitDialog {

        /**
         * message is only the text shown in the dialog. OK closes every activity in the task,
         * and Cancel just dismisses the dialog.
         */
        public void showExitDialog(Activity act, String message) {
            final Dialog dialog = new Dialog(act);
            // Window features must be requested before setContentView, which is why this call
            // comes first; in the other order it throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.exit_dialog);
            // The transparent window background lets the layout's own background show without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txt_message = dialog.findViewById(R.id.txt_file_path);
            txt_message.setText(message);
            TextView bt_cancel = dialog.findViewById(R.id.btn_cancel);
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button bt_okay = dialog.findViewById(R.id.btn_okay);
            bt_okay.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {

                    // This is the enclosing MainActivity's finishAffinity, not act's; act only
                    // supplies the dialog's context.
                    finishAffinity();

                }
            });

            dialog.show();
        }


    }
}
