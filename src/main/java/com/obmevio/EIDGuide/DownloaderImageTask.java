/*
 * Downloads an image on a background thread and shows it in an ImageView, with a placeholder
 * drawable when nothing is decoded. doInBackground fetches the URL passed to execute, and
 * onPostExecute, on the UI thread, sets the result on the view if the view still exists.
 */
package com.obmevio.EIDGuide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloaderImageTask extends AsyncTask<String, Void, Bitmap> {
	/**
	 * Held weakly so a pending download does not keep the view from being garbage collected; get()
	 * then returns null.
	 */
	private final WeakReference<ImageView> imageViewReference;
	private String url;
    
	public DownloaderImageTask(ImageView imageView, String url)
	{
		imageViewReference = new WeakReference<ImageView>(imageView);
		this.url = url;
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
        return downloadBitmap(params[0]);
   }
 
   @Override
   protected void onPostExecute(Bitmap bitmap) {
       if (isCancelled()) {
           bitmap = null;
       }
       
       if (imageViewReference != null) {
           ImageView imageView = imageViewReference.get();
           if (imageView != null) {
               if (bitmap != null) {
                   imageView.setImageBitmap(bitmap);
               } else {
                       imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.placeholder));
               }
           }
       }

   }
   
   private Bitmap downloadBitmap(String url) {
       try {
           final HttpClient client = new DefaultHttpClient();
           // Each call builds a fresh client and registers an https scheme on port 443 that uses
           // EasySSLSocketFactory.
           client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", new EasySSLSocketFactory(), 443));

           InputStream stream = client.execute(new HttpGet(url)).getEntity().getContent();
           if (stream != null) {
               // decodeStream returns null for data it cannot decode, which, like an exception,
               // ends in the placeholder.
               return BitmapFactory.decodeStream(stream);
           }
       } catch (Exception e) {
    	   Log.d("URLCONNECTIONERROR", e.toString());
           Log.d("ImageDownloader", "Error downloading image from " + url);
       }
       return null;
   }
}
