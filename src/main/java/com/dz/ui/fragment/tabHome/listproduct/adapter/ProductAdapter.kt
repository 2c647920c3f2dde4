/*
 * RecyclerView adapter that shows product entries using the item_product layout. It reports a
 * tapped entry to the caller through itemConsumer, and its ViewHolder's view fields are filled in
 * by the matching ButterKnife binding class.
 */
package com.dz.ui.fragment.tabHome.listproduct.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewAdapter
import com.dz.libraries.views.recyclerviews.ExtRecyclerViewHolder
import com.dz.libraries.views.textviews.ExtTextView
import com.dz.models.responses.ProductResponse
import com.dz.ui.R

class ProductAdapter(context: Context, items: ArrayList<ProductResponse>?, var itemConsumer: (ProductResponse) -> Unit) : ExtRecyclerViewAdapter<ProductResponse, ProductAdapter.ViewHolder>(context, items) {

    override fun onCreateHolder(view: View, viewType: Int): ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, entity: ProductResponse?, position: Int) {
        // A null entity leaves the holder's views exactly as they were, so whatever they showed
        // from an earlier bind stays on screen.
        entity?.let { data->
            holder.tvNameProduct.setText(String.format(context.getString(R.string.product_name), data.assetName))
            holder.tvCodeProduct.setText(String.format(context.getString(R.string.product_code), data.assetNumber))
            // Shows current over total units, for example currentUnits 3 and unit 10 give "Số
            // lượng: 3/10".
            holder.tvUnit.setText("Số lượng: ${data.currentUnits}/${data.unit}")
            // GONE rather than INVISIBLE, so the badge takes up no space when the product is not
            // newly created.
            holder.ivNew.visibility = if (data.newCreated) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled row reports the product it
            // currently shows rather than an earlier one.
            holder.itemView.setOnClickListener{
                itemConsumer(data)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_product
    }

    class ViewHolder(view: View) : ExtRecyclerViewHolder(view) {
        @BindView(R.id.tvNameProduct)
        lateinit var tvNameProduct: ExtTextView

        @BindView(R.id.tvCodeProduct)
        lateinit var tvCodeProduct: ExtTextView

        @BindView(R.id.tvUnit)
        lateinit var tvUnit: ExtTextView

        @BindView(R.id.ivNew)
        lateinit var ivNew: AppCompatImageView
    }
}
