/*
 * Lists products and checks product codes through the presenter, whether they are read by the
 * barcode camera or typed into a manual input dialog. Scanned codes are checked with action "S"
 * and typed ones with "M", and the presenter answers through the IListProductView callbacks. A
 * found product reloads the list and opens a unit update dialog. A failed check shows an error, or
 * opens product creation when the screen runs in create mode. Scanning starts in onResume, on a
 * ResumeCamera event or after an error, and stops in onPause. mDisposable holds the single live
 * scan subscription.
 */
package com.dz.ui.fragment.tabHome.listproduct

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf

import butterknife.BindView
import butterknife.OnClick

import com.bobekos.bobek.scanner.BarcodeView
import com.dz.applications.AppContext
import com.dz.commons.activities.alonefragment.AloneFragmentActivity
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.views.keypairs.ExtKeyPair
import com.dz.libraries.views.keypairs.ExtKeyPairDialogFragment
import com.dz.libraries.views.recyclerviews.ExtRecyclerView
import com.dz.models.events.ReceiveEvent
import com.dz.models.events.ResumeCamera
import com.dz.models.responses.ProductResponse
import com.dz.ui.R
import com.dz.ui.dialog.UpdateUnitDialogFragment
import com.dz.ui.fragment.tabHome.createproduct.CreateProductFragment
import com.dz.ui.fragment.tabHome.detailproduct.DetailProductFragment
import com.dz.ui.fragment.tabHome.listproduct.adapter.ProductAdapter
import com.dz.ui.fragment.tabHome.listproduct.dialog.ManualInputFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.Result
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList

import me.dm7.barcodescanner.zxing.ZXingScannerView

class ListProductFragment : BaseMvpFragment<IListProductView, IListProductPresenter>(), IListProductView,
    ZXingScannerView.ResultHandler {

    @BindView(R.id.rvProduct)
    lateinit var rvProduct: ExtRecyclerView<ProductResponse, ProductAdapter.ViewHolder>

    @BindView(R.id.fab)
    lateinit var fab: FloatingActionButton

    @BindView(R.id.barcodeView)
    lateinit var barcodeView: BarcodeView

    /**
     * Null until the first startScan. After a code is read or the screen pauses, a disposed
     * subscription stays here, and disposing it again does nothing.
     */
    var mDisposable: Disposable? = null

    /**
     * When true, the menu offers product creation and a failed check opens the create screen
     * instead of an error.
     */
    var isCreate: Boolean = false

    companion object {
        /**
         * Builds only the arguments bundle, under the "isCreate" key that onCreate reads back.
         */
        fun newInstance(isCreate: Boolean): Bundle {
            return bundleOf("isCreate" to isCreate)
        }
    }

    override fun getResourceId(): Int = R.layout.list_product_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no bundle was set, and a bundle without the key gives false.
        isCreate = requireArguments().getBoolean("isCreate")
    }

    override fun createPresenter(): IListProductPresenter {
        return ListProductPresenter(appComponent)
    }

    override fun getTitleString(): String {
        return AppContext.serviceResponse.title4
    }

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before initView and the bus handlers touch rvProduct.
        bindButterKnife(view)
        initView()
        initData()
        registerBus()
        // A manual input dialog that the system re-created with this screen gets its check again.
        supportFragmentManager.fragments.filterIsInstance<ManualInputFragment>().forEach { it.itemConsumer = manualInputConsumer }
    }

    /**
     * The action tag travels back in checkProductResponseSuccess and goes on to the unit update
     * dialog.
     */
    val manualInputConsumer: (String) -> Unit = { presenter.checkProduct(it, "M") }

    fun registerBus() {

        // Clearing first matters because getListSuccess only appends, so reloading without it
        // would duplicate every row. Both bus subscriptions end when the view is destroyed.
        registerRxBus(ReceiveEvent::class.java, bindUntilEvent(FragmentEvent.DESTROY_VIEW)) {
            rvProduct.clear()

            initData()
        }

        registerRxBus(ResumeCamera::class.java, bindUntilEvent(FragmentEvent.DESTROY_VIEW)) {
            startScan()
        }
    }

    fun initView() {
        // Tapping a product opens its detail screen in a separate activity, built from that
        // product's arguments.
        rvProduct.setAdapter(ProductAdapter(mActivity, ArrayList()) {

            AloneFragmentActivity.with(mActivity).parameters(DetailProductFragment.newInstance(it))
                .start(DetailProductFragment::class.java)
        }).enableLine(true).build()
    }

    override fun onResume() {
        super.onResume()
        mActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        // Scanning has to restart on every resume, because onPause disposes the subscription.
        startScan()
    }

    fun startScan() {
        // Each subscription handles one code and disposes itself before the check, so a barcode
        // held in front of the camera is not submitted repeatedly. One still open (after a manual
        // check) is dropped first.
        mDisposable?.dispose()
        mDisposable =
            barcodeView.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Log.e("barcode", it.rawValue)
                    mDisposable?.dispose()
                    checkCode(it.rawValue)
                }, Consumer {})
    }

    fun initData() {
        presenter.getListProduct()
    }

    @OnClick(R.id.fab)
    fun fab() {


        val list = arrayListOf(
            ExtKeyPair("0", getString(R.string.add_product1)),
            ExtKeyPair("1", getString(R.string.manual_input_product))
        )

        // Outside create mode, the "add product" entry at index 0 is dropped, which leaves only
        // manual input with key "1". The handler below tests keys, not positions.
        if (!isCreate)
            list.removeAt(0)

        ExtKeyPairDialogFragment.newInstance().setTitle(getString(R.string.type))
            .setColor(R.color.colorPrimary).setCancel(getString(R.string.cancel)).setExtKeyValuePairs(list)
            .setOnSelectedConsumer {
                if (it.key == "0") {
                    AloneFragmentActivity.with(mActivity).start(CreateProductFragment::class.java)

                } else {
                    // The dialog gets the shared consumer, so typed codes are checked with "M";
                    // onViewCreated reattaches it if the dialog is recreated.
                    ManualInputFragment(manualInputConsumer).show(supportFragmentManager, null)

                }
            }.show(supportFragmentManager, null)
    }

    override fun getListSuccess(t: ArrayList<ProductResponse>) {
        rvProduct.addItems(t)
    }

    /**
     * A result from the scanner library goes through the same check. A null result reaches
     * checkCode's non-null assertion, which throws NullPointerException.
     */
    override fun handleResult(rawResult: Result?) {
        checkCode(rawResult?.text)
    }

    fun checkCode(code: String?) {
        presenter.checkProduct(code!!, "S")
    }

    /**
     * The error text falls back to "" when the presenter sends null.
     */
    override fun checkProductResponseError(error: String?) {
        if (!isCreate)
            showMessageError(error ?: "")
        else {
            AloneFragmentActivity.with(mActivity).start(CreateProductFragment::class.java)
        }
        // The scan subscription disposed itself when the code was read, so it must restart after
        // every failed check.
        startScan()
    }

    override fun checkProductResponseSuccess(t: ArrayList<ProductResponse>, action: String) {
        // Neither branch restarts scanning here; it resumes on a ResumeCamera event or the next
        // onResume.
        if (t.isEmpty()) {
            showMessageError(getString(R.string.unknown_error))
        } else {
            // The list reloads from scratch so the checked product's changes show. Only the first
            // returned product goes to the dialog, with the action the check used, e.g. "S" for a
            // scanned code.
            rvProduct.clear()
            initData()
            UpdateUnitDialogFragment(t[0], action).show(supportFragmentManager, null)
        }
    }

    /**
     * Stops reading codes while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        mDisposable?.dispose()
    }
}
