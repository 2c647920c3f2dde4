/*
 * Fills MoreFragment's avatar, name and logout-row fields from its layout and keeps the three
 * clickable rows so that unbind can detach their listeners. Binding fails at once if any id is
 * missing or has the wrong type. Unbinding clears the fields and listeners and may run only once.
 */
package com.dz.ui.fragment.tabMore.more;

import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dz.libraries.views.textviews.ExtTextView;
import com.dz.ui.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Taps on the setting, report and logout rows go to openSetting(), openReport() and logout();
 * taps are debounced.
 */
public final class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this row.
   */
  private View rlSettingView;

  private View rlReportView;

  private View rlLogoutView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable row in turn.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.rlSetting, "method 'openSetting'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReport, "method 'openReport'");
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReport();
      }
    });
    // The logout row is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'logout'");
    target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment's own logout(), so what happens next is decided in MoreFragment.
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.rlLogout = null;

    // Removing the listeners stops the rows from holding the anonymous listeners, which reference
    // the fragment.
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
  }
}
