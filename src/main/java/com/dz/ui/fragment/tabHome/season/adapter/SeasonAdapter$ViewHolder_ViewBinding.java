package com.dz.ui.fragment.tabHome.season.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

// Looked up by name by ButterKnife; must stay in Java so the field can be cleared to null.
public final class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeasonAdapter.ViewHolder target;

  public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder target, View source) {
    this.target = target;
    // Throws if the layout lacks R.id.tvName or that view is not an ExtTextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
  }

  @Override
  public void unbind() {
    SeasonAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind() call throw.
    this.target = null;

    target.tvName = null;
  }
}
