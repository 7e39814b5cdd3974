/*
 * Lets the user pick one of two guides: each button stores "Agent" or "Industry" under ChooseGuide
 * in the "pref" preferences and then opens Frm_MainMenu, whose screens read that value. The screen
 * is locked to portrait, drawn edge to edge with padding for the system bars, and set fullscreen,
 * and its buttons are resized on wide displays.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class Frm_ChooseGuide extends ComponentActivity {
    Button btn_guide, btn_industry;
    GlobalVar app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.chooseguide);
        // Edge-to-edge drawing puts content under the system bars; padding the root view by their
        // insets keeps the buttons clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        btn_guide = findViewById(R.id.btn_en);
        btn_industry = findViewById(R.id.btn_industry);

        btn_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPref = getSharedPreferences(
                        "pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("ChooseGuide", "Agent");
                // commit writes synchronously, so the choice is saved before the next activity
                // starts and reads it.
                editor.commit();

                Intent i = new Intent(Frm_ChooseGuide.this, Frm_MainMenu.class);
                // This activity is not finished, so it stays below the menu in the back stack.
                startActivity(i);
            }
        });
                
        btn_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPref = getSharedPreferences(
                        "pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("ChooseGuide", "Industry");
                editor.commit();

                Intent i = new Intent(Frm_ChooseGuide.this, Frm_MainMenu.class);
                startActivity(i);
            }
        });


        Display display = getWindowManager().getDefaultDisplay();
        // Sizes are in pixels. Example: a 1080 x 1920 display gives each button 360 x 960; at a
        // width of 599 or less the layout sizes stay.
        int width = display.getWidth();
        int height = display.getHeight();
        int newWidth = width / 3;
        int newHeight = height / 2;

        // enlarge the buttons on wide screens
        if (width > 599) {
            ViewGroup.LayoutParams params = btn_guide.getLayoutParams();
            params.width = newWidth;
            params.height = newHeight;
            btn_guide.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = btn_industry.getLayoutParams();
            params2.width = newWidth;
            params2.height = newHeight;
            btn_industry.setLayoutParams(params2);
        }


    }

    // back button goes to the home screen
    @Override
    public void onBackPressed() {
        // Instead of finishing, this starts the home screen, leaving the app in the background
        // with this screen on top.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

}
