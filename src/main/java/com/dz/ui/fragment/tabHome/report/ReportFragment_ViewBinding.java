/*
 * Binds ReportFragment's scanner view from the fragment's layout through ButterKnife and clears it
 * on unbind. Unbinding a second time throws IllegalStateException.
 */
package com.dz.ui.fragment.tabHome.report;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dz.ui.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks scannerView or that view is not a ZXingScannerView.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scannerView, "field 'scannerView'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
  }
}
