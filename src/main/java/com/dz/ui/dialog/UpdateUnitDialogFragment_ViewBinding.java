/*
 * Connects the update-unit dialog's layout to its fragment. Seven text, input and checkbox fields
 * are looked up in the given root view and assigned to the fragment. The confirm and cancel
 * buttons get debounced listeners that call updateUnit() and cancel(). unbind() reverses this
 * exactly once, nulling the fields and detaching both listeners; a second call throws. Unlike the
 * activity bindings there is no one-argument constructor, so the caller must supply the inflated
 * view.
 */
package com.dz.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dz.customizes.views.edittexts.EditTextApp;
import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

public final class UpdateUnitDialogFragment_ViewBinding implements Unbinder {
  private UpdateUnitDialogFragment target;

  private View btnConfirmView;

  private View btnCancelView;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so a layout change can
   * stop binding partway through.
   */
  public UpdateUnitDialogFragment_ViewBinding(final UpdateUnitDialogFragment target, View source) {
    this.target = target;

    // This local is reused for both buttons, so each button is first saved to its own field for
    // unbind() to detach later.
    View view;
    target.tvAssetNumber = Utils.findRequiredViewAsType(source, R.id.tvAssetNumber, "field 'tvAssetNumber'", ExtTextView.class);
    target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tvAssetName, "field 'tvAssetName'", ExtTextView.class);
    target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tvCurrentUnit, "field 'tvCurrentUnit'", ExtTextView.class);
    target.etNewUnit = Utils.findRequiredViewAsType(source, R.id.etNewUnit, "field 'etNewUnit'", EditTextApp.class);
    target.etQualityUnit = Utils.findRequiredViewAsType(source, R.id.etQualityUnit, "field 'etQualityUnit'", EditTextApp.class);
    target.etQualityNote = Utils.findRequiredViewAsType(source, R.id.etQualityNote, "field 'etQualityNote'", EditTextApp.class);
    target.cbQuality = Utils.findRequiredViewAsType(source, R.id.cbQuality, "field 'cbQuality'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'updateUnit'");
    btnConfirmView = view;
    // The debouncing listener ignores repeated taps in quick succession, so updateUnit() is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the fragment's members can still be
    // cleared after the guard is set.
    UpdateUnitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetNumber = null;
    target.tvAssetName = null;
    target.tvCurrentUnit = null;
    target.etNewUnit = null;
    target.etQualityUnit = null;
    target.etQualityNote = null;
    target.cbQuality = null;

    // Removing the listeners drops the click handlers that hold the fragment, so the buttons no
    // longer reference it.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
