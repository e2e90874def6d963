/*
 * Shows a form that creates a new item through PetItemRepository or, when started with a positive
 * id extra, edits the stored item with that id. initView reads the id, fills the form in edit
 * mode, wires name suggestions that in add mode copy the other fields from a same-name record,
 * builds the category grid and finally applies theme colours. The chosen category, unit, expiry
 * month and photo path live in activity fields, not in views, and applyThemeColors derives
 * selected and placeholder styling from those fields, so it is called again after each change.
 * Camera and gallery photos both end up as files under item_photos in internal storage, and only
 * the absolute path is saved. saveItem checks the required fields, calls updateItem or saveItem,
 * and finishes with RESULT_OK on success.
 */
package com.lannorel.mcjl.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetItemRepository
import com.lannorel.mcjl.databinding.ActivityAddItemBinding
import com.lannorel.mcjl.model.PetItem
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.ItemNameSuggestionAdapter
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.ui.picker.AppDatePickerDialog
import com.lannorel.mcjl.ui.picker.AppUnitPickerDialog
import com.lannorel.mcjl.ui.picker.DatePickerConfig
import com.lannorel.mcjl.ui.picker.UnitPickerConfig
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID

// 「添加物品」页面：包含分类、数量、过期年月、照片以及名称联想逻辑。
class AddItemActivity : BaseActivity<ActivityAddItemBinding>() {

    // 页面模式标记:false=添加,true=编辑。
    private var isEditing = false
    // 当前编辑物品 id,添加模式为 -1L。
    private var editingItemId = INVALID_ITEM_ID
    // 当前被选中的分类。
    private var selectedCategory = PetItemRepository.categories.first()
    // 当前选中的数量单位。
    private var selectedUnit = ""
    // 当前选中的过期 yyyy-MM。
    private var selectedExpiryYm = ""
    // 当前照片绝对路径;未拍照或未选择照片时为空字符串。
    private var photoPath = ""

    // 保留分类 Chip 视图列表。
    private val categoryViews = mutableListOf<TextView>()
    // 名称联想列表适配器,负责把匹配项渲染到 RecyclerView。
    private val suggestionAdapter = ItemNameSuggestionAdapter()
    // Uri用于相机拍照输出。
    private var pendingCameraUri: Uri? = null
    // 拍照前的照片路径，相机取消或失败时恢复。
    private var photoPathBeforeCamera = ""

    // 过期年月格式化器,格式为 yyyy-MM。
    private val ymFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

    // 相机权限请求launcher:授权后直接启动系统相机。
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera()
    }
    // 系统相机拍照 launcher,结果保存在 photoPath 指向的文件。
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        // pendingCameraUri 只是相机入口传给系统的输出 Uri。最终保存的是 photoPath，
        // 因为 photoPath 指向的是内部存储目录中的文件。
        pendingCameraUri = null
        // The picture is shown only when the camera reports success and the file launchCamera
        // prepared really exists; any other outcome restores the photo the form had before.
        if (success && photoPath.isNotBlank() && File(photoPath).exists()) {
            showPhotoPreview(photoPath)
        } else {
            photoPath = photoPathBeforeCamera
        }
    }
    // 系统选择器读取 launcher,选择完成后把图片复制到内部存储。
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { persistPhotoFromUri(it) }
    }

    /**
     * All setup happens in initView; there is no separate data loading step.
     */
    override fun initData() = Unit

    override fun initView() {
        // view 初始化按四段顺序推进:接收参数 -> 渲染表单 -> 绑定交互 -> 应用主题。
        editingItemId = intent.getLongExtra(EXTRA_ITEM_ID, INVALID_ITEM_ID)
        // Only ids greater than zero count as editing, so the -1 default or a 0 extra opens the
        // page in add mode.
        isEditing = editingItemId > 0L

        binding.btnBack.setOnClickListener { finish() }
        binding.layoutUnit.setOnClickListener { showUnitPicker() }
        binding.layoutExpiry.setOnClickListener { showExpiryPicker() }
        binding.layoutPhoto.setOnClickListener { showPhotoOptions() }
        binding.btnSave.setOnClickListener { saveItem() }

        binding.tvTitle.setText(if (isEditing) R.string.item_edit_title else R.string.item_add_title)

        if (isEditing) {
            // If the id no longer exists in the repository, the page closes at once and the rest
            // of the setup is skipped.
            val item = PetItemRepository.findById(editingItemId)
            if (item == null) {
                finish()
                return
            }
            bindItemToForm(item)
        }

        binding.etName.addTextChangedListener(nameWatcher)
        binding.rvSuggestions.layoutManager = LinearLayoutManager(this)
        binding.rvSuggestions.adapter = suggestionAdapter
        // Setting the text below fires nameWatcher, which can show the list again, so
        // hideSuggestions must come after setText to leave the list closed.
        suggestionAdapter.setOnItemClickListener { _, _, position ->
            val name = suggestionAdapter.getItem(position) ?: return@setOnItemClickListener
            binding.etName.setText(name)
            binding.etName.setSelection(name.length)
            hideSuggestions()
            // findByName may return null, and fillFromExisting then leaves the form unchanged.
            fillFromExisting(PetItemRepository.findByName(name))
        }

        buildCategoryGrid()
        // In edit mode the category was already set by bindItemToForm, so the default of the first
        // category is applied only when adding.
        if (!isEditing) {
            selectCategory(selectedCategory)
        }

        // 主题应用最后兜底一次,保证多轮表单填充后的 selected 样式正确。
        applyThemeColors()
    }

    /**
     * The base theme is applied first, then the page's own colours are laid over it so selection
     * colours survive a theme switch.
     */
    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun bindItemToForm(item: PetItem) {
        // editingItemId 已由 initView 读取。这里只处理编辑模式需要立即回显的字段：
        // 名称、分类、数量、单位、过期年月与备注直接写入表单，
        // photoPath 非空且文件存在时贴回图片，否则显示占位。
        binding.etName.setText(item.name)
        selectCategory(item.category)
        binding.etQuantity.setText(item.quantityText)
        selectedUnit = item.unit
        binding.tvUnit.setText(item.unit)
        selectedExpiryYm = item.expiryYm
        // A blank stored expiry is shown as empty text, and applyThemeColors later gives it the
        // placeholder colour.
        binding.tvExpiry.setText(item.expiryYm.ifBlank { "" })
        binding.etNote.setText(item.note)
        photoPath = item.photoPath
        if (photoPath.isNotBlank() && File(photoPath).exists()) {
            showPhotoPreview(photoPath)
        } else {
            // A path whose file has disappeared is dropped, so a later save stores an empty path.
            photoPath = ""
            binding.ivPhoto.visibility = View.GONE
            binding.layoutPhotoPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun buildCategoryGrid() {
        // 基于 PetItemRepository.categories 动态生成 2 列网格。
        binding.gridCategory.removeAllViews()
        categoryViews.clear()
        // The dp values are turned into pixels with the screen density; at density 2 the gap is
        // 16px and each cell is 96px tall.
        val colGap = (8 * resources.displayMetrics.density).toInt() // 列间距固定 8dp。
        val cellHeight = (48 * resources.displayMetrics.density).toInt() // 单元格高度 48dp。
        PetItemRepository.categories.forEachIndexed { index, category ->
            val tv = TextView(this).apply {
                text = PetItemRepository.categoryChipLabel(category)
                gravity = Gravity.CENTER
                textSize = 14f
                setOnClickListener {
                    selectCategory(category)
                    applyThemeColors()
                }
            }
            categoryViews.add(tv)
            // Categories fill two columns row by row: index 0 goes to row 0 column 0, index 3 to
            // row 1 column 1, and index 4 starts row 2.
            val row = index / 2
            val col = index % 2
            val params = GridLayout.LayoutParams().apply {
                // Width 0 with column weight 1f makes both columns share the grid width equally.
                width = 0
                height = cellHeight
                columnSpec = GridLayout.spec(col, 1, 1f)
                rowSpec = GridLayout.spec(row)
                // The left column gets half a gap on the left and the right column a full gap;
                // every row after the first gets a top gap.
                setMargins(if (col == 1) colGap else colGap / 2, if (row > 0) colGap else 0, colGap / 2, 0)
            }
            binding.gridCategory.addView(tv, params)
        }
    }

    private fun selectCategory(category: String) {
        // 只保留“当前选中状态”，分类按钮颜色在 applyThemeColors 中刷新。
        selectedCategory = category
    }

    // ──── 名称联想 ──────────────────────────────────────────────
    private fun refreshNameSuggestions(query: String) {
        // The repository is queried even for a blank query, but a blank query hides the list
        // whatever the result.
        val suggestions = PetItemRepository.searchNameSuggestions(query)
        if (query.isBlank() || suggestions.isEmpty()) {
            hideSuggestions()
        } else {
            suggestionAdapter.submitList(suggestions)
            binding.rvSuggestions.visibility = View.VISIBLE
        }
    }

    private fun hideSuggestions() {
        binding.rvSuggestions.visibility = View.GONE
        // Clearing the adapter as well as hiding the view keeps old matches from showing when the
        // list becomes visible again.
        suggestionAdapter.submitList(emptyList())
    }

    private fun fillFromExisting(existing: PetItem?) {
        if (existing == null) {
            return
        }
        // 仅在存在同名物品记录时自动回填。
        selectCategory(existing.category)
        // Name and photo are handled elsewhere; this copies quantity, unit, expiry and note from
        // the existing record.
        binding.etQuantity.setText(existing.quantityText)
        selectedUnit = existing.unit
        binding.tvUnit.setText(existing.unit)
        selectedExpiryYm = existing.expiryYm
        binding.tvExpiry.setText(existing.expiryYm.ifBlank { "" })
        binding.etNote.setText(existing.note)
        // The current photo is replaced only when the existing record's file is present; otherwise
        // whatever photo the form already had is kept.
        if (existing.photoPath.isNotBlank() && File(existing.photoPath).exists()) {
            photoPath = existing.photoPath
            showPhotoPreview(photoPath)
        }
        applyThemeColors()
    }

    // ──── 单位选择弹窗 ──────────────────────────────────────
    private fun showUnitPicker() {
        AppUnitPickerDialog.show(
            activity = this,
            config = UnitPickerConfig(selectedUnit),
            onResult = { value ->
                if (value != null) {
                    selectedUnit = value
                    binding.tvUnit.text = value
                    applyThemeColors()
                }
            },
        )
    }

    // ──── 过期时间选择弹窗 ──────────────────────────────────
    private fun showExpiryPicker() {
        // A valid yyyy-MM value opens the picker on the first day of that month; a blank or
        // unparseable value falls back to today.
        val initialDate = selectedExpiryYm.takeIf { it.isNotBlank() }?.let { runCatching { YearMonth.parse(it, ymFmt).atDay(1) }.getOrNull() }
            ?: LocalDate.now()

        AppDatePickerDialog.show(
            activity = this,
            config = DatePickerConfig(
                initialDate = initialDate,
                hideDay = true,
            ),
            onResult = { date ->
                if (date == null) {
                    selectedExpiryYm = ""
                    binding.tvExpiry.text = ""
                } else {
                    // Only year and month of the picked date are kept, so picking any day of a
                    // month gives the same stored string.
                    selectedExpiryYm = YearMonth.from(date).format(ymFmt)
                    binding.tvExpiry.text = selectedExpiryYm
                }
                applyThemeColors()
            },
        )
    }

    // ──── 照片：拍照 / 相册选择 ─────────────────────────────
    private fun showPhotoOptions() {
        // The remove entry is added only when a photo path is set, so the dialog has two or three
        // entries.
        val options = mutableListOf(getString(R.string.item_photo_camera))
        options.add(getString(R.string.item_photo_gallery))
        if (photoPath.isNotBlank()) {
            options.add(getString(R.string.item_photo_remove))
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.item_photo)
            .setItems(options.toTypedArray()) { _, which ->
                when (options[which]) {
                    getString(R.string.item_photo_camera) -> requestCamera()
                    getString(R.string.item_photo_gallery) -> pickImageLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                    getString(R.string.item_photo_remove) -> clearPhoto()
                    else -> Unit
                }
            }
            .show()
    }

    // 请求相机权限。权限尚未授予时只发起权限请求，授予回调里再自动重试。
    private fun requestCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission callback starts the camera only if the user grants access; a refusal
            // does nothing.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            launchCamera()
        }
    }

    // 启动系统相机。用 FileProvider 给内部临时文件生成可共享的 Uri，并在回调里保存到 photoPath。
    private fun launchCamera() {
        // A random UUID file name means each shot gets a new file; mkdirs creates the item_photos
        // folder the first time.
        val file = File(filesDir, "item_photos/${UUID.randomUUID()}.jpg")
        file.parentFile?.mkdirs()
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        pendingCameraUri = uri
        // The path is set before the camera runs; the result callback keeps it only if the file
        // was written, else it puts back the previous path.
        photoPathBeforeCamera = photoPath
        photoPath = file.absolutePath
        takePictureLauncher.launch(uri)
    }

    // 相册返回的 Uri 不能长期保存，必须复制到 App 内部存储。
    private fun persistPhotoFromUri(uri: Uri) {
        // Any exception during the copy is swallowed, leaving photoPath and the preview unchanged.
        runCatching {
            val file = File(filesDir, "item_photos/${UUID.randomUUID()}.jpg")
            file.parentFile?.mkdirs()
            // If the resolver returns no stream, the method returns here and photoPath is left as
            // it was.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } ?: return
            photoPath = file.absolutePath
            showPhotoPreview(photoPath)
        }
    }

    private fun showPhotoPreview(path: String) {
        // FileProvider Uri 只用于系统相机写入，预览和持久化都走 photoPath 本地文件。
        binding.ivPhoto.setImageURI(Uri.fromFile(File(path)))
        binding.ivPhoto.visibility = View.VISIBLE
        binding.layoutPhotoPlaceholder.visibility = View.GONE
    }

    private fun clearPhoto() {
        if (photoPath.isNotBlank() && PetItemRepository.listAll().none { it.photoPath == photoPath }) {
            // A file that no stored item holds is deleted from disk at once, and the result of the
            // delete is ignored; a stored item's photo is left in place.
            File(photoPath).delete()
        }
        photoPath = ""
        binding.ivPhoto.visibility = View.GONE
        binding.layoutPhotoPlaceholder.visibility = View.VISIBLE
    }

    // ──── 保存 ──────────────────────────────────────────────
    private fun saveItem() {
        hideSuggestions()
        // Name and quantity are trimmed, so input made only of spaces fails the check below.
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        val quantityText = binding.etQuantity.text?.toString()?.trim().orEmpty()

        // Name, quantity and unit are required; category always has a value, while expiry, note
        // and photo may stay empty.
        if (name.isBlank() || quantityText.isBlank() || selectedUnit.isBlank()) {
            showToast(R.string.item_invalid)
            return
        }

        val note = binding.etNote.text?.toString()?.trim().orEmpty()
        val success = if (isEditing) {
            PetItemRepository.updateItem(editingItemId, name, selectedCategory, quantityText, selectedUnit, selectedExpiryYm, note, photoPath)
        } else {
            PetItemRepository.saveItem(name, selectedCategory, quantityText, selectedUnit, selectedExpiryYm, note, photoPath)
        }
        // When the repository reports failure, the page stays open with no message.
        if (success) {
            showToast(if (isEditing) R.string.item_updated else R.string.item_saved, 1_500L)
            // RESULT_OK tells the caller that a record was added or changed.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onPause() {
        // Hiding suggestions on pause keeps a stale list from showing when the page comes back.
        hideSuggestions()
        super.onPause()
    }

    // ──── 取色：全部来源于 ThemeApplier 与当前主题色板 ────────
    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)

        // 根布局与 Header
        ThemeApplier.applyPageBackground(binding.addItemRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)

        // 表单卡片容器,取 40dp。
        ThemeApplier.applyRecordCard(binding.cardForm, palette, 40f)

        // 输入背景:复用 ThemeApplier 中 applyAddPetInputBackground。
        ThemeApplier.applyAddPetInputBackground(binding.etName, palette)
        ThemeApplier.applyAddPetInputBackground(binding.etQuantity, palette)
        ThemeApplier.applyAddPetInputBackground(binding.layoutUnit, palette)
        ThemeApplier.applyAddPetInputBackground(binding.layoutExpiry, palette)
        ThemeApplier.applyAddPetInputBackground(binding.etNote, palette)
        ThemeApplier.applyAddPetInputBackground(binding.layoutPhoto, palette)
        // 提示文本:统一落到 ThemeApplier.applyAddPetHint。
        ThemeApplier.applyAddPetHint(binding.etName, palette)
        ThemeApplier.applyAddPetHint(binding.etQuantity, palette)
        ThemeApplier.applyAddPetHint(binding.etNote, palette)
        // A chosen unit uses the palette's main text colour; with no unit, a fixed colour is used
        // instead.
        binding.tvUnit.setTextColor(if (selectedUnit.isNotBlank()) palette.textPrimary else Color.parseColor("#DCC0C2"))
        binding.tvExpiry.setTextColor(if (selectedExpiryYm.isNotBlank()) palette.textPrimary else Color.parseColor("#DCC0C2"))
        ThemeApplier.applyAddPetAccentText(binding.tvPhotoHint, palette)

        // 分类按钮按是否选中刷新样式。
        categoryViews.forEachIndexed { i, tv ->
            val cat = PetItemRepository.categories[i]
            ThemeApplier.applyAddPetOptionButton(tv, cat == selectedCategory, palette)
        }

        ThemeApplier.applyPrimaryPillButton(binding.btnSave, palette)
    }

    // ──── 搜索匹配名称：输入变化时即时提示 ──────────────────
    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Suggestions appear only in add mode, which also stops the name set by bindItemToForm
            // from opening the list.
            if (!isEditing) {
                refreshNameSuggestions(s?.toString().orEmpty())
            }
        }
    }

    companion object {
        /**
         * Used when the intent carries no id; being negative, it keeps isEditing false.
         */
        private const val INVALID_ITEM_ID = -1L
        // 编辑物品入口通过该 extra 把仓库 id 传给 AddItemActivity。
        const val EXTRA_ITEM_ID = "item_id"
    }
}
