/*
 * Sets a services row holder's tvName text view when binding and clears it on unbind, where a
 * second unbind throws. The view is found in the holder's item view, which ExtRecyclerViewHolder
 * passes to ButterKnife.bind.
 */
package com.dz.ui.fragment.tabHome.service.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

public final class ServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ViewHolder target;

  public ServicesAdapter$ViewHolder_ViewBinding(ServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks tvName or it is not an ExtTextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
  }

  @Override
  public void unbind() {
    ServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
