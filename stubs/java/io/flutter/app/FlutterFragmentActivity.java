/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView). */
package io.flutter.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here; Flutter's activity sets a FlutterView that runs the Dart app as its content.
 */
public class FlutterFragmentActivity extends FragmentActivity {
}
