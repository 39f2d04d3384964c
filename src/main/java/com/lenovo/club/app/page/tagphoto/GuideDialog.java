/*
 * Shows a guide for photo tagging. Its confirm button records that the guide was accepted, closes
 * the dialog and opens the tag home page. The creating context is kept so that the page can still
 * be started after dismiss.
 */
package com.lenovo.club.app.page.tagphoto;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;

public class GuideDialog extends Dialog implements View.OnClickListener
{
    private Context mContext;
    public GuideDialog(Context context)
    {
       // Without an explicit theme the dialog uses AwakenDialog.
       this(context,R.style.AwakenDialog);
    }

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private ImageView btnConfirm;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and setContentView then attaches it to the
        // dialog's window.
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_tag_image_guide, null);
        setContentView(this.contentView);
        this.btnConfirm = ((ImageView)this.contentView.findViewById(R.id.btnConfiem));
        this.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int i = v.getId();
        // Clicks from any other view are ignored, so only the confirm button stores the flag,
        // dismisses the dialog and navigates.
        if (i == R.id.btnConfiem){
            AppContext.set("INTENT_TAG_PICTRUE_STATE", true);
            dismiss();
            openClubPhoto(mContext);
        }
    }
    private void openClubPhoto(Context context){
        Intent intent = new Intent(context, TagHomeActivity.class);
        context.startActivity(intent);
    }
    @NonNull
    private Bundle getBundle(Context context, int resId) {
        Bundle b = new Bundle();
        b.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(resId));
        return b;
    }

}
