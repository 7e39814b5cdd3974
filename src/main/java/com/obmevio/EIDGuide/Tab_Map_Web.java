/*
 * Shows a web map inside a WebView by wrapping the URL from GlobalVar.getArabicMab() in a
 * full-size iframe page and loading that HTML string. A WebViewClient then hides the two loading
 * spinners once a page finishes. On a load error it steps back in history if it can, then ends on
 * a blank page.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class Tab_Map_Web extends Fragment {
    String ChooseLang;
    View rootView;
    GlobalVar app;
    WebView wv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_map_web, container, false);
        app = (GlobalVar) rootView.getContext().getApplicationContext();
        ChooseLang = rootView.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("ChooseLang", "default value");

        String linkMab = app.getArabicMab(); // استرجاع الرابط
        wv = rootView.findViewById(R.id.mywebView);

        // الجافا سكريبت
        wv.getSettings().setJavaScriptEnabled(true);

        // عمل ميديا للخريطة وإضافة إطار أنيق
        String string = "<html><body>" +
                "<iframe width=\"100%\" height=\"100%\" frameborder=\"0\" style=\"border:0\" " +
                "src=\"" + linkMab + "\" allowfullscreen></iframe>" +
                "</body></html>";

        // The URL is put into the iframe's src attribute as it is, so the iframe fetches the map;
        // JavaScript was enabled above so the embedded map page can run its scripts. The page is
        // given as it is, so a '%' or '#' in the URL stays part of it.
        wv.loadDataWithBaseURL(null, string, "text/html", "UTF-8", null);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);  // استمرار تحميل نفس الرابط ضمن الويب فيو نفسه
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinners are looked up on rootView when a page finishes, so both ids must
                // exist in tab_map_web or setVisibility throws a NullPointerException.
                final ProgressBar progressBar = rootView.findViewById(R.id.progressBarMap);
                final ProgressBar progressBar2 = rootView.findViewById(R.id.progressBarMap2);
                progressBar.setVisibility(View.GONE);
                progressBar2.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // في حال حدوث خطأ عند تحميل الخريطة، نعود إلى الصفحة السابقة
                if (view.canGoBack()) {
                    view.goBack();
                } else {
                    // With no page to go back to, the view is left showing an empty page.
                    wv.loadUrl("about:blank");
                }
            }
        });

        return rootView;
    }
}
