/*
 * Wraps the default X509 trust manager built from a given key store, passing client checks and
 * accepted issuers straight to it. Before the server check, it reorders the presented array in
 * place so each certificate is followed by its issuer, as far as the names link up.
 */
package com.obmevio.EIDGuide;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

	private X509TrustManager standardTrustManager;

    public EasyX509TrustManager(KeyStore keystore)
        throws NoSuchAlgorithmException, KeyStoreException {
        standardTrustManager = null;
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keystore);
        // Only the first trust manager returned is used, and the cast requires it to be an
        // X509TrustManager.
        TrustManager trustManagers[] = tmf.getTrustManagers();
        if(trustManagers.length == 0)
            throw new NoSuchAlgorithmException("no trust manager found");
        standardTrustManager = (X509TrustManager)trustManagers[0];
    }

    public void checkClientTrusted(X509Certificate certificates[], String authType)
        throws CertificateException {
        standardTrustManager.checkClientTrusted(certificates, authType);
    }

    public void checkServerTrusted(X509Certificate certificates[], String authType)
        throws CertificateException {
      // A chain of zero or one certificates is passed on without reordering.
      if (certificates.length > 1) {
        // Reorder the chain so that each certificate is followed by its issuer
        int current = 0;
        outer:
        while (current < certificates.length)
        {
          int next = current + 1;
          for (int candidate = next; candidate < certificates.length; candidate++)
          {
            if (certificates[current].getIssuerDN().equals(certificates[candidate].getSubjectDN()))
            {
              if (candidate != next)
              {
                X509Certificate localX509Certificate = certificates[candidate];
                certificates[candidate] = certificates[next];
                certificates[next] = localX509Certificate;
              }
              current = next;
              continue outer;
            }
          }
          // Reached when no later certificate issued the current one, so the reordering stops
          // there.
          break;
        }

        X509Certificate lastCertificate = certificates[current];
        Date localDate = new Date();
        if (lastCertificate.getSubjectDN().equals(lastCertificate.getIssuerDN()))
        {
          localDate.after(lastCertificate.getNotAfter());
        }
      }

        standardTrustManager.checkServerTrusted(certificates, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
