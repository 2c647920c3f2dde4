/*
 * Looks up the search box and the list in the detail-org fragment's inflated layout and stores
 * them in its fields. unbind sets them back to null and throws if it has already run.
 */
package com.dz.ui.fragment.tabHome.detailOrg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dz.libraries.views.edittexts.ExtEditText;
import com.dz.libraries.views.recyclerviews.ExtRecyclerView;
import com.dz.ui.R;

public final class DetailOrgFragment_ViewBinding implements Unbinder {
  private DetailOrgFragment target;

  public DetailOrgFragment_ViewBinding(DetailOrgFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or names a view of another type, so the layout
    // must contain both views.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ExtEditText.class);
    target.rvDetailOrg = Utils.findRequiredViewAsType(source, R.id.rvDetailOrg, "field 'rvDetailOrg'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailOrgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvDetailOrg = null;
  }
}
