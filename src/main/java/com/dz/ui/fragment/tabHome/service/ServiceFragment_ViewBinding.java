/*
 * Sets ServiceFragment's rvServices list from the source view through ButterKnife and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.dz.ui.fragment.tabHome.service;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dz.libraries.views.recyclerviews.ExtRecyclerView;
import com.dz.ui.R;

public final class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Throws at bind time if rvServices is absent or is not an ExtRecyclerView.
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rvServices, "field 'rvServices'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServices = null;
  }
}
