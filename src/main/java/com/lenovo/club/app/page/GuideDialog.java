/*
 * A guide dialog with a themed style. Tapping its confirm image records that the guide was seen,
 * closes the dialog and opens the gallery tag page. The layout is inflated in onCreate, so the
 * confirm view exists only once the dialog has been created.
 */
package com.lenovo.club.app.page;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GuideDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View contentView;
    private ImageView btnConfirm;


    public GuideDialog(Context context) {
        // Without an explicit theme, the dialog uses the AwakenDialog style.
        this(context, R.style.AwakenDialog);
    }

    public GuideDialog(Context context, int theme) {
        super(context, theme);
        // The context is kept so the next page can be opened after dismiss.
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(R.layout.dialog_tag_image_guide, null);
        setContentView(contentView);
        btnConfirm = (ImageView) contentView.findViewById(R.id.btnConfiem);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnConfiem) {
            // Sets an app-wide flag under this key to true before the dialog closes and the
            // gallery tag page opens.
            AppContext.set("INTENT_TAG_PICTRUE_STATE", true);
            dismiss();
            openClubPhoto(mContext);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openClubPhoto(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.GALLERY_TAG);
    }


    private Bundle getBundle(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(id));
        return bundle;
    }

}
