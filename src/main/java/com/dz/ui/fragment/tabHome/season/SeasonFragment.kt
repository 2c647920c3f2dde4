/*
 * Lists seasons from the server in a pull-to-refresh recycler view; tapping one stores its id in
 * AppContext.idDot and opens HomeFragment in a standalone activity. onRefresh empties the list and
 * asks the presenter to load again, and the presenter answers through getSeasonSuccess, which
 * appends the items. The title comes from AppContext.serviceResponse.
 */
package com.dz.ui.fragment.tabHome.season

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import butterknife.BindView
import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.models.IModel
import com.dz.libraries.views.recyclerviews.ExtRecyclerView
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.models.responses.SeasonResponse
import com.dz.ui.R
import com.dz.ui.fragment.tabHome.home.HomeFragment
import com.dz.ui.fragment.tabHome.season.adapter.SeasonAdapter

class SeasonFragment : BaseMvpFragment<ISeasonView, ISeasonPresenter>(), ISeasonView {

    @BindView(R.id.rvSeason)
    lateinit var rvSeason: ExtRecyclerView<SeasonResponse, SeasonAdapter.ViewHolder>

    override fun createPresenter(): ISeasonPresenter = SeasonPresenter(getAppComponent())

    override fun getResourceId(): Int = R.layout.season_fragment

    override fun getTitleString(): String = AppContext.serviceResponse.title1

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButterKnife(view)
        initView()
        // Loads the list once the views are bound and the adapter is set.
        onRefresh()
    }

    fun initView(){
        // The adapter starts empty; each tapped item is passed to selectSeason.
        rvSeason.setAdapter(SeasonAdapter(mActivity, ArrayList(),{
            selectSeason(it)
        }))
            .enableLine(true)
            .setRefreshListener { onRefresh() }
            .build()
    }

    private fun selectSeason(season: SeasonResponse) {
        // Set before starting the activity so the id is already in place when the new screen is
        // created.
        AppContext.idDot = season.id
        AloneFragmentActivity.with(mActivity).start(HomeFragment::class.java)
    }

    fun onRefresh(){
        // Clearing first keeps a refresh from appending a second copy of the list.
        rvSeason.clear()
        presenter.getSeason()
    }

    override fun getSeasonSuccess(data: ArrayList<SeasonResponse>) {
        rvSeason.addItems(data)
    }

    override fun getExtPagingListView(): ExtRecyclerView<IModel, ExtRecyclerViewHolder> = rvSeason as ExtRecyclerView<IModel, ExtRecyclerViewHolder>
}
