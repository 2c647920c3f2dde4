/*
 * Text view that, in each of its three constructors, reads a font asset path from its styled
 * attributes, loads it through TypefaceUtility as the typeface and turns on subpixel text
 * rendering.
 */
package com.dz.libraries.views.textviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dz.libraries.R
import com.dz.libraries.utilities.StringUtility
import com.dz.libraries.utilities.TypefaceUtility

class ExtTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtTextView)
        var fontPath: String? = typedArray.getString(R.styleable.ExtTextView_textViewFontAssetName)
        // getString yields null when the attribute is unset, so the !! below relies on this block
        // substituting the default path.
        StringUtility.with(fontPath).doIfEmpty {
            fontPath = "fonts/sf_pro_display_regular.ttf"
        }
        this.typeface = TypefaceUtility.with(context).get(fontPath!!)
        // OR keeps every flag already set.
        this.paintFlags = this.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
        // Recycled only after the last read from typedArray.
        typedArray.recycle()
    }
}
