/*
 * Attaches a DetailOrgAdapter.ViewHolder to its row view: the constructor finds the tvName view in
 * source and stores it on the holder, and unbind clears that field and the holder reference.
 */
package com.dz.ui.fragment.tabHome.detailOrg.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

public final class DetailOrgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DetailOrgAdapter.ViewHolder target;

    public DetailOrgAdapter$ViewHolder_ViewBinding(DetailOrgAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        DetailOrgAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvName = null;
    }
}
