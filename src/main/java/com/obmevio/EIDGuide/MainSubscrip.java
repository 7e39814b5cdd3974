/*
 * Subscription screen opened from the drawer: shows the subscription message in the chosen
 * language and asks the store's billing service on the button. Only a paid answer stores
 * CheckSubscribe "true"; otherwise the flag stays and the user is asked to try again.
 */
package com.obmevio.EIDGuide;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billing.PlayBilling;

public class MainSubscrip extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainsubscrip);
        final SharedPreferences prefs = getSharedPreferences("pref", 0);
        final boolean ar = prefs.getString("ChooseLang", "default value").equals("ar");
        ((TextView) findViewById(R.id.tv1)).setText(ar ? R.string.pls_subscrip_msg_ar : R.string.pls_subscrip_msg_en);
        Button button = findViewById(R.id.button);
        button.setText(ar ? R.string.pls_subscrip_t_ar : R.string.pls_subscrip_t_en);
        button.setOnClickListener(v -> {
            if (PlayBilling.isSubscribed()) {
                prefs.edit().putString("" + getText(R.string.CheckSubscribe), "true").apply();
                finish();
            } else {
                Toast.makeText(this, ar ? R.string.pls_try_again_ar : R.string.pls_try_again_en, Toast.LENGTH_LONG).show();
            }
        });
    }
}
