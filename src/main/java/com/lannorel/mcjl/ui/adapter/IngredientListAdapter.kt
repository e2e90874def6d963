/*
 * Shows the ingredient encyclopedia as one RecyclerView that mixes section headers and ingredient
 * cards. submitRows replaces the whole backing list and redraws. getItemViewType maps each row's
 * sealed subtype to one of two view-type codes, and onCreateViewHolder picks the matching binding
 * from that code. onBindViewHolder casts the holder back by the same row subtype, so these two
 * when-branches must stay in step or the cast fails.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.PetIngredientRepository
import com.lannorel.mcjl.databinding.ItemIngredientBinding
import com.lannorel.mcjl.databinding.ItemIngredientSectionBinding
import com.lannorel.mcjl.model.PetIngredient
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

/** 成分百科：分组标题 + 卡片成分行。 */
class IngredientListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes; onCreateViewHolder treats any code other than VIEW_SECTION as an ingredient
     * row.
     */
    companion object {
        private const val VIEW_SECTION = 0
        private const val VIEW_INGREDIENT = 1
    }

    /**
     * The adapter's own copy of the submitted rows; the caller's list is copied in, so later
     * changes to it have no effect until submitRows is called again.
     */
    private val rows = ArrayList<PetIngredientRepository.IngredientRow>()

    fun submitRows(list: List<PetIngredientRepository.IngredientRow>) {
        rows.clear()
        rows.addAll(list)
        // Full refresh with no diffing, so every visible row is rebound on each submit.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is PetIngredientRepository.IngredientRow.Section -> VIEW_SECTION
        is PetIngredientRepository.IngredientRow.Ingredient -> VIEW_INGREDIENT
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_SECTION) {
            SectionHolder(ItemIngredientSectionBinding.inflate(inflater, parent, false))
        } else {
            IngredientHolder(ItemIngredientBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is PetIngredientRepository.IngredientRow.Section ->
                (holder as SectionHolder).bind(row)
            is PetIngredientRepository.IngredientRow.Ingredient ->
                (holder as IngredientHolder).bind(row.item)
        }
    }

    private class SectionHolder(private val binding: ItemIngredientSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: PetIngredientRepository.IngredientRow.Section) {
            val dp = binding.root.resources.displayMetrics.density

            binding.tvSectionTitle.text = row.title
            binding.tvSectionTitle.setTextColor(Color.parseColor("#333333"))

            // The first section sits flush at the top, and later ones get 32dp above them to
            // separate groups. For example, at density 2.75 that is 32 * 2.75 = 88px. Bottom
            // padding is always 16dp, and the layout's left and right padding are kept.
            val topPad = if (row.isFirst) 0 else (32 * dp).toInt()
            binding.root.setPadding(
                binding.root.paddingLeft,
                topPad,
                binding.root.paddingRight,
                (16 * dp).toInt(),
            )
        }
    }

    private class IngredientHolder(private val binding: ItemIngredientBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PetIngredient) {
            val ctx = binding.root.context
            val palette = ThemeManager.getCurrentPalette(ctx)
            val dp = binding.root.resources.displayMetrics.density

            binding.tvName.text = item.name
            binding.tvDescription.text = item.description
            binding.tvEmoji.text = item.emoji

            binding.tvName.setTextColor(Color.parseColor("#1F2937"))
            binding.tvDescription.setTextColor(Color.parseColor("#999999"))

            // A new oval is filled from the ingredient's color string on each bind;
            // Color.parseColor throws IllegalArgumentException if iconBgColor is not a valid color
            // string.
            binding.tvEmoji.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(item.iconBgColor))
            }

            ThemeApplier.applyRecordCard(binding.root, palette, 24f)
        }
    }
}
