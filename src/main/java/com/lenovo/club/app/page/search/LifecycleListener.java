package com.lenovo.club.app.page.search;

import android.content.Context;
import android.os.Bundle;

/**
 * The host fragment's lifecycle, handed on to the search result modules.
 */
public interface LifecycleListener {

    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onHiddenChanged(boolean hidden);

    void onDetach();
}
