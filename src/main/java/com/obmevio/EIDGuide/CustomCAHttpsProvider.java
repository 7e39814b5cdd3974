package com.obmevio.EIDGuide;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class CustomCAHttpsProvider {

	/**
	 * Build new custom HttpClient object which communicates with
	 * self-signed/custom CA. Setup proper keystore from stream.
	 * 
	 * @param ctx activity context
	 * @param certRawResId id of the raw resource with the CA certificate
	 * @param allowAllHosts if true turn off host name verification
	 * @return new custom HttpClient
	 */
	public static HttpClient getHttpClient(Context ctx, int certRawResId, boolean allowAllHosts)
			throws Exception {
		
		KeyStore keyStore = buildKeyStore(ctx, certRawResId);
	    SSLSocketFactory socketFactory = new SSLSocketFactory(keyStore);

		if(allowAllHosts)
	    	socketFactory.setHostnameVerifier(new AllowAllHostnameVerifier());
	    
	    HttpParams params = new BasicHttpParams();
	    SchemeRegistry schemeRegistry = new SchemeRegistry();
	    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	    schemeRegistry.register(new Scheme("https", socketFactory, 443));
	    ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
	    return new DefaultHttpClient(cm, params);
	}

	/**
	 * Build SSLContext based on KeyStore and return HttpsURLConnection object from it.
	 * Setup proper keystore from stream.
	 * 
	 * @param url url to connect with
	 * @param ctx activity context
	 * @param certRawResId id of the raw resource with the CA certificate
	 * @param allowAllHosts if true turn off host name verification
	 * @return new custom https URL connection
	 */
	public static HttpsURLConnection getHttpsUrlConnection(String url, Context ctx, int certRawResId, boolean allowAllHosts)
			throws Exception {
		
		KeyStore keyStore = buildKeyStore(ctx, certRawResId);

		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		
		// Create an SSLContext that uses our TrustManager
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);

		HttpsURLConnection conn = (HttpsURLConnection)(new URL(url)).openConnection();
		conn.setSSLSocketFactory(context.getSocketFactory());
		
		if(allowAllHosts)
			 conn.setHostnameVerifier(new AllowAllHostnameVerifier());

		return conn;
		
	}
	
	/**
	 * Build KeyStore for custom CA
	 * @param ctx activity context
	 * @param certRawResId id of the raw resource with cert
	 * @return keyStore object
	 */
	private static KeyStore buildKeyStore(Context ctx, int certRawResId)
			throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
		
		// Build key store with ca certificate
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		keyStore.load(null, null);
		keyStore.setCertificateEntry("ca", readCert(ctx, certRawResId));
		return keyStore; 
	}


	private static Certificate readCert(Context ctx, int certRawResId)
			throws CertificateException, IOException {

		// Load the CA certificate from the raw resource
		InputStream caInput = ctx.getResources().openRawResource(certRawResId);

		try{
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			return cf.generateCertificate(caInput);
		}finally{
			caInput.close();
		}

	}
	
}
