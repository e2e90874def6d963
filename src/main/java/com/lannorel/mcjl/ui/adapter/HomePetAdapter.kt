/*
 * Fills pet cards with a name, breed, age and gender sign and colours the text from the current
 * theme. The avatar is loaded from the item's path into a circle-clipped image.
 */
package com.lannorel.mcjl.ui.adapter

import com.lannorel.mcjl.databinding.ItemHomePetBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.PetAvatarUi

/**
 * 我的宠物卡片。文字颜色读取主题，头像裁剪为圆形。
 */
class HomePetAdapter : BaseBindingAdapter<MyPet, ItemHomePetBinding>() {

    override fun convert(binding: ItemHomePetBinding, item: MyPet, position: Int) {
        val p = ThemeManager.getCurrentPalette(binding.root.context)

        binding.tvName.text = item.name
        binding.tvBreed.text = item.breed
        binding.tvAge.text = item.ageText
        // Only gender 1 shows the male sign; any other value shows the female one.
        binding.tvGender.text = if (item.gender == 1) "♂" else "♀"

        binding.tvName.setTextColor(p.textPrimary)
        binding.tvAge.setTextColor(p.textSecondary)
        binding.tvGender.setTextColor(p.textSecondary)

        PetAvatarUi.applyCircleClip(binding.ivAvatar)
        PetAvatarUi.load(binding.ivAvatar, item.avatarPath)
    }
}
