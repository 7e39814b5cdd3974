/*
 * Activity that downloads a fixed HTTPS page with an HTTP GET and shows the whole response body as
 * text. It pads the root view by the system-bar insets for edge-to-edge drawing. It builds Apache
 * HTTP params with 10-second timeouts and passes them, with the application context, to
 * MyHttpClient, which sends the request. Protocol and I/O failures are only printed, leaving the
 * TextView unchanged.
 * The request runs on a worker thread; the text is set on the main thread.
 * The system property eidguide.trustme points it at another server.
 */
package com.obmevio.EIDGuide;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class TrustMe extends ComponentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.maintrustme);


        // Padding the root by the system-bar insets keeps content from sitting under the status
        // and navigation bars once EdgeToEdge lets the layout draw behind them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        TextView tv = findViewById(R.id.tv1);

        // ضبط مهلة الاتصال
        BasicHttpParams httpParams = new BasicHttpParams();
        // The connection timeout limits how long connecting may take, and the socket timeout
        // limits each wait for incoming data; both are in milliseconds.
        int connectionTimeout = 10000; // 10 ثواني
        int socketTimeout = 10000; // 10 ثواني
        HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeout);
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);

        // استخدام MyHttpClient
        HttpClient httpClient = new MyHttpClient(httpParams, getApplicationContext());

        // The request runs on a worker thread, as Android allows no network on the main thread;
        // the text is set back on the main thread.
        new Thread(() -> {
            HttpGet httpGet = new HttpGet(System.getProperty("eidguide.trustme", "https://eu.battle.net/") + "login/en/login.xml");
            BufferedReader bufferedReader = null;

            try {
                HttpResponse httpResponse = httpClient.execute(httpGet);

                bufferedReader = new BufferedReader(new InputStreamReader(
                        httpResponse.getEntity().getContent()));

                StringBuffer stringBuffer = new StringBuffer("");
                String line = "";
                String LineSeparator = System.getProperty("line.separator");

                // readLine strips line endings, so each line is re-terminated with the platform
                // separator, which leaves one trailing separator at the end of the text.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line + LineSeparator);
                }

                bufferedReader.close();
                runOnUiThread(() -> tv.setText(stringBuffer.toString()));

            } catch (ClientProtocolException cpe) {
                cpe.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                // Closes the reader again on every exit path, including an exception thrown after
                // it was opened; closing an already closed BufferedReader has no effect.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
