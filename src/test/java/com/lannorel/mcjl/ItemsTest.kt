/*
 * Items and knowledge lists: the Home tab's entries open the item, ingredient, supplement, vet drug
 * and food ranking screens; each screen shows what its repository holds, items are added with
 * name suggestions, a stored item's photo outlives a cancelled camera and a remove in another form,
 * and an empty name is refused with a message that closes itself even when shown twice.
 */
package com.lannorel.mcjl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.PetItemRepository
import com.lannorel.mcjl.ui.activity.AddItemActivity
import com.lannorel.mcjl.ui.activity.FoodRankActivity
import com.lannorel.mcjl.ui.activity.IngredientActivity
import com.lannorel.mcjl.ui.activity.ItemManagementActivity
import com.lannorel.mcjl.ui.activity.SupplementActivity
import com.lannorel.mcjl.ui.activity.VetDrugActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ItemsTest {

    /**
     * Builds the activity with the given intent and drives it through setup(), so onCreate,
     * onStart and onResume have all run; idle() is then called before the instance is returned. A
     * null intent lets Robolectric create a default intent for the class.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /**
     * Reads texts from the whole window's decor view, not one list, so headers and rows are all
     * included.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    @Test
    fun homeEntriesOpenTheItemAndKnowledgeScreens() {
        // The Home activity stays alive for the whole loop, and every tile is clicked on this one
        // instance.
        val main = start(MainActivity::class.java)
        val features = main.findViewById<RecyclerView>(R.id.rv_features)
        val expected = mapOf(
            "物品管理" to ItemManagementActivity::class.java, "食材" to IngredientActivity::class.java,
            "营养剂" to SupplementActivity::class.java, "红黑榜" to FoodRankActivity::class.java,
            "兽药查询" to VetDrugActivity::class.java,
        )
        // Each click queues one started intent. nextStartedActivity removes it from the queue, so
        // each pass checks only the intent from its own click.
        for ((title, screen) in expected) {
            // first() throws if no bound child carries the title, so a tile that is not laid out
            // fails here, before the click.
            val tile = (0 until features.childCount).map { features.getChildAt(it) }
                .first { title in texts(it) }
            tile.performClick()
            idle()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun itemManagementListsItemsWithIconsAndOpensTheAddPage() {
        // The arguments are name, category, quantity, unit and three empty strings. The last is
        // the photo path, as the later photo test shows, so an empty path here means the row hides
        // iv_photo.
        PetItemRepository.saveItem("猫粮", "食品", "2", "袋", "", "", "")
        val page = start(ItemManagementActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv_items)
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        // The emoji is only checked against the five allowed values, so the test does not depend
        // on which one an item gets.
        assertTrue(row.findViewById<TextView>(R.id.tv_emoji).text.toString() in listOf("🍎", "🐟", "🍗", "🥫", "🍣"))
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_photo).visibility)
        // drop(1) skips the emoji text. What remains is name, remaining quantity and stock label.
        // With quantity 2 the label is the one shown here; the next test shows that quantity 1
        // gives a different label.
        assertEquals(listOf("猫粮", "剩余 2 袋", "充足"), texts(row).drop(1))

        page.findViewById<View>(R.id.btn_add_item).performClick()
        assertEquals(AddItemActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        row.performClick()
        val edit = shadowOf(page).nextStartedActivity
        // -1 is the fallback, so a missing item_id extra fails the comparison instead of passing
        // by accident.
        assertEquals(PetItemRepository.findByName("猫粮")!!.recordId(), edit.getLongExtra("item_id", -1))
    }

    @Test
    fun categoryChipFiltersTheItemList() {
        PetItemRepository.saveItem("猫粮", "食品", "2", "袋", "", "", "")
        PetItemRepository.saveItem("驱虫药", "药品", "1", "盒", "", "", "")
        val page = start(ItemManagementActivity::class.java)
        // The chip is matched by its exact text, emoji and space included.
        val chips = page.findViewById<LinearLayout>(R.id.layout_filters)
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }
            .first { it.text == "💊 药品" }.performClick()
        idle()
        val list = page.findViewById<RecyclerView>(R.id.rv_items)
        // texts(list) covers every row, so this exact list proves both that the medicine item is
        // shown and that the food item was filtered out.
        assertEquals(listOf("驱虫药", "剩余 1 盒", "快用完"), texts(list).drop(1))
    }

    @Test
    fun addItemTakesASuggestedNameAndSavesThroughTheRepository() {
        // The stored item is what the typed prefix matches, and it supplies the unit that is later
        // copied into the form.
        PetItemRepository.saveItem("猫砂", "洗护", "1", "袋", "", "", "")
        val page = start(AddItemActivity::class.java)
        page.findViewById<EditText>(R.id.et_name).setText("猫")
        idle()
        val suggestions = page.findViewById<RecyclerView>(R.id.rv_suggestions)
        assertEquals(View.VISIBLE, suggestions.visibility)
        suggestions.getChildAt(0).performClick()
        idle()
        assertEquals("猫砂", page.findViewById<EditText>(R.id.et_name).text.toString())
        // Picking a suggestion fills the unit as well as the name, so the save below needs only a
        // quantity.
        assertEquals("袋", page.findViewById<TextView>(R.id.tv_unit).text.toString())
        page.findViewById<EditText>(R.id.et_quantity).setText("3")
        page.findViewById<View>(R.id.btn_save).performClick()
        idle()

        val saved = PetItemRepository.findByName("猫砂")!!
        assertEquals("3", saved.quantityText)
        // The count is 2 after one saveItem call and one save from the form. findByName returns a
        // record under this name, so the form updated that record instead of adding a second one.
        assertEquals(2, saved.addCount)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }

    @Test
    fun storedItemPhotoOutlivesACancelledCameraAndARemoveInAnotherForm() {
        val app = RuntimeEnvironment.getApplication()
        // A folder stands in for the stored photo: Robolectric's setImageURI can't decode an image
        // file, and an unreadable one is only logged.
        val photo = File(app.filesDir, "old.jpg").apply { mkdirs() }
        // The folder's path is stored as the seventh argument, the item's photo path.
        PetItemRepository.saveItem("猫砂", "洗护", "1", "袋", "", "", photo.path)
        val id = PetItemRepository.findByName("猫砂")!!.recordId()
        val edit = start(AddItemActivity::class.java, Intent(app, AddItemActivity::class.java).putExtra(AddItemActivity.EXTRA_ITEM_ID, id))
        // CAMERA is granted before the photo option is chosen, so option 0 starts an activity for
        // result instead of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        freshFileProvider()
        photoOption(edit, 0)
        // The camera's intent is answered with RESULT_CANCELED and no data. The save that follows
        // must keep the photo path stored earlier.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        edit.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals(photo.path, PetItemRepository.findById(id)!!.photoPath)

        val add = start(AddItemActivity::class.java)
        add.findViewById<EditText>(R.id.et_name).setText("猫")
        idle()
        add.findViewById<RecyclerView>(R.id.rv_suggestions).getChildAt(0).performClick()
        idle()
        // The second form is filled from the same stored item. Picking option 2 there must leave
        // the stored file on disk.
        photoOption(add, 2)
        assertTrue(photo.exists())
    }

    /**
     * Clicking layout_photo opens the option dialog. pickFromDialog then chooses an entry by its
     * position, so indexes follow the dialog's order.
     */
    private fun photoOption(page: Activity, index: Int) {
        page.findViewById<View>(R.id.layout_photo).performClick()
        idle()
        pickFromDialog(index)
    }

    @Test
    fun addItemRefusesAnEmptyName() {
        val page = start(AddItemActivity::class.java)
        page.findViewById<EditText>(R.id.et_quantity).setText("3")
        page.findViewById<View>(R.id.btn_save).performClick()
        idle()
        // The quantity is set but the name is left empty, which alone must trigger the message.
        assertTrue("请填写名称、数量和单位" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        page.findViewById<View>(R.id.btn_save).performClick()
        idle()
        // idleFor moves the paused main looper's clock 2 seconds ahead and runs the delayed work
        // due in that time. The dialog from the second click must have closed on its own by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(PetItemRepository.listAll().isEmpty())
        assertFalse(page.isFinishing)
    }

    @Test
    fun ingredientsAreListedInSections() {
        val page = start(IngredientActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv_ingredients)
        // itemCount comes from the adapter, so rows outside the laid-out area are counted too.
        assertEquals(9, list.adapter!!.itemCount)
        val shown = shown(page)
        assertTrue(shown.containsAll(listOf("成分百科", "肉类", "鸡胸肉", "蛋白质: 31g/100g · 低脂肪")))
    }

    @Test
    fun supplementsAreListed() {
        val page = start(SupplementActivity::class.java)
        assertEquals(6, page.findViewById<RecyclerView>(R.id.rv_supplements).adapter!!.itemCount)
        assertTrue(shown(page).containsAll(listOf("营养补充", "牛磺酸", "💊")))
    }

    @Test
    fun vetDrugsAreListedInSectionsAndSearched() {
        val page = start(VetDrugActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv_drugs)
        assertEquals(15, list.adapter!!.itemCount)
        assertTrue(shown(page).containsAll(listOf("驱虫药", "大宠爱 (Revolution)")))

        val search = page.findViewById<EditText>(R.id.et_search)
        search.setText("疫苗")
        idle()
        // Searching narrows the 15 rows to 6. The first three texts show that the section header
        // and its emoji stay above the first matching drug.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(listOf("💉", "疫苗", "猫三联 (FVRCP)"), texts(list).take(3))

        search.setText("没有这种药")
        idle()
        // When no row matches, the empty notice replaces the list instead of showing an empty
        // list.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_empty).visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun foodRankShowsTheRedAndBlackLists() {
        val page = start(FoodRankActivity::class.java)
        val red = page.findViewById<LinearLayout>(R.id.layout_red_card)
        val black = page.findViewById<LinearLayout>(R.id.layout_black_card)
        // The counts are child views of each card, so any view the screen puts inside the card is
        // counted too.
        assertEquals(6, red.childCount)
        assertEquals(3, black.childCount)
        assertEquals(listOf("鸡胸肉", "高蛋白低脂肪，煮熟后喂食"), texts(red.getChildAt(0)))
        // Index 2 is the last of the black card's 3 children.
        assertEquals(listOf("葡萄/葡萄干", "会导致肾衰竭，绝对禁止"), texts(black.getChildAt(2)))
    }
}
