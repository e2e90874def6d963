/*
 * The pets area as the app joins it: Home → AddPetActivity saves a pet that Home then lists; the
 * avatar is picked, cropped by PetAvatarCropActivity (the uCrop stand-in) and shown; a Home pet
 * opens PetDetailActivity, whose feature grid opens each screen and whose info entry edits the
 * pet; PetDetailActivity → HealthActivity lists the health guides and opens one. Then the rules
 * those rest on: the name is required, new pets go last, a cancelled crop keeps the avatar, a
 * missing pet closes the detail page.
 */
package com.lannorel.mcjl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.GuideArticleRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityAddPetBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.ui.activity.AddPetActivity
import com.lannorel.mcjl.ui.activity.ArticleDetailActivity
import com.lannorel.mcjl.ui.activity.DiaryActivity
import com.lannorel.mcjl.ui.activity.FeedingAmountActivity
import com.lannorel.mcjl.ui.activity.FeedingRecordActivity
import com.lannorel.mcjl.ui.activity.HealthActivity
import com.lannorel.mcjl.ui.activity.PetAvatarCropActivity
import com.lannorel.mcjl.ui.activity.PetDetailActivity
import com.lannorel.mcjl.ui.activity.RecipeActivity
import com.lannorel.mcjl.ui.activity.ReminderActivity
import com.lannorel.mcjl.ui.activity.WeightRecordActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import com.lannorel.mcjl.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class PetsTest {

    /**
     * Unlike the other test files, the intent here is required. idle() runs on the controller
     * before the activity is returned.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent).setup().also { idle() }.get()

    /**
     * Reads the private binding field declared on BaseActivity by reflection. It throws
     * NoSuchFieldException if the field is renamed, and ClassCastException if the activity holds
     * another binding type.
     */
    private fun form(activity: AddPetActivity): ActivityAddPetBinding =
        BaseActivity::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(activity) as ActivityAddPetBinding

    /**
     * Sets a breed as well as a name, because the detail test checks that the breed is shown. The
     * result of save is not checked here.
     */
    private fun savePet(name: String): MyPet =
        MyPet().apply { this.name = name; breed = "柯基" }.also { PetRepository.save(it) }

    @Test
    fun homeAddsAPetThatHomeThenLists() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        home.get().findViewById<View>(R.id.btn_add_pet).performClick()
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(AddPetActivity::class.java.name, next.component?.className)

        // Starting the form with the intent Home sent proves that the intent alone is enough to
        // open a new-pet form.
        val add = start(AddPetActivity::class.java, next)
        form(add).etName.setText("豆豆")
        form(add).btnSave.performClick()
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertTrue(add.isFinishing)
        val saved = PetRepository.listAll().single()
        assertEquals("豆豆", saved.name)
        // Only the name is filled, so this checks the gender a new pet gets when none is chosen.
        assertEquals(AddPetActivity.GENDER_FEMALE, saved.gender)
        // Pausing and resuming Home makes it reload, and the new pet must then appear in its
        // window.
        home.pause().resume()
        idle()
        assertTrue("豆豆" in texts(home.get().window.decorView))
    }

    @Test
    fun pickedAvatarIsCroppedSquareAndShown() {
        val app = RuntimeEnvironment.getApplication()
        // READ_MEDIA_IMAGES is granted so that tapping the avatar starts the picker for a result
        // instead of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        freshFileProvider()
        val photo = File(app.cacheDir, "photo.png")
        FileOutputStream(photo).use {
            // A 1200 by 900 picture is not square, so the 800 by 800 result below shows the crop
            // made it square.
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val add = start(AddPetActivity::class.java, Intent())
        form(add).flAvatarTap.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        // The picker's result carries a file Uri to the saved PNG. Receiving it makes the form
        // start the crop screen.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val cropIntent = shadowOf(add).nextStartedActivity
        assertEquals(PetAvatarCropActivity::class.java.name, cropIntent.component?.className)

        val crop = start(PetAvatarCropActivity::class.java, cropIntent)
        val done = ArrayList<View>()
        // The done button is found by its content description. single() requires exactly one
        // match.
        crop.window.decorView.findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        done.single().performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop screen's result intent is passed back to the form, as the system would do.
        shadowOf(add).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        idle()
        form(add).etName.setText("咪咪")
        form(add).btnSave.performClick()
        idle()

        val avatar = File(PetRepository.listAll().single().avatarPath)
        assertEquals(File(app.filesDir, "pet_avatars"), avatar.parentFile)
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without loading
        // pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(avatar.path, size)
        assertEquals(800, size.outWidth)
        assertEquals(800, size.outHeight)
        // The form's image view must show the cropped avatar after the crop result arrives.
        assertNotNull(form(add).ivAvatar.drawable)
    }

    @Test
    fun homePetOpensDetailWhoseGridOpensEachScreenAndEditsThePet() {
        val pet = savePet("旺财")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val pets = home.get().findViewById<RecyclerView>(R.id.rv_pets)
        pets.getChildAt(0).performClick()
        val open = shadowOf(home.get()).nextStartedActivity
        assertEquals(PetDetailActivity::class.java.name, open.component?.className)

        val detail = start(PetDetailActivity::class.java, open)
        val shown = texts(detail.window.decorView)
        // The shown texts include the name and breed from savePet, a gender label, a neutering
        // label, and a dash for an empty field.
        listOf("旺财", "柯基", "♀ 母", "未绝育", "-").forEach { assertTrue(it in shown) }
        val grid = detail.findViewById<ViewGroup>(R.id.grid_features)
        val screens = listOf(AddPetActivity::class.java, WeightRecordActivity::class.java,
            ReminderActivity::class.java, DiaryActivity::class.java,
            FeedingAmountActivity::class.java, RecipeActivity::class.java,
            FeedingRecordActivity::class.java, HealthActivity::class.java)
        // The grid must have exactly as many children as listed screens, in the same order, so
        // index 7 is HealthActivity.
        assertEquals(screens.size, grid.childCount)
        screens.forEachIndexed { i, screen ->
            grid.getChildAt(i).performClick()
            val started = shadowOf(detail).nextStartedActivity
            assertEquals(screen.name, started.component?.className)
            // Every screen gets the pet's record id. The fallback of -1 makes a missing extra
            // fail.
            assertEquals(pet.recordId(), started.getLongExtra(PetDetailActivity.EXTRA_PET_ID, -1))
        }

        // Grid entry 0 opens AddPetActivity with the pet's id, which turns the form into an edit
        // form with the edit title.
        grid.getChildAt(0).performClick()
        val editIntent = shadowOf(detail).nextStartedActivity
        val edit = start(AddPetActivity::class.java, editIntent)
        assertEquals(edit.getString(R.string.add_pet_edit_title), form(edit).tvTitle.text.toString())
        form(edit).etName.setText("旺旺")
        form(edit).btnSave.performClick()
        idle()
        assertEquals("旺旺", PetRepository.findById(pet.recordId())?.name)
        // The detail page refreshes only after it receives the edit's RESULT_OK, so the new name
        // appears once the result is passed back.
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, null)
        idle()
        assertTrue("旺旺" in texts(detail.window.decorView))
    }

    @Test
    fun detailOpensHealthGuidesWhichOpenAnArticle() {
        val pet = savePet("旺财")
        val detail = start(PetDetailActivity::class.java,
            Intent().putExtra(PetDetailActivity.EXTRA_PET_ID, pet.recordId()))
        // Index 7 is HealthActivity in the grid order checked in the previous test.
        detail.findViewById<ViewGroup>(R.id.grid_features).getChildAt(7).performClick()

        val health = start(HealthActivity::class.java, shadowOf(detail).nextStartedActivity)
        val list = health.findViewById<RecyclerView>(R.id.rv_guides)
        val articles = GuideArticleRepository.list(GuideArticleRepository.Category.HEALTH)
        assertTrue(articles.isNotEmpty())
        val others = titlesElsewhere(GuideArticleRepository.Category.HEALTH)
        // No health article title may also appear among the titles collected for the other
        // categories.
        assertTrue(articles.none { it.title in others })
        assertEquals(articles.size, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        val open = shadowOf(health).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, open.component?.className)
        // The category travels as its enum name, and the sort order picks the article. Both must
        // find a stored health article.
        assertEquals("HEALTH", open.getStringExtra("article_category"))
        val sortOrder = open.getIntExtra("article_sort_order", -1)
        assertNotNull(GuideArticleRepository.find(GuideArticleRepository.Category.HEALTH, sortOrder))
    }

    @Test
    fun emptyNameIsRefused() {
        val add = start(AddPetActivity::class.java, Intent())
        // A name of spaces alone counts as empty.
        form(add).etName.setText("   ")
        form(add).btnSave.performClick()
        idle()
        assertFalse(add.isFinishing)
        assertTrue(PetRepository.listAll().isEmpty())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(add.getString(R.string.add_pet_name_required) in texts(dialog.window!!.decorView))
    }

    @Test
    fun newPetGoesAfterTheOthers() {
        // The existing pet gets sort order 4, so the new pet must get the next value, 5, and be
        // listed after it.
        savePet("一号").apply { sortOrder = 4; save() }
        val add = start(AddPetActivity::class.java, Intent())
        form(add).etName.setText("二号")
        form(add).btnSave.performClick()
        idle()
        assertEquals(listOf("一号", "二号"), PetRepository.listAll().map { it.name })
        assertEquals(5, PetRepository.listAll().last().sortOrder)
    }

    @Test
    fun cancelledCropKeepsTheStoredAvatar() {
        // The stored avatar path points at no real file. Only the path string is compared at the
        // end.
        val pet = savePet("旺财").apply { avatarPath = "/old.jpg"; save() }
        val add = start(AddPetActivity::class.java,
            Intent().putExtra(AddPetActivity.EXTRA_PET_ID, pet.recordId()))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        freshFileProvider()
        val photo = File(app.cacheDir, "photo.png")
        FileOutputStream(photo).use {
            // The picture is 10 by 10 because only a pick result is needed here, not a real crop.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        form(add).tvChangeAvatar.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // The crop screen is answered with RESULT_CANCELED and no data. The following save must
        // keep the old avatar path.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivity, Activity.RESULT_CANCELED, null)
        idle()
        form(add).btnSave.performClick()
        idle()
        assertEquals("/old.jpg", PetRepository.findById(pet.recordId())?.avatarPath)
    }

    @Test
    fun detailOfAMissingPetCloses() {
        // No pet with id 99 exists, so setup() alone must lead the detail page to finish.
        val detail = Robolectric.buildActivity(PetDetailActivity::class.java,
            Intent().putExtra(PetDetailActivity.EXTRA_PET_ID, 99L)).setup().get()
        assertTrue(detail.isFinishing)
        // This confirms the finish came from the missing record, not from an existing pet.
        assertNull(PetRepository.findById(99L))
    }
}
