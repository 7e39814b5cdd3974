/*
 * Apache HTTP socket factory for https that trusts the server through EasyX509TrustManager, used
 * by DownloaderImageTask's client.
 */
package com.obmevio.EIDGuide;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

/**
 * Builds TLS sockets for the Apache HTTP connection layer from one SSLContext, made on first need
 * and reused by every socket method. connectSocket takes a given socket or a new one from
 * createSocket, binds and connects it, and applies the timeouts in params. The four-argument
 * createSocket layers TLS over an already open socket.
 */
public class EasySSLSocketFactory implements LayeredSocketFactory {
    /**
     * Null until getSSLContext first builds it.
     */
    private SSLContext sslcontext = null;

    private SSLContext getSSLContext() throws IOException {
        if (sslcontext == null) {
            try {
                sslcontext = SSLContext.getInstance("TLS");
                sslcontext.init(null, new TrustManager[]{new EasyX509TrustManager(null)}, null);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        }
        return sslcontext;
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException {
        SSLSocket sslsock = (SSLSocket) (sock != null ? sock : createSocket());
        // Binds only when a local address or a positive port is asked for. Math.max turns a
        // negative port into 0, so the system picks one.
        if (localAddress != null || localPort > 0) {
            sslsock.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        // The connect timeout and then the read timeout come from params; in Socket, 0 for either
        // means wait without limit.
        sslsock.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        sslsock.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        return sslsock;
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSSLContext().getSocketFactory().createSocket();
    }

    @Override
    public boolean isSecure(Socket socket) {
        return true;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return getSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
