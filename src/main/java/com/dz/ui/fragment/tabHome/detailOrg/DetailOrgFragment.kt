/*
 * Screen listing organization details from the server, with a search box, pull-to-refresh and
 * tap-through to a product list. onViewCreated binds the views, builds the list, then loads it
 * with an empty search. DetailOrgPresenter fetches the data, and getDetailSuccess replaces the
 * list contents. Tapping a row stores its locId in AppContext and opens ListProductFragment in its
 * own activity, forwarding the isCreate flag this fragment received in its arguments.
 */
package com.dz.ui.fragment.tabHome.detailOrg

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf
import butterknife.BindView
import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.models.IModel
import com.dz.libraries.utilities.KeyboardUtility
import com.dz.libraries.views.edittexts.ExtEditText
import com.dz.libraries.views.recyclerviews.ExtRecyclerView
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.models.responses.DetailOrganization
import com.dz.ui.R
import com.dz.ui.fragment.tabHome.detailOrg.adapter.DetailOrgAdapter
import com.dz.ui.fragment.tabHome.listproduct.ListProductFragment

class DetailOrgFragment :
    BaseMvpFragment<IDetailOrgView, IDetailOrgPresenter>(),
    IDetailOrgView {


    @BindView(R.id.rvDetailOrg)
    lateinit var rvDetailOrg: ExtRecyclerView<DetailOrganization, DetailOrgAdapter.ViewHolder>

    override fun getTitleString(): String = AppContext.serviceResponse.title3

    @BindView(R.id.edtSearch)
    lateinit var edtSearch: ExtEditText

    var search = ""

    var isCreate: Boolean = false

    companion object {
        /**
         * Builds only the argument bundle, not the fragment; onCreate reads the isCreate key back
         * from it.
         */
        fun newInstance(isCreate: Boolean): Bundle {
            return bundleOf(
                "isCreate" to isCreate
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments; a bundle without the key
        // yields false.
        isCreate = requireArguments().getBoolean("isCreate", false)
    }

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which touches the lateinit rvDetailOrg and edtSearch fields.
        bindButterKnife(view)

        initView()
        onRefresh()
    }

    fun initView() {
        rvDetailOrg.setAdapter(
            DetailOrgAdapter(mActivity, ArrayList())
            { item ->
                AppContext.locId = item.locId
                AloneFragmentActivity.with(mActivity)
                    .parameters(ListProductFragment.newInstance(isCreate))
                    .start(ListProductFragment::class.java)
            })
                .setRefreshListener(this::onRefresh)
                .enableLine(true)
                .build()

        edtSearch.setOnEditorActionListener { tv, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs on the keyboard's search action with the trimmed text. Returning
                // true consumes that action, while any other action returns false and falls
                // through to default handling.
                presenter.getDetailOrg(tv.text.toString().trim())
                KeyboardUtility.hideSoftKeyboard(mActivity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    fun onRefresh() {
        // Pull-to-refresh clears both the search value and the field, so a refresh always reloads
        // the unfiltered list.
        search = ""
        edtSearch.setText("")
        presenter.getDetailOrg(search)
    }

    override fun createPresenter(): IDetailOrgPresenter =
        DetailOrgPresenter(appComponent)

    override fun getResourceId(): Int = R.layout.detail_org_fragment

    override fun getDetailSuccess(t: ArrayList<DetailOrganization>) {
        // Clearing first makes each response replace the list rather than append to it.
        rvDetailOrg.clear()
        rvDetailOrg.addItems(t)
    }

    override fun getExtPagingListView(): ExtRecyclerView<IModel, ExtRecyclerViewHolder> =
        rvDetailOrg as ExtRecyclerView<IModel, ExtRecyclerViewHolder>

}
