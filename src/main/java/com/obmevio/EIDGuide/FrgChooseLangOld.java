/*
 * Lets the user pick Arabic or English at startup, then preloads reference data and opens
 * Frm_MainMenu. onCreate seeds default preferences and may show the free-version notice when the
 * stored expiry has passed. A language tap stores ChooseLang, shows a non-cancelable spinner and
 * calls RunOnClick. One second later RunOnClick starts a chain on the same thread: industry_List,
 * then zone_List, then LoadAdsBanner, each fetching through xFuncations only while connected.
 * Parsed values collect in instance fields and are written to the "pref" preferences file as
 * colon-joined strings, and the ad lists are handed to GlobalVar. A ten-second timer clears
 * anything still queued and drops the spinner.
 */
package com.obmevio.EIDGuide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obmevio.EIDGuide.ImageLoader.ImageLoader;
import com.obmevio.EIDGuide.service.NotificationPermissionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FrgChooseLangOld extends ComponentActivity {
    final String TAG = "Vaild URL: ";
    GlobalVar app;
    /**
     * These name and description accumulators grow as "id + value + :" records during parsing.
     * They are reset only in onCreate, so a second load in the same instance appends to the
     * earlier text.
     */
    String Industry_TypeAName;
    String Industry_TypeEName;
    String Industry_TypeADes;
    String Industry_TypeEDes;
    String Zone_TypeAName;
    String Zone_TypeEName;

    /**
     * These grow the same way: industry_List adds "07:" for id 7 and the extracted image name
     * followed by ":".
     */
    String Industry_Img_Index, Industry_id_Index;
    boolean showPermissionMessage;
    String currentVersion;
    xFuncations xfun;
    SQLiteAdapter mySQLiteAdapter;
    SharedPreferences preferences;
    ImageView btn_ar, btn_en;
    /**
     * Stays "ar" until a button sets it. onActivityResult reuses whatever value was last set.
     */
    private String selectLangage = "ar";
    /**
     * Holds the same file name as the "pref" literal used elsewhere, so StartSplash and onCreate
     * read and write one preferences file.
     */
    private static final String Mypref = "pref";
    boolean imgError;
    static final int NOTIFY_ME_ID = 1987;
    String ChooseGuide;
    String UseCode;
    Handler handler;
    ProgressDialog progressDialog;
    public ImageLoader imageLoader;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    String ImgStart = "cat";
    /**
     * Collects full image URLs joined with "::"; for example, two URLs a and b give "a::b::".
     */
    StringBuilder Industry_Img_Url = new StringBuilder();

    /**
     * These lists run in parallel: index i in each refers to the same category from the industry
     * response.
     */
    List<String> Industry_TypeId = new ArrayList<String>();
    List<String> Industry_TypeIdImage = new ArrayList<String>();
    List<String> Industry_TypeIdImageURL = new ArrayList<String>();
    List<String> Industry_ZoneId = new ArrayList<String>();

    //For Ads
    List<String> ADV_Parent = new ArrayList<String>();
    /**
     * These four ad lists run in parallel with ADV_Parent above, one entry per ad object in the
     * response.
     */
    List<String> ADV_TypeId = new ArrayList<String>();
    List<String> Advimg_url = new ArrayList<String>();
    List<String> AdvLink_url = new ArrayList<String>();

    public static final String PREF_FILE = "MyPref";
    public static final String PURCHASE_KEY = "subyear";
    public static final String PRODUCT_ID = "subyear";

    /**
     * Builds the screen and checks the subscription state before any language is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// Request notification permission immediately
        NotificationPermissionUtil.requestNotificationPermission(this);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chooselang);

        // With edge-to-edge enabled, content would draw under the status and navigation bars, so
        // the root view is padded by their insets. Returning insets lets child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        //Setup Global app
        app = (GlobalVar) getApplication();
        //Create xFuncations
        xfun = new xFuncations(getApplication());
        //ImageLoader
        imageLoader = new ImageLoader(getApplicationContext());

        // xfun must be built above before MySSL is called on it.
        xfun.MySSL(app.myURL);
        // StartSplash has to run before the CheckSubscribe read below, because it turns a missing
        // value into "false". On a first launch this makes the free-version notice appear.
        StartSplash();
        app.setisTablet(isTablet(this));
        // The fields start as null, and Java string concatenation would turn null + "07A:" into
        // "null07A:". Setting them to "" avoids that.
        Industry_TypeAName = "";
        Industry_TypeEName = "";
        Industry_TypeADes = "";
        Industry_TypeEDes = "";
        Zone_TypeAName = "";
        Zone_TypeEName = "";
        Industry_Img_Index = "";
        Industry_id_Index = "";
        imgError = false;
//get package version
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // This version string is what GetVersionCode compares against. "not available" is used
            // when the package lookup fails.
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            currentVersion = "not available";
            e.printStackTrace();
        }

        SharedPreferences pref = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        //Check SharedPreferences
        pref = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Missing keys come back as the sentinel "default value". The checks below recognise it
        // with contains("def") or endsWith.
        ChooseGuide = pref.getString("ChooseGuide", "default value");
        UseCode = pref.getString("UseCode", "default value");
// ExpireDateNew is read as a decimal count of epoch milliseconds. Long.parseLong throws
// NumberFormatException on any other text that lacks "def".
final String expDateTime=pref.getString("ExpireDateNew", "default value");
// A stored expiry date in the past turns the subscription off
if(!expDateTime.contains("def")) {
    Calendar c = Calendar.getInstance();
    long startTime = c.getTimeInMillis();
    long ExpireDateNew = Long.parseLong(expDateTime);
    // For example, a current time of 1,700,000,000,000 and a stored 1,600,000,000,000 pass this
    // test, so the subscription flag becomes "false".
    if (startTime > ExpireDateNew) {
        SharedPreferences.Editor editor = pref.edit();
        // The key is the text of a string resource; the "" + prefix turns that CharSequence into a
        // String. commit writes to disk synchronously, and the read on the next statement sees the
        // value either way.
        editor.putString("" + getText(R.string.CheckSubscribe), "false");
        editor.commit();
        Log.e("ExpireDateNew ", expDateTime);
    }
}
        String CheckSubscribe = pref.getString("" + getText(R.string.CheckSubscribe), "default value");
        // Only the exact text "false" shows the notice. A stored "true" or any other value skips
        // it.
        if (CheckSubscribe.equals("false")) {
            AlrtDemo();
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The Arabic button stores ChooseLang before loading so later screens can read it.
        // PleaseWait comes before RunOnClick so the timers have a dialog to dismiss. When offline,
        // only a toast appears and nothing is stored.
        btn_ar = findViewById(R.id.btn_ar);
        btn_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLangage = "ar";
                if (xfun.isConnected()) {
                    SharedPreferences.Editor editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                    editor.putString("ChooseLang", "ar");
                    editor.commit();
                    PleaseWait("" + getText(R.string.please_wait_ar));
                    RunOnClick();
                } else {
                    Toast.makeText(getApplicationContext(), "" + getText(R.string.checkConnection_ar), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Mirrors the Arabic handler but stores "en" and uses the English wait and connection
        // texts.
        btn_en = findViewById(R.id.btn_en);
        btn_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLangage = "en";
                if (xfun.isConnected()) {
                    SharedPreferences.Editor editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                    editor.putString("ChooseLang", "en");
                    editor.commit();
                    PleaseWait("" + getText(R.string.please_wait_en));
                    RunOnClick();
                } else {
                    Toast.makeText(getApplicationContext(), "" + getText(R.string.checkConnection_en), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * For request code 100 the load is rerun with the last chosen language, which defaults to
     * "ar". The wait message is the Arabic text here whatever the language. apply saves in the
     * background, but a read from the same process sees the value at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (xfun.isConnected()) {
                SharedPreferences.Editor editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                editor.putString("ChooseLang", selectLangage);
                editor.apply();
                PleaseWait("" + getText(R.string.please_wait_ar));
                RunOnClick();
            } else {
                Toast.makeText(getApplicationContext(), "" + getText(R.string.checkConnection_en), Toast.LENGTH_LONG).show();
            }
        }
    }


    //First Time Run
    void StartSplash() {
        // Uses the "pref" file to seed defaults. A missing subscription flag becomes "false". When
        // the FirstTime key is absent, the database tables are created and the starting keys are
        // written, including ChooseLang "en" and ChooseGuide "Industry".
        preferences = this.getSharedPreferences(Mypref, Context.MODE_PRIVATE);
        String FirstTime = preferences.getString("FirstTime", "default value");
        mySQLiteAdapter = new SQLiteAdapter(this);
        String CheckSubscribe = preferences.getString("" + getText(R.string.CheckSubscribe), "default value");
        if (CheckSubscribe.endsWith("default value")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("" + getText(R.string.CheckSubscribe), "false");
            editor.commit();
        }
        // This block runs whenever FirstTime is missing from the file, because the code shown here
        // never writes that key.
        if (FirstTime.endsWith("default value")) {
            mySQLiteAdapter.openToRead();
            mySQLiteAdapter.createtables();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ComeFrom", "main");
            editor.putString("ChooseGuide", "Industry");
            editor.putString("Fav_Industry", "");
            editor.putString("Fav_Agent", "");
            editor.putString("Fav_Industry", "");
            editor.putString("ChooseLang", "en");
            editor.putString("" + getText(R.string.CheckSubscribe), "false");
            editor.commit();
        }

    }

    /**
     * Schedules the data load 1000 ms ahead and a 10000 ms timer. Both run on the looper of the
     * calling thread, which is the UI thread when a button or onActivityResult calls this.
     */
    void RunOnClick() {

        // A Handler built without a Looper binds to the current thread's looper. The field is
        // replaced on every call, and the timer reads the field when it fires.
        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                if (xfun.isConnected()) {
                    String indust = xfun.industry_List_get_old(FrgChooseLangOld.this);
                    industry_List(indust);
                } else {
                    Toast.makeText(getApplicationContext(), "" + getText(R.string.checkConnection_en), Toast.LENGTH_LONG).show();
                }
            }
        };
        handler.postDelayed(r, 1000);

        //Timer Over 10 sec
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes anything still queued on handler, which is r if it has not run yet. It
                // also closes a spinner that is still showing, so a stalled load does not leave
                // the non-cancelable dialog on screen.
                handler.removeCallbacksAndMessages(null);
                // Dismissing after the activity's window is gone can throw. The empty catch keeps
                // the timer from crashing the app.
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (final Exception e) {
                }
            }
        }, 10000);
    }

    /**
     * Builds a new spinner each time and overwrites progressDialog. Only the newest dialog is
     * reachable by the dismiss calls elsewhere. setCancelable(false) means the back key does not
     * close it.
     */
    private void PleaseWait(String strWait) {
        progressDialog = new ProgressDialog(FrgChooseLangOld.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(strWait);
        progressDialog.show();
    }

    /**
     * Sends the user to the home screen instead of finishing. This activity stays in its task
     * underneath.
     */
    @Override
    public void onBackPressed() {
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addCategory(Intent.CATEGORY_HOME);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a);
    }

    /**
     * Shows the bilingual free-version notice. The button labelled OK is the negative button and
     * only closes the dialog. The one labelled Cancel is the positive button and starts the home
     * screen with CLEAR_TOP.
     */
    public void AlrtDemo() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                FrgChooseLangOld.this);
        alertDialog
                .setMessage(
                        "عزيزي العميل .." + "\n"
                                + "تذكر أنت الآن في النسخة المجانية من تطبيق دليل الصناعات المصرية – مصر ." + "\n"
                                + "ونعلمكم بأنه تم فتح البيانات كاملة لأول ٣ مصانع من كل قطاع لإظهار مدى كفاءة البرنامج ." + "\n"
                                + "ولكي تحصل علي النسخة المدفوعة التي تحتوي علي بيانات المصانع كاملة من إيميلات ومواقع وتليفونات وموبايلات وأنشطة وأسماء المسئولين إضغط علي القائمة ثم إختر الإشتراك ." +
                                "أو للحصول علي الكتاب والسي دي " + "\n" +
                                "إتصل بالرقم :00201234567890 " + "\n" + "" + "\n" +
                                "Dear customer," + "\n" +
                                "Remember you are now using the free version of the application of the Egyptian Factories Directory - MISR." + "\n" +
                                "We inform you that full data has been opened for the first 3 factories from each sector to show the efficiency of the program." + "\n" +
                                "In order to get the paid version that contains the complete factories data of emails, sites, phones, mobiles, activities and names of officials click on the menu and then choose to subscribe."
                                + "Or to get the book and CD " + "\n" +
                                "Please call: 00201234567890 ")
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * Only GetVersionCode.onPostExecute calls this. Update opens a store page through ACTION_VIEW
     * and leaves this activity open. Cancel continues to Frm_MainMenu and finishes this one.
     */
    public void AlrtUpdate() {
        new AlertDialog.Builder(this)
                .setMessage("برجاء تحديث نسخة البرنامج..." + "\n" + "" + "\n" +
                        "Please update to the current version...")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obmevio.EIDCompanies"));
                        startActivity(callIntent);

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(FrgChooseLangOld.this, Frm_MainMenu.class);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parses the industry-category response, stores it in preferences and GlobalVar, and then
     * always moves on to the zone fetch if still connected. A response without the {"id": marker
     * is skipped, but the chain still continues.
     */
    @SuppressLint("CommitPrefEdits")
    private void industry_List(String indust) {

        String currentString = indust;
        if (currentString.contains("{\"id\":")) {
            // Everything before the first '[' is dropped. A response that holds the marker but no
            // '[' makes indexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            String allData = currentString.substring(currentString.indexOf("["), currentString.length());
            JSONArray jArray;
            try {
                jArray = new JSONArray(allData);
                JSONObject jObjZone = null;
                for (int i = 0; i < jArray.length(); i++) {
                    jObjZone = jArray.getJSONObject(i);
                    // getString throws JSONException when a key is missing. The handler below then
                    // abandons the remaining items and the preference writes, but the entries
                    // already added stay in the lists.
                    String id = jObjZone.getString("id").trim();
                    String Images = jObjZone.getString("images").trim();
                    String Images_URL = jObjZone.getString("images").trim();
                    int str_start = Images.indexOf("storage");
                    // Skips "storage" plus two more characters and drops the last two. For
                    // ["storage\/ab.png"], the start is 2+9=11 and the end is 19-2=17, giving
                    // ab.png. If "storage" is absent, the start becomes 8. Values too short throw
                    // StringIndexOutOfBoundsException, which the JSONException handler does not
                    // catch.
                    String str = Images.substring(str_start + 9, Images.length() - 2);
                    // Empty ids are skipped. A one-digit id such as 7 becomes 07, so every record
                    // begins with at least two id characters.
                    if (id.length() != 0) {
                        if (id.length() == 1) {
                            id = "0" + id;
                        }
                        Industry_TypeId.add(id);
                        Industry_TypeIdImage.add(str);
                        // Strips the first two and last two characters. The same
                        // ["storage\/ab.png"] gives storage\/ab.png.
                        Industry_TypeIdImageURL.add(Images_URL.substring(2, Images_URL.length() - 2));
                        Industry_id_Index += id + ":";
                        Industry_Img_Index += str + ":";
                        // The id is joined to the title without a separator: id 07 and title A
                        // give "07A:".
                        Industry_TypeAName += id + jObjZone.getString("title").trim() + ":";
                        Industry_TypeEName += id + jObjZone.getString("title_en").trim() + ":";

                        String Adesc = jObjZone.getString("description").trim();
                        // A description of "0" is stored as empty, giving "07:" for that record.
                        if (Adesc.equals("0"))
                            Adesc = "";
                        Industry_TypeADes += id + Adesc + ":";

                        String Edesc = jObjZone.getString("description_en").trim();
                        if (Edesc.equals("0"))
                            Edesc = "";
                        Industry_TypeEDes += id + Edesc + ":";

                    }
                }
                SharedPreferences pref = this.getSharedPreferences("pref", Context.MODE_PRIVATE);
                pref.getString("Industry_TypeEName", "default value");

                // GlobalVar receives the list object itself, not a copy made here.
                app.setCat_Image_ID(Industry_TypeIdImage);
                for (int i = 0; i < Industry_TypeId.size(); i++) {
                    Industry_Img_Url.append(Industry_TypeIdImageURL.get(i)).append("::");
                }

                SharedPreferences.Editor editor = pref.edit();
                editor.putString("Industry_Index", Industry_id_Index.toString());
                editor.putString("Industry_Img_Index", Industry_Img_Index.toString());
                editor.putString("Industry_TypeAName", Industry_TypeAName.toString());
                editor.putString("Industry_TypeEName", Industry_TypeEName.toString());
                editor.putString("Industry_TypeADes", Industry_TypeADes.toString());
                editor.putString("Industry_TypeEDes", Industry_TypeEDes.toString());
                // Unlike the other keys, this stores List.toString output, a bracketed,
                // comma-separated form such as "[a, b]".
                editor.putString("Industry_TypeURL", Industry_TypeIdImageURL.toString());
                editor.putString("Industry_Img_Url", Industry_Img_Url.toString());
                editor.apply();

                // The spinner is closed once the industry data is stored, so the zone and ad steps
                // run without it.
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (final Exception e) {
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // This runs whether or not parsing succeeded. Offline, the chain stops here with a toast
        // and the user stays on this screen.
        if (xfun.isConnected()) {
            String zone = xfun.zone_List_get_old(FrgChooseLangOld.this);
            zone_List(zone);
        } else {
            Toast.makeText(getApplicationContext(), "" + getText(R.string.checkConnection_en), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses zones the same way as industries, but without skipping empty ids. It saves the Arabic
     * and English name strings and then fetches the default ads if connected.
     */
    @SuppressLint("CommitPrefEdits")
    private void zone_List(String allStr) {

        String currentString = allStr;
        if (currentString.contains("{\"id\":")) {
            String allData = currentString.substring(currentString.indexOf("["), currentString.length());
            JSONArray jArray;
            try {
                jArray = new JSONArray(allData);
                JSONObject jObjZone = null;
                for (int i = 0; i < jArray.length(); i++) {
                    jObjZone = jArray.getJSONObject(i);
                    String id = jObjZone.getString("id").trim();
                    if (id.length() == 1) {
                        id = "0" + id;
                    }
                    Industry_ZoneId.add(id);
                    // For example, id 3 with title A is appended as "03A:".
                    Zone_TypeAName += id + jObjZone.getString("title").trim() + ":";
                    Zone_TypeEName += id + jObjZone.getString("title_en").trim() + ":";

                }
                SharedPreferences.Editor editor = getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                editor.putString("Zone_TypeAName", Zone_TypeAName.toString());
                editor.putString("Zone_TypeEName", Zone_TypeEName.toString());
                editor.commit();


            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        if (xfun.isConnected()) {
            String ads = xfun.default_adv_get(this);
            LoadAdsBanner(ads);
        } else {
            Toast.makeText(getApplicationContext(), "" + getText(R.string.checkConnection_en), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses the default ads, hands the four lists to GlobalVar, and opens Frm_MainMenu. The lists
     * are handed over even when they are empty or only partly filled after a JSONException.
     */
    @SuppressLint("CommitPrefEdits")
    private void LoadAdsBanner(String allStr) {
        String currentString = allStr;
        if (currentString.contains("{\"id\":")) {
            String allData = currentString.substring(currentString.indexOf("["), currentString.length());
            JSONArray jArray;
            try {
                jArray = new JSONArray(allData);
                JSONObject jObjZone = null;
                for (int i = 0; i < jArray.length(); i++) {
                    jObjZone = jArray.getJSONObject(i);
                    String id = jObjZone.getString("id").trim();
                    // Parent is read from the "id" key too, so ADV_Parent and ADV_TypeId hold
                    // equal values.
                    String parent = jObjZone.getString("id").trim();
                    String Images = jObjZone.getString("images").trim();
                    String link = jObjZone.getString("link").trim();

                    // Strips two leading and two trailing characters from the images value. An
                    // ad with no image, such as [], is left out.
                    if (Images.length() < 4) continue;
                    String str = Images.substring(2, Images.length() - 2);
                    ADV_Parent.add(parent);
                    ADV_TypeId.add(id);
                    Advimg_url.add(str);
                    AdvLink_url.add(link);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        app.setADV_ParentDef(ADV_Parent);
        app.setADV_TypeIdDef(ADV_TypeId);
        app.setAdvURLDef(Advimg_url);
        app.setAdvLinkDef(AdvLink_url);


        int MaxSize = ADV_Parent.size() - 1;
        // nextInt(0) would throw IllegalArgumentException, so an empty list skips the draw. For
        // four ads, nextInt(4) yields 0 to 3.
        if (MaxSize != -1) {
            Random rand = new Random();
            int RandIndex = rand.nextInt(ADV_Parent.size());
            Log.e("Lang Random:", ADV_Parent.size() + " of " + RandIndex);

            String ImageFile = Advimg_url.get(RandIndex);
            String LinkFile = AdvLink_url.get(RandIndex);
        }

        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (final Exception e) {
        }
        //Done Load Adv
        Intent intent = new Intent(FrgChooseLangOld.this, Frm_MainMenu.class);
        startActivity(intent);
        finish();
    }


    /**
     * Masks the size bits of screenLayout and compares them with 4 and with
     * SCREENLAYOUT_SIZE_LARGE; either match counts as a tablet.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Reads the published version from the store page in the background and compares it on the UI
     * thread with currentVersion.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                // The Jsoup request waits up to 30000 ms, with a browser user agent and referrer.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    Elements element = document.select("div[itemprop=softwareVersion]");
                    if (element != null) {
                        // When nothing matches, first() returns null and ownText() throws. The
                        // catch then returns null, just as it does for network errors.
                        newVersion = element.first().ownText();
                    }
                }
            } catch (Exception e) {
                return newVersion;
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result does nothing, so no update dialog or navigation happens.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (final Exception e) {
                }
                // Both strings must parse as floats. Versions are compared as decimal numbers, so
                // 1.10 is read as 1.1 and counts as lower than 1.9.
                if (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion)) {
                    AlrtUpdate();
                    Log.e("YES... Update", "Current version " + currentVersion + " PlayStore version " + onlineVersion);

                } else {
                    Log.e("NO... Update", "Current version " + currentVersion + " PlayStore version " + onlineVersion);

                    Intent intent = new Intent(FrgChooseLangOld.this, Frm_MainMenu.class);
                    startActivity(intent);
                    finish();
                }
            }
        }


    }

    /**
     * Checks camera, storage and both location permissions, then asks for all missing ones in one
     * request under REQUEST_ID_MULTIPLE_PERMISSIONS. It returns false when a request was just
     * shown and true when all four were already granted. The user's answer arrives asynchronously.
     */
    private boolean checkAndRequestPermissions() {
        int CAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<String>();
        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
}
