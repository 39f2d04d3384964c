package com.lenovo.club.app.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

/**
 * Butter Knife binding for the title bar. R.id.tb_titleBar must exist in the layout, or binding
 * throws.
 */
public class SimpleBackActivity_ViewBinding implements Unbinder {
	private SimpleBackActivity target;

	public SimpleBackActivity_ViewBinding(SimpleBackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SimpleBackActivity_ViewBinding(SimpleBackActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_titleBar, "field 'titleBar'", TitleBar.class);
	}

	@Override
	public void unbind() {
		SimpleBackActivity target = this.target;
		// unbind may run only once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
	}
}
