/*
 * Binds the code input and the confirm button of the manual-input dialog fragment, and runs
 * onClickConfirm on a debounced click of the confirm button. Both lookups throw during
 * construction if the id is missing or names a view of another type.
 */
package com.dz.ui.fragment.tabHome.listproduct.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dz.customizes.views.edittexts.EditTextApp;
import com.dz.libraries.views.buttons.ExtButton;
import com.dz.ui.R;

public final class ManualInputFragment_ViewBinding implements Unbinder {
  private ManualInputFragment target;

  private View view7f080039;

  public ManualInputFragment_ViewBinding(final ManualInputFragment target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditTextApp.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", ExtButton.class);
    view7f080039 = view;
    // Debouncing stops a quick double tap from calling onClickConfirm twice before the first click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ManualInputFragment target = this.target;
    // A second call to unbind throws, because target is set to null before the fields and the
    // listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnConfirm = null;

    view7f080039.setOnClickListener(null);
    view7f080039 = null;
  }
}
