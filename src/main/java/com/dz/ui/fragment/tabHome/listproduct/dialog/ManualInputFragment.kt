/*
 * Shows a dialog where the user types a code; pressing confirm closes it and hands the typed text
 * to itemConsumer, which the opening screen supplies. The presenter adds no behaviour of its own.
 */
package com.dz.ui.fragment.tabHome.listproduct.dialog

import android.os.Bundle
import android.view.View
import butterknife.BindView
import butterknife.OnClick
import com.dz.commons.fragments.BaseMvpDialogFragment
import com.dz.customizes.views.edittexts.EditTextApp
import com.dz.libraries.views.buttons.ExtButton
import com.dz.ui.R

/**
 * A dialog that the system re-creates starts with a consumer that does nothing; the screen that
 * shows it sets its own again.
 */
class ManualInputFragment(var itemConsumer: (itemId: String) -> (Unit) = {}) :
    BaseMvpDialogFragment<IManualInputView, IManualInputPresenter>(),
    IManualInputView {

    // Set by bindButterKnife in onViewCreated; reading it earlier throws because the field is
    // lateinit.
    @BindView(R.id.etCode)
    lateinit var etCode: EditTextApp
    @BindView(R.id.btnConfirm)
    lateinit var btnConfirm: ExtButton

    override fun getResourceId(): Int = R.layout.manual_input_fragment

    override fun createPresenter(): IManualInputPresenter = ManualInputPresenter(getAppComponent())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButterKnife(view)
    }

    @OnClick(R.id.btnConfirm)
    fun onClickConfirm(){
        // Dismisses first, then passes the text as entered, with no trimming or emptiness check.
        dismiss()
        itemConsumer(etCode.content)
    }
}
