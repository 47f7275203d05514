/*
 * Implements HostnameVerifier by passing each check to HttpsURLConnection's default verifier, so
 * it accepts exactly the hosts that verifier accepts.
 */
package com.daldemex.libbase.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SafeHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
