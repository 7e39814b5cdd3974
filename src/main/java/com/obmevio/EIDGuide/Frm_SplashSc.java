/*
 * Shows a fullscreen portrait splash with the app's version name. It seeds the subscription flag
 * as "false" when it has never been stored. After a 3-second delay it opens the system app-details
 * settings for this package, finishes itself and calls LaunchApp. On first run LaunchApp creates
 * the database tables and default preferences; either way it opens the language chooser.
 */
package com.obmevio.EIDGuide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class Frm_SplashSc extends ComponentActivity {

    /**
     * Delay in milliseconds before the settings screen and the next activity are started.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000; // milliseconds
    static final int NOTIFY_ME_ID = 1987;

    SharedPreferences preferences;
    SQLiteAdapter mySQLiteAdapter;
    GlobalVar app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before setContentView, because window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_sc);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        final Window win = getWindow();
        // Hides the status bar for the splash screen.
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        app                       = (GlobalVar) getApplicationContext();
        preferences = getSharedPreferences("pref",MODE_PRIVATE);
        mySQLiteAdapter = new SQLiteAdapter(this);

        //Check Subscribe
        if ( preferences.getString(""+getText(R.string.CheckSubscribe),"default value").endsWith("default value")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(""+getText(R.string.CheckSubscribe), "false");
            editor.commit();
        }

        preferences = getSharedPreferences("pref",MODE_PRIVATE);

        //Set Version.
        TextView textViewver = findViewById(R.id.textView3);
        String currentVersion = "";
        try {
            // If the package lookup fails, the version stays empty and the label reads "Version ".
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        textViewver.setText(String.format("Version %s", currentVersion));


        // Posts to this thread's looper, so the Runnable runs on the UI thread after
        // SPLASH_DISPLAY_LENGHT.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {

                // Opens this app's details page in system settings. The splash then finishes, and
                // LaunchApp starts the language screen from the same callback.
                Intent myAppSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                myAppSettings.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(myAppSettings,REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                finish();
                LaunchApp();

            }
        }, SPLASH_DISPLAY_LENGHT);

    }

    /**
     * Request code passed to startActivityForResult for the settings screen.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private void LaunchApp() {

       // First run is detected by FirstTime having no stored value.
       if ( preferences.getString("FirstTime","default value").endsWith("default value")) {

            // Opens the database, then creates the tables before any screen queries them.
            mySQLiteAdapter.openToRead();
            mySQLiteAdapter.createtables();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ComeFrom", "main");
            editor.putString("ChooseGuide", "Industry");
            // Empty favourites strings let chkoldfav parse "[]" instead of the fallback text.
            editor.putString("Fav_Industry", "");
            editor.putString("Fav_Agent", "");
            editor.putString("ChooseLang", "en");
            editor.putString("" + getText(R.string.CheckSubscribe), "false");
            editor.putString("Industry_TypeIdImage", "");
            editor.putString("Industry_TypeAName", "");
            editor.putString("Industry_TypeEName", "");
            editor.putString("Zone_TypeAName", "");
            editor.putString("Zone_TypeEName", "");
            editor.commit();

            Intent intent = new Intent(Frm_SplashSc.this, FrgChooseLangOld.class);
            startActivity(intent);
            finish();

        } else {

            // Both branches lead to the same language screen; only the first-run setup differs.
            Intent intent = new Intent(Frm_SplashSc.this, FrgChooseLangOld.class);
            startActivity(intent);
            finish();

        }


    }

}
