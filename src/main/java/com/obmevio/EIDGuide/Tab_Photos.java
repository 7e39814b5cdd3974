/*
 * Runs a looping image slideshow over the URL list from GlobalVar.getCmp_Image_Name(). Each image
 * is downloaded with Picasso, resized to 500x500 and shown in one ImageView, with a caption in a
 * TextSwitcher. The Next and Previous buttons call RunNextImg and RunPrvImg, which share
 * currentIndex and wrap around both ends of the list. The first image comes from a short delayed
 * call to RunNextImg after the view is built.
 */
package com.obmevio.EIDGuide;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.obmevio.EIDGuide.ImageLoader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Tab_Photos extends Fragment {
    View rootView;
    GlobalVar app;
    xFuncations xfun;
    Button btnNext;
    Button btnPrev;
    String ChooseLang;
    String ChooseGuide;
    static String comp_id_old = "";
    static boolean displyfromarry = false;
    /**
     * -1 means nothing is shown yet, so the first RunNextImg lands on index 0.
     */
    int currentIndex = -1;
    private ImageView imageSwitcher;
    private TextSwitcher mTextSwitcher;
    /**
     * Captions by image position: only the first 23 images can get one, and a later index leaves
     * the previous caption in place.
     */
    private static final String[] TEXTS = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    ProgressDialog progressDialog;
    String pleaswaittxt;
    public ImageLoader imageLoader;
    boolean imgError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_photos, container, false);
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        xfun = new xFuncations(rootView.getContext());
        SharedPreferences ssharedPreferences = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        ChooseLang = ssharedPreferences.getString("ChooseLang", "default value");
        ChooseGuide = ssharedPreferences.getString("ChooseGuide", "default value");
        imageLoader = new ImageLoader(rootView.getContext().getApplicationContext());
        btnNext = rootView.findViewById(R.id.buttonNext);
        btnPrev = rootView.findViewById(R.id.buttonprv);

        // Must run after ChooseLang is read above, because it compares that string.
        loadArEnText();
        imgError = false;

        // Find the ImageView that will display the image.
        imageSwitcher = rootView.findViewById(R.id.imageSwitcher);
        mTextSwitcher = rootView.findViewById(R.id.textSwitcher);

        // The factory must be set before any setText call; the switcher uses it to create the
        // TextViews it alternates between.
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(Tab_Photos.this.getActivity().getApplicationContext());
                myText.setGravity(Gravity.CENTER);

                return myText;
            }
        });

        // Deferred by 30 ms on the main looper, so the first image load happens after onCreateView
        // has returned the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load the first image
                RunNextImg();
            }
        }, 30);

        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RunNextImg();
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RunPrvImg();
            }
        });


        return rootView;
    }

    private void RunPrvImg() {
        if (imgError) {
            return;
        }
        ArrayList<String> imgUrls = (ArrayList<String>) app.getCmp_Image_Name();

        if (imgUrls == null || imgUrls.isEmpty()) {
            return;
        }

        // Treats "nothing shown yet" as position 0, so pressing Previous first jumps to the last
        // image.
        if (currentIndex == -1) {
            currentIndex = 0;
        }

        // Calculate the previous index in the array
        currentIndex = (currentIndex - 1 + imgUrls.size()) % imgUrls.size();

        String newImageUrl = imgUrls.get(currentIndex);
        if (newImageUrl != null) {
            // Exceptions thrown while building the request are shown as a toast instead of ending
            // the method, so the caption below still updates.
            try {
                Picasso.with(getContext())
                        .load(newImageUrl)
                        .resize(500, 500)
                        .into(imageSwitcher);
            } catch (Exception e) {
                Toast.makeText(app, "" + e, Toast.LENGTH_SHORT).show();
            }
        }

        // Set the text for the previous image
        if (currentIndex >= 0 && currentIndex < TEXTS.length) {
            mTextSwitcher.setText(TEXTS[currentIndex]);
        }
    }

    private void RunNextImg() {
        if (imgError) {
            return;
        }

        ArrayList<String> imgUrls = (ArrayList<String>) app.getCmp_Image_Name();

        if (imgUrls == null || imgUrls.isEmpty()) {
            return;
        }

        // From -1 the first call gives 0; with 3 URLs the index then runs 1, 2, 0, 1 and so on.
        currentIndex = (currentIndex + 1) % imgUrls.size();

        // The static flag is set each time the show reaches the first image, including the initial
        // load, and nothing in this class clears it.
        if (currentIndex == 0) {
            displyfromarry = true;
        }

        String newImageUrl = imgUrls.get(currentIndex);
        if (newImageUrl != null) {
            Picasso.with(getContext())
                    .load(newImageUrl)
                    .resize(500, 500)
                    .into(imageSwitcher);
        }

        // Set the text for the current image
        if (currentIndex >= 0 && currentIndex < TEXTS.length) {
            mTextSwitcher.setText(TEXTS[currentIndex]);
        }
    }




    /**
     * Picks the Arabic please-wait text when ChooseLang is "ar" and the English one for any other
     * value, including the "default value" fallback.
     */
    public void loadArEnText() {

        if (ChooseLang.equals("ar")) {
            pleaswaittxt = "" + getText(R.string.please_wait_ar);
        } else {
            pleaswaittxt = "" + getText(R.string.please_wait_en);
        }
    }
}
