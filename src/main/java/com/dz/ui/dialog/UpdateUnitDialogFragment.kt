/*
 * Shows a dialog where the user enters a new unit count for one product, optionally with a quality
 * count and note, and submits it. The product and action are read back from the arguments in
 * onCreate. Views are bound in onViewCreated before initView fills them, so initView must run
 * after binding. Toggling the quality checkbox updates isQuality, and showView then shows or hides
 * the quality fields. Confirm validates the input and hands the values to the presenter; on
 * success the dialog sends ReceiveEvent and dismisses, and each teardown of its view sends
 * ResumeCamera.
 */
package com.dz.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf

import butterknife.BindView
import butterknife.OnClick

import com.dz.commons.fragments.BaseMvpDialogFragment
import com.dz.customizes.views.edittexts.EditTextApp
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.models.events.ReceiveEvent
import com.dz.models.events.ResumeCamera
import com.dz.models.responses.ProductResponse
import com.dz.ui.R

/**
 * The action value is never shown in the dialog and goes straight to the presenter. Both values
 * are kept in the arguments, so a dialog that the system re-creates reads them back in onCreate.
 */
class UpdateUnitDialogFragment(var productResponse: ProductResponse? = null, var action: String = "") :
    BaseMvpDialogFragment<IUpdateUnitDialogView, IUpdateUnitDialogPresenter>(),
    IUpdateUnitDialogView {
    init {
        arguments = bundleOf("productResponse" to productResponse, "action" to action)
    }

    @BindView(R.id.etNewUnit)
    lateinit var etNewUnit: EditTextApp

    @BindView(R.id.tvAssetNumber)
    lateinit var tvAssetNumber: ExtTextView

    @BindView(R.id.tvAssetName)
    lateinit var tvAssetName: ExtTextView

    @BindView(R.id.tvCurrentUnit)
    lateinit var tvCurrentUnit: ExtTextView

    @BindView(R.id.cbQuality)
    lateinit var cbQuality: CheckBox

    @BindView(R.id.etQualityUnit)
    lateinit var etQualityUnit: EditTextApp

    @BindView(R.id.etQualityNote)
    lateinit var etQualityNote: EditTextApp

    /**
     * Mirrors the quality checkbox and starts false, so the quality fields stay hidden and
     * unvalidated until it is checked.
     */
    var isQuality = false

    override fun getResourceId(): Int {
        return R.layout.update_unit_dialog_fragment
    }

    override fun createPresenter(): IUpdateUnitDialogPresenter {
        return UpdateUnitDialogPresenter(appComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back what the init block stored, so a re-created fragment gets the same product
        // and action; a missing action becomes an empty string.
        productResponse = requireArguments().getSerializable("productResponse") as ProductResponse?
        action = requireArguments().getString("action", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButterKnife(view)

        initView()
    }

    fun initView() {
        tvAssetNumber.text = "Mã: " + productResponse?.assetNumber
        tvAssetName.text = "Tên: " + productResponse?.assetName
        tvCurrentUnit.text =
            "Số lượng hiện tại: " + productResponse?.currentUnits + '/' + productResponse?.unit
        // Leave the field empty when the current count is zero
        etNewUnit.setContent(if (productResponse?.currentUnits.toString() == "0") "" else productResponse?.currentUnits.toString())
        etNewUnit.requestFocusEdit()
        cbQuality.text = productResponse?.quality
        cbQuality.setOnCheckedChangeListener { _, isChecked ->
            isQuality = isChecked
            showView()
        }

        // Applies the first visibility state, because the listener only runs when the checkbox
        // changes later.
        showView()
    }

    fun showView() {
        if (isQuality) {
            etQualityUnit.visibility = View.VISIBLE
            etQualityNote.visibility = View.VISIBLE
        } else {
            etQualityUnit.visibility = View.GONE
            etQualityNote.visibility = View.GONE
        }
    }

    fun isValid(): Boolean {
        // Both checks run even after the first one fails, so every required empty field is checked
        // on each confirm.
        var valid = true
        if (etNewUnit.isEmpty(mActivity)) valid = false
        if (isQuality) {
            if (etQualityUnit.isEmpty(mActivity)) valid = false
        }

        return valid
    }

    override fun updateSuccess() {
        rxBus.send(ReceiveEvent())
        // Dismissing tears down the view, so onDestroyView also sends ResumeCamera after this
        // ReceiveEvent.
        dismiss()
    }

    @OnClick(R.id.btnConfirm)
    fun updateUnit() {
        if (!isValid()) return
        // The quality count and note are read and sent even when the checkbox is off, together
        // with isQuality.
        presenter.updateUnit(
            productResponse?.assetNumber,
            etNewUnit.getContent(),
            action,
            isQuality,
            etQualityUnit.getContent(),
            etQualityNote.getContent()
        )
    }

    @OnClick(R.id.btnCancel)
    fun cancel() {
        dismiss()
    }

    /**
     * Runs after cancel, after dismissal on success and on any other view teardown, so
     * ResumeCamera is sent in each of these cases.
     */
    override fun onDestroyView() {
        rxBus.send(ResumeCamera())
        super.onDestroyView()
    }
}
