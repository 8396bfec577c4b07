/*
 * Wraps the socket factory of a TLS SSLContext whose only trust manager is the one passed in.
 * Every socket it creates is returned with all protocols that socket supports enabled. Cipher
 * suite queries pass straight to the wrapped factory, and every createSocket variant delegates and
 * then goes through enable.
 */
package com.lansatec.lenzenginelibrary.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory checked by the given trust manager, with TLS 1.1 and 1.2 switched on where the platform has them off.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the platform choose its default source.
            context.init(null, new TrustManager[]{trustManager}, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Setup failures surface as an unchecked exception from the constructor.
            throw new IllegalStateException(e);
        }
    }

    private Socket enable(Socket socket) {
        // Sockets that are not SSLSocket instances are returned untouched.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(((SSLSocket) socket).getSupportedProtocols());
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose true, closing the TLS socket
        // also closes s.
        return enable(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enable(delegate.createSocket(address, port, localAddress, localPort));
    }
}
