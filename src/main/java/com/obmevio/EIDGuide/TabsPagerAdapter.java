/*
 * Supplies the tab fragments and titles for a ViewPager: an information tab always, then a map tab
 * and a photos tab according to GlobalVar's two tab flags. Titles are built once in the
 * constructor, in Arabic or English. getCount and getItem reread the flags on every call, so
 * positions and titles only line up while the flags stay as they were at construction.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    List<String> TabsTitles = new ArrayList<String>();
    GlobalVar app;

    public TabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        app = (GlobalVar) context.getApplicationContext();
        SharedPreferences s = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        String ChooseLang = s.getString("ChooseLang", "default value");

        if (ChooseLang.equals("ar")) {
            TabsTitles.add("البيانات");
            if (app.gettab_showmap()) {
                TabsTitles.add("الخريطة");
            }

            if (app.gettab_showphoto()) {
                TabsTitles.add("الصور");

            }
        } else {
            TabsTitles.add("Information");
            if (app.gettab_showmap()) {
                TabsTitles.add("Map");
            }
            if (app.gettab_showphoto()) {
                TabsTitles.add("Photos");
            }
        }
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return Tab_info.newInstance(0, "INFO # 1");
            // Position 1 is the map when it is enabled, otherwise photos; for example, with the
            // map off and photos on, getCount is 2 and the titles are Information, Photos. If
            // neither branch returns, control falls through to case 2.
            case 1:
                if(app.gettab_showmap()){
                    return new Tab_Map_Web();
                }else if(app.gettab_showphoto() && !app.gettab_showmap()){
                    return new Tab_Photos();
                }
            case 2:
               return new Tab_Photos();

        }

        return null;
    }

    @Override
    public int getCount() {
        // The information tab always counts, so the result is between 1 and 3.
        int count = 1;

        if (app.gettab_showmap()) {
            count++;
        }

        if (app.gettab_showphoto()) {
            count++;
        }

        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabsTitles.get(position);
    }

}
