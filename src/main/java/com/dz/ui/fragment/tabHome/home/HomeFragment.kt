/*
 * Shows a searchable list of organizations. When the view is created, it binds the views, sets up
 * the list adapter and the search box, then loads the unfiltered list through onRefresh. The
 * presenter fetches the results and hands them back to getOrganizationSuccess, which replaces the
 * list contents. Tapping an item stores its ounId in AppContext and opens DetailOrgFragment in its
 * own activity.
 */
package com.dz.ui.fragment.tabHome.home

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.ActionBar
import butterknife.BindView
import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.models.IModel
import com.dz.libraries.utilities.KeyboardUtility
import com.dz.libraries.views.edittexts.ExtEditText
import com.dz.libraries.views.recyclerviews.ExtRecyclerView
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.models.responses.Organization
import com.dz.ui.R
import com.dz.ui.fragment.tabHome.detailOrg.DetailOrgFragment
import com.dz.ui.fragment.tabHome.home.adapter.OrganizationAdapter

class HomeFragment : BaseMvpFragment<IHomeView, IHomePresenter>(), IHomeView {
    @BindView(R.id.edtSearch)
    lateinit var edtSearch: ExtEditText
    @BindView(R.id.rvOrganization)
    lateinit var rvOrganization: ExtRecyclerView<Organization, OrganizationAdapter.ViewHolder>
    var search: String = ""

    override fun getTitleString(): String {
        return AppContext.serviceResponse.title2
    }

    override fun createPresenter(): IHomePresenter {
        return HomePresenter(appComponent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before initView runs, because it touches edtSearch and
        // rvOrganization.
        bindButterKnife(view)
        initView()
        onRefresh()
    }

    fun initView() {
        rvOrganization.setAdapter(OrganizationAdapter(mActivity, ArrayList(), { item ->
            AppContext.ounId = item.ounId
            AloneFragmentActivity.with(mActivity)
                    .parameters(DetailOrgFragment.newInstance(item.isCreated))
                    .start(DetailOrgFragment::class.java)
        }))
                .setRefreshListener(this::onRefresh)
                .enableLine(true)
                .build()
        edtSearch.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                // Only the search action is consumed; other actions fall through to false so the
                // default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    presenter.getOrganization(view.text.toString().trim())
                    KeyboardUtility.hideSoftKeyboard(mActivity)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    fun onRefresh() {
        // An empty search string is sent as it is, so a refresh requests the unfiltered list; for
        // example, after searching "abc", a refresh clears the box and fetches with "".
        search = ""
        edtSearch.setText("")
        presenter.getOrganization(search)
    }

    override fun getOrganizationSuccess(t: ArrayList<Organization>) {
        // Results replace the list rather than being appended, so each search shows only its own
        // matches.
        rvOrganization.clear()
        rvOrganization.addItems(t)

    }

    override fun getExtPagingListView(): ExtRecyclerView<IModel, ExtRecyclerViewHolder> {
        return rvOrganization as ExtRecyclerView<IModel, ExtRecyclerViewHolder>
    }

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun getResourceId(): Int {
        return R.layout.home_fragment
    }


}
