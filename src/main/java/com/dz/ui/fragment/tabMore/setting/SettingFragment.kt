/*
 * Lets the user see and change the app language. initView reads the stored language key and shows
 * its display name in the field. Tapping the field opens a picker filled from
 * AppContext.languageArr. A choice saves the key, applies it to the activity and relaunches
 * MainActivity. The toolbar gets a back arrow.
 */
package com.dz.ui.fragment.tabMore.setting

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.ActionBar

import butterknife.BindView
import butterknife.OnClick

import com.dz.applications.AppContext
import com.dz.commons.fragments.BaseMvpFragment
import com.dz.customizes.views.edittexts.EditTextApp
import com.dz.libraries.preferences.AppPreferences
import com.dz.libraries.utilities.ActivityUtility
import com.dz.libraries.utilities.LanguageUtility
import com.dz.libraries.views.keypairs.ExtKeyPairDialogFragment
import com.dz.ui.R
import com.dz.ui.activities.main.MainActivity
import com.dz.utilities.Constant

class SettingFragment : BaseMvpFragment<ISettingView, ISettingPresenter>(), ISettingView {
    @BindView(R.id.edtLanguage)
    lateinit var edtLanguage: EditTextApp

    override fun getTitleId(): Int {
        return R.string.setting
    }

    override fun getResourceId(): Int {
        return R.layout.setting_fragment
    }

    override fun createPresenter(): ISettingPresenter {
        return SettingPresenter(getAppComponent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButterKnife(view)
        initView()
    }

    fun initView() {
        // Reads the saved language key, and gets an empty string when none is stored.
        val currentLanguage = AppPreferences.getValue(Constant.DEFAULT_LANGUAGE, String::class, "")

        // Only LANGUAGE_ENGLISH maps to the English label; every other value is labelled
        // Vietnamese.
        val resultLanguage = when (currentLanguage) {
            Constant.LANGUAGE_ENGLISH -> getString(R.string.english)
            else -> getString(R.string.vietnamese)
        }

        edtLanguage.setContent(resultLanguage)
    }

    @OnClick(R.id.edtLanguage)
    fun setLanguage() {
        // The picker's title, accent colour and cancel text come from resources, and the key of
        // the chosen pair is what gets stored.
        ExtKeyPairDialogFragment.newInstance()
            .setTitle(getString(R.string.select_language))
            .setColor(R.color.colorPrimary)
            .setCancel(getString(R.string.cancel))
            .setExtKeyValuePairs(AppContext.languageArr)
            .setOnSelectedConsumer { languageSelected ->
                AppPreferences.setValue(Constant.DEFAULT_LANGUAGE, languageSelected.key)
                // The key is saved before it is applied, so the preference already holds the new
                // language when MainActivity starts.
                LanguageUtility.configLanguage(getMActivity(), languageSelected.key)
                // Starting a new MainActivity and finishing the current one means the next screen
                // is created after the language has been applied.
                ActivityUtility.startActivity(getMActivity(), MainActivity::class.java)
                getMActivity().finish()
            }
            .show(getSupportFragmentManager(), null)
    }

    override fun initToolbar(supportActionBar: ActionBar) {
        super.initToolbar(supportActionBar)
        // Turns on the up arrow and replaces its default icon with ic_back.
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back)
    }
}
