/*
 * Runs a form for creating a product, where the user picks a type, then up to three category
 * levels, and enters a name and size. The type list is fixed. Each later level is filled by a
 * presenter request that the previous pick starts, and the matching Success callback loads the
 * result into arrManager, arrProduct or arrN3. Picks must go in order, because each picker refuses
 * to open until the level above is set. Choosing a level clears every level below it, and save
 * sends the chosen keys as a map.
 */
package com.dz.ui.fragment.tabHome.createproduct

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import butterknife.BindView
import butterknife.OnClick
import com.dz.applications.AppContext
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.customizes.views.edittexts.EditTextApp
import com.dz.libraries.views.buttons.ExtButton
import com.dz.libraries.views.keypairs.ExtKeyPair
import com.dz.libraries.views.keypairs.ExtKeyPairDialogFragment
import com.dz.models.events.ReceiveEvent
import com.dz.models.responses.CategoryN1Response
import com.dz.models.responses.CategoryN2Response
import com.dz.models.responses.CategoryN3Response
import com.dz.ui.R

class CreateProductFragment : BaseMvpFragment<ICreateProductView, ICreateProductPresenter>(), ICreateProductView {

    override fun createPresenter(): ICreateProductPresenter = CreateProductPresenter(appComponent)

    @BindView(R.id.edtProductName) lateinit var edtProductName: EditTextApp
    @BindView(R.id.edtProductSize) lateinit var edtProductSize: EditTextApp
    @BindView(R.id.edtProductDuplicate) lateinit var edtProductDuplicate: EditTextApp
    @BindView(R.id.edtTypeProduct) lateinit var edtTypeProduct: EditTextApp
    @BindView(R.id.edtGroupProduct) lateinit var edtGroupProduct: EditTextApp
    @BindView(R.id.edtGroupManager) lateinit var edtGroupManager: EditTextApp
    @BindView(R.id.edtGroupN3) lateinit var edtGroupN3: EditTextApp
    @BindView(R.id.btnSave) lateinit var btnSave: ExtButton

    /**
     * Current pick at each level, where null means not chosen yet; isValid reads these, and the
     * pickers null out the lower ones.
     */
    var typeKeyPair: ExtKeyPair? = null
    var managerKeyPair: ExtKeyPair? = null
    var productKeyPair: ExtKeyPair? = null
    var n3KeyPair: ExtKeyPair? = null

    /**
     * Fixed type options whose keys feed getCategory; keys "HH" and "NL" also show and require the
     * N3 level.
     */
    val arrType = arrayListOf(
        ExtKeyPair("TS", "Tài sản cố định"),
        ExtKeyPair("CC", "Công cụ dụng cụ"),
        ExtKeyPair("HH", "Hàng hóa"),
        ExtKeyPair("NL", "Nguyên vật liệu")
    )

    /**
     * Refilled by the Success callbacks, so a picker opened before its response arrives shows the
     * previous or an empty list.
     */
    var arrManager = arrayListOf<ExtKeyPair>()
    var arrProduct = arrayListOf<ExtKeyPair>()
    var arrN3 = arrayListOf<ExtKeyPair>()

    override fun getResourceId(): Int = R.layout.create_product_fragment

    /**
     * Binding must run before initView, which touches the bound fields.
     */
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

    override fun getTitleId(): Int = R.string.add_product

    fun initView() {
        // Stays hidden until a type with key "HH" or "NL" is picked in chooseType.
        edtGroupN3.visibility = View.GONE
        edtProductDuplicate.content = "0"
    }

    fun initData() {

    }

    /**
     * Every check runs even after one fails, so each missing picker gets its own error at once,
     * not only the first.
     */
    fun isValid(): Boolean {
        var valid = !edtProductName.isEmpty(mActivity)
        if (edtProductSize.isEmpty(mActivity)) valid = false

        if (typeKeyPair == null) {
            edtTypeProduct.error = getString(R.string.error_field_must_not_be_empty)
            valid = false
        }

        if (managerKeyPair == null) {
            edtGroupManager.error = getString(R.string.error_field_must_not_be_empty)
            valid = false
        }

        if (productKeyPair == null) {
            edtGroupProduct.error = getString(R.string.error_field_must_not_be_empty)
            valid = false
        }

        // "HH" and "NL" types also require an N3 group
        when(typeKeyPair?.key) {
            "HH", "NL" -> {
                if (n3KeyPair == null) {
                    edtGroupN3.error = getString(R.string.error_field_must_not_be_empty)
                    valid = false
                }
            }
        }

        return valid
    }

    /**
     * On a false isValid the method returns early. Otherwise the type, manager and product pairs
     * are non-null, and so is the N3 pair for "HH"/"NL", which is what the !! uses below rely on.
     */
    @OnClick(R.id.btnSave) fun save() {
        if (!isValid()) return
        // categoryId is the manager pair's id as text, built from the N1 response's categoryId in
        // getCategorySuccess. For example, an id of 12 is sent as "12".
        val map = hashMapOf(
            "ounId" to AppContext.ounId,
            "assetType" to typeKeyPair!!.key,
            "locId" to AppContext.locId,
            "currentUnits" to edtProductSize.content,
            "maN1" to managerKeyPair!!.key,
            "maN2" to productKeyPair!!.key,
            "categoryId" to "${managerKeyPair!!.id}",
            "assetName" to edtProductName.content
        )
        // maN3 is only added for "HH"/"NL"; other types send the map without it.
        when(typeKeyPair!!.key) {
            "HH", "NL" -> {
                map["maN3"] = n3KeyPair!!.key
                presenter.createProduct(map)
            }
            else -> {
                presenter.createProduct(map)
            }
        }
    }

    @OnClick(R.id.edtTypeProduct) fun chooseType() {
        ExtKeyPairDialogFragment
            .newInstance()
            .setTitle(getString(R.string.type))
            .setColor(R.color.colorPrimary)
            .setCancel(getString(R.string.cancel))
            .setExtKeyValuePairs(arrType)
            .setOnSelectedConsumer {
                // Starts loading the manager list for the chosen key; the response replaces
                // arrManager through getCategorySuccess.
                presenter.getCategory(it.key)

                typeKeyPair = it
                edtTypeProduct.content = it.value
                edtGroupManager.content = ""
                edtGroupProduct.content = ""
                edtGroupN3.content = ""

                // Clears all lower picks so that a manager, product or N3 chosen under an earlier
                // type cannot be saved with the new one.
                n3KeyPair = null
                productKeyPair = null
                managerKeyPair = null

                when(it.key) {
                    "HH", "NL" -> edtGroupN3.visibility = View.VISIBLE
                    else -> edtGroupN3.visibility = View.GONE
                }
            }
            .show(supportFragmentManager, null)
    }

    @OnClick(R.id.edtGroupManager) fun chooseManager() {
        // Stops the picker with an error when no type is chosen, since arrManager depends on it.
        typeKeyPair ?: let {
            showMessageError(getString(R.string.error_empty_type))
            return
        }
        ExtKeyPairDialogFragment
            .newInstance()
            .setTitle(getString(R.string.group_manager))
            .setColor(R.color.colorPrimary)
            .setCancel(getString(R.string.cancel))
            .setExtKeyValuePairs(arrManager)
            .setOnSelectedConsumer {
                // Passes the pair's id, which holds the N1 categoryId, rather than its key.
                presenter.getCategoryN2(it.id)
                managerKeyPair = it
                edtGroupManager.content = it.value
                edtGroupProduct.content = ""
                edtGroupN3.content = ""

                n3KeyPair = null
                productKeyPair = null
            }
            .show(supportFragmentManager, null)
    }

    @OnClick(R.id.edtGroupProduct) fun chooseName() {
        // Stops the picker with an error when no manager is chosen, since arrProduct depends on
        // it.
        managerKeyPair ?: let {
            showMessageError(getString(R.string.error_empty_manager))
            return
        }
        ExtKeyPairDialogFragment
            .newInstance()
            .setTitle(getString(R.string.group_product))
            .setColor(R.color.colorPrimary)
            .setCancel(getString(R.string.cancel))
            .setExtKeyValuePairs(arrProduct)
            .setOnSelectedConsumer {
                // The N3 request needs both the chosen manager's id and this product's key.
                presenter.getCategoryN3(managerKeyPair!!.id, it.key)

                productKeyPair = it
                edtGroupProduct.content = it.value
                edtGroupN3.content = ""

                n3KeyPair = null
            }
            .show(supportFragmentManager, null)
    }

    @OnClick(R.id.edtGroupN3) fun chooseN3() {
        // Stops the picker with an error when no product is chosen, since arrN3 depends on it.
        productKeyPair ?: let {
            showMessageError(getString(R.string.error_empty_product))
            return
        }
        ExtKeyPairDialogFragment
            .newInstance()
            .setTitle(getString(R.string.group_product))
            .setColor(R.color.colorPrimary)
            .setCancel(getString(R.string.cancel))
            .setExtKeyValuePairs(arrN3)
            .setOnSelectedConsumer {
                edtGroupN3.content = it.value
                n3KeyPair = it
            }
            .show(supportFragmentManager, null)
    }

    override fun getCategorySuccess(t: ArrayList<CategoryN1Response>) {
        arrManager.clear()
        t.forEach {
            // The fourth argument stores categoryId as the pair's id, which chooseManager and save
            // read back later.
            arrManager.add(ExtKeyPair(it.maN1, it.description, false, it.categoryId))
        }
    }

    override fun getCategoryN2Success(t: ArrayList<CategoryN2Response>) {
        arrProduct.clear()
        t.forEach {
            // N2 and N3 pairs get no id; only their key is used later.
            arrProduct.add(ExtKeyPair(it.maN2, it.description))
        }
    }

    override fun getCategoryN3Success(t: ArrayList<CategoryN3Response>) {
        arrN3.clear()
        t.forEach {
            arrN3.add(ExtKeyPair(it.maN3, it.description))
        }
    }

    override fun createSuccess() {
        showMessageSuccess(getString(R.string.create_product_success)) {
            // The event goes out on rxBus before the activity closes, inside the callback passed
            // to showMessageSuccess.
            rxBus.send(ReceiveEvent())
            mActivity.finish()
        }
    }

    override fun createError() {
        // Every create failure shows the same permission message, whatever the cause.
        showMessageError(getString(R.string.permission_deny))
    }
}
