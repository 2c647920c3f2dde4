/*
 * Shows one product's details in a form and sends back only the product size. The product comes in
 * as a serializable argument under the key productResponse, which newInstance builds. onCreate
 * reads it before onViewCreated binds the views and fills them. Saving requires a non-empty size
 * field, then calls updateProduct with the asset number, the stored email and the entered size.
 * updateSuccess shows a message whose callback posts a ReceiveEvent and finishes the host
 * activity.
 */
package com.dz.ui.fragment.tabHome.detailproduct

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf
import butterknife.BindView
import butterknife.OnClick
import com.dz.applications.AppContext
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.customizes.views.edittexts.EditTextApp
import com.dz.libraries.views.buttons.ExtButton
import com.dz.models.events.ReceiveEvent
import com.dz.models.responses.ProductResponse
import com.dz.ui.R

class DetailProductFragment : BaseMvpFragment<IDetailProductView, IDetailProductPresenter>(), IDetailProductView {
    @BindView(R.id.edtCodeProduct)
    lateinit var edtCodeProduct: EditTextApp

    @BindView(R.id.edtTypeProduct)
    lateinit var edtTypeProduct: EditTextApp

    @BindView(R.id.edtGroupManager)
    lateinit var edtGroupManager: EditTextApp

    @BindView(R.id.edtGroupProduct)
    lateinit var edtGroupProduct: EditTextApp

    @BindView(R.id.edtGroupN3)
    lateinit var edtGroupN3: EditTextApp

    @BindView(R.id.edtProductName)
    lateinit var edtProductName: EditTextApp

    @BindView(R.id.edtProductSize)
    lateinit var edtProductSize: EditTextApp

    @BindView(R.id.edtPriceProduct)
    lateinit var edtPriceProduct: EditTextApp

    @BindView(R.id.edtDateIncrease)
    lateinit var edtDateIncrease: EditTextApp

    @BindView(R.id.edtDateDecrease)
    lateinit var edtDateDecrease: EditTextApp

    @BindView(R.id.btnSave)
    lateinit var btnSave: ExtButton

    lateinit var productResponse: ProductResponse

    override fun createPresenter(): IDetailProductPresenter {
        return DetailProductPresenter(this.appComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing or of another type. productResponse must be
        // set here, before initView reads it.
        productResponse = requireArguments().getSerializable("productResponse") as ProductResponse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first, since initView writes to the lateinit edit fields.
        bindButterKnife(view)
        initView()
    }

    fun initView() {
        // Only asset types NL and HH show the third group field; any other type, including null,
        // hides it.
        when (productResponse.assetType) {
            "NL" -> edtGroupN3.visibility = View.VISIBLE
            "HH" -> edtGroupN3.visibility = View.VISIBLE
            else -> edtGroupN3.visibility = View.GONE
        }

        edtCodeProduct.setContent(productResponse.assetNumber)
        edtTypeProduct.setContent(productResponse.assetType)
        edtGroupManager.setContent(productResponse.maN1)
        edtGroupProduct.setContent(productResponse.maN2)
        edtGroupN3.setContent(productResponse.maN3)
        edtProductName.setContent(productResponse.assetName)
        edtProductSize.setContent(productResponse.currentUnits.toString())
        edtPriceProduct.setContent(productResponse.originalPrice.toString())
        // Null and empty dates both give an empty field.
        edtDateIncrease.setContent(if(productResponse.dateEffective.isNullOrEmpty()) "" else productResponse.dateEffective.toString())
        edtDateDecrease.setContent(if(productResponse.dateIneffective.isNullOrEmpty()) "" else productResponse.dateIneffective.toString())

    }

    fun isValid(): Boolean {
        // Only the size field is checked before saving; it is false when that field is empty.
        return !edtProductSize.isEmpty(mActivity)
    }

    @OnClick(R.id.btnSave)
    fun save() {
        if(!isValid()) {
            return
        }

        val assetNumber = productResponse.assetNumber
        // Without a stored email the update still goes out, with an empty username.
        val username = AppContext.getEmail() ?: ""
        presenter.updateProduct(assetNumber, username, edtProductSize.getContent())
    }

    override fun updateSuccess() {
        // The event and finish run inside the callback given to showMessageSuccess, so the screen
        // closes only when that callback fires.
        showMessageSuccess(getString(R.string.update_info_success)) {
            rxBus.send(ReceiveEvent())
            mActivity.finish()
        }
    }

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    companion object {
        /**
         * Returns the argument Bundle, not a fragment; its key must match the one onCreate reads.
         */
        fun newInstance(productResponse: ProductResponse) : Bundle {
            return bundleOf("productResponse" to productResponse)
        }
    }

    override fun getResourceId(): Int {
        return R.layout.detail_product_fragment
    }

    override fun getTitleId(): Int {
        return R.string.detail_product
    }
}
