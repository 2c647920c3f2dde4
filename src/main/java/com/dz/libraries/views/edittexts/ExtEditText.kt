/*
 * An AppCompat edit text. @JvmOverloads adds a context-only constructor in which the attributes
 * default to null.
 */
package com.dz.libraries.views.edittexts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ExtEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
