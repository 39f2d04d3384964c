/*
 * Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter embedding, not served): an
 * activity (a FragmentActivity, as the app's activity stack takes it) that gets its engine from
 * provideFlutterEngine and lets the subclass configure it (plugins), as Flutter does; no Dart UI
 * runs here, so the screen stays empty.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine != null) {
            configureFlutterEngine(flutterEngine);
        }
        setContentView(new FrameLayout(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FragmentActivity getActivity() {
        return this;
    }
}
