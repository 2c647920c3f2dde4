/*
 * Binds the settings screen's language field to its fragment: the constructor looks up the
 * required view, casts it into target.edtLanguage and keeps it, so that unbind can later remove
 * the click listener that calls setLanguage(). Call unbind only once, because a second call finds
 * target null and throws.
 */
package com.dz.ui.fragment.tabMore.setting;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dz.customizes.views.edittexts.EditTextApp;
import com.dz.ui.R;

/**
 * A tap on the language field goes to setLanguage(); taps are debounced.
 */
public final class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View edtLanguageView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edtLanguage, "field 'edtLanguage' and method 'setLanguage'");
    target.edtLanguage = Utils.castView(view, R.id.edtLanguage, "field 'edtLanguage'", EditTextApp.class);
    edtLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLanguage();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLanguage = null;

    // Removing the listener drops the view's hold on the anonymous listener, and with it the
    // listener's hold on the fragment.
    edtLanguageView.setOnClickListener(null);
    edtLanguageView = null;
  }
}
