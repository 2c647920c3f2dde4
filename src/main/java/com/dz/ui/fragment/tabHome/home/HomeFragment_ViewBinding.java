/*
 * Stores the home fragment's search box and organization list from its inflated layout into its
 * fields, and throws during construction if either is missing or of another type.
 */
package com.dz.ui.fragment.tabHome.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dz.libraries.views.edittexts.ExtEditText;
import com.dz.libraries.views.recyclerviews.ExtRecyclerView;
import com.dz.ui.R;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ExtEditText.class);
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rvOrganization, "field 'rvOrganization'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run only once: target is set to null before the fields are cleared, so a repeated
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvOrganization = null;
  }
}
