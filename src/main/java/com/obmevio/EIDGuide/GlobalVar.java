/*
 * Keeps app-wide mutable state that screens share through the Application object: server URLs,
 * search filters and results, company and advert data, and UI flags, almost all reached through
 * getter/setter pairs. Most values live only in memory. A few setters (gotopage, xMessage,
 * ADV_ParentDef, Cmp_Image_Name) also save to the private SharedPreferences file "pref", and their
 * getters read the saved value back whenever the in-memory field is empty, so the value outlasts a
 * fresh process. At startup, onCreate initializes Firebase, then sets default font assets, then
 * sets up Facebook app-event logging and logs two events.
 */
package com.obmevio.EIDGuide;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * As the Application subclass, its instance fields last as long as the app process, so every
 * caller holding this object sees the same values.
 */
public class GlobalVar extends Application {
    public String curLatitude;
    public String curLongitude;
    private static Context context;
    static final String TAG = "GlobalVar";

    // payment settings
    public static String currency = "EGP";
    public static String merchantId = "YOUR_MERCHANT_ID";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String secretKey_test = "YOUR_TEST_SECRET_KEY";

    public String  Comp_data;

    public String user_name;
    public String friend_name;
    public String send_from;
    public String send_to;
    public String user_country;

    public int lang;
    public int guide;
    /** The system property eidguide.server (e.g. http://127.0.0.1:8080/) points the URLs below at another backend. */
    static final String SERVER = System.getProperty("eidguide.server", "https://www.obmevio.com/");
    public String ImageURL = SERVER + "storage/";
    /**
     * getState and setState read and write myURL; myProURL starts with the same text but is a
     * separate field, so setState leaves it unchanged.
     */
    public String myURL = SERVER + "app/";
    public String myProURL = SERVER + "app/";


    public String MyClass;
    public String ChooseGuide = "";
    /**
     * Page size is kept as text (default "5"), so a caller must parse it before using it as a
     * number.
     */
    public String Per_Page = "5";
    public String Industry_TypeId = "";
    public String Industry_CoId = "";

    public String COAEName = "";
    public String COAEName_ALL = "";

    public String myphonenumber= "" ;
    public String myemail= "";
    public String mycompnaydatadisplay= "";
    public String ArabicMab= "";
    public String ImgaesCmp= "";
    public String EnglishVideo= "";
    public String ArabicVideo= "";
    /**
     * Despite its name this is a plain int field, reached through setgetCountTab and
     * getgetCountTab; it starts at 1.
     */
    public int getCountTab= 1;
    public String PHPLink= "";
    public String PHPLink_SearchText= "";
    public String PHPLink_SearchTextCmp= "";
    public String PHPLink_SearchTextAct= "";
    public boolean tab_showmap;
    public boolean tab_showphoto;

    // search vars
    public String Data_Dew_Main = "<:>";
    /**
     * Data_Dew_Main (default "<:>") and Data_New_Sub (default ";") have setters, so callers should
     * read them through the getters rather than rely on these defaults.
     */
    public String Data_New_Sub  = ";";
    public String string_of_json_array = "";
    public String Load_all_contacts = "";

    public String gotopage = "";

    public String comp_name_search_txt = "";
    public String comp_active_search_txt = "";

    public String xZONE = "";
    public String xCat = "";
    public String xMessage = "";
    public int CurrentPage;
    public String Result_ZONE = "";
    public String Result_Cat = "";

    public String AdvImgDataScr = "";
    public String AdvImgDataUrl = "";

    public Drawable default_adv_img = null;
    /**
     * Static, so it is one list shared by every instance; it starts empty, which is what makes
     * getADV_ParentDef fall back to the saved copy.
     */
    public static List<String> ADV_ParentDef = new ArrayList<>();
    public List<String> ADV_TypeIdDef = new ArrayList<>();
    public List<String> AdvURLDef     = new ArrayList<>();
    public List<String> AdvLinkDef    = new ArrayList<>();

    public List<String> Cmp_Image_ID   = new ArrayList<>();
    public List<String> Cmp_Image_Name = new ArrayList<>();
    public List<String> Cat_Image_ID   = new ArrayList<>();
    /**
     * Backed by GetMyMneu, which is declared further down and is false until set.
     */
    public boolean getMyMenu() {
        return GetMyMneu;
    }
    public void setMyMenu(boolean GetMyMneu) {
        this.GetMyMneu = GetMyMneu;
    }
    /**
     * Returns myURL, not a separate state field.
     */
    public String getState() {
        return myURL;
    }
    public void setState(String myURL) {
        this.myURL = myURL;
    }
    public String getData_Dew_Main() {
        return Data_Dew_Main;
    }
    public void setData_Dew_Main(String Data_Dew_Main) {
        this.Data_Dew_Main = Data_Dew_Main;
    }
    public String getData_New_Sub() {
        return Data_New_Sub;
    }
    public void setData_New_Sub(String Data_New_Sub) {
        this.Data_New_Sub = Data_New_Sub;
    }
    public String getPer_Page() {
        return Per_Page;
    }
    public void setPer_Page(String Per_Page) {
        this.Per_Page = Per_Page;
    }
    public String getIndustry_TypeId() {
        return Industry_TypeId;
    }
    public void setIndustry_TypeId(String Industry_TypeId) {
        this.Industry_TypeId = Industry_TypeId;
    }
    public String getIndustry_CoId() {
        return Industry_CoId;
    }
    public void setIndustry_CoId(String Industry_CoId) {
        this.Industry_CoId = Industry_CoId;
    }
    public String getCOAEName() {
        return COAEName;
    }
    public void setCOAEName(String COAEName) {
        this.COAEName = COAEName;
    }
    public String getCOAEName_ALL() {
        return COAEName_ALL;
    }
    public void setCOAEName_ALL(String COAEName_ALL) {
        this.COAEName_ALL = COAEName_ALL;
    }
    public String getmyphonenumber() {
        return myphonenumber;
    }
    public void setmyphonenumber(String myphonenumber) {
        this.myphonenumber = myphonenumber;
    }
    public String getmyemail() {
        return myemail;
    }
    public void setmyemail(String myemail) {
        this.myemail = myemail;
    }
    public String getmycompnaydatadisplay() {
        return mycompnaydatadisplay;
    }
    public void setmycompnaydatadisplay(String mycompnaydatadisplay) {
        this.mycompnaydatadisplay = mycompnaydatadisplay;
    }
    /**
     * Stores its argument in Comp_data only; the Industry_CoId field is not touched despite the
     * parameter name.
     */
    public void setComp_data(String Industry_CoId) {
        this.Comp_data = Industry_CoId;
    }
    public String  getComp_data() {
        return Comp_data;
    }
    public void setChooseGuide(String ChooseGuide) {
        this.ChooseGuide = ChooseGuide;
    }
    public String  getChooseGuide() {
        return ChooseGuide;
    }
    public void setArabicMab(String ArabicMab) {
        this.ArabicMab = ArabicMab;
    }
    public String  getArabicMab() {
        return ArabicMab;
    }
    public void setImagesCmp(String ImgaesCmp) {
        this.ImgaesCmp = ImgaesCmp;
    }
    public String  getImagesCmp() {
        return ImgaesCmp;
    }
    public void setEnglishVideo(String EnglishVideo) {
        this.EnglishVideo = EnglishVideo;
    }
    public String  getEnglishVideo() {
        return EnglishVideo;
    }
    public void setArabicVideo(String ArabicVideo) {
        this.ArabicVideo = ArabicVideo;
    }
    public String  getArabicVideo() {
        return ArabicVideo;
    }
    public void setgetCountTab(int getCountTab) {
        this.getCountTab = getCountTab;
    }
    public int  getgetCountTab() {
        return getCountTab;
    }
    public void setPHPLink(String PHPLink) {
        this.PHPLink = PHPLink;
    }
    public String  getPHPLink() {
        return PHPLink;
    }
    public void setPHPLink_SearchText(String PHPLink_SearchText) {
        this.PHPLink_SearchText = PHPLink_SearchText;
    }
    public String  getPHPLink_SearchText() {
        return PHPLink_SearchText;
    }
    public void setPHPLink_SearchTextCmp(String PHPLink_SearchTextCmp) {
        this.PHPLink_SearchTextCmp = PHPLink_SearchTextCmp;
    }
    public String  getPHPLink_SearchTextCmp() {
        return PHPLink_SearchTextCmp;
    }
    public void setPHPLink_SearchTextAct(String PHPLink_SearchTextAct) {
        this.PHPLink_SearchTextAct = PHPLink_SearchTextAct;
    }
    public String  getPHPLink_SearchTextAct() {
        return PHPLink_SearchTextAct;
    }
    public boolean  gettab_showmap() {
        return tab_showmap;
    }
    public void settab_showmap(boolean tab_showmap) {
        this.tab_showmap = tab_showmap;
    }

    public boolean  gettab_showphoto() {
        return tab_showphoto;
    }
    public void settab_showphoto(boolean tab_showphoto) {
        this.tab_showphoto = tab_showphoto;
    }
    public boolean GetMyMneu;

    /**
     * Updates the field and also saves it under key "gotopage" in prefs file "pref" (mode 0,
     * private); apply() writes to disk in the background.
     */
    public void setgotopage(String gotopage) {
        this.gotopage = gotopage;
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("gotopage",gotopage);
        editor.apply();
    }
    public String  getgotopage() {
        // Preferences are read only when the field is empty, for example in a new process where
        // the field is back to "". Setting "" also saves "", so the getter then returns "".
        if(gotopage.isEmpty()){
            SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
            return pref.getString("gotopage","");
        }else{
            return gotopage;
        }
    }
    public void setcomp_name_search_txt(String comp_name_search_txt) {
        this.comp_name_search_txt = comp_name_search_txt;
    }
    public String  getcomp_name_search_txt() {
        return comp_name_search_txt;
    }
    public void setcomp_active_search_txt(String comp_active_search_txt) {
        this.comp_active_search_txt = comp_active_search_txt;
    }
    public String  getcomp_active_search_txt() {
        return comp_active_search_txt;
    }

    public void setxZONE(String xZONE) {
        this.xZONE = xZONE;
    }
    public String  getxZONE() {
        return xZONE;
    }
    public void setxCat(String xCat) {
        this.xCat = xCat;
    }
    public String  getxCat() {
        return xCat;
    }
    /**
     * Same save-and-fallback pattern as gotopage, under key "xMessage".
     */
    public void setxMessage(String xMessage) {
        this.xMessage = xMessage;
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("xMessage",xMessage);
        editor.apply();
    }
    public String  getxMessage() {
        if(xMessage.isEmpty()){
            SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
            return pref.getString("xMessage","");
        }else{
            return xMessage;
        }
    }

    public void setResult_ZONE(String Result_ZONE) {
        this.Result_ZONE = Result_ZONE;
    }
    public String  getResult_ZONE() {
        return Result_ZONE;
    }
    public void setResult_Cat(String Result_Cat) {
        this.Result_Cat= Result_Cat;
    }
    public String  getResult_Cat() {
        return Result_Cat;
    }

     public void setxAdvImg(Drawable default_adv_img) {
        this.default_adv_img = default_adv_img;
    }
    public Drawable getxAdvImg() {
        return default_adv_img;
    }
    public void setAdvImgDataScr(String AdvImgDataScr) {
        this.AdvImgDataScr= AdvImgDataScr;
    }
    public String  getAdvImgDataScr() {
        return AdvImgDataScr;
    }

    public void setAdvImgDataUrl(String AdvImgDataUrl) {
        this.AdvImgDataUrl= AdvImgDataUrl;
    }
    public String  getAdvImgDataUrl() {
        return AdvImgDataUrl;
    }
    // Adv
    public void setADV_ParentDef(List<String> PrentDateDef) {
        // Keeps a reference to the caller's list, not a copy, so later changes the caller makes to
        // that list show up here but are not re-saved.
        ADV_ParentDef = PrentDateDef;
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String Values = convetArrayToSting(PrentDateDef);
        editor.putString("ParentDef",Values);
        editor.apply();
    }
    /**
     * Writes each element followed by a comma, e.g. ["a","b"] becomes "a,b,". String.split drops
     * the trailing empty piece, so it reads back as ["a","b"]. An element that itself contains a
     * comma would come back as two elements.
     */
    public String convetArrayToSting(List<String> Values){
        StringBuilder data = new StringBuilder();
        for(String s:Values){
            data.append(s).append(",");
        }
        return data.toString();
    }
    public List<String> getADV_ParentDef() {
        // The restored list comes from Arrays.asList, so it is fixed-size. It is not stored back
        // into the field, so each call while the field is empty reads and splits the preference
        // again.
        if(ADV_ParentDef.isEmpty()){
            SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
            String Values = pref.getString("ParentDef","");
            if(!Values.isEmpty()){
                return Arrays.asList(Values.split(","));
            }

        }
        return ADV_ParentDef;
    }
    /**
     * ADV_TypeIdDef, AdvURLDef and AdvLinkDef are held in memory only, so unlike ADV_ParentDef
     * they are empty again in a new process.
     */
    public void setADV_TypeIdDef(List<String> TypeIdDef) {
        this.ADV_TypeIdDef = TypeIdDef;
    }
    public List<String> getADV_TypeIdDef() {
        return ADV_TypeIdDef;
    }
    public void setAdvURLDef(List<String> AdvURLDef) {
        this.AdvURLDef = AdvURLDef;
    }
    public List<String> getAdvURLDef() {
        return AdvURLDef;
    }
    public void setAdvLinkDef(List<String> AdvLinkDef) {
        this.AdvLinkDef = AdvLinkDef;
    }
    public List<String> getAdvLinkDef() {
        return AdvLinkDef;
    }
    //----Start Image
    public void setCmp_Image_ID(List<String> AdvLinkDef) {
        this.Cmp_Image_ID = AdvLinkDef;
    }
    public List<String> getCmp_Image_ID() {
        return Cmp_Image_ID;
    }
    /**
     * Saves the comma-joined list under key "Cmp_Image_Name" before keeping a reference to it in
     * memory.
     */
    public void setCmp_Image_Name(List<String> AdvLinkDef) {
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String Values = convetArrayToSting(AdvLinkDef);
        editor.putString("Cmp_Image_Name",Values);
        editor.apply();
        this.Cmp_Image_Name = AdvLinkDef;
    }
    public List<String> getCmp_Image_Name() {
        // Falls back to the saved string only when the in-memory list is empty; the result is a
        // fixed-size list built from the split string.
        if(Cmp_Image_Name.isEmpty()){
            SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
            String Values = pref.getString("Cmp_Image_Name","");
            if(!Values.isEmpty()){
                return Arrays.asList(Values.split(","));
            }

        }
        return Cmp_Image_Name;
    }
    /**
     * Memory-only, like Cmp_Image_ID.
     */
    public void setCat_Image_ID(List<String> AdvLinkDef) {
        this.Cat_Image_ID = AdvLinkDef;
    }
    public List<String> getCat_Image_ID() {
        return Cat_Image_ID;
    }
    //----END Image
    public boolean  getisTablet() {
        return isTablet;
    }
    public void setisTablet(boolean isTablet) {
        this.isTablet = isTablet;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }
    public int  getCurrentPage() {
        return CurrentPage;
    }
    /**
     * False until setisTablet is called.
     */
    public boolean isTablet;


    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase is initialized before the font and Facebook setup that follows.
        FirebaseApp.initializeApp(this);
        // The same font asset path is passed for each of the four family names DEFAULT, MONOSPACE,
        // SERIF and SANS_SERIF.
        TypefaceUtil.setDefaultFont(this, "DEFAULT", "fonts/rubik_medium.ttf");
        TypefaceUtil.setDefaultFont(this, "MONOSPACE", "fonts/rubik_medium.ttf");
        TypefaceUtil.setDefaultFont(this, "SERIF", "fonts/rubik_medium.ttf");
        TypefaceUtil.setDefaultFont(this, "SANS_SERIF", "fonts/rubik_medium.ttf");

        // Facebook
        MyFacebook();

    }


    /**
     * Turns on SDK debug mode and app-event logging, activates app events, enables auto-init,
     * fully initializes the SDK, then logs a fixed app-link event and a sample search event.
     */
    private void MyFacebook(){
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_product_applink_android_app_name");
        logSearchedEvent("","hi",true);
    }
    /**
     * Bundle keys follow the SDK's "fb_" event parameter names; success is sent as the int 1 or 0.
     */
    public void logSearchedEvent(String contentType, String searchString, boolean success) {
        Bundle eventParams = new Bundle();
        eventParams.putString("fb_content_type", contentType);
        eventParams.putString("fb_search_string", searchString);
        eventParams. putInt("fb_success", success ? 1 : 0);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_mobile_search", eventParams);
    }

        /**
         * Each of these three methods passes a fixed type label ("token", "tokens" or "topic") to
         * sendWithOtherThread; the View argument is not read.
         */
        public void sendToken(View view) {
        sendWithOtherThread("token");
    }

    public void sendTokens(View view) {
        sendWithOtherThread("tokens");
    }

    public void sendTopic(View view) {
        sendWithOtherThread("topic");
    }

    /**
     * Every call starts a new thread, so the work stays off the calling thread.
     */
    private void sendWithOtherThread(final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }



    private String convertStreamToString(InputStream is) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token. Each comma then gets a newline after it, e.g. "a,b" becomes
        // "a,\nb"; an empty stream gives "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next().replace(",", ",\n") : "";
    }

}
