package com.daldemex.libbase.base;

import android.os.Bundle;

import io.flutter.app.FlutterFragmentActivity;

/**
 * Adds no behavior yet; a place for shared Flutter activity setup.
 */
public class FlutterBaseActivity extends FlutterFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
