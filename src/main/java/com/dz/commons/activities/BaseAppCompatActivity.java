/*
 * Gives each screen one presenter, one bag of Rx subscriptions and at most one loading dialog, and
 * releases all three when the activity is destroyed. Fragments and presenters reach the user
 * through showMessage, showMessageError and showLoading, which build their dialogs on this
 * activity. Back navigation pops the fragment back stack before it closes the activity.
 */
package com.dz.commons.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dz.applications.AppContext;
import com.dz.commons.presenters.IBaseActivityMvpPresenter;
import com.dz.commons.views.IBaseActivityMvpView;
import com.dz.di.AppComponent;
import com.dz.libraries.preferences.AppPreferences;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;
import com.dz.libraries.utilities.LanguageUtility;
import com.dz.utilities.Constant;
import com.dz.ui.R;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/**
 * The base of every screen: onCreate applies the saved language, injects the screen, sets the
 * content view, binds its views, creates the presenter and attaches itself to it; onDestroy undoes
 * that.
 */
public abstract class BaseAppCompatActivity<V extends IBaseActivityMvpView, P extends IBaseActivityMvpPresenter<V>>
    extends RxAppCompatActivity implements IBaseActivityMvpView {

  /**
   * Null until getAppComponent().inject runs in onCreate, so subclass constructors and field
   * initialisers must not read it.
   */
  @Inject public RxBus<IEvent> rxBus;

  protected P presenter;

  protected RxPermissions rxPermissions;

  /**
   * Disposed in onDestroy; a disposed CompositeDisposable disposes anything added later, so a
   * subscribeWith call after onDestroy is cancelled at once.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  private Unbinder unbinder;

  /**
   * Null whenever no spinner is showing; showLoading checks it so that only one dialog is ever
   * open.
   */
  private Dialog loadingDialog;

  protected abstract P createPresenter();

  public abstract int getContentViewId();

  public Toolbar getAppToolBar() {
    return null;
  }

  public ActionBar getAppSupportActionBar() {
    return null;
  }

  public AppBarLayout getAppBarLayout() {
    return null;
  }

  public AppComponent getAppComponent() {
    // The cast needs the manifest's application class to be AppContext; any other class throws
    // ClassCastException here.
    return ((AppContext) getApplication()).getAppComponent();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The language is applied before setContentView, so the layout inflates with it; Vietnamese is
    // used when no language was saved.
    LanguageUtility.Companion.configLanguage(this, AppPreferences.INSTANCE.getValue(
        Constant.DEFAULT_LANGUAGE, JvmClassMappingKt.getKotlinClass(String.class), Constant.LANGUAGE_VIETNAMESE));
    // Injection runs before createPresenter, so subclasses can already use rxBus when they build
    // their presenter.
    getAppComponent().inject((BaseAppCompatActivity) this);
    rxPermissions = new RxPermissions(this);
    setContentView(getContentViewId());
    unbinder = ButterKnife.bind(this);
    presenter = createPresenter();
    // The cast is unchecked, so each subclass must itself implement V; otherwise the error only
    // shows when the presenter calls a V method.
    presenter.attachView((V) this);
    // Runs after binding and attaching, so overrides can use bound views and the presenter.
    initFragmentDefault();
  }

  /**
   * Called once the content is set; screens that open a fragment at start override it.
   */
  public void initFragmentDefault() {
  }

  @Override
  protected void onDestroy() {
    // The presenter is detached first, so callbacks that arrive during teardown find no view;
    // showLoading(false) then dismisses any open spinner before the window goes.
    presenter.detachView();
    disposables.dispose();
    unbinder.unbind();
    showLoading(false);
    super.onDestroy();
  }

  /**
   * Keeps the subscription until the screen is destroyed.
   */
  public void subscribeWith(Function0<? extends Disposable> subscription) {
    // The subscription starts right here, when invoke runs, and its Disposable is kept until
    // onDestroy.
    disposables.add(subscription.invoke());
  }

  public void clearStackFragment() {
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued, not done
    // immediately.
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  public void onBackPressedAction() {
    // With two entries, the first back press leaves one, the second leaves none, and the third
    // finishes the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }

  public void showMessage(String message) {
    showMessage(message, getString(R.string.ok), "", null, null);
  }

  /**
   * A dialog that only its buttons close; an empty button text shows no button.
   */
  public void showMessage(String message, String positive, String negative, Runnable onPositive, Runnable onNegative) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false);
    // Button texts must not be null, because isEmpty is called on them; pass "" to hide a button.
    if (!positive.isEmpty()) {
      builder.setPositiveButton(positive, (dialog, which) -> {
        if (onPositive != null) onPositive.run();
      });
    }
    if (!negative.isEmpty()) {
      builder.setNegativeButton(negative, (dialog, which) -> {
        if (onNegative != null) onNegative.run();
      });
    }
    builder.show();
  }

  @Override
  public void showMessageError(String message) {
    showMessage(message);
  }

  @Override
  public void showLoading(boolean isShow) {
    // Showing while a dialog is open, or hiding when none is open, does nothing, so calls need not
    // be balanced: show, show, hide leaves no dialog.
    if (isShow && loadingDialog == null) {
      loadingDialog = new Dialog(this);
      loadingDialog.setContentView(new ProgressBar(this));
      loadingDialog.setCancelable(false);
      loadingDialog.show();
    } else if (!isShow && loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }
}
