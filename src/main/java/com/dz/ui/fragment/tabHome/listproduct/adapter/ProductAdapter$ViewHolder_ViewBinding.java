/*
 * ButterKnife binding for ProductAdapter.ViewHolder: the constructor looks up the four item views
 * by id and assigns them to the holder's fields, and unbind clears them again.
 */
package com.dz.ui.fragment.tabHome.listproduct.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;

// Named so that ButterKnife finds it for ProductAdapter.ViewHolder.
public final class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductAdapter.ViewHolder target;

    public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // has a different type, so the layout must keep all four ids.
        target.tvNameProduct = Utils.findRequiredViewAsType(view, R.id.tvNameProduct, "field 'tvNameProduct'", ExtTextView.class);
        target.tvCodeProduct = Utils.findRequiredViewAsType(view, R.id.tvCodeProduct, "field 'tvCodeProduct'", ExtTextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(view, R.id.tvUnit, "field 'tvUnit'", ExtTextView.class);
        target.ivNew = Utils.findRequiredViewAsType(view, R.id.ivNew, "field 'ivNew'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ProductAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the holder's references to the views.
        target.tvNameProduct = null;
        target.tvCodeProduct = null;
        target.tvUnit = null;
        target.ivNew = null;
    }
}
