/*
 * Sets SeasonFragment's rvSeason list from the source view through ButterKnife and nulls it on
 * unbind, which may run only once.
 */
package com.dz.ui.fragment.tabHome.season;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dz.libraries.views.recyclerviews.ExtRecyclerView;
import com.dz.ui.R;

public final class SeasonFragment_ViewBinding implements Unbinder {
  private SeasonFragment target;

  public SeasonFragment_ViewBinding(SeasonFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not an ExtRecyclerView.
    target.rvSeason = Utils.findRequiredViewAsType(source, R.id.rvSeason, "field 'rvSeason'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    SeasonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSeason = null;
  }
}
