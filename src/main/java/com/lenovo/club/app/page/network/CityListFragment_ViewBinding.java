/*
 * Connects the three @BindView fields of CityListFragment to views looked up by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.lenovo.club.app.page.network;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LetterListView;

public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  @UiThread
  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.city_container = Utils.findRequiredViewAsType(source, R.id.city_container, "field 'city_container'", ListView.class);
    target.letter_container = Utils.findRequiredViewAsType(source, R.id.letter_container, "field 'letter_container'", LetterListView.class);
    target.tv_no_content = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tv_no_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_container = null;
    target.letter_container = null;
    target.tv_no_content = null;
  }
}
