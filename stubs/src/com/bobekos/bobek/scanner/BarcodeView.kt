package com.bobekos.bobek.scanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Stand-in for the camera barcode scanner view (not served by the registry; the camera is a
 * device). Codes reach it through onDecoded, which takes the camera's place, and go to whoever
 * subscribes to observable at that moment.
 */
class BarcodeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val barcodes = PublishSubject.create<Barcode>()

    val observable: Observable<Barcode> = barcodes.hide()

    fun onDecoded(rawValue: String) {
        barcodes.onNext(Barcode(rawValue))
    }
}

class Barcode(val rawValue: String)
