/*
 * Shows the industry categories as a list that keeps creeping downward by itself. Under the
 * Industry guide, tapping a category asks for a zone, fetches a page of results through xfun and
 * replaces this fragment with Fragment_Result. loadArEnText reads the comma-separated category and
 * zone names and the dialog labels from the "pref" shared preferences, and it must run before the
 * rows are built. The creeping motion comes from a ListViewAutoScrollHelper that receives
 * synthetic move events. The touch and scroll listeners track whether a finger is down, so
 * movement restarts only when the list is idle and released.
 */
package com.obmevio.EIDGuide;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.widget.ListViewAutoScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Home extends Fragment implements View.OnTouchListener, AbsListView.OnScrollListener {
    View rootView;
    String ChooseLang;
    String ChooseGuide;
    List<RowItem_Cat> rowItems;
    // Empty until loadArEnText fills them for the Industry guide; other guides list nothing.
    private String[] nav_cat = {};
    private String[] nav_zone = {};
    /**
     * Zone chosen in the dialog, 0-based; -1 means nothing has been picked.
     */
    private int selectedItem;
    private TypedArray nav_catogries_img;
    String choosetxt;
    String oktxt;
    String canceltxt;
    ListView mListView;
    Adapter_Cat adapter_mListView;
    private int TOTAL_ITEMS = 2000;
    private int loopcount = 0;
    boolean addnewline = false;
    /**
     * Page sent with each fetch. loadArEnText resets it to 0 and every OK in the zone dialog sets
     * it to 1, the first page of the new search.
     */
    int pages;
    xFuncations xfun;
    ListViewAutoScrollHelper mScrollHelper;
    String chkupORdown;
    /**
     * True between ACTION_DOWN and ACTION_UP; it stops the idle handler from restarting the scroll
     * while the user is touching the list.
     */
    private boolean mActionDown;
    int currentrow;
    GlobalVar app;
    ProgressDialog progressDialog ;
    String pleaswaittxt;
    String loadingdata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        xfun = new xFuncations(rootView.getContext());
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        SharedPreferences settings4 = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        ChooseLang = settings4.getString("ChooseLang", "default value");
        ChooseGuide = settings4.getString("ChooseGuide", "default value");
        // Stores the guide in the app object as well as in this fragment.
        app.setChooseGuide(ChooseGuide);
        app.setgotopage("0");
        loadArEnText();

        rowItems = new ArrayList<RowItem_Cat>();

        // Pairs category i with the image resource at the same index of nav_catogries_img; -1 is
        // used when that index has no resource, and for every row while no image array is loaded.
        for (int i = 0; i < nav_cat.length; i++) {
            RowItem_Cat item = new RowItem_Cat( nav_catogries_img == null ? -1 : nav_catogries_img.getResourceId(i, -1) , nav_cat[i],nav_cat[i] );
            rowItems.add(item);
        }
        mListView = rootView.findViewById(R.id.ListView01);
        final Adapter_Cat adapter = adapter_mListView = new Adapter_Cat(getActivity(), R.layout.list_item_cat, rowItems);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int index, long arg3) {

                // Clicks do nothing outside the Industry guide. The category number sent is the
                // row index plus 2, so the first row asks for category 2.
                if(ChooseGuide.equals("Industry")) {
                    loadzone(index + 2);
                }

            }
        });
        //Move and Stop  Down Method
        mListView.setOnScrollListener(this);
        // This fragment receives touches first and passes them on to the scroll helper.
        mListView.setOnTouchListener(this);
        mListView.setSelection(0);
        mListView.smoothScrollToPosition(0);
        // The helper has to exist before any touch or idle scroll state arrives, because both
        // handlers call it.
        initScrollHelper();
        return rootView;
    }

    /**
     * Sets up the helper that moves the list while the pointer is at or beyond an edge.
     */
    private void initScrollHelper() {
        mScrollHelper = new ListViewAutoScrollHelper(mListView) {
            @Override
            public void scrollTargetBy(int deltaX, int deltaY) {
                // deltaY is ignored, so every step moves the list exactly one pixel down,
                // whichever edge triggered it.
                mListView.smoothScrollBy(1, 0);
            }

        };
        mScrollHelper.setEnabled(true);
        // EDGE_TYPE_OUTSIDE lets positions outside the view bounds, like the -1 and 1 used below,
        // start scrolling.
        mScrollHelper.setEdgeType(ListViewAutoScrollHelper.EDGE_TYPE_OUTSIDE);
    }

    /**
     * Posting the call makes forceScrollDown run on the UI thread after the current layout pass.
     */
    private void startAutoScroll() {
        mListView.post(new Runnable() {
            @Override
            public void run() {
                forceScrollDown();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as the scroll listener a second time, once the host activity has
        // been created.
        mListView.setOnScrollListener(this);
    }

    /**
     * Sends the helper a made-up ACTION_MOVE at y = -1, just above the top edge, which starts its
     * repeated scroll steps.
     */
    private void forceScrollDown() {
        final long now = System.currentTimeMillis();
        // The x coordinate is the list's own x position, so only the vertical position decides
        // whether an edge is hit.
        MotionEvent event = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_MOVE, mListView.getX(), -1f, 0);
        mScrollHelper.onTouch(mListView, event);
    }

    /**
     * Same as forceScrollDown but at y = 1. Because scrollTargetBy ignores the delta, the list
     * still moves one pixel down on each step.
     */
    private void forceScrollUp() {
        final long now = System.currentTimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_MOVE, mListView.getX(), 1f, 0);

        mScrollHelper.onTouch(mListView, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Records the finger state before the event reaches the helper, so onScrollStateChanged
        // sees the up-to-date value.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mActionDown = true;
                chkupORdown = "down";
                break;
            case MotionEvent.ACTION_UP:
                mActionDown = false;
                chkupORdown = "up";
                break;
            default:
                break;
        }

        // The return value tells the list whether the helper consumed the touch.
        return mScrollHelper.onTouch(v, event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Each time the list stops with no finger on it, auto-scrolling is started again, which
        // keeps the list moving.
        if (scrollState == SCROLL_STATE_IDLE && !mActionDown) {
            forceScrollDown();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * One second later, moves the first row to the end and refreshes the adapter, so the list
     * loops round.
     */
    private void additemScroll() {
        // Move the first row to the end of the list
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Adds the first element at the end before removing index 0, which keeps the row
                // count the same.
                rowItems.add(rowItems.get(0));
                rowItems.remove(0);
                ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
                addnewline = true;
            }
        }, 1000);
    }

    /**
     * On a background thread, asks five times, one second apart, for a 90-second smooth scroll to
     * a position ten past the last row.
     */
    private void AutoScroolDown() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mListView.getAdapter().getCount();
                for (int i = 0; i < 5; i++) {
                    mListView.smoothScrollToPositionFromTop(adapter_mListView.getCount() + 10, 0, 90000);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        };

        Thread t = new Thread(runnable);
        t.start();
    }

    /**
     * Posted so the selection runs after layout. With an empty adapter the index is -1.
     */
    private void scrollMyListViewToBottom() {
        mListView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                mListView.setSelection(adapter_mListView.getCount() - 1);
            }
        });
    }

    private void scrollMyListViewToTop() {
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(0);
            }
        });
    }

    /**
     * Shows a single-choice zone dialog for the category number cat_index. On OK it shows a
     * progress dialog and, one second later, fetches results and calls startSearch.
     */
    public void loadzone(final int cat_index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                rootView.getContext());
        builder.setIcon(R.drawable.ic_people);
        builder.setTitle(choosetxt);
        // Reset on every open, so pressing OK without a choice sends zone 0.
        selectedItem = -1;
        builder.setSingleChoiceItems(nav_zone, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedItem = which;
                    }
                });

        builder.setPositiveButton(oktxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each OK starts a new search, so it asks for page 1.
                pages=1;
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle(pleaswaittxt);
                progressDialog.setMessage(loadingdata);
                progressDialog.show();
                // The fetch runs on the main thread one second later, after the progress dialog
                // has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return; // the screen was left meanwhile
                        // Zones are numbered from 1, so the second zone (which = 1) is sent as 2.
                        int zone_index = selectedItem + 1;
                        String message = xfun.Read_ind_zone_pages(String.valueOf(cat_index), String.valueOf(zone_index), app.Per_Page, String.valueOf(pages));
                        startSearch(cat_index, zone_index, message);
                        try {
                            // Errors while dismissing, for example after the fragment has gone,
                            // are ignored.
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000);


            }
        }
        );
        builder.setNegativeButton(canceltxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }
        );
        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    public void startSearch(int cat, int zone, String message) {

        // Sets the link name to "list" before the results are shown.
        app.setPHPLink("list");
        // A response counts as results only if it is longer than 30 characters and does not start
        // with an HTML doctype header.
        if (message.length()>30 && !message.startsWith("<!DOCTYPE html PUBLIC")) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            bundle.putString("cat", ""+cat);
            bundle.putString("zone", ""+zone);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The raw response, category and zone go to Fragment_Result as string arguments, and
            // it replaces whatever is in frame_container.
            Fragment startFragmnet = new Fragment_Result();
            startFragmnet.setArguments(bundle);
            fragmentTransaction.replace(R.id.frame_container, startFragmnet).commit();

            Toast.makeText(getActivity().getApplicationContext(), "  Cat : "+cat+" " +
                    "Zone : "+zone, Toast.LENGTH_LONG).show();
        } else {
            // On failure the category and zone are still shown, followed by a retry prompt.
            Toast.makeText(getActivity().getApplicationContext(), "  Cat : "+cat+" " +
                    "Zone : "+zone, Toast.LENGTH_LONG).show();
            Toast.makeText(getActivity().getApplicationContext(), "Please check again... ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a cancelable spinner that a background thread closes after ten seconds if it is still
     * open. Exceptions from the sleep and the dismiss are ignored.
     */
    public void launchRingDialog() {
        final ProgressDialog ringProgressDialog = ProgressDialog.show(rootView.getContext(), "Please wait ...",
                "Loading data ...", true);
        ringProgressDialog.setCancelable(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                } catch (Exception e) {
                }
                try {
                    if (ringProgressDialog.isShowing()) {
                        ringProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Reads the stored category and zone names, which are comma-terminated strings, and sets the
     * labels for the language. Only "ar" selects Arabic; any other value uses English.
     */
    public void loadArEnText(){
        SharedPreferences settings3 = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String ind_typeAname = settings3.getString("Industry_TypeAName", "default value");
        String ind_typeEname = settings3.getString("Industry_TypeEName", "default value");
        String zone_typeAname = settings3.getString("Zone_TypeAName", "default value");
        String zone_typeEname = settings3.getString("Zone_TypeEName", "default value");

        // Drops the last character, the trailing comma, so "A,B,C," splits into three names with
        // no empty entry. An empty stored string would throw here.
        ind_typeAname=ind_typeAname.substring(0, ind_typeAname.length() - 1);
        ind_typeEname=ind_typeEname.substring(0, ind_typeEname.length() - 1);

        zone_typeAname=zone_typeAname.substring(0, zone_typeAname.length() - 1);
        zone_typeEname=zone_typeEname.substring(0, zone_typeEname.length() - 1);

        String[] nav_indusArab = ind_typeAname.split(",");
        String[] nav_indusEng = ind_typeEname.split(",");
        String[] nav_zoneArab = zone_typeAname.split(",");
        String[] nav_zoneEng = zone_typeEname.split(",");


        // Resets the page counter, so the first zone search after the view is built asks for page
        // 1.
        pages=0;

        if (ChooseLang.equals("ar")) {
            pleaswaittxt = ""+getText(R.string.please_wait_ar);
            loadingdata = ""+getText(R.string.loading_data_ar);

            oktxt = ""+getText(R.string.ok_ar);
            canceltxt = ""+getText(R.string.cancel_ar);
            choosetxt = ""+getText(R.string.choose_zone_ar);

            // nav_cat and nav_zone are assigned only for the Industry guide; onCreateView and
            // loadzone both read them.
            if(ChooseGuide.equals("Industry")){
                nav_cat = nav_indusArab;
                nav_zone = nav_zoneArab;
            }

        } else {
            pleaswaittxt = ""+getText(R.string.please_wait_en);
            loadingdata = ""+getText(R.string.loading_data_en);

            oktxt = ""+getText(R.string.ok_en);
            canceltxt = ""+getText(R.string.cancel_en);
            choosetxt = ""+getText(R.string.choose_zone_en);

            if(ChooseGuide.equals("Industry")){
                nav_cat = nav_indusEng;
                nav_zone = nav_zoneEng;
            }
        }
    }
}
