package com.daldemex.testing;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Hosts one of the home's tab fragments (named by the "fragment" extra) until HomeActivity builds. */
public class FragmentHost extends AppCompatActivity {

    public Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.daldemex.dearcoach.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.custom);
        setContentView(root);
        try {
            fragment = (Fragment) Class.forName(getIntent().getStringExtra("fragment")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
    }
}
