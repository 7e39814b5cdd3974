/*
 * Builds the support screen: marks the current page as "4" in app, reads language, guide and
 * subscription values from the "pref" preferences, and turns the address text into a tappable
 * mailto link. loadArEnText then shows the app version and wires four buttons that open social
 * pages in whatever app handles a web link. It looks up views in rootView, so it can only run
 * after the layout is inflated.
 */
package com.obmevio.EIDGuide;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Fragment_support extends Fragment {
    GlobalVar app;
    View rootView;
    String ChooseLang,ChooseGuide;
    xFuncations xfun;
    String xBuy;
    TextView TxtVer;

Button xbtnFB,xbtnTW,xbtnIG,xbtnYT;
String versionName = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_support, container, false);
        xfun = new xFuncations(rootView.getContext() );

        app = (GlobalVar) rootView.getContext().getApplicationContext();
        app.setgotopage("4");
        SharedPreferences sharedPref = rootView.getContext().getSharedPreferences(
                "pref", rootView.getContext().MODE_PRIVATE);
        ChooseLang = sharedPref.getString("ChooseLang", "default value");
        ChooseGuide = sharedPref.getString("ChooseGuide", "default value");
        xBuy = sharedPref.getString(getText(R.string.CheckSubscribe)+"", "default value");

        // The address comes from the layout's text, so changing that string changes both the label
        // and the link target.
        TextView email = rootView.findViewById(R.id.txtDescTitle);


        // make the shown address a clickable mailto link
        String e= email.getText()+"";
        Spannable  spannable = new SpannableString(e);
        spannable.setSpan(new URLSpan("mailto:"+e), 0, e.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // subSequence of the Spannable keeps the URLSpan; setMovementMethod below is what makes
        // taps on it open the link.
        email.setText(spannable.subSequence(0, spannable.length()));
        email.setMovementMethod(LinkMovementMethod.getInstance());


        loadArEnText();

        return rootView;
    }
    /**
     * Sets no language texts: it finds the buttons and version label, fills the label and attaches
     * one click handler per button.
     */
    public void loadArEnText() {

        xbtnFB = rootView.findViewById(R.id.btnFB);
        xbtnTW = rootView.findViewById(R.id.btnTW);
        xbtnIG = rootView.findViewById(R.id.btnIG);
        xbtnYT = rootView.findViewById(R.id.btnYT);
        TxtVer =  rootView.findViewById(R.id.txtversion);

        try
        {
            // If the package lookup fails, versionName keeps its initial "" and the label reads
            // "Version: ".
            versionName = rootView.getContext().getPackageManager().getPackageInfo(rootView.getContext().getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace(); }
        String string = String.format("Version: %s", versionName);
        TxtVer.setText(string);

        xbtnFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws if no app can handle the view intent; the exception is only
                // logged, so the tap then does nothing.
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/example.page"));
                    startActivity(intent);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        xbtnTW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_page"));
                    startActivity(intent);



                }
                catch (Exception ex) {ex.printStackTrace(); }
            }
        });
        xbtnYT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    startActivity(intent);
                }
                catch (Exception ex) {ex.printStackTrace(); }
            }
        });



        xbtnIG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {


                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.page"));
                    startActivity(intent);

                }
                catch (Exception ex) {ex.printStackTrace(); }
            }
        });


    }

}
