/*
 * Binds the create-product fragment's views from its inflated layout into its fields and sends
 * clicks on five of them to its chooseType, chooseManager, chooseName, chooseN3 and save methods.
 * The constructor does every lookup at once, so it needs a source view whose layout holds all the
 * listed ids; a missing id or a view of another type throws there. Each clickable view is also
 * kept in a private field so that unbind can detach its listener. unbind clears the fragment's
 * fields and listeners and may run only once.
 */
package com.dz.ui.fragment.tabHome.createproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dz.customizes.views.edittexts.EditTextApp;
import com.dz.libraries.views.buttons.ExtButton;
import com.dz.ui.R;

public final class CreateProductFragment_ViewBinding implements Unbinder {
  private CreateProductFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the four fields below do
   * the same for the other clickable views.
   */
  private View view7f080113;

  private View view7f0800f3;

  private View view7f080103;

  private View view7f0800f8;

  private View view7f080117;

  /**
   * target is final because each anonymous listener captures it, and that capture is why unbind
   * must detach the listeners: otherwise the views would keep the fragment reachable.
   */
  public CreateProductFragment_ViewBinding(final CreateProductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edtTypeProduct, "field 'edtTypeProduct' and method 'chooseType'");
    target.edtTypeProduct = Utils.castView(view, R.id.edtTypeProduct, "field 'edtTypeProduct'", EditTextApp.class);
    view7f080113 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run chooseType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtGroupManager, "field 'edtGroupManager' and method 'chooseManager'");
    target.edtGroupManager = Utils.castView(view, R.id.edtGroupManager, "field 'edtGroupManager'", EditTextApp.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtGroupProduct, "field 'edtGroupProduct' and method 'chooseName'");
    target.edtGroupProduct = Utils.castView(view, R.id.edtGroupProduct, "field 'edtGroupProduct'", EditTextApp.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseName();
      }
    });
    // The name, size and duplicate fields get no listener, so no view reference is kept for them
    // and unbind only nulls the fragment field.
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edtProductName, "field 'edtProductName'", EditTextApp.class);
    view = Utils.findRequiredView(source, R.id.edtGroupN3, "field 'edtGroupN3' and method 'chooseN3'");
    target.edtGroupN3 = Utils.castView(view, R.id.edtGroupN3, "field 'edtGroupN3'", EditTextApp.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseN3();
      }
    });
    target.edtProductSize = Utils.findRequiredViewAsType(source, R.id.edtProductSize, "field 'edtProductSize'", EditTextApp.class);
    target.edtProductDuplicate = Utils.findRequiredViewAsType(source, R.id.edtProductDuplicate, "field 'edtProductDuplicate'", EditTextApp.class);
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
    CreateProductFragment target = this.target;
    // Because this.target is set to null first, a second call to unbind throws here and does not
    // touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTypeProduct = null;
    target.edtGroupManager = null;
    target.edtGroupProduct = null;
    target.edtProductName = null;
    target.edtGroupN3 = null;
    target.edtProductSize = null;
    target.edtProductDuplicate = null;
    target.btnSave = null;

    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
  }
}
