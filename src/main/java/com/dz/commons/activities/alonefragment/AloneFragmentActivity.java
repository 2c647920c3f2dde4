/*
 * Hosts one caller-chosen fragment. Builder stores the fragment class and an argument bundle in
 * the intent, and initFragmentDefault reads them back to create the fragment and put it in
 * flContent. The toolbar is installed as the support action bar first, so the fragment's
 * onViewCreated finds an action bar to title. The presenter is a plain BaseActivityMvpPresenter
 * with no screen logic of its own.
 */
package com.dz.commons.activities.alonefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dz.commons.activities.BaseAppCompatActivity;
import com.dz.commons.presenters.BaseActivityMvpPresenter;
import com.dz.commons.presenters.IBaseActivityMvpPresenter;
import com.dz.commons.views.IBaseActivityMvpView;
import com.dz.ui.R;
import com.dz.utilities.FragmentUtility;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows one fragment alone under a toolbar whose up arrow goes back. Open it with
 * {@code with(context).parameters(bundle).start(FragmentClass)}; the bundle becomes the fragment's
 * arguments.
 */
public class AloneFragmentActivity
    extends BaseAppCompatActivity<IBaseActivityMvpView, IBaseActivityMvpPresenter<IBaseActivityMvpView>> {

  /**
   * Builder.start writes these intent keys and initFragmentDefault reads them; renaming a key on
   * only one side breaks the lookup.
   */
  private static final String FRAGMENT = "fragment";

  private static final String PARAMETERS = "parameters";

  public static Builder with(Context context) {
    return new Builder(context);
  }

  @Override
  protected IBaseActivityMvpPresenter<IBaseActivityMvpView> createPresenter() {
    // A plain presenter, because every screen action lives in the hosted fragment.
    return new BaseActivityMvpPresenter<>(getAppComponent());
  }

  @Override
  public int getContentViewId() {
    return R.layout.main_activity;
  }

  @Override
  public Toolbar getAppToolBar() {
    return findViewById(R.id.tbToolbar);
  }

  @Override
  public ActionBar getAppSupportActionBar() {
    return getSupportActionBar();
  }

  @Override
  public AppBarLayout getAppBarLayout() {
    return findViewById(R.id.ablAppBarLayout);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void initFragmentDefault() {
    // The action bar must be set before the fragment is created, or BaseMvpFragment.onViewCreated
    // finds none and leaves the title unset.
    setSupportActionBar(getAppToolBar());
    getAppBarLayout().setVisibility(View.VISIBLE);
    // After a configuration change the fragment manager restores the old fragment into flContent,
    // and this check stops a second copy being added.
    if (getSupportFragmentManager().findFragmentById(R.id.flContent) == null) {
      // Class is Serializable, so it travels in the intent; if the extra is missing, fragmentClass
      // is null.
      Class fragmentClass = (Class) getIntent().getSerializableExtra(FRAGMENT);
      try {
        FragmentUtility.Companion.replaceFragment(this,
            FragmentUtility.Companion.newInstance(fragmentClass, getIntent().getBundleExtra(PARAMETERS)));
      } catch (ReflectiveOperationException e) {
        // Reflection failures become an unchecked crash, because the screen has nothing to show
        // without its fragment.
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up arrow does exactly what the back button does.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public static final class Builder {
    private final Context context;

    /**
     * Stays null unless parameters() is called; the intent then carries a null bundle, and
     * getBundleExtra returns null.
     */
    private Bundle parameters;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder parameters(Bundle parameters) {
      this.parameters = parameters;
      return this;
    }

    public void start(Class<? extends Fragment> fragmentClass) {
      context.startActivity(new Intent(context, AloneFragmentActivity.class)
          .putExtra(FRAGMENT, fragmentClass)
          .putExtra(PARAMETERS, parameters));
    }
  }
}
