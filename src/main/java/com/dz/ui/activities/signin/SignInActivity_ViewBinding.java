/*
 * Attaches a debounced click listener to the sign-in button that calls the activity's
 * loginGoogle(), and detaches it on unbind.
 */
package com.dz.ui.activities.signin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dz.ui.R;

public final class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View btnLoginView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnLogin; the view is kept so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'loginGoogle'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginGoogle();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
