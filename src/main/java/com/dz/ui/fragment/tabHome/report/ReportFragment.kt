/*
 * Shows a camera barcode scanner titled from report_error, with a back arrow in the toolbar. Each
 * decoded code opens a report page through an intent, with the user's email and the code as
 * parameters. Scanning runs only while the fragment is resumed: onResume starts the camera and
 * onPause stops it.
 */
package com.dz.ui.fragment.tabHome.report

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import butterknife.BindView
import com.dz.applications.AppContext
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.libraries.utilities.IntentUtility
import com.dz.ui.R
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ReportFragment : BaseMvpFragment<IReportView, IReportPresenter>(), IReportView,
    ZXingScannerView.ResultHandler {

    @BindView(R.id.scannerView)
    lateinit var scannerView: ZXingScannerView

    override fun createPresenter(): IReportPresenter = ReportPresenter(getAppComponent())

    override fun getTitleId(): Int  = R.string.report_error

    override fun getResourceId(): Int = R.layout.report_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButterKnife(view)
        initView()
        initData()
    }

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    fun initView(){
        // Routes each decoded barcode to handleResult on this fragment.
        scannerView.setResultHandler(this)
        scannerView.setAutoFocus(true)

        // Lets the chosen preview size's aspect ratio differ more from the view's, so more camera
        // sizes qualify.
        scannerView.setAspectTolerance(0.5f)
    }

    fun initData(){

    }

    // Opens the report page for the scanned asset code over HTTPS, then keeps scanning. The email
    // and the code are encoded, so each stays one value of the page's parameters.
    override fun handleResult(rawResult: Result?) {
        startActivity(IntentUtility.getOpenUrl("https://id.portal.example/apex/f?p=IL:LOGIN:::::P101_USERNAME,P101_PASSWORD,P101_FLOW_PAGE,P101_SCAN_ASSET_NUMBER:"+Uri.encode(AppContext.getEmail()!!)+",,EIL,"+Uri.encode(rawResult!!.text)))
        // The library stops delivering results after each one until this call.
        scannerView.resumeCameraPreview(this);
    }

    override fun onResume() {
        super.onResume()
        // The camera is held only between onResume and onPause, so it is released whenever the
        // screen leaves the foreground.
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()

    }
}
