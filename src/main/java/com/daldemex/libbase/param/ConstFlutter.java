/*
 * Holds one public string constant, ROUTE_SPLIT; code that compares against it or splits on it
 * needs its exact text.
 */
package com.daldemex.libbase.param;

public class ConstFlutter {
    //////////FlutterPage
    public final static String ROUTE_SPLIT = "==========AlexSample==========";

}
