/*
 * Runs a form that either creates a new pet or edits an existing one, chosen by the id extra, with
 * every change written into the MyPet draft held in editingPet. Name and breed are copied from the
 * views on each edit, while gender, spayed state, birthday and avatar path are set on the draft
 * directly when picked. A new avatar goes through several steps: gallery permission, then the
 * photo picker, then a copy into the cache directory, then the crop screen, and finally a JPEG
 * under filesDir whose path is stored on the draft. On save the name is checked, new pets get the
 * next sortOrder, the draft is persisted through PetRepository and RESULT_OK is returned. initView
 * raises suppressFormEvents while it fills the form, so those programmatic changes are not synced
 * back.
 */
package com.lannorel.mcjl.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityAddPetBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.ui.dialog.PermissionUsageTipDialog
import com.lannorel.mcjl.ui.picker.AppDatePickerDialog
import com.lannorel.mcjl.ui.picker.DatePickerConfig
import com.lannorel.mcjl.util.PetAvatarUi
import java.io.File
import java.io.FileOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import org.litepal.LitePal

class AddPetActivity : BaseActivity<ActivityAddPetBinding>() {

    /**
     * Draft being edited; null only when an edit id is not found, and initView then finishes.
     * Nothing reaches storage until savePet succeeds.
     */
    private var editingPet: MyPet? = null
    /**
     * True only when the extra holds a positive id.
     */
    private var isEditing = false
    /**
     * Chooses whether tvBreed or etBreedCustom holds the breed; currentBreedText, the breed row
     * click and applyBreedFieldTheme all read it.
     */
    private var isBreedCustomMode = false
    /**
     * While true, onFormChanged returns at once, so watcher and select callbacks during initial
     * binding do not sync the draft.
     */
    private var suppressFormEvents = false
    /**
     * Set just before a permission request so the result callback opens the picker only for a
     * request made by requestAvatarFromGallery; it is cleared on grant and on denial.
     */
    private var pendingOpenPicker = false
    /**
     * Crop output for the crop in flight; the crop callback reads it and clears it whatever the
     * result.
     */
    private var pendingCropDest: File? = null

    /**
     * Posts the delayed tip dismissal; onDestroy drops whatever is still queued.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Attached to the name and custom breed fields so each keystroke copies their text into the
     * draft.
     */
    private val formWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onFormChanged()
        }
    }

    companion object {
        /**
         * A missing or non-positive value means add mode.
         */
        const val EXTRA_PET_ID = "pet_id"
        const val GENDER_FEMALE = 0
        const val GENDER_MALE = 1
        const val SPAYED_NO = 0
        const val SPAYED_YES = 1

        /**
         * Default for a missing extra; it fails the positive-id check, so the screen opens in add
         * mode.
         */
        private const val INVALID_PET_ID = -1L
        private const val PERMISSION_TIP_DISMISS_MS = 1000L
    }

    /**
     * The usage tip shown before the request is dismissed one second after any result; the picker
     * opens only when the permission was granted and a picker request is pending.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        dismissPermissionTipDelayed()
        if (granted && pendingOpenPicker) {
            pendingOpenPicker = false
            launchImagePicker()
        } else {
            pendingOpenPicker = false
        }
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            startCropFromPick(uri)
        }
    }

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val dest = pendingCropDest
        pendingCropDest = null
        // The file must exist, so a cancelled crop or a missing output leaves the old avatar. The
        // new path goes only on the draft and is stored on save.
        if (result.resultCode == Activity.RESULT_OK && dest != null && dest.exists()) {
            editingPet?.avatarPath = dest.absolutePath
            loadAvatarIntoView(dest.absolutePath)
            onFormChanged()
        }
    }

    override fun initView() {
        val petId = intent.getLongExtra(EXTRA_PET_ID, INVALID_PET_ID)
        isEditing = petId > 0L
        // A new pet starts as an empty MyPet; an edit loads the stored row.
        editingPet = if (isEditing) PetRepository.findById(petId) else MyPet()

        if (isEditing && editingPet == null) {
            finish()
            return
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.tvTitle.setText(
            if (isEditing) R.string.add_pet_edit_title else R.string.add_pet_title
        )

        PetAvatarUi.applyCircleClip(binding.ivAvatar)
        binding.flAvatarTap.setOnClickListener { requestAvatarFromGallery() }
        binding.tvChangeAvatar.setOnClickListener { requestAvatarFromGallery() }
        binding.etName.addTextChangedListener(formWatcher)
        binding.etBreedCustom.addTextChangedListener(formWatcher)

        // A tap opens the preset list only in picker mode; in custom mode the row just hosts the
        // text field.
        binding.layoutBreed.setOnClickListener {
            if (isBreedCustomMode) return@setOnClickListener
            showBreedPicker()
        }
        binding.layoutBirthday.setOnClickListener { showBirthdayPicker() }

        binding.btnGenderMale.setOnClickListener { selectGender(GENDER_MALE) }
        binding.btnGenderFemale.setOnClickListener { selectGender(GENDER_FEMALE) }
        binding.btnSpayedYes.setOnClickListener { selectSpayed(SPAYED_YES) }
        binding.btnSpayedNo.setOnClickListener { selectSpayed(SPAYED_NO) }

        binding.btnSave.setOnClickListener { savePet() }

        // setText and the select calls below fire onFormChanged, which this flag turns into
        // no-ops. In add mode the defaults female and not spayed are still written to the draft by
        // selectGender and selectSpayed.
        suppressFormEvents = true
        if (isEditing) {
            bindPetToForm(editingPet!!)
        } else {
            selectGender(GENDER_FEMALE)
            selectSpayed(SPAYED_NO)
        }
        binding.btnSave.visibility = View.VISIBLE
        suppressFormEvents = false

        // Runs after the form is filled so the breed and birthday colours match whether text was
        // loaded.
        applyThemeColors()
        applyNavigationBarInsetToMargin(binding.btnSave)
    }

    override fun initData() {
    }

    /**
     * Reapplies colours each time the screen returns, so a theme changed elsewhere shows here too.
     */
    override fun onResume() {
        super.onResume()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun bindPetToForm(pet: MyPet) {
        binding.etName.setText(pet.name)
        applyBreedToUi(pet.breed)
        selectGender(pet.gender)
        selectSpayed(pet.spayed)
        // A zero birthday is treated as unset, and tvBirthday keeps its hint.
        if (pet.birthdayMillis > 0L) {
            binding.tvBirthday.text = PetRepository.formatBirthday(pet.birthdayMillis)
        }
        loadAvatarIntoView(pet.avatarPath)
    }

    private fun loadAvatarIntoView(path: String?) {
        PetAvatarUi.load(binding.ivAvatar, path)
    }

    /**
     * Leaves out the "other" label so it can never count as a real preset breed.
     */
    private fun presetBreeds(): List<String> =
        resources.getStringArray(R.array.add_pet_breed_options).toList()
            .filter { it != getString(R.string.add_pet_breed_other) }

    /** 品种与预设列表不匹配时进入自定义输入 */
    private fun applyBreedToUi(breed: String) {
        // Example: a stored breed not among the presets opens the custom field filled with it,
        // while a blank breed shows the picker row with empty text and its hint.
        if (breed.isNotBlank() && breed !in presetBreeds()) {
            setBreedCustomMode(custom = true, initialText = breed)
        } else {
            setBreedCustomMode(custom = false, initialText = breed)
        }
    }

    /** 自定义输入与选择器二选一显示 */
    private fun setBreedCustomMode(custom: Boolean, initialText: String = "") {
        isBreedCustomMode = custom
        binding.tvBreed.visibility = if (custom) View.GONE else View.VISIBLE
        binding.etBreedCustom.visibility = if (custom) View.VISIBLE else View.GONE
        binding.ivBreedArrow.visibility = if (custom) View.GONE else View.VISIBLE
        if (custom) {
            binding.etBreedCustom.setText(initialText)
        } else {
            binding.tvBreed.text = initialText
        }
        applyBreedFieldTheme()
    }

    /**
     * Trimmed text from whichever view is active, or empty when that view has no text.
     */
    private fun currentBreedText(): String =
        if (isBreedCustomMode) {
            binding.etBreedCustom.text?.toString()?.trim().orEmpty()
        } else {
            binding.tvBreed.text?.toString()?.trim().orEmpty()
        }

    /** 已有相册权限直接选图；否则先显示权限用途说明再请求权限 */
    private fun requestAvatarFromGallery() {
        val permission = galleryPermission()
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            launchImagePicker()
            return
        }
        // The flag is raised before the tip and the request so the permission callback knows to
        // open the picker.
        pendingOpenPicker = true
        val content = getString(R.string.add_pet_permission_avatar)
        PermissionUsageTipDialog.show(
            this,
            getString(R.string.permission_usage_tip_title),
            content
        )
        permissionLauncher.launch(permission)
    }

    /**
     * Android 13 (API 33) and later ask for the image-only media permission; older versions ask
     * for external storage read.
     */
    private fun galleryPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    private fun dismissPermissionTipDelayed() {
        mainHandler.postDelayed(
            { PermissionUsageTipDialog.dismissCurrent() },
            PERMISSION_TIP_DISMISS_MS
        )
    }

    /**
     * Limited to images, so videos cannot be chosen.
     */
    private fun launchImagePicker() {
        pickImageLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /** 先把所选图片复制到缓存目录，再交给裁剪页 */
    private fun startCropFromPick(sourceUri: Uri) {
        // Any exception from the copy, the FileProvider lookup or the crop launch is swallowed,
        // and the screen stays as it was.
        runCatching {
            val cacheFile = File(cacheDir, "pick_${UUID.randomUUID()}.jpg")
            // A null stream from the resolver returns from startCropFromPick, so no crop is
            // started.
            contentResolver.openInputStream(sourceUri)?.use { input ->
                FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
            } ?: return
            // The crop screen receives a content uri to the local copy rather than the picker's
            // uri.
            val localUri = fileProviderUri(cacheFile)
            startCrop(localUri)
        }
    }

    private fun startCrop(sourceUri: Uri) {
        // A random name keeps each crop in its own file, and mkdirs creates pet_avatars on first
        // use.
        val dest = File(filesDir, "pet_avatars/${UUID.randomUUID()}.jpg")
        dest.parentFile?.mkdirs()
        // Stored before launch so cropLauncher can find the output file when the result arrives.
        pendingCropDest = dest
        val destUri = fileProviderUri(dest)
        val palette = ThemeManager.getCurrentPalette(this)
        val options = UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setCompressionQuality(88)
            setToolbarTitle(getString(R.string.add_pet_crop_title))
            setToolbarColor(palette.pageBg)
            setStatusBarColor(palette.pageBg)
            setActiveControlsWidgetColor(palette.buttonSolid)
            setToolbarWidgetColor(palette.textPrimary)
        }
        // Square crop, scaled down to at most 800 by 800 pixels.
        val uCropIntent = UCrop.of(sourceUri, destUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(800, 800)
            .withOptions(options)
            .getIntent(this)
        // setClass keeps UCrop's extras but sends the intent to PetAvatarCropActivity; the grant
        // flags let it read the source uri and write the destination uri.
        val cropIntent = uCropIntent
            .setClass(this, PetAvatarCropActivity::class.java)
            .addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        cropLauncher.launch(cropIntent)
    }

    /**
     * The authority must match the package name plus ".fileprovider".
     */
    private fun fileProviderUri(file: File): Uri =
        FileProvider.getUriForFile(this, "$packageName.fileprovider", file)

    private fun showBreedPicker() {
        val options = resources.getStringArray(R.array.add_pet_breed_options)
        val otherLabel = getString(R.string.add_pet_breed_other)
        AlertDialog.Builder(this)
            .setTitle(R.string.add_pet_breed_label)
            .setItems(options) { _, which ->
                val selected = options[which]
                // Choosing "other" opens an empty custom field and focuses it; any other item
                // shows that label in picker mode.
                if (selected == otherLabel) {
                    setBreedCustomMode(custom = true, initialText = "")
                    binding.etBreedCustom.requestFocus()
                } else {
                    setBreedCustomMode(custom = false, initialText = selected)
                }
                onFormChanged()
            }
            .show()
    }

    private fun showBirthdayPicker() {
        val pet = editingPet
        // Example: a stored birthday opens on that date in the device zone, and an unset one opens
        // on the date one year before today; future dates are blocked by maxDate.
        val initial = pet?.birthdayMillis?.takeIf { it > 0L }?.let {
            LocalDate.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
        } ?: LocalDate.now().minusYears(1)
        AppDatePickerDialog.show(
            this,
            DatePickerConfig(
                initialDate = initial,
                maxDate = LocalDate.now()
            ),
            { date ->
                val current = editingPet
                if (date != null && current != null) {
                    // Stored as local midnight of the chosen date in epoch milliseconds. A null
                    // date or a missing draft leaves the birthday unchanged.
                    current.birthdayMillis =
                        date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    binding.tvBirthday.text = PetRepository.formatBirthday(current.birthdayMillis)
                    binding.tvBirthday.setTextColor(ThemeManager.getCurrentPalette(this).textPrimary)
                }
                onFormChanged()
            }
        )
    }

    /**
     * Writes the draft directly, because gender has no text view for syncDraftFromViews to read.
     */
    private fun selectGender(gender: Int) {
        editingPet?.gender = gender
        refreshGenderUi(gender)
        onFormChanged()
    }

    private fun selectSpayed(spayed: Int) {
        editingPet?.spayed = spayed
        refreshSpayedUi(spayed)
        onFormChanged()
    }

    /**
     * Both buttons are restyled, so a stored value other than the two constants shows neither as
     * selected.
     */
    private fun refreshGenderUi(gender: Int) {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyAddPetOptionButton(
            binding.btnGenderMale,
            selected = gender == GENDER_MALE,
            palette = palette
        )
        ThemeApplier.applyAddPetOptionButton(
            binding.btnGenderFemale,
            selected = gender == GENDER_FEMALE,
            palette = palette
        )
    }

    private fun refreshSpayedUi(spayed: Int) {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyAddPetOptionButton(
            binding.btnSpayedYes,
            selected = spayed == SPAYED_YES,
            palette = palette
        )
        ThemeApplier.applyAddPetOptionButton(
            binding.btnSpayedNo,
            selected = spayed == SPAYED_NO,
            palette = palette
        )
    }

    private fun savePet() {
        // Also fixes the breed from whichever view is active at save time.
        val pet = editingPet ?: return
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            showToast(R.string.add_pet_name_required)
            return
        }
        pet.name = name
        pet.breed = currentBreedText()
        if (!isEditing) {
            // New pets go after all others. Example: a highest sortOrder of 4 gives 5, and a null
            // result falls back to -1, giving 0.
            val maxOrder = LitePal.max(MyPet::class.java, "sortOrder", Int::class.java) ?: -1
            pet.sortOrder = maxOrder + 1
        }
        // When the save fails the screen stays open and shows no message.
        if (PetRepository.save(pet)) {
            showToast(R.string.add_pet_saved, 1500L)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onFormChanged() {
        if (suppressFormEvents) return
        syncDraftFromViews()
    }

    /**
     * Copies only name and breed, since the other fields are already on the draft.
     */
    private fun syncDraftFromViews() {
        val pet = editingPet ?: return
        pet.name = binding.etName.text?.toString()?.trim().orEmpty()
        pet.breed = currentBreedText()
    }

    /** 按当前主题刷新页面、字段与按钮 */
    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.addPetRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)

        listOf(binding.cardAvatar, binding.cardBasic, binding.cardHealth).forEach { card ->
            ThemeApplier.applyAddPetCard(card, palette)
        }

        ThemeApplier.applyAddPetAccentText(binding.tvChangeAvatar, palette)

        listOf(
            binding.tvLabelName,
            binding.tvLabelBreed,
            binding.tvLabelGender,
            binding.tvLabelSpayed,
            binding.tvLabelBirthday
        ).forEach { ThemeApplier.applyAddPetFieldLabel(it, palette) }

        ThemeApplier.applyAddPetInputBackground(binding.etName, palette)
        ThemeApplier.applyAddPetHint(binding.etName, palette)

        ThemeApplier.applyAddPetInputBackground(binding.layoutBreed, palette)
        ThemeApplier.applyAddPetInputBackground(binding.layoutBirthday, palette)
        applyBreedFieldTheme()

        // An empty birthday gets a fixed hint colour; a set one gets the theme's primary text
        // colour.
        val birthdayText = binding.tvBirthday.text?.toString().orEmpty()
        if (birthdayText.isEmpty()) {
            binding.tvBirthday.setHintTextColor(Color.parseColor("#DCC0C2"))
        } else {
            binding.tvBirthday.setTextColor(palette.textPrimary)
        }

        // With no draft the buttons show the add-mode defaults.
        refreshGenderUi(editingPet?.gender ?: GENDER_FEMALE)
        refreshSpayedUi(editingPet?.spayed ?: SPAYED_NO)

        ThemeApplier.applyPrimaryButton(binding.btnSave, palette)
        binding.btnSave.setTextColor(palette.textOnAccent)
    }

    /**
     * In custom mode only the field's hint is themed; in picker mode the hint colour or the text
     * colour is chosen by whether tvBreed is empty.
     */
    private fun applyBreedFieldTheme() {
        val palette = ThemeManager.getCurrentPalette(this)
        val hintColor = Color.parseColor("#DCC0C2")
        if (isBreedCustomMode) {
            ThemeApplier.applyAddPetHint(binding.etBreedCustom, palette)
            return
        }
        val text = binding.tvBreed.text?.toString().orEmpty()
        if (text.isEmpty()) {
            binding.tvBreed.setHintTextColor(hintColor)
        } else {
            binding.tvBreed.setTextColor(palette.textPrimary)
        }
    }

    override fun onDestroy() {
        // Drops the queued delayed dismissal, then closes any tip still showing, so neither
        // outlives the activity.
        mainHandler.removeCallbacksAndMessages(null)
        PermissionUsageTipDialog.dismissCurrent()
        super.onDestroy()
    }
}
