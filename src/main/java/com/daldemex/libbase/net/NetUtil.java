/*
 * Checks a host name against an SSL session by handing the check to the platform's default HTTPS
 * hostname verifier.
 */
package com.daldemex.libbase.net;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NetUtil {

    public static boolean safeHostnameVerifier(String hostName, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
    }
}
