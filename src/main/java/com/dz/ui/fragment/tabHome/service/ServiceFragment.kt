/*
 * Lists services in a refreshable recycler view and opens the season screen for the one tapped.
 * Once the view exists, initView attaches the adapter and refresh listener. Then onRefresh empties
 * the list and asks ServicePresenter for data, which comes back through getServicesSuccess and is
 * appended. The chosen service reaches the next screen through the shared
 * AppContext.serviceResponse field rather than through arguments.
 */
package com.dz.ui.fragment.tabHome.service

import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.models.IModel
import com.dz.libraries.views.recyclerviews.ExtRecyclerView
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.models.responses.ServiceResponse
import com.dz.ui.R
import com.dz.ui.fragment.tabHome.season.SeasonFragment
import com.dz.ui.fragment.tabHome.service.adapter.ServicesAdapter

import java.util.ArrayList

class ServiceFragment : BaseMvpFragment<IServiceView, IServicePresenter>(), IServiceView {

    @BindView(R.id.rvServices)
    lateinit var rvServices : ExtRecyclerView<ServiceResponse, ServicesAdapter.ViewHolder>

    override fun createPresenter(): IServicePresenter = ServicePresenter(getAppComponent())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to run before initView and onRefresh touch rvServices, a lateinit field that
        // throws if read before it is set.
        bindButterKnife(view)
        initView()
        onRefresh()
    }

    fun initView() {
        rvServices
            .setAdapter(ServicesAdapter(mActivity, arrayListOf()){
                selectService(it)
            })
            .enableLine(true)
            .setRefreshListener { onRefresh() }
            .build()
    }

    private fun selectService(service: ServiceResponse) {
        // This is set before the activity starts, so the value is already in place when the next
        // screen opens.
        AppContext.serviceResponse = service
        AloneFragmentActivity
            .with(mActivity)
            .start(SeasonFragment::class.java)
    }

    fun onRefresh() {
        // Clearing first keeps a refresh from stacking new rows onto old ones, since
        // getServicesSuccess only adds.
        rvServices.clear()
        presenter.getServices()
    }

    override fun getServicesSuccess(data: ArrayList<ServiceResponse>) {
        rvServices.addItems(data)
    }

    override fun getExtPagingListView(): ExtRecyclerView<IModel, ExtRecyclerViewHolder> = rvServices as ExtRecyclerView<IModel, ExtRecyclerViewHolder>

    override fun getResourceId(): Int = R.layout.type_list_fragment

    override fun getTitleId(): Int = R.string.type_service
}
