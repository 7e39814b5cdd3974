/*
 * Shows the industry categories as a column of full-width images in a ScrollView that scrolls
 * itself, wraps back to the top, and opens a result screen for the tapped category. onCreateView
 * reads the saved language and category lists from the "pref" SharedPreferences through
 * loadArEnText. It then builds one ImageView per image name in addImagesToView and starts
 * auto-scrolling once the layout has been measured. A tap pauses scrolling and fetches data for
 * the image's tag via LoadSubZone_web, after which startSearch either swaps in Fragment_Result or
 * shows a toast, and a one-second timer resumes scrolling. The Timer and TimerTask fields are
 * shared between these paths, and onDestroy cancels and clears all of them.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ListViewAutoScrollHelper;

import com.obmevio.EIDGuide.ImageLoader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most state is filled in onCreateView. loadArEnText must run before addImagesToView, because the
 * latter reads the imageUrl, imageNameArray and imageNameArrayTag arrays that loadArEnText sets.
 */
public class Fragment_Catogries extends Fragment {

    View rootView;

    /**
     * Screen width in pixels, and the height given to every category image, which is set to half
     * that width.
     */
    int getframehight, getframewidth;
    SQLiteAdapter mySQLiteAdapter;

    List<RowItem_Cat> rowItems;
    TypedArray nav_catogries_img;
    String[] nav_cat;
    String[] nav_zone;
    Adapter_Cat adapter_mListView;
    int selectedItem;
    xFuncations xfun;
    int pages;
    String ImgStart = "cat";
    ListView mListView;
    ListViewAutoScrollHelper mScrollHelper;
    boolean mActionDown;
    boolean mclick = false;
    boolean addnewline = false;


    String[] nav_zone_show;
    String choosetxt;
    String pleaswaittxt;
    String loadingdata;
    String oktxt;
    String canceltxt;
    String ChooseLang;
    ProgressDialog progressDialog;
    String[] imageNameArrayTag;
    String[] imageNameArrayURL;
    int currentrow ;
    GlobalVar app;
    /**
     * Replaced in loadArEnText by the image names from preferences; addImagesToView creates one
     * view per entry.
     */
    private String[] imageNameArray = {"i02", "i03"};
    private ScrollView verticalScrollview;
    private LinearLayout verticalOuterLayout;
    private TextView verticalTextView;
    /**
     * Last target position of the scroll view, in pixels from the top.
     */
    private int scrollPos = 0;
    /**
     * Position at which moveScrollView wraps back to 0; it is set once by getScrollMaxAmount after
     * layout.
     */
    private int verticalScrollMax;
    /**
     * True while the fragment is resumed; taps on category images are ignored while it is false.
     */
    private Boolean isFaceDown = true;
    String[] imageNameArrayIndt = {"i02", "i03", "i08", "i09", "i10", "i04", "i05", "i06", "i07", "i26", "i11", "i13", "i14", "i15", "i16", "i17", "i18", "i19", "i12", "i27", "i20", "i21", "i23", "i22", "i28", "i29", "i24", "i25", "i30", "i31", "i02", "i03", "i08",};
    String[] imageNameArrayAgent = {"a01", "a02", "a03", "a04", "a06", "a07", "a08", "a09", "a10", "a11","a12", "a13", "a14", "a15", "a16", "a18", "a19", "a20", "a21", "a22","a23", "a24", "a25", "a26", "a27", "a29", "a30", "a31", "a33", "a34","a01", "a02", "a03",};
    int TOTAL_ITEMS=2000;
    int loopcount=0;
    String xBuy;
    String ChooseGuide;
    public ImageLoader imageLoader;
    private String[] imageUrl;
    private ImageView clickedButton, imageSwitcher;

    /**
     * Each job keeps a task and a timer pair, and onDestroy cancels both. A cancelled Timer cannot
     * be reused, so a new one is created whenever a job restarts.
     */
    private TimerTask clickSchedule;
    private TimerTask scrollerSchedule;
    private TimerTask faceAnimationSchedule;
    private Timer scrollTimer = null;
    private Timer clickTimer = null;
    private Timer faceTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_catogries,
                container, false);
        xfun = new xFuncations(rootView.getContext());


        mySQLiteAdapter = new SQLiteAdapter(rootView.getContext());
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        app.setgotopage("0");



        SharedPreferences pref = rootView.getContext().getSharedPreferences("pref", 0); // 0 - for private mode
        ChooseLang= pref.getString("ChooseLang", "default value");
        ChooseGuide= pref.getString("ChooseGuide", "default value");
        // The preference key is the text of the CheckSubscribe string resource, not a fixed
        // literal.
        xBuy  = pref.getString(""+getText(R.string.CheckSubscribe), "default value");

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        getframewidth = display.getWidth();
        // Each image is half as tall as the screen is wide; a 1080 px wide screen gives 540 px
        // tall images.
        getframehight = (getframewidth * 50 / 100);



        // scroll view main views
        verticalScrollview = rootView.findViewById(R.id.vertical_scrollview_id);
        verticalOuterLayout = rootView.findViewById(R.id.vertical_outer_layout_id);

        // Must run before addImagesToView, which reads the arrays and URL list filled here.
        loadArEnText();

        addImagesToView();

        // The measured height is only known after layout, so the scroll limit and auto-scroll wait
        // for the first global layout pass. The listener removes itself so both run only once.
        verticalOuterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                verticalOuterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this); // to prevent multiple calls for the same
                getScrollMaxAmount();
                startAutoScrolling();
            }
        });



        imageLoader = new ImageLoader(rootView.getContext().getApplicationContext());
        imageSwitcher  = rootView.findViewById(R.id.imageSwitcher);

        return rootView;
    }


    /**Calculates the maximum amount by which we can scroll vertically through the items in scrollview*/
    public void getScrollMaxAmount(){
        // The height of three images is subtracted from the content height: 10 images of 540 px
        // give 5400 - 1620 = 3780. With fewer than three images the result is negative, so
        // moveScrollView resets to 0 on every tick and the list stays at the top. A view taller
        // than three images wraps where its own scrolling ends.
        int actualWidth = Math.min(verticalOuterLayout.getMeasuredHeight() - (getframehight*3),
                verticalOuterLayout.getMeasuredHeight() - verticalScrollview.getHeight());
        verticalScrollMax = actualWidth;
    }

    /**
     * Turns a view tag into a category id. It returns null for a missing or blank tag, for the
     * "default value" fallback used when a preference is absent, and for text that is not a whole
     * number; " 12 " gives 12.
     */
    private Integer getSafeCategoryId(Object tagValue) {
        if (tagValue == null) {
            return null;
        }

        String tagText = tagValue.toString().trim();
        if (tagText.isEmpty() || "default value".equalsIgnoreCase(tagText)) {
            return null;
        }

        try {
            return Integer.valueOf(tagText);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**Add a clickable ImageView for each category image to the scrollview*/
    public void addImagesToView(){

        // imageNameArrayTag is read at the same index, so it must have at least as many entries as
        // imageNameArray.
        for(int i = 0; i < imageNameArray.length; i++){
            String imageUrl ="";
            ImageView image = new ImageView(rootView.getContext());
            String Oldname = imageNameArray[i];
            String newString = Oldname.replace('/', '_');
            newString = newString.replace("\\", "");
            // The file name is taken after the first '/' or '_': "dir/pic.png" becomes
            // "dir_pic.png", the index is 4, and substring(4) of the original gives "pic.png".
            // With neither character the index is 0 and the whole name is kept.
            int index = newString.indexOf("_") + 1;
            newString = Oldname.substring(index);
            imageUrl = getUrl(newString);
            try {
                // Picasso loads the image asynchronously. Any exception from the call is
                // swallowed, and the view is then left empty.
                Picasso.with(getActivity()).load(imageUrl).into(image);
            } catch (Exception Ex) {

            }

            // The tag carries the category index, which the click handler converts with
            // getSafeCategoryId.
            image.setTag(imageNameArrayTag[i]);

            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (isFaceDown) {
                        // Cancelling the earlier timer drops its pending restart, so only the
                        // latest tap's delayed restart stays scheduled.
                        if (clickTimer != null) {
                            clickTimer.cancel();
                            clickTimer = null;
                        }

                        Integer categoryId = getSafeCategoryId(view.getTag());
                        if (categoryId == null) {
                            Toast.makeText(getActivity().getApplicationContext(),
                                    "Category data is unavailable. Please try again.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        clickedButton = (ImageView) view;
                        // Scrolling stops while the category loads; the task scheduled below
                        // restarts it 1000 ms later.
                        stopAutoScrolling();
                        LoadSubZone_web(categoryId);
                        clickedButton.setSelected(true);
                        clickTimer = new Timer();
                        if(clickSchedule != null) {
                            clickSchedule.cancel();
                            clickSchedule = null;
                        }
                        clickSchedule = new TimerTask() {

                            @Override
                            public void run() {
                                // Runs on the timer's own thread. startAutoScrolling only creates
                                // a Timer, and each scroll step is posted to the UI thread.
                                startAutoScrolling();
                            }
                        };

                        clickTimer.schedule(clickSchedule, 1000);
                    }
                }
            });
            image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getframehight));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            verticalOuterLayout.addView(image);
        }
    }

    private String getUrl(String fileName) {
        // Returns the first URL whose text ends with the file name, or an empty string when none
        // matches.
        for (String addressUrl : imageUrl) {
            if (addressUrl.endsWith(fileName)) {
                return addressUrl;
            }
        }

        return "";
    }

    public void startAutoScrolling(){
        // Does nothing if a scroll timer already exists, so repeated calls never stack timers.
        // stopAutoScrolling clears the field so scrolling can be restarted.
        if (scrollTimer == null) {
            scrollTimer = new Timer();
            final Runnable Timer_Tick = new Runnable() {
                public void run() {
                    moveScrollView();
                }
            };

            if (scrollerSchedule != null) {
                scrollerSchedule.cancel();
                scrollerSchedule = null;
            }

            scrollerSchedule = new TimerTask() {
                @Override
                public void run() {
                    // The fragment may be detached when the timer fires, so the tick is dropped
                    // when there is no activity.
                    if (getActivity() != null && Timer_Tick != null) {
                        getActivity().runOnUiThread(Timer_Tick);
                    }
                }
            };

            // The first tick comes after 30 ms, then one every 30 ms; at 2 px per tick that is
            // about 67 px per second.
            scrollTimer.schedule(scrollerSchedule, 30, 30);
        }
    }

    public void moveScrollView(){
        // Advances 2 px from the view's current scroll position rather than from scrollPos, so it
        // continues from wherever the view was left. Once it reaches verticalScrollMax it jumps
        // back to 0.
        scrollPos = verticalScrollview.getScrollY() + 2;
        if(scrollPos >= verticalScrollMax){
            scrollPos = 0; // restart from the top once the end is reached
        }

        verticalScrollview.scrollTo(0 , scrollPos);
    }


    public void stopAutoScrolling(){
        // Cancelling the Timer also drops its scheduled task. The field is set to null so
        // startAutoScrolling can build a new timer.
        if(scrollTimer!=null){
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Tasks and timers are cancelled before the fragment is torn down, so no tick reaches a
        // destroyed view; the fields are then set to null.
        clearTimerTaks(clickSchedule);
        clearTimerTaks(scrollerSchedule);
        clearTimerTaks(faceAnimationSchedule);

        clearTimers(scrollTimer);
        clearTimers(clickTimer);
        clearTimers(faceTimer);
        clickSchedule = null;
        scrollerSchedule = null;
        faceAnimationSchedule = null;
        scrollTimer = null;
        clickTimer = null;
        faceTimer = null;
        super.onDestroy();
    }

    /**
     * Cancel helper that skips null; used only by onDestroy.
     */
    private void clearTimers(Timer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void clearTimerTaks(TimerTask timerTask) {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }



    public void LoadSubZone_web(final int cat_index) {

        // Spinner dialog that the user cannot dismiss; it stays up until the delayed job below
        // closes it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(loadingdata);
            }
        });


        progressDialog.show();


        // A Handler built without a Looper uses the calling thread's Looper. The tap handler runs
        // on the UI thread, so the fetch and the fragment swap run there one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return; // the screen was left meanwhile
                progressDialog.setMessage(loadingdata);
                // The response text goes straight to startSearch, which decides from its content
                // whether data arrived.
                String result = xfun.Load_industry_factories_get(getActivity(), "", "", String.valueOf(cat_index),  "", ChooseLang,"1" );

                startSearch(cat_index,100,result);
                // The dialog is closed after startSearch, and any exception from closing it is
                // ignored.
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception Ex){}
            }
        }, 1000);

    }

    public void startSearch(int catcode,int zone,String response){
        app.setPHPLink("list");
        // A response counts as data only if it contains the text {"id": somewhere. Anything else,
        // including an empty string, gives the connection toast.
        if (response.contains("{\"id\":"))
        {
            // The raw response is stored on the shared GlobalVar instance rather than in the
            // arguments bundle.
            app.setxMessage(response);

                Bundle args = new Bundle();
                args.putString("cat", ""+catcode);
                args.putString("cat_title", "");
                args.putString("zone", "");
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment newFragment = new Fragment_Result();
                newFragment.setArguments(args);
                // The result screen replaces this fragment in frame_container without being added
                // to the back stack.
                transaction.replace(R.id.frame_container, newFragment).commit();

        }
        else
        {
            Toast.makeText(getActivity().getApplicationContext(), "Please check internet connection and try again...", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks category taps while the fragment is not in the foreground.
        isFaceDown = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFaceDown) {
            isFaceDown = true;
        }
    }

    public void loadArEnText(){
        // Reset before reading, so a second call fully replaces the previous lists.
        pages=0;
        imageNameArrayTag=null;
        imageNameArrayURL=null;
        SharedPreferences pref = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Each missing key falls back to "default value", which splits into a one-element list.
        // The resulting image's tag is then rejected by getSafeCategoryId.
        String Industry_TypeAName = pref.getString("Industry_TypeAName", "default value");
        String Industry_TypeEName = pref.getString("Industry_TypeEName", "default value");
        String Industry_Index = pref.getString("Industry_Index", "default value");
        String Industry_Img_Index = pref.getString("Industry_Img_Index", "default value");
        String Zone_TypeAName = pref.getString("Zone_TypeAName", "default value");
        String Zone_TypeEName = pref.getString("Zone_TypeEName", "default value");
        String Industry_Agent = pref.getString("Industry_TypeURL", "default value");
        // Image URLs are separated by "::", the name and index lists by ":", and the URL-type list
        // by ",".
        String url=pref.getString("Industry_Img_Url", "");
        imageUrl = url.split("::");
        String[] nav_zoneAR = Zone_TypeAName.split(":");
        String[] nav_zoneEN = Zone_TypeEName.split(":");

        String[] nav_catAR = Industry_TypeAName.split(":");
        String[] nav_catEN = Industry_TypeEName.split(":");
        String[] nav_Img_index = Industry_Index.split(":");
        String[] nav_Img_url = Industry_Img_Index.split(":");
        String[] nav_catU = Industry_Agent.split(",");


        // Image names and tags come from separate preferences and are matched by position.
        imageNameArray = nav_Img_url.clone();
        imageNameArrayTag=nav_Img_index.clone();
        imageNameArrayURL = nav_catU.clone();


        // Only "ar" selects the Arabic texts and names; any other value, including the "default
        // value" fallback, selects English.
        if (ChooseLang.equals("ar")) {
            pleaswaittxt = ""+ getText(R.string.please_wait_ar);
            loadingdata = ""+ getText(R.string.loading_data_ar);
            oktxt = ""+ getText(R.string.ok_ar);
            canceltxt= ""+ getText(R.string.cancel_ar);
            choosetxt=""+ getText(R.string.choose_zone_ar);
            nav_cat = nav_catAR;
            nav_zone=nav_zoneAR;
            nav_zone_show = new String[nav_zone.length];

            for (int i = 0; i < nav_zone.length; i++) {
                // The first two characters of each zone name are dropped for display, so "ABname"
                // becomes "name"; shorter entries show as empty.
                if(nav_zone[i]!=null && nav_zone[i].length()>=2){
                    nav_zone_show[i] = nav_zone[i].substring(2);
                }else {
                    nav_zone_show[i] = "";
                }

            }

        }else {
            pleaswaittxt = ""+ getText(R.string.please_wait_en);
            loadingdata = ""+ getText(R.string.loading_data_en);
            oktxt = ""+ getText(R.string.ok_en);
            canceltxt= ""+ getText(R.string.cancel_en);
            choosetxt=""+ getText(R.string.choose_zone_en);
            nav_cat = nav_catEN;
            nav_zone=nav_zoneEN;
            nav_zone_show = new String[nav_zone.length];

            for (int i = 0; i < nav_zone.length; i++) {
                if(nav_zone[i]!=null && nav_zone[i].length()>=2){
                    nav_zone_show[i] = nav_zone[i].substring(2);
                }else {
                    nav_zone_show[i] = "";
                }


            }

        }
        Log.e("nav_zone_show", nav_zone_show.toString());

    }




    public void ShowSubsrit(){
        // "en" selects the English title and message and any other value the Arabic ones. The only
        // button uses oktxt, which loadArEnText sets, and it just closes the dialog.
        AlertDialog.Builder builderX = new AlertDialog.Builder(rootView.getContext());
        if (ChooseLang.equals("en")) {
            builderX.setTitle(""+ getText(R.string.pls_subscrip_t_en));
            builderX.setMessage(""+ getText(R.string.pls_subscrip_msg_en));
            String pls_confirm = ""+ getText(R.string.pls_confirm_en);
        }else {
            builderX.setTitle(""+ getText(R.string.pls_subscrip_t_ar));
            builderX.setMessage(""+ getText(R.string.pls_subscrip_msg_ar));
            String pls_confirm = ""+ getText(R.string.pls_confirm_ar);
        }


        builderX.setNegativeButton(oktxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dp, int w) {

            }
        });

        builderX.show();


    }






}
