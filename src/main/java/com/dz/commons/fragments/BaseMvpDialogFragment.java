/*
 * Base for dialog screens. onCreate injects rxBus and dataModule and attaches the presenter the
 * subclass creates, and onDestroy detaches it. Subclasses call bindButterKnife with their inflated
 * view; the binding ends in onDestroyView, while the presenter lives on until onDestroy. Errors
 * and loading are forwarded to the hosting BaseAppCompatActivity, so the dialog must be shown from
 * one.
 */
package com.dz.commons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dz.applications.AppContext;
import com.dz.commons.activities.BaseAppCompatActivity;
import com.dz.commons.presenters.IBaseFragmentMvpPresenter;
import com.dz.commons.views.IBaseFragmentMvpView;
import com.dz.di.AppComponent;
import com.dz.interactors.IDataModule;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;
import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;

import javax.inject.Inject;

/**
 * The dialog twin of BaseMvpFragment: it inflates getResourceId() as the dialog's content and
 * shows messages and loading through the host activity. It has no paging list.
 */
public abstract class BaseMvpDialogFragment<V extends IBaseFragmentMvpView, P extends IBaseFragmentMvpPresenter<V>>
    extends RxAppCompatDialogFragment implements IBaseFragmentMvpView {

  @Inject public RxBus<IEvent> rxBus;

  @Inject public IDataModule dataModule;

  protected P presenter;

  private Unbinder unbinder;

  protected abstract P createPresenter();

  public abstract int getResourceId();

  public AppComponent getAppComponent() {
    // requireActivity throws IllegalStateException if the fragment is not attached; onCreate and
    // later callbacks run while it is attached.
    return ((AppContext) requireActivity().getApplication()).getAppComponent();
  }

  public AppCompatActivity getMActivity() {
    return (AppCompatActivity) requireActivity();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes before createPresenter, so the subclass can use the injected fields while it
    // builds the presenter.
    getAppComponent().inject((BaseMvpDialogFragment) this);
    presenter = createPresenter();
    presenter.attachView((V) this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view itself.
    return inflater.inflate(getResourceId(), container, false);
  }

  public void bindButterKnife(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is null if the subclass never called bindButterKnife; resetting it makes a later
    // onDestroyView without a new bind skip unbinding.
    if (unbinder != null) unbinder.unbind();
    unbinder = null;
  }

  @Override
  public void onDestroy() {
    // The presenter is detached before super, so it stops calling the view as teardown starts.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showMessageError(String message) {
    ((BaseAppCompatActivity<?, ?>) requireActivity()).showMessageError(message);
  }

  @Override
  public void showLoading(boolean isShow) {
    ((BaseAppCompatActivity<?, ?>) requireActivity()).showLoading(isShow);
  }

  @Override
  public void showLoadingPagingView(boolean isShow) {
  }
}
