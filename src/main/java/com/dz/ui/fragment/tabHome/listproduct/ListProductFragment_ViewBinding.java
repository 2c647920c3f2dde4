/*
 * Binds the list-product fragment's list, floating button and barcode view, and sends debounced
 * clicks on the button to the fragment's fab method. The button is the only view given a listener,
 * so it is the only one held for unbind to detach. unbind also nulls all three fragment fields and
 * throws if it is called twice.
 */
package com.dz.ui.fragment.tabHome.listproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bobekos.bobek.scanner.BarcodeView;
import com.dz.libraries.views.recyclerviews.ExtRecyclerView;
import com.dz.ui.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListProductFragment_ViewBinding implements Unbinder {
  private ListProductFragment target;

  private View view7f080098;

  public ListProductFragment_ViewBinding(final ListProductFragment target, View source) {
    this.target = target;

    View view;
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab();
      }
    });
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", BarcodeView.class);
  }

  @Override
  public void unbind() {
    ListProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.fab = null;
    target.barcodeView = null;

    // Detaching the listener matters because the listener captures target; without this step the
    // button would keep the fragment reachable.
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}
