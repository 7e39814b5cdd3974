/*
 * Builds a portrait screen whose TabHost gets three tabs, "Info", "Map" and "Photos", each built
 * in code by a TabContentFactory. The first and third show an analog clock, and the second shows a
 * blue text line inside a scrolling vertical layout. The drawer layout is looked up but not
 * configured further here.
 */
package com.obmevio.EIDGuide;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class Frm_Tabs extends AppCompatActivity {

    private TabHost mTabHost;
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(getLayoutInflater(), null, savedInstanceState);
    }

    /**
     * Sets the layout and adds the three tabs in order. Calling it again would repeat
     * setContentView and rebuild the tabs.
     */
    public void onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Set the layout for this screen
        setContentView(R.layout.tab_fragment_comp_info);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mDrawerLayout = findViewById(R.id.drawer_layout);

        mTabHost = findViewById(R.id.tabHost);
        // setup() is needed before addTab when the TabHost comes from findViewById rather than a
        // TabActivity.
        mTabHost.setup();

        //Tab 1
        TabHost.TabSpec spec = mTabHost.newTabSpec("tag");
        spec.setIndicator("Info");
        // The factory creates this tab's content view in code instead of pointing at a layout id.
        spec.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                return new AnalogClock(Frm_Tabs.this);
            }
        });

        mTabHost.addTab(spec);

        //Tab 2
        spec = mTabHost.newTabSpec("tag1");
        spec.setIndicator("Map");
        spec.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                // Views for this tab are created with the application context, not the activity.
                ScrollView scroll = new ScrollView(getApplicationContext());
                scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                LinearLayout l = new LinearLayout(getApplicationContext());
                l.setOrientation(LinearLayout.VERTICAL);
                l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // Centres the text vertically within the full-size layout.
                l.setGravity(Gravity.CENTER_VERTICAL);

                TextView text = new TextView(getApplicationContext());
                text.setText("Share by MailShare by MailShare by MailShare by MailShare by ");
                text.setBackgroundColor(Color.BLUE);
                l.addView(text);

                scroll.addView(l);

                return scroll;
            }
        });

        mTabHost.addTab(spec);

        //Tab 3
        spec = mTabHost.newTabSpec("tag2");
        spec.setIndicator("Photos");
        spec.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                return new AnalogClock(Frm_Tabs.this);
            }
        });
        // Tags "tag", "tag1" and "tag2" identify the tabs in the order they were added.
        mTabHost.addTab(spec);



    }

}
