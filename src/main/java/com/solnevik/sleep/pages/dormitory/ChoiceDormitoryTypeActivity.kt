/*
 * Lets the user pick one of two dormitory kinds, each drawn as a card in a BuildingRecyclerView,
 * and hands the pick to CreateDormitoryActivity. The only selection state is choiceType: a card
 * click writes it and calls notifyDataSetChanged, and each card's onBind then reads it back to
 * draw its checked or plain look. Each card's onBind also rebuilds its own nested list of four
 * feature lines. The confirm button reads choiceType when pressed, so the default normal choice is
 * sent if no card is touched.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.databinding.ActivityChoiceDormitoryTypeBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.widgets.drawables.CatPawDrawable
import me.simple.building.BuildingRecyclerView
import me.simple.ktx.singleClick
import me.simple.ktx.visible

class ChoiceDormitoryTypeActivity : ViewBindingActivity<ActivityChoiceDormitoryTypeBinding>() {

    companion object {
        /**
         * Within this file these values are only compared with choiceType, and one of them is
         * passed on as the type argument of CreateDormitoryActivity.start.
         */
        const val TYPE_LOVERS = 1
        const val TYPE_NORMAL = 2

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChoiceDormitoryTypeActivity::class.java))
        }
    }

    /**
     * Starts as TYPE_NORMAL, so on first bind the normal card is drawn checked and the lovers card
     * plain.
     */
    private var choiceType: Int = TYPE_NORMAL

    override fun initViewBinding(): ActivityChoiceDormitoryTypeBinding {
        return ActivityChoiceDormitoryTypeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.root.background = CatPawDrawable().apply { backgroundColor = Color.parseColor("#FFC7CCF8") }
        binding.titleBar.setBack(requireActivity())
        binding.titleBar.setBarTitle("选择寝室类型")
        binding.brv.run {

            register(R.layout.item_choice_dormitory_type)
                .onBind { holder ->
                    holder.setText(R.id.tvTypeName, "情侣寝室")
                    holder.setImage(R.id.ivType, R.drawable.ic_cover_dormitory_type_lover)
                    // The !! makes binding throw if the item layout lacks any of these ids, while
                    // ivVip below is reached through ?. and may be missing.
                    val contentLayout = holder.getView<View>(R.id.contentLayout)!!
                    val tvDesc = holder.getView<TextView>(R.id.tvDesc)!!
                    val brv = holder.getView<BuildingRecyclerView>(R.id.brv)!!
                    holder.getView<View>(R.id.ivVip)?.visible()
                    val ivChecked = holder.getView<View>(R.id.ivChecked)!!
                    tvDesc.text = Spanny()
                        .append("情侣专属私人寝室,", ForegroundColorSpan(Color.parseColor("#FF634F44")))
                        .append("定制场景/独享两人世界。", ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                    // The selected look comes from choiceType alone. With choiceType = TYPE_LOVERS
                    // this card gets the checked background and a visible ivChecked, and the
                    // normal card's matching check gets the plain background and GONE.
                    contentLayout.setBackgroundResource(
                        if (choiceType == TYPE_LOVERS) {
                            R.drawable.bg_item_choice_dormitory_type_checked
                        } else {
                            R.drawable.bg_item_choice_dormitory_type
                        }
                    )
                    ivChecked.visibility = if (choiceType == TYPE_LOVERS) View.VISIBLE else View.GONE

                    // This onBind runs again on every rebind, including after each card click.
                    // Clearing first means each bind starts the nested list from empty before the
                    // same four rows are registered and built again.
                    brv.clearItems()
                    brv.run {
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "私人独寝，专属的寝室场景")
                            }
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "两人人独享空间，专享双人大床")
                            }
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "寝室专属装扮奖励更容易解锁")
                            }
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "睡眠提醒,一键提醒TA睡觉")
                            }
                        buildLinear()
                    }
                }.onItemClick {
                    // The field is set before the refresh, because the refresh rebinds both cards
                    // and each one decides its look from choiceType.
                    choiceType = TYPE_LOVERS
                    binding.brv.notifyDataSetChanged()
                }

            register(R.layout.item_choice_dormitory_type)
                .onBind { holder ->
                    holder.setText(R.id.tvTypeName, "普通寝室")
                    holder.setImage(R.id.ivType, R.drawable.ic_cover_dormitory_type_normal)
                    val contentLayout = holder.getView<View>(R.id.contentLayout)!!
                    val tvDesc = holder.getView<TextView>(R.id.tvDesc)!!
                    val brv = holder.getView<BuildingRecyclerView>(R.id.brv)!!
                    val ivChecked = holder.getView<View>(R.id.ivChecked)!!
                    contentLayout.setBackgroundResource(
                        if (choiceType == TYPE_NORMAL) {
                            R.drawable.bg_item_choice_dormitory_type_checked
                        } else {
                            R.drawable.bg_item_choice_dormitory_type
                        }
                    )
                    // Uses the same rule as the lovers card with TYPE_NORMAL, so exactly one of
                    // the two cards shows ivChecked at any time.
                    ivChecked.visibility = if (choiceType == TYPE_NORMAL) View.VISIBLE else View.GONE
                    tvDesc.text = Spanny()
                        .append("普通多人寝室,可以", ForegroundColorSpan(Color.parseColor("#FF634F44")))
                        .append("邀请其他用户", ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))
                        .append("加入", ForegroundColorSpan(Color.parseColor("#FF634F44")))
                        .append("一起自律。", ForegroundColorSpan(Color.parseColor("#FFF6A4A4")))

                    // Cleared for the same reason as the lovers card's nested list, since this
                    // card is also rebound after every click.
                    brv.clearItems()
                    brv.run {
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "公开的多人寝室")
                            }
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "可选择4～32人不同人数")
                            }
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "与其他室友聊天")
                            }
                        register(R.layout.item_choice_dormitory_type_text)
                            .onBind { holder ->
                                holder.setText(R.id.tvItem, "获得寝室专属的装扮奖励与顾客")
                            }
                        buildLinear()
                    }
                }
                .onItemClick {
                    // Mirrors the lovers card's click handler. Selecting this card switches the
                    // check mark away from the lovers card on the next bind.
                    choiceType = TYPE_NORMAL
                    binding.brv.notifyDataSetChanged()
                }
            // Called once, after both cards are registered, to build the outer list.
            buildLinear()

        }

    }

    override fun initListener() {
        // The selection is read at press time rather than captured earlier, so the latest card
        // click is what gets passed on.
        binding.btnOk.singleClick {
            CreateDormitoryActivity.start(requireActivity(), null, choiceType)
            // The tracking event fires only for the lovers choice, and only after the next screen
            // has been started. This screen is not finished here.
            if (choiceType == TYPE_LOVERS) {
                TrackHelper.onEvent("LB.LoverBedroom.Choice")
            }
        }
    }

    override fun initData() {
    }

}
