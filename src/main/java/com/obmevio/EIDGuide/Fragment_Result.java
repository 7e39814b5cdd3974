/*
 * Shows a paged list of factory search results with a banner ad above it, in Arabic or English
 * according to the saved language. onCreateView reads the first result string from GlobalVar, sets
 * up the labels and JSON keys for the chosen language, fills rowItems for the adapter and works
 * out the page count at five rows per page. Each paging button asks xFuncations for another page,
 * and the rows in the same rowItems list are replaced in place. The chkloadingdata flag and a
 * progress dialog bracket each load. The banner comes from the category's ad list, or from the
 * default ads in GlobalVar when that list is empty.
 */
package com.obmevio.EIDGuide;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.obmevio.EIDGuide.ImageLoader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Result extends Fragment {
    View rootView, vFooter;
    LayoutInflater layoutInflater;

    Bitmap iv_vw_url;
    List<RowItem_Result> rowItems;
    String Phonevalue, ChooseLang, ChooseGuide, cat_index, zone_index;

    /**
     * TotalPage is the number of five-row pages, derived from the count at the front of the result
     * string; CurrentPage is 1-based and is mirrored into GlobalVar on every change.
     */
    int TotalPage = 1, CurrentPage;
    String addlang, CmpName, CmpActivity, CutPageNum, pleaswaittxt, loadingdata,
            allCattxt, allcitiestxt;
    String[] popUpContents;
    PopupWindow popupWindowDogs;
    /**
     * chkloadingdata is true while a page load is queued or running, so the paging buttons ignore
     * clicks until phplink_append clears it.
     */
    boolean chkloadingdata, showPermissionMessage;
    ProgressDialog progressDialog;
    public ImageLoader imageLoader;

    GlobalVar app;
    TextView txt_zone_cat;
    Button pageButton;
    ListView mListView;


    private String[] cat_result, zone_result;
    SharedPreferences preferences;
    Adapter_Result adapter_listview;
    xFuncations xfun;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_result, container, false);

        // Initialize the library
        xfun = new xFuncations(rootView.getContext());

        // The ":9" marker is appended at most once, so coming back to this screen does not stack
        // further markers onto the gotopage value.
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        if (!app.getgotopage().endsWith(":9")) {
            app.setgotopage(app.getgotopage() + ":9");
        }

        preferences = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        ChooseLang = preferences.getString("ChooseLang", "default value");
        ChooseGuide = preferences.getString("ChooseGuide", "default value");
        // showPermissionMessage defaults to true and is set to false in CheckPremassion, so the
        // permission prompt is only offered until the user has confirmed it once.
        showPermissionMessage = preferences.getBoolean("showPermissionMessage", true);

        imageLoader = new ImageLoader(rootView.getContext().getApplicationContext());
        // Both arguments must be present; loadArEnText calls length() and equals() on them and on
        // the fields set here.
        cat_index = getArguments().getString("cat");
        zone_index = getArguments().getString("zone");

        app.setResult_Cat(cat_index);
        app.setResult_ZONE(zone_index);


        txt_zone_cat = rootView.findViewById(R.id.txt_cat_zone);

        // This must run before initdata, because it sets CmpName and CmpActivity, the JSON keys
        // that initdata reads for the company name and activity.
        loadArEnText();

        rowItems = new ArrayList<RowItem_Result>();

        // The result string is expected to be a total count followed by a JSON array, for example
        // "12[{...},...]"; initdata uses only the part from the first "[" on.
        initdata(app.getxMessage());

        // The text before "[" must parse as a whole number, because it goes through both
        // Double.parseDouble and Integer.valueOf below.
        int intIndex = app.getxMessage().indexOf("[");
        String tempCutPageNum = app.getxMessage().substring(0, intIndex);

        double TotalPages = Double.parseDouble(tempCutPageNum);
        // Rounds up to whole pages of five: a count of 12 gives 2.4, the fraction 0.4 is not zero,
        // so TotalPage becomes 12/5+1 = 3; a count of 10 gives exactly 2; a count of 0 gives
        // TotalPage 0.
        double chk_TotalPages = (TotalPages / 5) % 1;
        if (chk_TotalPages == 0) {
            TotalPage = Integer.valueOf(tempCutPageNum) / 5;
        } else {
            TotalPage = (Integer.valueOf(tempCutPageNum) / 5) + 1;
        }
        mListView = rootView.findViewById(R.id.ListView01);
        // The adapter keeps the same rowItems list that data_append later clears and refills, so
        // notifyDataSetChanged is enough to show a new page.
        adapter_listview = new Adapter_Result(getActivity(), getActivity(), R.layout.list_item_result, rowItems);
        mListView.setAdapter(adapter_listview);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        preferences = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);


        String subscribe = preferences.getString("" + rootView.getContext().getText(R.string.CheckSubscribe), "default value");
        if (subscribe.equals("false")) {
            String head = " ";
            String containt = " ";
            String conform = " ";
            String cancel = " ";
            if (ChooseLang.equals("en")) {
                head = getText(R.string.pls_subscrip_t_en) + "";
                containt = getText(R.string.pls_subscrip_msg_en) + "";
                conform = getText(R.string.pls_confirm_en) + "";
                cancel = getText(R.string.cancel_en) + "";
            } else {
                head = getText(R.string.pls_subscrip_t_ar) + "";

                containt = getText(R.string.pls_subscrip_msg_ar) + "";
                conform = getText(R.string.pls_confirm_ar) + "";
                cancel = getText(R.string.cancel_ar) + "";
            }
        }


        // An empty category means all sectors, so the default ad set is used; otherwise the
        // category's ads are fetched and LoadAdsBanner falls back to the defaults if none parse.
        if (cat_index.equals("")) {
            LoadAdsBannerDef();
        } else {
            LoadAdsBanner(xfun.industry_adv_get(rootView.getContext(), cat_index));
        }

        Button btnfirst = rootView.findViewById(R.id.btnfirst);
        btnfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoFirstPage();
            }
        });

        Button btnprv = rootView.findViewById(R.id.btnprv);
        btnprv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoPrvPage();
            }
        });

        pageButton = rootView.findViewById(R.id.btnpage);
        pageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoPageNo();
            }
        });

        Button btnnext = rootView.findViewById(R.id.btnnext);
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoNextPage();
            }
        });

        Button btnlast = rootView.findViewById(R.id.btnlast);
        btnlast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoLastPage();
            }
        });


        // CurrentPage was reset to 1 in loadArEnText, so the button starts as "1/N".
        pageButton.setText(String.valueOf(CurrentPage) + "/" + String.valueOf(TotalPage));


        return rootView;
    }


    /**
     * Four parallel lists filled together by LoadAdsBanner: index i in each refers to the same ad.
     * They are fields and are never cleared, so each LoadAdsBanner call adds to what is already
     * there.
     */
    List<String> ADV_Parent = new ArrayList<>();
    List<String> ADV_TypeId = new ArrayList<>();
    List<String> Advimg_url = new ArrayList<>();
    List<String> AdvLink_url = new ArrayList<>();

    /**
     * Picks a random ad from the default set kept in GlobalVar. The index comes from the size of
     * ADV_ParentDef but is checked against the URL list, so nothing is shown if the URL list is
     * shorter.
     */
    void LoadAdsBannerDef() {
        if (!app.getADV_ParentDef().isEmpty()) {
            int maxcount = app.getADV_ParentDef().size();
            Random rand = new Random();
            if (maxcount > 0) {
                int randomNum = rand.nextInt(maxcount);

                if (app.getAdvURLDef().size() > randomNum) {
                    String FileScrURL = app.getAdvURLDef().get(randomNum);
                    String URL = app.getAdvURLDef().get(randomNum);
                    int intIndexfFileScrStorage = FileScrURL.indexOf("storage");
                    // When the URL contains "storage", only the part that starts nine characters
                    // after that word is kept, and the last two characters are dropped.
                    if (intIndexfFileScrStorage != -1) {
                        FileScrURL = FileScrURL.substring(intIndexfFileScrStorage + 9, FileScrURL.length() - 2);
                    }

                    LoadImageAds(FileScrURL, URL, app.getAdvLinkDef().get(randomNum));
                }
            }
        }
    }

    /**
     * Parses the category's ad response, which has the same "prefix[array]" shape as the result
     * list, then shows one ad chosen at random. A JSONException stops parsing, but ads already
     * added are still used.
     */
    private void LoadAdsBanner(String result) {
        if (result.contains("{\"id\":")) {
            int length = result.length();
            int intIndex = result.indexOf("[");
            String mData = result.substring(intIndex, length);
            try {
                JSONArray mArray = new JSONArray(mData);
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject mObj = mArray.getJSONObject(i);

                    String id = mObj.getString("id").trim();
                    String type_id = mObj.getString("id").trim();
                    String images = mObj.getString("images").trim();
                    String link = mObj.getString("link").trim();
                    // Drops two characters from each end of the images value, for example
                    // ["a.jpg"] becomes a.jpg; an ad with no image, such as [], is left out.
                    if (images.length() < 4) continue;
                    images = images.substring(2, images.length() - 2);
                    ADV_Parent.add(id);
                    ADV_TypeId.add(type_id);
                    Advimg_url.add(images);
                    AdvLink_url.add(link);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // No usable category ads, whether the response had no "id" objects or parsing failed
        // before the first add, so the default set is used instead.
        if (ADV_Parent.size() == 0) {
            LoadAdsBannerDef();
        } else {


            int maxcount = ADV_Parent.size();
            Random rand = new Random();
            int randomNum = rand.nextInt(maxcount);
            Log.e("Result Random:", ADV_Parent.size() + " of " + randomNum);
            String FileScrURL = Advimg_url.get(randomNum);
            // The chosen ad's image and link are also stored in GlobalVar, where onResume replaces
            // them with a new random pick.
            app.setAdvImgDataScr(Advimg_url.get(randomNum));
            app.setAdvImgDataUrl(AdvLink_url.get(randomNum));


            String URL = FileScrURL;
            // Assumes the image URL starts with app.ImageURL and keeps what follows; a shorter
            // string makes substring throw.
            FileScrURL = FileScrURL.substring(app.ImageURL.length(), FileScrURL.length());

            LoadImageAds(FileScrURL, URL, AdvLink_url.get(randomNum));
        }
    }


    public void ShowPermissions() {
        String Message = "";

        String cancel = "Cancel";
        if (ChooseLang.equals("ar")) {
            Message = "لضمان الإستفادة من جميع مميزات البرنامج وظهور الصور بجودة عالية برجاء الضغط علي سماح أو allow في الرسالة التالية.";

            cancel = "إلغاء";

        } else {
            Message = "To ensure that you take advantage of all the features of the application and that the images appear in high quality, please press allow in the next message.";
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());

        String conform = " ";
        if (ChooseLang.equals("en")) {

            conform = getText(R.string.pls_confirm_en) + "";
            builder.setMessage(Message + "");
        } else {
            builder.setMessage(Message + "");
            conform = getText(R.string.pls_confirm_ar) + "";
        }


        // Set buttons
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        builder.setPositiveButton(conform, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                CheckPremassion();
            }
        });


        builder.show();
    }


    /**
     * Wires the ad button to open advLink in whatever app handles ACTION_VIEW, and has Picasso
     * load the image from the url argument into the button, which is shown here.
     */
    private void LoadImageAds(String fileSrc, String url, String advLink) {
        AdvLink = advLink;
        ImageButton AdvBtn = rootView.findViewById(R.id.AdvBtn);
        AdvBtn.setVisibility(View.VISIBLE);
        AdvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // AdvLink is read when the click happens, so it opens the ad that was loaded
                    // last; a failure such as no app for the link is only logged.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdvLink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        String LocalSrc = fileSrc.replace('/', '_');
        LocalSrc = LocalSrc.replace("\\", "");
        url = url.replace('/', ' ');
        url = url.replace(" ", "");
        url = url.replace('\\', '/');

        Picasso.with(getActivity()).load(url).into(AdvBtn);

    }

    String AdvLink;


    View.OnClickListener handleOnClick(final Button button) {
        return new View.OnClickListener() {
            public void onClick(View v) {

            }
        };
    }


    /**
     * Cuts Phonevalue at a separator so that only the first number is kept. The checks run in
     * order and later ones overwrite dash, so a slash wins over an en dash, which wins over a
     * hyphen.
     */
    private void loadphonenumber() {
        int dash = 0;

        int intIndex = Phonevalue.indexOf("-");
        if (intIndex != -1)
            dash = intIndex;

        int intIndex_en = Phonevalue.indexOf("\u2013");
        if (intIndex_en != -1)
            dash = intIndex_en;

        int intIndex_slash = Phonevalue.indexOf("/");
        if (intIndex_slash != -1)
            dash = intIndex_slash;

        // No separator found: keep the whole value
        if (intIndex == -1 && intIndex_en == -1 && intIndex_slash == -1) {
            dash = Phonevalue.length();
        }
        // A value of length 0 or 1 is left unchanged.
        if (Phonevalue.length() > 1) {
            Phonevalue = Phonevalue.substring(0, dash).trim();
        }
    }


    /**
     * Rebuilds rowItems from a "count[array]" string and stores the count part in CutPageNum.
     * Input without an "id" object leaves the list empty.
     */
    private void initdata(String result) {
        rowItems.clear();
        if (result.contains("{\"id\":")) {

            //Cut the Page number
            int length = result.length();
            int intIndex = result.indexOf("[");
            CutPageNum = result.substring(0, intIndex);

            String mData = result.substring(intIndex, length);

            String img_logo_url = "";
            String img_ads_url = "";
            Boolean res = false;

            try {
                JSONArray mArray = new JSONArray(mData);
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject mObj = mArray.getJSONObject(i);
                    // With no connection the image URLs are blanked, so rows are built without
                    // images and no image loading is attempted for them.
                    if (xfun.isConnected()) {
                        img_logo_url = mObj.getString("main_image").trim();
                        img_ads_url = mObj.getString("images").trim();
                        iv_vw_url = null;

                        // A logo URL longer than five characters is treated as a real image, and
                        // res marks the row as having one.
                        if (img_logo_url.length() > 5) {
                            res = true;
                            Log.e("img_logo_url :", img_logo_url);
                        } else {
                            res = false;
                        }
                    } else {
                        img_logo_url = "";
                        img_ads_url = "";
                        res = false;
                    }

                    // The last argument, rowItems.size(), is the row's 0-based position on the
                    // current page. A missing key makes getString throw, which ends the loop; rows
                    // added before that stay in the list.
                    RowItem_Result item = new RowItem_Result(res, img_logo_url, img_ads_url, cat_index, mObj.getString("id").trim(), mObj.getString(CmpName).trim(), mObj.getString(CmpActivity).trim(), mObj.getString("email").trim(), mObj.getString("factory_phone").trim(), mObj.toString(), "", "#ffffff", rowItems.size());
                    rowItems.add(item);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Used for every page after the first: it clears rowItems and fills it with the new page the
     * same way initdata does, so the list shows one page at a time and is never appended to.
     */
    private void data_append(String result) {
        rowItems.clear();
        if (result.contains("{\"id\":")) {

            //Cut the Page number
            int length = result.length();
            int intIndex = result.indexOf("[");
            CutPageNum = result.substring(0, intIndex);

            String mData = result.substring(intIndex, length);

            String img_logo_url = "";
            String img_ads_url = "";
            Boolean res = false;

            try {
                JSONArray mArray = new JSONArray(mData);
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject mObj = mArray.getJSONObject(i);
                    if (xfun.isConnected()) {
                        img_logo_url = mObj.getString("main_image").trim();
                        img_ads_url = mObj.getString("images").trim();
                        iv_vw_url = null;

                        if (img_logo_url.length() > 5) {
                            res = true;
                            Log.e("img_logo_url :", img_logo_url);
                        } else {
                            res = false;
                        }
                    } else {
                        img_logo_url = "";
                        img_ads_url = "";
                        res = false;
                    }

                    RowItem_Result item = new RowItem_Result(res, img_logo_url, img_ads_url, cat_index, mObj.getString("id").trim(), mObj.getString(CmpName).trim(), mObj.getString(CmpActivity).trim(), mObj.getString("email").trim(), mObj.getString("factory_phone").trim(), mObj.toString(), "", "#ffffff", rowItems.size());
                    rowItems.add(item);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Loads page CurrentPage with the saved search texts, category, zone and language, and swaps
     * it into the list. It runs on the thread that posted it, which for the paging buttons is the
     * UI thread.
     */
    public void phplink_append() {
        if (getActivity() == null) return; // the screen was left meanwhile
        if (xfun.isConnected()) {

            String data = "";
            // zone_index may have been changed to "" in loadArEnText when the zone argument was
            // "100", so the "all cities" case is sent as an empty zone.
            data = xfun.Load_industry_factories_get(getActivity(), app.getPHPLink_SearchTextCmp(), app.getPHPLink_SearchTextAct(), cat_index, zone_index, ChooseLang, String.valueOf(CurrentPage));

            data_append(data);
            adapter_listview.notifyDataSetChanged();
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // Cleared on both paths, so a failed or offline load still lets the next paging click
            // through.
            chkloadingdata = false;

        } else {
            progressDialog.dismiss();
            chkloadingdata = false;
            Toast.makeText(getActivity().getApplicationContext(), "Please check internet connection and try again...", Toast.LENGTH_LONG).show();
        }
    }

    public boolean URLIsReachable(String urlStr) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            int code = urlConnection.getResponseCode();
            urlConnection.disconnect();
            if (code == 200) {
                return true;
            } else {
                return false;
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Sends a HEAD request and returns true only for HTTP 200; any exception gives false.
     * setFollowRedirects is static, so turning it off applies to every HttpURLConnection in the
     * process, not just this one.
     */
    public boolean exists(String URLName) {
        try {
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
            con.setRequestMethod("HEAD");
            return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // The ad lists survive while the fragment lives, so each resume stores a new random pick
        // from them in GlobalVar; with no category ads it leaves GlobalVar as it is.
        if (ADV_Parent.size() != 0) {
            int maxcount = ADV_Parent.size();
            Random rand = new Random();
            int randomNum = rand.nextInt(maxcount);
            Log.e("onResume Random:", ADV_Parent.size() + " of " + randomNum);
            app.setAdvImgDataScr(Advimg_url.get(randomNum));
            app.setAdvImgDataUrl(AdvLink_url.get(randomNum));
        }


        super.onResume();


    }


    /**
     * Removes the two-character code in front of a name, for example "05Cairo" becomes "Cairo".
     * Null gives "", and strings of two characters or fewer are returned unchanged.
     */
    private String stripPrefix(String input) {
        if (input != null && input.length() > 2) {
            return input.substring(2);
        } else {
            return input == null ? "" : input;
        }
    }


    /**
     * Resets paging to page 1, sets the wait and loading texts and the JSON key names for the
     * chosen language, and shows the chosen category and zone names. Any language other than "ar"
     * takes the English branch.
     */
    public void loadArEnText() {
        CurrentPage = 1;
        app.setCurrentPage(CurrentPage);

        SharedPreferences sharedPreferences = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String Cat_result = sharedPreferences.getString("Industry_TypeAName", "default value");
        String Cat_Ename_result = sharedPreferences.getString("Industry_TypeEName", "default value");
        String Cat_Index_result = sharedPreferences.getString("Industry_Index", "default value");

        // The saved lists are colon-separated entries, each starting with a two-digit code
        // followed by the name.
        String[] Cat_result_array = Cat_result.split(":");
        String[] Cat_Ename_result_array = Cat_Ename_result.split(":");
        String[] Cat_Index_result_array = Cat_Index_result.split(":");

        String Zone_result = sharedPreferences.getString("Zone_TypeAName", "default value");
        String Zone_Ename_result = sharedPreferences.getString("Zone_TypeEName", "default value");

        String[] Zone_result_array = Zone_result.split(":");
        String[] Zone_Ename_result_array = Zone_Ename_result.split(":");

        if (ChooseLang.equals("ar")) {
            pleaswaittxt = getText(R.string.please_wait_ar) + "";
            loadingdata = getText(R.string.loading_data_ar) + "";
            allcitiestxt = getText(R.string.All_cities_ar) + "";
            allCattxt = " جميع القطاعات ";

            addlang = "";
            CmpName = "title";
            CmpActivity = "activity";

            cat_result = Cat_result_array;
            zone_result = Zone_result_array;

            // Display selected category
            String getcat = getArguments().getString("cat");
            // Single-digit codes are padded, so category "5" is looked up as "05" and the first
            // entry that starts with "05" is used.
            if (getcat.length() == 1)
                getcat = "0" + getcat;
            String selectedcat = "";

            for (int i = 0; i < cat_result.length; i++) {
                if (cat_result[i].startsWith(getcat)) {
                    selectedcat = stripPrefix(cat_result[i]);
                    break;
                }
            }
            // Display selected zone
            String getzone = getArguments().getString("zone");

            if (getzone.length() == 1)
                getzone = "0" + getzone;

            String selectedzone = "";

            for (int i = 0; i < zone_result.length; i++) {
                if (zone_result[i].startsWith(getzone)) {
                    selectedzone = stripPrefix(zone_result[i]);
                    break;
                }
            }

            // An empty category or zone, or zone "100", shows the "all" label instead of a
            // looked-up name.
            if (cat_index.equals("")) {
                selectedcat = allCattxt;
            }
            if (zone_index.equals("") || zone_index.equals("100")) {
                selectedzone = allcitiestxt;
                // Resetting zone_index here means later page requests send an empty zone instead
                // of "100".
                zone_index = "";
            }


            txt_zone_cat.setText(selectedcat + " - " + selectedzone);


        } else {

            pleaswaittxt = getText(R.string.please_wait_en) + "";
            loadingdata = getText(R.string.loading_data_en) + "";
            allcitiestxt = getText(R.string.All_cities_en) + "";
            addlang = "_en";
            CmpName = "title_en";
            CmpActivity = "activity_en";

            allCattxt = "All Sectors";


            cat_result = Cat_Ename_result_array;
            zone_result = Zone_Ename_result_array;
            // Display selected category
            String getcat = getArguments().getString("cat");

            if (getcat.length() == 1)
                getcat = "0" + getcat;

            String selectedcat = "";

            for (int i = 0; i < cat_result.length; i++) {
                if (cat_result[i].startsWith(getcat)) {
                    selectedcat = stripPrefix(cat_result[i]);
                    break;
                }
            }
            // Display selected zone
            String getzone = getArguments().getString("zone");

            if (getzone.length() == 1)
                getzone = "0" + getzone;

            String selectedzone = "";

            for (int i = 0; i < zone_result.length; i++) {
                if (zone_result[i].startsWith(getzone)) {
                    selectedzone = stripPrefix(zone_result[i]);
                    break;
                }
            }

            if (cat_index.equals("")) {
                selectedcat = allCattxt;
            }
            if (zone_index.equals("") || zone_index.equals("100")) {
                selectedzone = allcitiestxt;
                zone_index = "";
            }


            txt_zone_cat.setText(selectedcat + " - " + selectedzone);



        }


    }


    /**
     * Steps forward one page unless a load is already running, the current page is the last one,
     * or there are no pages. The fetch is posted to run one second later, after the dialog is
     * already showing.
     */
    public void GoNextPage() {
        if (!chkloadingdata)
            if (CurrentPage != TotalPage && TotalPage != 0) {
                chkloadingdata = true;
                CurrentPage++;
                app.setCurrentPage(CurrentPage);
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(loadingdata);
                progressDialog.show();
                pageButton.setText(CurrentPage + "/" + TotalPage);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phplink_append();
                    }
                }, 1000);

            }
    }

    /**
     * Steps back one page, except on page 1 or while a load is running, with the same dialog and
     * delayed fetch as GoNextPage.
     */
    public void GoPrvPage() {
        if (!chkloadingdata)
            if (CurrentPage != 1) {
                chkloadingdata = true;
                CurrentPage--;
                app.setCurrentPage(CurrentPage);
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(loadingdata);
                progressDialog.show();
                pageButton.setText(CurrentPage + "/" + TotalPage);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phplink_append();
                    }
                }, 1000);

            }
    }

    /**
     * Jumps to the last page unless already there or there is no page.
     */
    public void GoLastPage() {
        if (!chkloadingdata)
            if (CurrentPage != TotalPage && TotalPage > 0) {
                chkloadingdata = true;
                CurrentPage = TotalPage;
                app.setCurrentPage(CurrentPage);
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(loadingdata);
                progressDialog.show();
                pageButton.setText(CurrentPage + "/" + TotalPage);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phplink_append();
                    }
                }, 1000);

            }
    }

    /**
     * Returns to page 1, unless already there or a load is running.
     */
    public void GoFirstPage() {
        if (!chkloadingdata)
            if (CurrentPage != 1) {

                chkloadingdata = true;
                CurrentPage = 1;
                app.setCurrentPage(CurrentPage);
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(loadingdata);
                progressDialog.show();
                pageButton.setText(CurrentPage + "/" + TotalPage);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phplink_append();
                    }
                }, 1000);

            }

    }


    /**
     * Asks for a page number with a dialog that accepts up to three digits and starts with the
     * current page filled in.
     */
    public void GoPageNo() {

        AlertDialog.Builder alert = new AlertDialog.Builder(rootView.getContext());
        final EditText input = new EditText(rootView.getContext());

        input.setText(CurrentPage + "");

        input.setRawInputType(Configuration.KEYBOARD_12KEY);
        int maxLength = 3;
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        alert.setView(input);
        String conform = " ";
        if (ChooseLang.equals("en")) {
            alert.setTitle("");
            alert.setMessage("" + getText(R.string.go_page_en) + "");
            conform = getText(R.string.go_en) + "";
        } else {
            alert.setTitle("");
            alert.setMessage("" + getText(R.string.go_page_ar) + "");
            conform = getText(R.string.go_ar) + "";
        }


        alert.setPositiveButton(conform, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Input that does not parse falls back to 1; a number outside 1..TotalPage closes
                // the dialog without loading, for example 7 when TotalPage is 3.
                int number = 1;
                try {
                    number = Integer.parseInt(input.getText().toString());
                } catch (Exception e) {
                }

                if (number >= 1 && number <= TotalPage) {
                    CurrentPage = number;
                    app.setCurrentPage(CurrentPage);
                    chkloadingdata = true;
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(loadingdata);
                    progressDialog.show();
                    pageButton.setText(CurrentPage + "/" + TotalPage);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            phplink_append();
                        }
                    }, 1000);

                }


            }
        });

        alert.show();
    }


    /**
     * Marks the permission prompt as shown and requests the storage permissions.
     */
    private void CheckPremassion() {

        // Stored first, so the prompt is not offered again whatever the user then answers in the
        // system permission dialog.
        preferences.edit().putBoolean("showPermissionMessage", false).apply();


        // From API 33 the request goes through the activity with ActivityCompat; from API 23 up to
        // 32 it goes through the fragment, so the result comes back to the fragment. Below API 23
        // nothing is requested. Both paths use request code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (getActivity() != null) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                }, 1001);
            }
        } else {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        1001
                );
            }
        }
    }


}
