package com.lannorel.mcjl.ui.fragment.home

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.HomeRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.FragmentHomeBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.AddPetActivity
import com.lannorel.mcjl.ui.activity.DiaryActivity
import com.lannorel.mcjl.ui.activity.ExpenseActivity
import com.lannorel.mcjl.ui.activity.FoodRankActivity
import com.lannorel.mcjl.ui.activity.IngredientActivity
import com.lannorel.mcjl.ui.activity.ItemManagementActivity
import com.lannorel.mcjl.ui.activity.PetDetailActivity
import com.lannorel.mcjl.ui.activity.ReminderActivity
import com.lannorel.mcjl.ui.activity.SupplementActivity
import com.lannorel.mcjl.ui.activity.VetDrugActivity
import com.lannorel.mcjl.ui.adapter.HomeFeatureAdapter
import com.lannorel.mcjl.ui.adapter.HomePetAdapter
import com.lannorel.mcjl.ui.adapter.HomeTodoAdapter
import com.lannorel.mcjl.ui.base.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val featureAdapter = HomeFeatureAdapter()
    private val todoAdapter = HomeTodoAdapter()
    private val petAdapter = HomePetAdapter()

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. The same launcher serves the add button, the long-press
     * edit and the no-pet path of openExpenseOrAddPet.
     */
    private val addPetLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadLists()
        }
    }

    override fun initView() {
        // Runs on every initView, before any list is loaded, so the reminder strip never shows
        // data this call removes.
        HomeRepository.clearLegacyTodoData()
        binding.rvFeatures.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvFeatures.adapter = featureAdapter
        featureAdapter.submitList(HomeRepository.defaultFeatures())
        featureAdapter.setOnItemClickListener { _, _, position ->
            val item = featureAdapter.getItem(position) ?: return@setOnItemClickListener
            // Titles must match defaultFeatures exactly. A title with no branch does nothing
            // because there is no else, and "花费" goes through the pet check instead of opening a
            // screen directly.
            when (item.title) {
                "花费" -> openExpenseOrAddPet()
                "物品管理" -> startActivity(Intent(mContext, ItemManagementActivity::class.java))
                "食材" -> startActivity(Intent(mContext, IngredientActivity::class.java))
                "营养剂" -> startActivity(Intent(mContext, SupplementActivity::class.java))
                "兽药查询" -> startActivity(Intent(mContext, VetDrugActivity::class.java))
                "红黑榜" -> startActivity(Intent(mContext, FoodRankActivity::class.java))
                "日记" -> startActivity(Intent(mContext, DiaryActivity::class.java))
                "提醒" -> startActivity(Intent(mContext, ReminderActivity::class.java))
            }
        }

        binding.rvTodos.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvTodos.adapter = todoAdapter
        // The position is ignored, so every reminder tile opens the same ReminderActivity.
        todoAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(mContext, ReminderActivity::class.java))
        }

        binding.rvPets.layoutManager = LinearLayoutManager(mContext)
        binding.rvPets.adapter = petAdapter
        binding.btnAddPet.setOnClickListener {
            addPetLauncher.launch(Intent(mContext, AddPetActivity::class.java))
        }
        petAdapter.setOnItemClickListener { _, _, position ->
            val item = petAdapter.getItem(position) ?: return@setOnItemClickListener
            // The pet's recordId is sent as "pet_id". The long-press path sends the same key to
            // AddPetActivity, while the add button sends no extra.
            val intent = Intent(mContext, PetDetailActivity::class.java)
                .putExtra("pet_id", item.recordId())
            startActivity(intent)
        }
        petAdapter.setOnItemLongClickListener { _, _, position ->
            val item = petAdapter.getItem(position) ?: return@setOnItemLongClickListener false
            addPetLauncher.launch(
                Intent(mContext, AddPetActivity::class.java)
                    .putExtra("pet_id", item.recordId()),
            )
            // True is returned only after the edit screen is launched; a missing item returns
            // false above.
            true
        }

        // After AddPetActivity returns RESULT_OK, both the launcher callback and onResume call
        // loadLists.
        loadLists()
        applyThemeColors()
    }

    /**
     * Unlike Fm3Fragment, there is no view check here; loadLists and applyThemeColors run on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        loadLists()
        applyThemeColors()
    }

    private fun loadLists() {
        todoAdapter.submitList(HomeRepository.loadHomeReminders())
        petAdapter.submitList(HomeRepository.loadPets())
    }

    private fun openExpenseOrAddPet() {
        // The toast is shown first, then AddPetActivity is launched in place of ExpenseActivity.
        // The expense screen is not opened afterwards, even if a pet is added.
        if (!PetRepository.hasAnyPet()) {
            showToast(R.string.expense_need_pet)
            addPetLauncher.launch(Intent(mContext, AddPetActivity::class.java))
            return
        }
        startActivity(Intent(mContext, ExpenseActivity::class.java))
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(mContext)
        // Both header dividers get the same accent from the current palette.
        ThemeApplier.applyHomeHeaderAccent(binding.dividerStart, palette)
        ThemeApplier.applyHomeHeaderAccent(binding.dividerEnd, palette)
        binding.tvHeaderTitle.setTextColor(palette.gradientStart)
        binding.tvTodoSection.setTextColor(palette.textPrimary)
        binding.tvPetsSection.setTextColor(palette.textPrimary)
        // The add-pet button and its label text view are styled together from the palette.
        ThemeApplier.applyGradientButtonWhiteText(binding.btnAddPet, binding.tvAddPet, palette)

        // Rebinds every item in all three lists so that they pick up the palette; their data is
        // not reloaded here.
        featureAdapter.notifyDataSetChanged()
        todoAdapter.notifyDataSetChanged()
        petAdapter.notifyDataSetChanged()
    }
}
