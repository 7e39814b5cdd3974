/*
 * Builds the company information tab. onCreateView reads the language and guide choices from the
 * "pref" preferences, turns the company JSON held by GlobalVar into a sorted list of labeled
 * lines, and then formats that text with colored labels and tel:, mailto: and web links. initdata
 * produces the text and fills shared state (CompnayName, mydata, the logo view and several
 * GlobalVar setters) that loadtHTMLformat and the title view then read, so it must run first. A
 * dialog with the international-calling notice follows unless its opt-out box was ticked earlier.
 * The ad helpers, run after the text, pick a banner from GlobalVar and bind its image and click
 * link to the AdvBtn button.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are set up in onCreateView. The views tv, tv_title and iv_logo must be looked up before
 * the methods that write to them run.
 */
public class Tab_info extends Fragment {
    View rootView;
    GlobalVar app;
    String ChooseLang;
    String ChooseGuide;
    TextView tv;
    TextView tv_title;
    xFuncations xfun;
    ImageView iv_logo;
    String CompnayName;
    String haslogo;
    String Industry_CoId;
    /**
     * Raw entries made of a label (with its two-character sort prefix), the separator and a value.
     * They are recreated on every initdata call and sorted before being joined into display text.
     */
    ArrayList mydata;

    /**
     * Separator placed between a label and its value in each mydata entry. It is a single space,
     * so a value begins two characters after its label's colon.
     */
    String newline = " ";

    String addlang;

    /**
     * Distance from the ':' that ends a label to the first character of its value, skipping the
     * colon and the following space. loadArEnText sets it to 2 for both languages.
     */
    int en_eg = 3;

    /**
     * Link opened by the ad button. It is kept in a field so the click listener reads the value
     * last set by LoadImageAds.
     */
    String AdvLink;

    /**
     * Text of the international-calling notice. loadArEnText sets it, initdata inserts it into the
     * list, and showAlertDialog replaces it with the dialog wording.
     */
    String plus2 = "";



    /**
     * Creates the fragment with the two values stored in its arguments bundle, which the framework
     * keeps when it recreates the fragment.
     */
    public static Tab_info newInstance(int someInt, String someTitle) {
        Tab_info myFragment = new Tab_info();

        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", someTitle);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. tv must exist before loadArEnText sets its gravity, and iv_logo
        // must exist before initdata shows or hides the logo.
        rootView = inflater.inflate(R.layout.tab_info, container, false);
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        xfun = new xFuncations(rootView.getContext());
        tv = rootView.findViewById(R.id.tv);


        SharedPreferences share = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // A missing preference yields "default value". That is not "ar", so loadArEnText and
        // initdata take their English branches.
        ChooseLang = share.getString("ChooseLang", "default value");
        ChooseGuide = share.getString("ChooseGuide", "default value");
        loadArEnText();

        tv_title = rootView.findViewById(R.id.tv_title);
        iv_logo = rootView.findViewById(R.id.iv_logo);

        // Any exception from parsing or formatting is printed, and the tab keeps only what was set
        // before it was thrown.
        try {
            String str_data_ = initdata(app.getComp_data());
            if (!str_data_.equals(""))
                loadtHTMLformat(str_data_);

        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadAds();
        // Only the exact value "off", written when the dialog's box is ticked, suppresses the
        // notice. A missing value or "on" shows it.
        String donot = share.getString("donotshow", "default value");
        if  (!donot.equals("off"))
            showAlertDialog();

        return rootView;
    }

    /**
     * Uses the ad attached to the current list when GlobalVar has an image URL for it. Otherwise
     * it falls back to a random default banner.
     */
    private void LoadAds() {
        String ScrURLGet = app.getAdvImgDataScr();
        String ImgDataLoc;
        if (ScrURLGet.length() != 0) { //advertisement is avlialble for the current list
            // The local name is the URL with the GlobalVar ImageURL prefix cut off, so the source
            // URL is expected to start with that prefix. A shorter URL makes substring throw.
            ImgDataLoc = ScrURLGet.substring(app.ImageURL.length(), ScrURLGet
                    .length());
            LoadImageAds(ImgDataLoc, ScrURLGet, app.getAdvImgDataUrl());
        } else  //default ads
            LoadAdsBannerDef();
    }

    void LoadAdsBannerDef() {

        int min = 0;
        int max = app.getADV_ParentDef().size();
        Random r = new Random();
        // nextInt(max - min) + min yields 0 to size - 1. nextInt needs a positive bound, so an
        // empty default list throws IllegalArgumentException.
        int i1 = r.nextInt(max - min) + min; //Random number between size of arrays

        Log.e("onResume Random:", app.getADV_ParentDef().size() + " of " + i1);

        // The default URL list and link list are read at the same index, so both must stay
        // parallel to the list whose size sets the range. With size 3, an index of 1 takes the
        // second URL and the second link.
        String ScrURLGet = app.getAdvURLDef().get(i1);
        String ImgDataLoc = app.getAdvURLDef().get(i1).substring(app.ImageURL.length(),
                ScrURLGet.length());
        LoadImageAds(ImgDataLoc, app.getAdvURLDef().get(i1), app.getAdvLinkDef().get(i1));
    }

    private void LoadImageAds(String ImgDataLoc, String ScrURLGet, String LnkUrl) {
        AdvLink = LnkUrl;
        ImageButton btn = rootView.findViewById(R.id.AdvBtn);
        btn.setOnClickListener(new View.OnClickListener() { //click on image
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_VIEW lets the system pick an app for the link. A failure, such as a
                    // malformed link or one no app can handle, is only printed.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdvLink));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ImgDataLoc = ImgDataLoc.replace('/', '_').replace("\\", "");
        ScrURLGet = ScrURLGet.replace('/', ' ');
        ScrURLGet = ScrURLGet.replace(" ", "");
        ScrURLGet = ScrURLGet.replace('\\', '/');

        // Picasso fetches the image in the background and sets it on the button once loaded.
        Picasso.with(getContext()).load(ScrURLGet).into(btn);
    }

    /**
     * Walks the text built by initdata, where each entry starts with "\n\n" and its label ends at
     * the first ':' after that. It colors every label and adds link spans over the values of
     * phone, fax, email and website entries. The variable to marks the end of the last label, so
     * each pass searches for the next blank line after it; when none remains, the text is shown
     * and the loop ends.
     */
    private void loadtHTMLformat(String str_data_) {
//set span for email, web site, & phone
        Spannable sb = new SpannableString(str_data_);
        int chinvisiable = 0;
        int phone = 0;
        String key;
        int nextindA;
        int from = 0;
        int to = 0;
        while (true) {
            // -1 means no entry starts after the previous label, so formatting is complete.
            phone = str_data_.indexOf("\n\n", to);
            if (phone == -1) {
                // Skips the leading "\n\n" that initdata puts before the first entry. subSequence
                // of a SpannableString keeps its spans, shifted by two.
                tv.setText(sb.subSequence(2, sb.length()));
                // LinkMovementMethod makes the URLSpans respond to taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv_title.setText(CompnayName);
                if (app.isTablet) {
                    tv_title.setTextSize(20);
                    tv.setTextSize(16);
                }
                // Stores the plain string, without spans, headed by the company name, in
                // GlobalVar.
                app.setmycompnaydatadisplay(CompnayName + "\n" + str_data_);

                break;
            }

            from = phone;
            // key runs from the "\n\n" through the first ':' after it. For example, the entry
            // "Mobile : 0100" gives "\n\nMobile :".
            chinvisiable = str_data_.indexOf(":", from);
            to = chinvisiable + 1;
            key = str_data_.substring(from, to);

            ForegroundColorSpan fcs;
            //Font color
            if (key.contains(" خارج مصر يرجي إضافة 002") || key.contains("call from outside")) {
                key = key.replace(":", "");

                fcs = new ForegroundColorSpan(Color.rgb(255, 0, 0) | 1);
            } else {
                fcs = new ForegroundColorSpan(Color.rgb(5, 4, 128) | 1);
            }

            // The span starts at the blank line and ends after the colon, so it covers the label
            // and its colon only.
            sb.setSpan(fcs, from, to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // the value spans are placed relative to the ':' position
            from = chinvisiable;

            // Phone-type labels get tel: links. The value starts en_eg characters after the colon,
            // which is now held in from, so past ": ".
            if (key.endsWith("الخط الساخن :") ||
                    key.endsWith("الموبايل :") ||
                    key.endsWith("Hotline :") ||
                    key.endsWith("Mobile :") ||
                    key.endsWith("Phone :") ||
                    key.endsWith("التليفون :") ||
                    key.endsWith("تليفون الإدارة :") ||
                    key.endsWith("تليفون المصنع :")) {
                // A later blank line means this is not the last entry, and the value ends there.
                nextindA = str_data_.indexOf("\n\n", to + 1);
                if (nextindA != -1) {
                    String str_inside = str_data_.substring(to, nextindA);
                    // initdata put each number of a phone value on its own line, so splitting on
                    // "\n" gives one string per number. One tel: span is set for each, using the
                    // running offset other_new, which advances by each line's length.
                    List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split("\n")));
                    int other_new = from;
                    for (int i = 0; i < strList.size(); i++) {
                        int fin = str_data_.indexOf("\n", from + strList.size());
                        other_new = other_new + strList.get(i).length();
                        sb.setSpan(new URLSpan("tel:" + strList.get(i)), from + en_eg, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        from = other_new;
                    }
                } else {
                    int ch = 0;
                    // This is the last entry. With a newline after the value, it may hold several
                    // numbers. Without one, a single span runs to length - 1, which leaves out the
                    // trailing space that initdata appends after every value.
                    if (str_data_.indexOf("\n", to + 2) != -1) {
                        String str_inside = str_data_.substring(to, str_data_.length() - 1);
                        List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split("\n")));
                        ch = str_data_.indexOf("\n", from + strList.size());
                        // With no newline after the searched position, one span covers the rest of
                        // the value up to the trailing space.
                        if (ch == -1) {  //for the last
                            ch = str_data_.length() - 1;
                            str_inside = str_data_.substring(from + en_eg, ch);
                            sb.setSpan(new URLSpan("tel:" + str_inside), from + en_eg, ch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int other_new = from;
                            for (int i = 0; i < strList.size(); i++) {

                                int fin = str_data_.indexOf("\n", from + strList.size());
                                if (fin == -1)
                                    fin = str_data_.length() - 1;

                                from = other_new + en_eg;
                                other_new = other_new + strList.get(i).length();
                                sb.setSpan(new URLSpan("tel:" + strList.get(i)), from, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                from = other_new;
                            }
                        }
                    } else {
                        // Suppose the text ends in "Mobile : 0100 " with the colon at c. The span
                        // runs from c + 2 to the index of the final space, and the link is
                        // "tel:0100".
                        ch = str_data_.length() - 1;
                        int f = from + en_eg;
                        String str_inside = str_data_.substring(f, ch);
                        sb.setSpan(new URLSpan("tel:" + str_inside), from + en_eg, ch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            } else if (key.endsWith("فاكس :") ||
                    key.endsWith("فاكس الإدارة :") ||
                    key.endsWith("فاكس المصنع :") || key.toLowerCase().endsWith("fax :")) {
                // Fax labels follow the same three cases as phone labels and also produce tel:
                // links.
                nextindA = str_data_.indexOf("\n\n", to + 1);
                if (nextindA != -1) {
                    String str_inside = str_data_.substring(to, nextindA);
                    List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split("\n")));

                    int other_new = from;
                    // Sets one tel: span per line. Each span starts en_eg past the running offset
                    // and ends at the next newline found after it.
                    for (int i = 0; i < strList.size(); i++) {
                        int fin = str_data_.indexOf("\n", from + strList.size());

                        from = other_new + en_eg;
                        other_new = other_new + strList.get(i).length();
                        sb.setSpan(new URLSpan("tel:" + strList.get(i)), from, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        from = other_new;
                    }
                } else {
                    int ch = 0;
                    if (str_data_.indexOf("\n", to + 2) != -1) {
                        String str_inside = str_data_.substring(to, str_data_.length() - 1);
                        List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split("\n")));
                        ch = str_data_.indexOf("\n", from + strList.size());
                        if (ch == -1) {  //for the last
                            ch = str_data_.length() - 1;
                            str_inside = str_data_.substring(from + en_eg, ch);
                            sb.setSpan(new URLSpan("tel:" + str_inside), from + en_eg, ch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int other_new = from;
                            for (int i = 0; i < strList.size(); i++) {

                                int fin = str_data_.indexOf("\n", from + strList.size());
                                if (fin == -1)
                                    fin = str_data_.length() - 1;

                                from = other_new + en_eg;
                                other_new = other_new + strList.get(i).length();
                                sb.setSpan(new URLSpan("tel:" + strList.get(i)), from, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                from = other_new;
                            }
                        }
                    } else {
                        ch = str_data_.length() - 1;
                        int f = from + en_eg;
                        String str_inside = str_data_.substring(f, ch);
                        sb.setSpan(new URLSpan("tel:" + str_inside), from + en_eg, ch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else if (key.toLowerCase().endsWith("email :") ||
                    key.endsWith("البريد الإلكتروني  :")
            ) {
                // Email labels follow the same cases but use mailto: links. initdata has already
                // split comma-separated addresses onto separate lines.
                nextindA = str_data_.indexOf("\n\n", to + 1);
                if (nextindA != -1) {
                    String str_inside = str_data_.substring(to, nextindA);
                    List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split("\n")));
                    int other_new = from;
                    for (int i = 0; i < strList.size(); i++) {
                        int fin = str_data_.indexOf("\n", from + strList.size());
                        from = other_new + en_eg;
                        other_new = other_new + strList.get(i).length();
                        sb.setSpan(new URLSpan("mailto:" + strList.get(i)), from, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        from = other_new;
                    }
                } else {
                    int ch = 0;
                    if (str_data_.indexOf("\n", to + 2) != -1) {
                        String str_inside = str_data_.substring(to, str_data_.length() - 1);
                        List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split("\n")));
                        ch = str_data_.indexOf("\n", from + strList.size());
                        if (ch == -1) {  //for the last
                            ch = str_data_.length() - 1;
                            str_inside = str_data_.substring(from + en_eg, ch);
                            sb.setSpan(new URLSpan("mailto:" + str_inside), from + en_eg, ch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int other_new = from;
                            for (int i = 0; i < strList.size(); i++) {

                                int fin = str_data_.indexOf("\n", from + strList.size());
                                if (fin == -1)
                                    fin = str_data_.length() - 1;

                                from = other_new + en_eg;
                                other_new = other_new + strList.get(i).length();
                                sb.setSpan(new URLSpan("mailto:" + strList.get(i)), from, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                from = other_new;
                            }
                        }
                    } else {
                        ch = str_data_.length() - 1;
                        int f = from + en_eg;
                        String str_inside = str_data_.substring(f, ch);
                        sb.setSpan(new URLSpan("mailto:" + str_inside), from + en_eg, ch, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else if (key.toLowerCase().endsWith("website :") ||
                    key.endsWith("الموقع الإلكتروني  :")
            ) {
                // A website value ends at the first newline after the label, or before the
                // trailing space when it is the last entry.
                nextindA = str_data_.indexOf("\n", to + 2);
                if (nextindA == -1)
                    nextindA = str_data_.length() - 1;

                String str_inside = str_data_.substring(from + en_eg, nextindA);
                // Two comma-separated addresses get one https link each: the first span ends where
                // the second part begins, and the second starts after the first part's length. Any
                // other count gets a single http link over the whole value, with the first part as
                // its target.
                List<String> strList = new ArrayList<String>(Arrays.<String>asList(str_inside.split(",")));
                if (strList.size() == 2) {
                    sb.setSpan(new URLSpan("https://" + strList.get(0)), from + en_eg, nextindA - strList.get(1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new URLSpan("https://" + strList.get(1)), from + en_eg + strList.get(0).length(), nextindA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.setSpan(new URLSpan("http://" + strList.get(0)), from + en_eg, nextindA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Turns the company JSON into display text. Identifier, flag and industry-name keys are
     * skipped, and main_image loads the logo. title or title_en sets CompnayName for the chosen
     * language, map and images go to GlobalVar, and the remaining keys become labeled entries.
     * Labels are expected to start with a two-character sort prefix, as loadTitle's do. The
     * calling notice is added with prefix "21", then the list is sorted and joined with "\n\n"
     * before each entry. An input of "null" or "" yields text holding only the notice.
     */
    private String initdata(String str_data_) {
        mydata = new ArrayList();
        String str_data = "";
        // The literal "null" check covers a field stored as the text "null".
        if (!str_data_.equals("null") && !str_data_.equals("")) {
            try {
                JSONObject jo = new JSONObject(str_data_);
                Iterator<String> iter = jo.keys();
                Boolean addtolist = false;
                while (iter.hasNext()) {
                    // Every key starts as listable, and the branches below clear the flag for keys
                    // that must not appear as entries.
                    addtolist = true;
                    String key = iter.next();
                    String value = jo.getString(key);
                    if (key.equals("id") ||
                            key.equals("industrial_city_id") ||
                            key.equals("Industry_id") ||
                            key.equals("Industry_id") ||
                            key.equals("sort_id") ||
                            key.equals("ads") ||
                            key.equals("video") ||
                            key.equals("active")
                    ) {

                        addtolist = false;
                    } else if (key.equals("mobile") ||
                            key.equals("hotline") ||
                            key.equals("quality_certificates")
                    ) {
                        // these stay in the displayed list
                    } else if (key.equals("industery_name") ||
                            key.equals("industery_name_en") ||
                            key.equals("user_id") ||
                            key.equals("type_id") ||
                            key.equals("package_id") ||
                            key.equals("type_id") ||
                            key.equals("type_id") ||
                            key.equals("type_id") ||
                            key.equals("type_id")
                    ) {

                        addtolist = false;
                    } else if (key.equals("main_image")) {

                        addtolist = false;
                        // Values of five characters or fewer are treated as having no image.
                        if (value.length() > 5) {  //chk if value is not null
                            if (xfun.isConnected()) {
                                iv_logo.setVisibility(View.VISIBLE);

                                // The cache name is the image URL with the ImageURL prefix
                                // removed, slashes turned into underscores and backslashes
                                // dropped. checklogoatSDcard looks the file up under this name.
                                String ImgDataLoc = value.substring(app.ImageURL.length(), value
                                        .length());
                                ImgDataLoc = ImgDataLoc.replace('/', '_');
                                ImgDataLoc = ImgDataLoc.replace("\\", "");
                                Bitmap bit = xfun.checklogoatSDcard(ImgDataLoc, ChooseGuide);
                                if (bit != null) {
                                    iv_logo.setImageBitmap(bit);
                                } else {
                                    // When the logo is not cached, DownloaderImageTask fetches it
                                    // off the main thread and sets it on iv_logo when it arrives;
                                    // a failed download shows the placeholder.
                                    DownloaderImageTask dtt = new DownloaderImageTask(iv_logo, value);
                                    dtt.execute(value);
                                }
                            } else
                                iv_logo.setVisibility(View.GONE);

                        } else
                            iv_logo.setVisibility(View.GONE);

                    } else if (key.equals("title")) {
                        // Only the title matching the chosen language becomes CompnayName; for any
                        // other language value it stays unset.
                        addtolist = false;
                        if (ChooseLang.equals("ar"))
                            CompnayName = value;
                    } else if (key.equals("title_en")) {
                        addtolist = false;
                        if (ChooseLang.equals("en"))
                            CompnayName = value;
                    } else if (key.equals("map")) { //get the map
                        addtolist = false;
                        app.setArabicMab(value);
                    } else if (key.equals("images")) { //get the images
                        addtolist = false;
                        // A value of 40 characters or fewer is ignored. Otherwise the JSON array
                        // text loses its brackets, is split on commas, and each item loses its
                        // surrounding quotes, so ["a.jpg","b.jpg"] gives a.jpg and b.jpg. A name
                        // containing a comma would be cut in two.
                        if (value.length() > 40) {
                            List<String> strList = new ArrayList<String>(); // "in array Format

                            value = value.substring(1, value.length() - 1);
                            String[] tokens = value.split(",");
                            for (int i = 0; i < tokens.length; i++) {
                                String token = tokens[i];
                                token = token.substring(1, tokens[i].length() - 1);
                                strList.add(token);
                            }
                            app.setCmp_Image_Name(strList);
                        }
                    } else if (key.equals("video")) {
                        addtolist = false;
                        app.setEnglishVideo(value);
                    } else if (key.equals("hotline")) {
                        addtolist = false;
                        app.setArabicVideo(value);
                    } else if (key.equals("ads")) {
                        addtolist = false;
                        app.setArabicVideo(value);
                    } else if (key.equals("apper_field")) {
                        addtolist = false;
                        app.setArabicVideo(value);
                    } else if (key.equals("city_name")) {
                        addtolist = false;
                        app.setArabicVideo(value);
                    } else if (key.equals("city_name_en")) {
                        addtolist = false;
                        app.setArabicVideo(value);
                    }


                    // Trimmed before the emptiness checks, so values made only of spaces are
                    // dropped.
                    value = value.trim();
                    if (addtolist == true && !value.equals("null") && !value.equals("") && !value.equals("0")) {


                        String packgeName = rootView.getContext().getPackageName();
                        // Looks up a string resource named like the key, such as "fax", to use as
                        // a label. 0 means no such resource exists.
                        int resId = getResources().getIdentifier(key.toString(), "string", packgeName);
                        if (ChooseLang.equals("ar")) {
                            // The Arabic view skips the English-only fields.
                            if (key.endsWith("title_en") || key.endsWith("factory_address_en"))
                                continue;
                            String title = loadTitle(key.toString());
                            Log.e("Key : > ", key);
                            if (resId != 0) {
                                if (title.equals(""))
                                    title = "" + getString(resId);
                            }
                            if (key.endsWith("phone") || key.endsWith("factory_phone") ||
                                    key.endsWith("fax") || key.endsWith("mobile")) {
                                // Numbers separated by '-', '–' or '/' are put on separate lines.
                                // For example, "0100-0111/0122" becomes three lines, which
                                // loadtHTMLformat turns into three links.
                                Pattern pattern = Pattern.compile("-");
                                Matcher matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");

                                pattern = Pattern.compile("–");
                                matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                                pattern = Pattern.compile("/");
                                matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                            } else if (key.endsWith("email")) {
                                Pattern pattern = Pattern.compile(",");
                                Matcher matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                            } else if (key.endsWith("website")) {
                                Pattern pattern = Pattern.compile(",");
                                Matcher matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                            }
                            // Skipped when there is no resource and the loadTitle label is five
                            // characters or shorter (including ""). It is also skipped when the
                            // value is a string of five characters or fewer ending in 0, such as
                            // "10" or "000".
                            if ((resId == 0 && title.length() <= 5) || (value.endsWith("0") && value.length() <= 5))

                                continue;
                            // Each entry is the label, a space and the value, for example the
                            // mobile label from loadTitle followed by " 0100\n0111".
                            if (!key.endsWith("_en")) // not needed here.
                                mydata.add(title + newline + value);
                        } else {    /// English
                            // The English view skips the Arabic fields, and only keys with a
                            // string resource get a label.
                            if (key.endsWith("title") || key.endsWith("factory_address"))
                                continue;
                            if (key.endsWith("phone") || key.endsWith("factory_phone") ||
                                    key.endsWith("fax") || key.endsWith("mobile")) {
                                Pattern pattern = Pattern.compile("-");
                                Matcher matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");

                                pattern = Pattern.compile("–");
                                matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                                pattern = Pattern.compile("/");
                                matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                            } else if (key.endsWith("email")) {
                                Pattern pattern = Pattern.compile(",");
                                Matcher matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                            } else if (key.endsWith("website")) {
                                Pattern pattern = Pattern.compile(",");
                                Matcher matcher = pattern.matcher(value);
                                value = matcher.replaceAll("\n");
                            }
                            Log.e("Key : > ", key);
                            String title;
                            if (resId != 0)
                                title = "" + getString(resId);
                            else
                                continue;
                            if (resId != 0 || title.length() > 5) {

                                // In English, only contact-type keys and keys ending in _en are
                                // listed.
                                if (key.contains("phone") || key.endsWith("_en") ||
                                        key.contains("fax")
                                        || key.contains("mobile") || key.contains("hotline")
                                        || key.contains("quality_certificates") || key.endsWith("web_site")
                                        || key.endsWith("email")
                                )
                                    mydata.add(title + newline + value);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The notice's "21" prefix sorts ahead of every loadTitle label (prefixes 25 and up). The
        // colon at its end separates it from an empty value.
        mydata.add("21" + " **" + plus2 + "**: ");
        // This is a plain string sort, so the two-character prefixes decide the order. Entries
        // with the same prefix fall back to their label text.
        Collections.sort(mydata);

        for (int index = 0; index < mydata.size(); index++) {
            String str_arr[] = (mydata.get(index).toString()).split(":");
            String data0 = (str_arr[0]).toString();
            // Drops the two-character sort prefix from the label.
            data0 = data0.substring(2, data0.toString().length());
            String data1 = (str_arr[1]).toString();
            if (str_arr.length == 3) {  //for Email and Website
                data1 = data1 + ":" + (str_arr[2]).toString();
            }
            // Every entry, the first included, is preceded by "\n\n". loadtHTMLformat uses this as
            // the entry boundary and strips it from the start.
            str_data = str_data + "\n\n" + data0 + ":" + data1 + " ";
        }
        return str_data;

    }

    /**
     * Maps a field key to its Arabic label, prefixed with a two-digit sort key that fixes the
     * entry's place in the list. fax and factory_fax share one label, and an unknown key gives "".
     */
    public String loadTitle(String str_Key) {
        String str_data = str_Key;
        if (str_Key.equals("email"))
            str_data = "33البريد الإلكتروني  :";
        else if (str_Key.equals("mobile"))
            str_data = "30الموبايل :";
        else if (str_Key.equals("notes"))
            str_data = "40تعليق :";
        else if (str_Key.equals("factory_phone"))
            str_data = "25تليفون المصنع :";
        else if (str_Key.equals("factory_fax"))
            str_data = "26فاكس المصنع :";
        else if (str_Key.equals("fax"))
            str_data = "26فاكس المصنع :";
        else if (str_Key.equals("web_site"))
            str_data = "34الموقع الإلكتروني  :";
        else if (str_Key.equals("admin_phone"))
            str_data = "28تليفون الإدارة :";
        else if (str_Key.equals("admin_fax"))
            str_data = "29فاكس الإدارة :";
        else if (str_Key.equals("hotline"))
            str_data = "30الخط الساخن :";
        else if (str_Key.equals("quality_certificates"))
            str_data = "30شهادات الجودة :";
        else
            str_data = "";

        return str_data;
    }

    /**
     * Sets text alignment and the notice wording for the chosen language; anything other than "ar"
     * counts as English. en_eg is 2 either way, matching the ": " between a label and its value.
     */
    public void loadArEnText() {
        if (ChooseLang.equals("ar")) {
            addlang = "";
            tv.setGravity(Gravity.RIGHT);
            plus2 = "للإتصال من خارج مصر يرجي إضافة 002 قبل أي رقم";
            en_eg = 2;
        } else {
            addlang = "_en";
            plus2 = "To call from outside of Egypt, please add 002 before any number";
            tv.setGravity(Gravity.LEFT);
            en_eg = 2;
        }


    }

    private void showAlertDialog() {
        // The dialog is built on a themed context so it uses AlertDialogTheme.
        ContextThemeWrapper cw = new ContextThemeWrapper(rootView.getContext(), R.style.AlertDialogTheme);
        AlertDialog.Builder alert = new AlertDialog.Builder(cw);
        String donotmsg = "";
        String ok = "";
        if (ChooseLang.equals("en")) {
            // plus2 is replaced with the dialog wording here. By this point in onCreateView,
            // initdata has already inserted the earlier wording into the list.
            plus2 = "To call from outside of Egypt, add 002 before any number";
            ok = "" + getText(R.string.ok_en);
            donotmsg = "Don't show this message again";
        } else {
            plus2 = "للإتصال من خارج مصر يرجي إضافة 002 قبل أي رقم";
            ok = "" + getText(R.string.ok_ar);
            donotmsg = "عدم إظهار هذه الرسالة مرة أخرى";
        }
        alert.setTitle("" + plus2);

        final String[] items = {donotmsg};
        // One checkbox item, which starts unticked each time the dialog is shown.
        final boolean[] itemsChecked = new boolean[items.length];

        alert.setMultiChoiceItems(items, itemsChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Each toggle writes the preference at once with commit, so unticking before
                // closing restores "on".
                if (isChecked) {//set private preferences for when next app session occurs to not show alert
                    SharedPreferences share = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = share.edit();
                    edit.putString("donotshow", "off");
                    edit.commit();
                } else {
                    SharedPreferences share = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = share.edit();
                    edit.putString("donotshow", "on");
                    edit.commit();
                }
            }
        });

        alert.setNegativeButton(ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // The button only dismisses the dialog; the choice was saved when the box was toggled.
        alert.create().show();
    }


}
