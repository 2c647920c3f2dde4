/*
 * Binds ten text fields and a save button from the detail-product layout into the fragment and
 * sends debounced clicks on the button to save. All lookups happen in the constructor, so a layout
 * that lacks any listed id, or holds a view of another type, fails during construction. Only the
 * button gets a listener, so it is the only view also held here for unbind to detach. unbind may
 * run once, and a second call throws.
 */
package com.dz.ui.fragment.tabHome.detailproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dz.customizes.views.edittexts.EditTextApp;
import com.dz.libraries.views.buttons.ExtButton;
import com.dz.ui.R;

public final class DetailProductFragment_ViewBinding implements Unbinder {
  private DetailProductFragment target;

  private View view7f080117;

  public DetailProductFragment_ViewBinding(final DetailProductFragment target, View source) {
    this.target = target;

    View view;
    // Unlike on the create screen, the type and group fields here get no click handler, so tapping
    // them calls nothing through this binding.
    target.edtCodeProduct = Utils.findRequiredViewAsType(source, R.id.edtCodeProduct, "field 'edtCodeProduct'", EditTextApp.class);
    target.edtTypeProduct = Utils.findRequiredViewAsType(source, R.id.edtTypeProduct, "field 'edtTypeProduct'", EditTextApp.class);
    target.edtGroupManager = Utils.findRequiredViewAsType(source, R.id.edtGroupManager, "field 'edtGroupManager'", EditTextApp.class);
    target.edtGroupProduct = Utils.findRequiredViewAsType(source, R.id.edtGroupProduct, "field 'edtGroupProduct'", EditTextApp.class);
    target.edtGroupN3 = Utils.findRequiredViewAsType(source, R.id.edtGroupN3, "field 'edtGroupN3'", EditTextApp.class);
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edtProductName, "field 'edtProductName'", EditTextApp.class);
    target.edtProductSize = Utils.findRequiredViewAsType(source, R.id.edtProductSize, "field 'edtProductSize'", EditTextApp.class);
    target.edtPriceProduct = Utils.findRequiredViewAsType(source, R.id.edtPriceProduct, "field 'edtPriceProduct'", EditTextApp.class);
    target.edtDateIncrease = Utils.findRequiredViewAsType(source, R.id.edtDateIncrease, "field 'edtDateIncrease'", EditTextApp.class);
    target.edtDateDecrease = Utils.findRequiredViewAsType(source, R.id.edtDateDecrease, "field 'edtDateDecrease'", EditTextApp.class);
    // The lookup uses findRequiredView and then castView, not one typed lookup, so the plain View
    // is kept and its listener can be removed later through view7f080117.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", ExtButton.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    DetailProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCodeProduct = null;
    target.edtTypeProduct = null;
    target.edtGroupManager = null;
    target.edtGroupProduct = null;
    target.edtGroupN3 = null;
    target.edtProductName = null;
    target.edtProductSize = null;
    target.edtPriceProduct = null;
    target.edtDateIncrease = null;
    target.edtDateDecrease = null;
    target.btnSave = null;

    // Removing the listener drops the button's reference to the anonymous listener, and through it
    // the reference to the fragment.
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
  }
}
