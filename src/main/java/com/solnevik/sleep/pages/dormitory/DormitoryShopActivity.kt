/*
 * Shows a dormitory shop screen: on start it fetches the shop data once, shows the coin balance
 * and lists each category as a header row followed by that category's item rows. Tapping an item
 * that is not marked locked opens a purchase dialog. A successful purchase posts a bus event,
 * fetches the shop data again only to update the coin count, and logs an analytics event picked by
 * the category's type. Item pictures load through Glide, as a GIF or a bitmap depending on the
 * URL's ending.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DormitoryShopBuyEvent
import com.solnevik.sleep.beans.resp.ShopDataResult
import com.solnevik.sleep.databinding.ActivityDormitoryShopBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.orDefault
import com.solnevik.sleep.ktx.showNowAllowingStateLoss
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BuyPropDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.click
import me.simple.ktx.eventbus.postEvent

class DormitoryShopActivity : ViewBindingActivity<ActivityDormitoryShopBinding>() {

    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViewBinding(): ActivityDormitoryShopBinding {
        return ActivityDormitoryShopBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.ivBack.click { finish() }
    }

    override fun initListener() {
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        // The request runs on the IO dispatcher, while the result is handled back in the launching
        // scope where the views are touched.
        launchWithLoading {
            val dormitoryApiResult = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getShopData()
            }
            if (dormitoryApiResult.isFailure()) {
                showTopToast(dormitoryApiResult.msg)
                return@launchWithLoading
            }
            // A result that is not a failure is expected to carry data here, since the `!!` throws
            // if it is null.
            bindViews(dormitoryApiResult.data!!)
        }
    }

    private fun bindViews(data: ShopDataResult) {
        binding.tvCoinNum.text = data.dormCoin.orDefault(0L).toString()

        // Rows are registered in display order: a top spacer, then for each category one indicator
        // row and its items, then a bottom spacer, and `build()` comes last.
        binding.recyclerView.apply {
            clearItems()
            register(R.layout.layout_top_space)
            data.detailsData.orEmpty().forEach { dataBean ->
                register(R.layout.item_dormitory_shop_indicator)
                    .onBind { holder ->
                        holder.setText(R.id.tvItem, dataBean.typeName.orDefault())
                    }
                // The category type is read once per category and captured by every item click in
                // it, so the tracking label follows the category and not the item.
                val type = dataBean.type.orDefault(0L)
                dataBean.typeData.orEmpty().forEach { typeData ->
                    register(R.layout.item_dormitory_shop)
                        .weightRatio(3, 1)
                        .onBind { holder ->
                            val ivItem = holder.getView<ImageView>(R.id.ivItem)!!
                            loadItemImage(ivItem, typeData.picture)
                            holder.setText(R.id.tvName, "·${typeData.name}·")
                            val ivType = holder.getView<ImageView>(R.id.ivType)!!
                            val tvType = holder.getView<TextView>(R.id.tvType)!!
                            // Only an explicit false shows the lock, so a null unlock flag leaves
                            // the lock hidden.
                            holder.getView<View>(R.id.ivLock)!!.isVisible = typeData.isUnlock == false
                            // Only an explicit true shows the coin price. With a null flag the row
                            // shows the level requirement with no lock, yet the click is still
                            // allowed.
                            if (typeData.isUnlock == true) {
                                ivType.setImageResource(R.drawable.ic_dormitory_shop_pay_type_coin)
                                tvType.text = typeData.price.orDefault(0).toString()
                            } else {
                                ivType.setImageResource(R.drawable.ic_dormitory_shop_pay_type_level)
                                tvType.text = "LV${typeData.unlockLevel}"
                            }
                        }.onItemClick {
                            onItemClick(typeData, type)
                        }
                }
            }
            register(R.layout.layout_bottom_space)
            build()
        }
    }

    private fun onItemClick(
        typeDatum: ShopDataResult.DetailsData.TypeData,
        type: Long
    ) {
        // Only an explicit false blocks the dialog, so an item whose unlock flag is null still
        // opens it.
        if (typeDatum.isUnlock == false) return
        val dialog = BuyPropDialog.newInstance(typeDatum)
        dialog.showNowAllowingStateLoss(supportFragmentManager)
        dialog.onBuySuccess = {
            DormitoryShopBuyEvent().postEvent()
            refreshCoinNum()
            when (type) {
                401L -> TrackHelper.onEvent("B.shopbuy", "道具购买")
                501L -> TrackHelper.onEvent("B.shopbuy", "头像框购买")
                601L -> TrackHelper.onEvent("B.shopbuy", "聊天框购买")
            }
        }
    }

    private fun refreshCoinNum() {
        // This repeats the request from `getData` but updates only the coin text. The list is not
        // rebuilt, so item lock and price states stay as first loaded.
        launchWithLoading(false) {
            val dormitoryApiResult = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getShopData()
            }
            if (dormitoryApiResult.isFailure()) {
                showTopToast(dormitoryApiResult.msg)
                return@launchWithLoading
            }
            binding.tvCoinNum.text = dormitoryApiResult.data!!.dormCoin.orDefault(0L).toString()
        }
    }

    private fun loadItemImage(ivItem: ImageView, picture: String?) {
        // With no picture any pending load is cancelled and the view is cleared.
        if (picture.isNullOrEmpty()) {
            Glide.with(this).clear(ivItem)
            ivItem.setImageDrawable(null)
            return
        }
        val requestBuilder = Glide.with(this)
            .run {
                // The check is case-sensitive, so a URL ending in ".GIF" loads as a still bitmap.
                if (picture.endsWith(".gif")) {
                    this.asGif()
                } else {
                    this.asBitmap()
                }
            }
        requestBuilder
            .load(picture)
            .into(ivItem)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DormitoryShopActivity::class.java))
        }
    }

}
