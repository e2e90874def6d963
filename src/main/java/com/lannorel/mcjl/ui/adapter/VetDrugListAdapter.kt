/*
 * Shows a flat RecyclerView list of section headers and drug cards, built from the repository's
 * VetDrugRow rows. submitRows replaces the whole list. getItemViewType maps each row subtype to
 * one of two view types, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the holder back by the same row subtype. The two holder classes style their rows in code
 * with fixed colors and sizes scaled by screen density, and the drug card also reads the current
 * theme palette.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.PetVetDrugRepository
import com.lannorel.mcjl.databinding.ItemVetDrugBinding
import com.lannorel.mcjl.databinding.ItemVetDrugSectionBinding
import com.lannorel.mcjl.model.PetVetDrug
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

class VetDrugListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_SECTION = 0
        private const val VIEW_DRUG = 1
    }

    /**
     * The adapter owns this list, and the caller's rows are copied in, so later changes to the
     * passed list are not shown until submitRows is called again.
     */
    private val rows = mutableListOf<PetVetDrugRepository.VetDrugRow>()

    fun submitRows(list: List<PetVetDrugRepository.VetDrugRow>) {
        rows.clear()
        rows.addAll(list)
        // There is no diffing, so every visible row is rebound on each submit.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a new VetDrugRow subtype stops compilation here
        // and in onBindViewHolder until it is mapped.
        return when (rows[position]) {
            is PetVetDrugRepository.VetDrugRow.Section -> VIEW_SECTION
            is PetVetDrugRepository.VetDrugRow.Drug -> VIEW_DRUG
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_SECTION gets a DrugHolder, so the casts in
        // onBindViewHolder depend on this branch and getItemViewType agreeing.
        return if (viewType == VIEW_SECTION) {
            SectionHolder(ItemVetDrugSectionBinding.inflate(inflater, parent, false))
        } else {
            DrugHolder(ItemVetDrugBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because RecyclerView hands back a holder created for the view type that
        // getItemViewType reported for this position.
        when (val row = rows[position]) {
            is PetVetDrugRepository.VetDrugRow.Section -> (holder as SectionHolder).bind(row)
            is PetVetDrugRepository.VetDrugRow.Drug -> (holder as DrugHolder).bind(row.item)
        }
    }

    private class DrugHolder(private val binding: ItemVetDrugBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PetVetDrug) {
            // The palette is read on every bind, so a recycled card picks up the theme that is
            // current at bind time.
            val palette = ThemeManager.getCurrentPalette(binding.root.context)
            val density = binding.root.context.resources.displayMetrics.density
            binding.tvName.text = item.name
            binding.tvDescription.text = item.description
            binding.tvTag.text = item.tagLabel

            binding.tvTag.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The radius is in dp and is multiplied by density to get pixels, for example 999
                // × 3 = 2997 px on a density-3 screen.
                cornerRadius = 999f * density
                setColor(Color.parseColor("#DBEAFE"))
            }
            binding.tvTag.setTextColor(Color.parseColor("#3B82F6"))

            // Theme card styling is applied to the root after the tag has been styled.
            ThemeApplier.applyRecordCard(binding.root, palette, 20f)
        }
    }

    private class SectionHolder(private val binding: ItemVetDrugSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: PetVetDrugRepository.VetDrugRow.Section) {
            val density = binding.root.resources.displayMetrics.density
            binding.tvSectionEmoji.text = row.emoji
            binding.tvSectionTitle.text = row.title
            binding.tvSectionTitle.setTextColor(Color.parseColor("#1F2937"))

            // The first section has no top padding, and later sections get 24 dp above them. At
            // density 2.75 that gives a top of 66 px and a bottom of 33 px, with toInt truncating
            // any fraction.
            val topDp = if (row.isFirst) 0 else 24
            val bottomDp = 12
            // The left and right padding are kept from the layout. Top and bottom are reset on
            // every bind because a recycled holder may last have shown a first or a non-first
            // section.
            binding.root.setPadding(
                binding.root.paddingLeft,
                (topDp * density).toInt(),
                binding.root.paddingRight,
                (bottomDp * density).toInt()
            )
        }
    }
}
