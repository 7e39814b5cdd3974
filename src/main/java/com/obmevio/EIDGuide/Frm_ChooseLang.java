/*
 * Language-selection start screen. On creation it sets up an edge-to-edge full-screen layout and
 * helper objects, and runs first-run setup that creates the SQLite tables and default preferences.
 * It then expires a lapsed subscription and shows the free-version notice while the CheckSubscribe
 * preference is "false". Tapping the Arabic or English image stores the choice in the "pref"
 * preferences and shows a spinner. A worker thread then fetches categories, saves zone names to
 * preferences and ad lists to GlobalVar, and returns to the UI thread to dismiss the spinner and
 * open the main menu with the categories.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obmevio.EIDGuide.ImageLoader.ImageLoader;
import com.obmevio.EIDGuide.model.Category;
import com.obmevio.EIDGuide.service.DistributionServiceClient;
import com.obmevio.EIDGuide.service.NotificationPermissionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frm_ChooseLang extends ComponentActivity {
    ImageView btn_ar, btn_en;
    SQLiteAdapter mySQLiteAdapter;
    xFuncations xfun;
    GlobalVar app;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    /**
     * The two Zone_ strings start empty in onCreate and are built up by zone_List as
     * colon-terminated "id+title" entries.
     */
    String ChooseGuide, Industry_TypeAName, Industry_TypeEName, Industry_TypeADes, Industry_TypeEDes,
            Zone_TypeAName, Zone_TypeEName, UseCode, Industry_Img_Index, Industry_id_Index;
    String currentVersion;
    String ImgStart = "cat";
    StringBuilder Industry_Img_Url = new StringBuilder();
    List<String> Industry_TypeId = new ArrayList<>();
    List<String> Industry_TypeIdImage = new ArrayList<>();
    List<String> Industry_TypeIdImageURL = new ArrayList<>();
    List<String> Industry_ZoneId = new ArrayList<>();
    public ImageLoader imageLoader;
    List<String> ADV_Parent = new ArrayList<String>();
    List<String> ADV_TypeId = new ArrayList<String>();
    List<String> Advimg_url = new ArrayList<String>();
    List<String> AdvLink_url = new ArrayList<String>();
    boolean imgError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing must be enabled before the layout is set; the insets listener below
        // pads the root view by the system-bar sizes so content is not drawn under the bars.
        EdgeToEdge.enable(this);
        NotificationPermissionUtil.requestNotificationPermission(Frm_ChooseLang.this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chooselang);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The cast only succeeds if GlobalVar is the application class, otherwise it throws
        // ClassCastException.
        app = (GlobalVar) getApplication();
        xfun = new xFuncations(getApplication());
        imageLoader = new ImageLoader(getApplicationContext());
       xfun.MySSL(app.myURL);
        // StartSplash runs before the reads below, so on a first run ChooseGuide and
        // CheckSubscribe already hold the defaults it writes.
        StartSplash();
        app.setisTablet(isTablet(Frm_ChooseLang.this));
        Industry_TypeAName = "";
        Industry_TypeEName = "";
        Industry_TypeADes = "";
        Industry_TypeEDes = "";
        Zone_TypeAName = "";
        Zone_TypeEName = "";
        Industry_Img_Index = "";
        Industry_id_Index = "";
        imgError = false;
        // Keeps this placeholder if the package lookup fails.
        currentVersion = "not available";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        preferences = getSharedPreferences("pref", MODE_PRIVATE);
        ChooseGuide = preferences.getString("ChooseGuide", "default value");
        UseCode = preferences.getString("UseCode", "default value");

        // Mark the subscription as expired once the stored expiry time has passed
        String ExpireDateNew = preferences.getString("ExpireDateNew", "default value");
        // The "default value" fallback contains "def", so an absent key skips the check. A stored
        // value is treated as epoch milliseconds: stored 1000 and now 2000 means expired, and
        // CheckSubscribe becomes "false".
        if (!ExpireDateNew.contains("def")) {
            long a = Long.parseLong(ExpireDateNew);
            Calendar calendar = Calendar.getInstance();
            long curentTime = calendar.getTimeInMillis();
            if (curentTime > a) {
                SharedPreferences.Editor editor = preferences.edit();
                // The preference key is the text of a string resource; appending "" turns the
                // CharSequence into a String.
                editor.putString(getText(R.string.CheckSubscribe) + "", "false");
                editor.commit();
                Log.e("ExpireDateNew ", ExpireDateNew + "");
            }

        }

        // Read after the expiry check so a subscription that just lapsed already shows the demo
        // notice on this launch.
        String CheckSub = preferences.getString(getText(R.string.CheckSubscribe) + "", "default value");
        if(CheckSub.equals("false"))
        AlrtDemo();


        // Full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        btn_ar = findViewById(R.id.btn_ar);
        btn_ar.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Both buttons share this flow and differ only in the stored language and the
                // toast text; this one uses commit, which writes synchronously, while the English
                // one uses apply, which writes in the background.
                if (xfun.isConnected()) {
                    SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor22 = preferences.edit();
                    editor22.putString("ChooseLang", "ar");
                    editor22.commit();

                    PleaseWait(getText(R.string.please_wait_en) + "");
                    // PleaseWait must run first so progressDialog exists when openCategoryPage
                    // later dismisses it.
                    loadCategories();
                } else {
                    Toast toast1 = Toast.makeText(getApplicationContext(), getText(R.string.checkConnection_ar) + "", Toast.LENGTH_LONG);
                    toast1.show();
                }

            }
        });

        btn_en = findViewById(R.id.btn_en);
        btn_en.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (xfun.isConnected()) {

                    SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor22 = preferences.edit();
                    editor22.putString("ChooseLang", "en");
                    editor22.apply();

                    PleaseWait(getText(R.string.please_wait_en) + "");
                    loadCategories();
                } else {
                    Toast toast1 = Toast.makeText(getApplicationContext(), getText(R.string.checkConnection_en) + "", Toast.LENGTH_LONG);
                    toast1.show();
                }
            }
        });
    }

    void StartSplash() {
        preferences = getSharedPreferences("pref", MODE_PRIVATE);
        // The local named ChooseLang actually holds the "FirstTime" preference; only its absence
        // triggers the first-run branch below.
        String ChooseLang = preferences.getString("FirstTime", "default value");

        mySQLiteAdapter = new SQLiteAdapter(Frm_ChooseLang.this);
        String checkSub = preferences.getString(getText(R.string.CheckSubscribe) + "", "default value");
        // Guarantees CheckSubscribe is never left absent, so onCreate's later read sees "false"
        // rather than the fallback.
        if (checkSub.endsWith("default value")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(getText(R.string.CheckSubscribe) + "", "false");
            editor.commit();
        }
        // First run: create the tables and store the default settings
        if (ChooseLang.endsWith("default value")) {

            // The adapter is opened before createtables is called on it.
            mySQLiteAdapter.openToRead();
            mySQLiteAdapter.createtables();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ComeFrom", "main");
            editor.putString("ChooseGuide", "Industry");
            editor.putString("Fav_Industry", "");
            editor.putString("Fav_Agent", "");
            editor.putString("Fav_Industry", "");
            editor.putString("ChooseLang", "en");
            editor.putString(getText(R.string.CheckSubscribe) + "", "false");
            editor.commit();
        }
    }


    /**
     * Categories, zones and ads are all fetched and parsed on this worker thread, and zone_List
     * writes activity fields, preferences and GlobalVar from here. Only the page switch is posted
     * back to the UI thread.
     */
    void loadCategories() {
        new Thread(() -> {
            // 1) Load categories
            ArrayList<Category> categories = DistributionServiceClient.getCategories(xfun.industry_List_get());

            // 2) Load zones and ads
            zone_List(xfun.zone_List_get_old(this));

            // Dismissing the dialog and starting an activity must happen on the UI thread, so the
            // result is handed over with runOnUiThread.
            runOnUiThread(() -> openCategoryPage(categories));
        }).start();
    }

    private void openCategoryPage(ArrayList<Category> categories) {
        try {
            // The null check covers a call without a prior PleaseWait; any dismissal exception is
            // swallowed so navigation still proceeds.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }

        Intent i = new Intent(this, Frm_MainMenu.class);
        // The list travels through the Intent as a Serializable ArrayList, so Category objects
        // must be serializable too.
        i.putExtra("categories", categories);
        startActivity(i);
        // Finishing removes this screen from the back stack, so Back from the main menu does not
        // return here.
        finish();
    }

    private void PleaseWait(String LoadingMsg) {
        progressDialog = new ProgressDialog(Frm_ChooseLang.this);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss the spinner while loading runs.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(LoadingMsg);
        progressDialog.show();
    }

    public void AlrtDemo() {
        AlertDialog.Builder alert = new AlertDialog.Builder(Frm_ChooseLang.this);
        alert.setMessage("عزيزي العميل ..\n" +
                "تذكر أنت الآن في النسخة المجانية من تطبيق دليل الصناعات المصرية – مصر .\n" +
                "ونعلمكم بأنه تم فتح البيانات كاملة لأول ٣ مصانع من كل قطاع لإظهار مدى كفاءة البرنامج .\n" +
                "ولكي تحصل علي النسخة المدفوعة التي تحتوي علي بيانات المصانع كاملة من إيميلات ومواقع وتليفونات وموبايلات وأنشطة وأسماء المسئولين إضغط علي القائمة ثم إختر الإشتراك .أو للحصول علي الكتاب والسي دي \n" +
                "إتصل بالرقم :00200000000000 \n\n"

                        + "Dear customer,\n" +
                        "Remember you are now using the free version of the application of the Egyptian Factories Directory - MISR.\n" +
                        "We inform you that full data has been opened for the first 3 factories from each sector to show the efficiency of the program.\n" +
                        "In order to get the paid version that contains the complete factories data of emails, sites, phones, mobiles, activities and names of officials click on the menu and then choose to subscribe.Or to get the book and CD \n" +
                        "Please call: 00200000000000 "
        );


        // The button labelled OK only closes the dialog; the one labelled Cancel sends the user to
        // the home screen and leaves the app in the background.
        alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        alert.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        alert.show();
    }

    public boolean isTablet(Context context) {
        // Masks the screen-size bits from the configuration. A match on either size test counts as
        // a tablet, and the result is stored in GlobalVar from onCreate.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    private void zone_List(String arabicName) {
        String Create = "";

        // Parsing happens only when the response contains an id object. Text before the first '['
        // is cut off, so "ok[{...}]" becomes "[{...}]"; otherwise Create stays empty and parsing
        // is skipped.
        if (arabicName.contains("{\"id\":")) {
            arabicName = arabicName.substring(arabicName.indexOf("["), arabicName.length());// keep only the JSON array
            Create = arabicName;
        }

        if (Create.contains("{\"id\":")) {

            try {
                JSONArray obj = null;
                obj = new JSONArray(Create);

                for (int i = 0; i < obj.length(); i++) {
                    JSONObject c = obj.getJSONObject(i);
                    String id2 = c.getString("id").trim();
                    // Single-digit ids are zero-padded so each is at least two characters: "3"
                    // becomes "03" and "12" stays as is, giving entries such as "03" + title +
                    // ":".
                    if (id2.length() == 1) {
                        id2 = "0" + id2;
                    }
                    Industry_ZoneId.add(id2);
                    Zone_TypeAName = Zone_TypeAName + id2 + c.getString("title").trim() + ":";
                    Zone_TypeEName = Zone_TypeEName + id2 + c.getString("title_en").trim() + ":";
                }
                SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Preferences are written only after the whole array parses; on a JSON error the
                // zone ids added so far stay in Industry_ZoneId, but nothing is saved.
                editor.putString("Zone_TypeAName", Zone_TypeAName.toString() + "");
                editor.putString("Zone_TypeEName", Zone_TypeEName.toString() + "");
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Ads are loaded whether or not zone parsing succeeded.
        LoadAdsBanner(xfun.default_adv_get(Frm_ChooseLang.this));
    }

    private void LoadAdsBanner(String arabicName) {
        String Create = "";

        if (arabicName.contains("{\"id\":")) {
            arabicName = arabicName.substring(arabicName.indexOf("["), arabicName.length());// keep only the JSON array
            Create = arabicName;
        }

        if (Create.contains("{\"id\":")) {

            try {
                JSONArray obj = null;
                obj = new JSONArray(Create);

                for (int i = 0; i < obj.length(); i++) {
                    JSONObject c = obj.getJSONObject(i);

                    String id2 = c.getString("id").trim();
                    String parent = c.getString("id").trim();
                    String imgLink = c.getString("images").trim();
                    String htmlLink = c.getString("link").trim();
                    // Two characters are trimmed from each end of the images value, so ["a.jpg"]
                    // becomes a.jpg; an ad with no image, such as [], is left out.
                    if (imgLink.length() < 4) continue;
                    imgLink = imgLink.substring(2, imgLink.length() - 2);
                    ADV_Parent.add(id2);
                    ADV_TypeId.add(parent);
                    Advimg_url.add(imgLink);
                    AdvLink_url.add(htmlLink);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The lists are handed to GlobalVar even when empty or only partly filled after a JSON
        // error.
        app.setADV_ParentDef(ADV_Parent);
        app.setADV_TypeIdDef(ADV_TypeId);
        app.setAdvURLDef(Advimg_url);
        app.setAdvLinkDef(AdvLink_url);
        // A size minus one that is not -1 means at least one ad exists. nextInt(size) then picks
        // an index from 0 to size-1, so five ads give 0 to 4.
        if (ADV_Parent.size() - 1 != -1) {
            // Pick a random ad
            Random random = new Random();
            int randomIndex = random.nextInt(ADV_Parent.size());
            Log.e("Lang Random:", ADV_Parent.size() + " of " + randomIndex);
            String advImg = Advimg_url.get(randomIndex);
            String advLink = AdvLink_url.get(randomIndex);
        }
    }
}
