/*
 * Binds the holder's name text view from the row view when the binding is built and clears it on
 * unbind. The binding keeps its target until the first unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.dz.ui.fragment.tabHome.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

public final class OrganizationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrganizationAdapter.ViewHolder target;

    public OrganizationAdapter$ViewHolder_ViewBinding(OrganizationAdapter.ViewHolder target, View view) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        OrganizationAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
    }
}
