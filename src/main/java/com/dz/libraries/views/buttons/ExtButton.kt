/*
 * A button that only passes its context and XML attributes on to AppCompatButton.
 */
package com.dz.libraries.views.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ExtButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
