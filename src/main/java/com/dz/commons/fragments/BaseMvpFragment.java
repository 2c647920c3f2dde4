/*
 * Base for fragment screens. onCreate injects rxBus and dataModule and attaches the subclass's
 * presenter, onViewCreated titles the host's action bar from getTitleId, and onDestroy detaches
 * the presenter. Messages and loading go through host(), so the host must be a
 * BaseAppCompatActivity. A subclass that returns its list from getExtPagingListView gets that
 * list's loading row toggled by showLoadingPagingView.
 */
package com.dz.commons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dz.applications.AppContext;
import com.dz.commons.activities.BaseAppCompatActivity;
import com.dz.commons.presenters.IBaseFragmentMvpPresenter;
import com.dz.commons.views.IBaseFragmentMvpView;
import com.dz.di.AppComponent;
import com.dz.interactors.IDataModule;
import com.dz.libraries.models.IModel;
import com.dz.libraries.rxbus.IEvent;
import com.dz.libraries.rxbus.RxBus;
import com.dz.libraries.views.recyclerviews.ExtRecyclerView;
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder;
import com.dz.ui.R;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * The base of every screen shown in a host activity: it inflates getResourceId(), titles the
 * host's toolbar, and shows messages and loading through the host.
 */
public abstract class BaseMvpFragment<V extends IBaseFragmentMvpView, P extends IBaseFragmentMvpPresenter<V>>
    extends RxFragment implements IBaseFragmentMvpView {

  @Inject public RxBus<IEvent> rxBus;

  @Inject public IDataModule dataModule;

  protected P presenter;

  private Unbinder unbinder;

  protected abstract P createPresenter();

  public abstract int getResourceId();

  /**
   * 0 means no title.
   */
  public int getTitleId() {
    return 0;
  }

  public String getTitleString() {
    // A title id of 0 gives null, so initToolbar sets a null title instead of keeping the one left
    // by the previous screen.
    return getTitleId() == 0 ? null : getString(getTitleId());
  }

  public void initToolbar(ActionBar supportActionBar) {
    supportActionBar.setTitle(getTitleString());
  }

  public AppComponent getAppComponent() {
    return ((AppContext) requireActivity().getApplication()).getAppComponent();
  }

  public AppCompatActivity getMActivity() {
    return (AppCompatActivity) requireActivity();
  }

  /**
   * This is the activity's manager, not the fragment's child manager, so transactions made with it
   * act on the host's screens.
   */
  public FragmentManager getSupportFragmentManager() {
    return requireActivity().getSupportFragmentManager();
  }

  /**
   * Null means there is no paging list, and showLoadingPagingView then does nothing.
   */
  public ExtRecyclerView<IModel, ExtRecyclerViewHolder> getExtPagingListView() {
    return null;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast is raw because the component's inject method takes BaseMvpFragment, not a
    // parameterised subtype.
    getAppComponent().inject((BaseMvpFragment) this);
    presenter = createPresenter();
    presenter.attachView((V) this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(getResourceId(), container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ActionBar actionBar = getMActivity().getSupportActionBar();
    // A host without a support action bar skips titling instead of failing.
    if (actionBar != null) initToolbar(actionBar);
  }

  public void bindButterKnife(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) unbinder.unbind();
    unbinder = null;
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * Hands each event of that class to the consumer, on the sender's thread, until the transformer
   * ends the subscription.
   */
  public <T extends IEvent> void registerRxBus(Class<T> eventClass, LifecycleTransformer<T> transformer, Consumer<T> consumer) {
    // The Disposable is dropped, so only the transformer can end the subscription; without a
    // lifecycle transformer it outlives the fragment.
    rxBus.register(eventClass).compose(transformer).subscribe(consumer);
  }

  private BaseAppCompatActivity<?, ?> host() {
    // Throws ClassCastException if the host is any other kind of activity.
    return (BaseAppCompatActivity<?, ?>) requireActivity();
  }

  @Override
  public void showMessageError(String message) {
    host().showMessageError(message);
  }

  /**
   * Runs after when the message is confirmed.
   */
  public void showMessageSuccess(String message, Runnable after) {
    // The negative text is empty, so the host dialog shows only the OK button.
    host().showMessage(message, getString(R.string.ok), "", after, null);
  }

  @Override
  public void showLoading(boolean isShow) {
    host().showLoading(isShow);
  }

  @Override
  public void showLoadingPagingView(boolean isShow) {
    ExtRecyclerView<IModel, ExtRecyclerViewHolder> list = getExtPagingListView();
    // With no list, the request is ignored; the full-screen spinner is handled separately by
    // showLoading.
    if (list == null) return;
    if (isShow) {
      list.showLoading();
    } else {
      list.hideLoading();
    }
  }
}
