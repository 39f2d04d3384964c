/*
 * Binds the title and creation-time text views of an extended-warranty record row into the
 * holder's fields, and reset sets both back to null. Each view is looked up by id as a required
 * view, cast to the field's type and assigned, with the quoted field name used in the error if the
 * id is missing from the row.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class ExtendedWarrantyRecordsAdapter$ViewHolder$$ViewInjector<T extends ExtendedWarrantyRecordsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_extended_warranty_title, "field 'extendedWarrantyTitle'");
        target.extendedWarrantyTitle = finder.castView(view, R.id.tv_extended_warranty_title, "field 'extendedWarrantyTitle'");
        view = finder.findRequiredView(source, R.id.tv_extended_warranty_create_time, "field 'extendedWarrantyTime'");
        target.extendedWarrantyTime = finder.castView(view, R.id.tv_extended_warranty_create_time, "field 'extendedWarrantyTime'");
    }

    public void reset(T target) {
        target.extendedWarrantyTitle = null;
        target.extendedWarrantyTime = null;
    }
}
