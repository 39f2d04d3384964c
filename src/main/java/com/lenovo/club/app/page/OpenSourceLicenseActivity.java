/*
 * Shows the text of the "license" asset in a scrolling text view, with an OK button that closes
 * the screen. initView runs after binding, registers the activity as click listener and loads the
 * file at once on the calling thread.
 */
package com.lenovo.club.app.page;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import play.club.clubtag.App;
import play.club.clubtag.utils.IOUtil;

public class OpenSourceLicenseActivity extends BaseActivity {
    @BindView(R.id.tv_license)
    TextView tv_license;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_source_license;
    }

    @Override
    public void initView() {
        // The activity itself is the listener; its onClick handles only tv_ok.
        tv_ok.setOnClickListener(this);
        loadLicense();
    }

    @Override
    public void initData() {

    }

    private void loadLicense() {
        String license = readFromAsset("license");
        // If reading failed, license is null and TextView shows empty text.
        tv_license.setText(license);
    }

    /**
     * Reads the asset line by line and appends "\n" after each line, so the result always ends
     * with a newline. Any exception is swallowed and the method returns null, and both streams are
     * closed in finally either way.
     */
    private String readFromAsset(String fileName) {
        String result = null;
        InputStream in = null;
        BufferedReader bufReader = null;
        try {
            in = App.getApplication().getAssets().open(fileName);
            bufReader = new BufferedReader(new InputStreamReader(
                    in));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            result = builder.toString();
        } catch (Exception e) {
        } finally {
            IOUtil.closeStream(bufReader);
            IOUtil.closeStream(in);
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                finish();
                break;
        }
        // Tracking runs after the switch, so it is recorded for every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
