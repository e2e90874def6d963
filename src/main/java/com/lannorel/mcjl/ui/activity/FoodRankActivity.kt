/*
 * Shows the food ranking of PetFoodRankRepository: the red list (foods a pet may eat) and the black
 * list (foods it must not eat), each as a card of rows inflated from item_food_rank_row with the
 * food's picture, name and description. Rows are filled once in initView; theme passes recolour
 * the page, the title and the two cards.
 */
package com.lannorel.mcjl.ui.activity

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetFoodRankRepository
import com.lannorel.mcjl.databinding.ActivityFoodRankBinding
import com.lannorel.mcjl.model.PetFoodRank
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 红黑榜：红榜可以吃，黑榜禁止吃。
 */
class FoodRankActivity : BaseActivity<ActivityFoodRankBinding>() {

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        fillCard(binding.layoutRedCard, PetFoodRankRepository.listRed())
        fillCard(binding.layoutBlackCard, PetFoodRankRepository.listBlack())
        applyThemeColors()
    }

    override fun initData() = Unit

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun fillCard(card: LinearLayout, list: List<PetFoodRank>) {
        card.removeAllViews()
        val inflater = LayoutInflater.from(this)
        list.forEach { food ->
            val row = inflater.inflate(R.layout.item_food_rank_row, card, false)
            row.findViewById<ImageView>(R.id.iv_photo).apply {
                setImageResource(food.imageRes)
                // Clips the picture to the rounded background shape.
                clipToOutline = true
            }
            row.findViewById<TextView>(R.id.tv_name).text = food.name
            row.findViewById<TextView>(R.id.tv_description).text = food.description
            card.addView(row)
        }
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.foodRankRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvRedSectionTitle.setTextColor(palette.textPrimary)
        binding.tvBlackSectionTitle.setTextColor(palette.textPrimary)
        ThemeApplier.applyRecordCard(binding.layoutRedCard, palette, 20f)
        ThemeApplier.applyRecordCard(binding.layoutBlackCard, palette, 20f)
    }
}
