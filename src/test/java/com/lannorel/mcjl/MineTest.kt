/*
 * Mine tab: its menu opens the theme, backup, feedback and web pages; a chosen theme is saved and
 * recolours the tab; a backup writes the app's tables to a file and the screen shows each item's
 * state, and with the auto-backup switch on the app backs up when it starts; feedback is posted
 * to the stand-in server, and blank input, a server error and a transport failure each show
 * their toast.
 */
package com.lannorel.mcjl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lannorel.mcjl.data.DataBackupRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.stub.FeedbackStubServer
import com.lannorel.mcjl.theme.AppTheme
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.BackupActivity
import com.lannorel.mcjl.ui.activity.FeedbackActivity
import com.lannorel.mcjl.ui.activity.ThemeActivity
import com.lannorel.mcjl.ui.activity.WebActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import com.lannorel.mcjl.util.NetworkManager
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * Set only by startServer, so it stays null in tests that never start a server, and tearDown
     * then skips the stop.
     */
    private var server: FeedbackStubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // The host property is cleared even in tests that set it without a server. Otherwise the
        // next test would be sent to a dead address or a stopped server.
        System.clearProperty(NetworkManager.HOST_PROPERTY)
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /**
     * Opens MainActivity and switches it to the Mine tab, because the menu lists searched below
     * belong to that tab.
     */
    private fun mineTab(): MainActivity =
        start(MainActivity::class.java).also {
            it.findViewById<View>(R.id.nav_tab_mine).performClick()
            idle()
        }

    /**
     * Searches the laid-out children of all three menu groups. first() throws if no row shows the
     * title.
     */
    private fun menuRow(main: Activity, title: String): View =
        listOf(R.id.recycler_mine, R.id.recycler_mine_group2, R.id.recycler_mine_group3)
            .map { main.findViewById<RecyclerView>(it) }
            .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { title in texts(it) }

    /** Waits for the background post to answer on the main thread. */
    private fun awaitToast(): String {
        // The count is taken before polling, so a toast shown earlier in the test cannot satisfy
        // the wait.
        val before = ShadowToast.shownToastCount()
        // 200 rounds with a 25 ms sleep give about 5 seconds plus idle time. Each idle() runs
        // whatever the background thread has posted to the main looper by then.
        repeat(200) {
            idle()
            if (ShadowToast.shownToastCount() > before) return ShadowToast.getTextOfLatestToast()
            Thread.sleep(25)
        }
        error("no toast shown")
    }

    /**
     * The form is submitted without idling afterwards, so each caller chooses whether to idle or
     * to wait for a toast.
     */
    private fun feedback(content: String, contact: String): FeedbackActivity =
        start(FeedbackActivity::class.java).also {
            it.findViewById<EditText>(R.id.et_content).setText(content)
            it.findViewById<EditText>(R.id.et_contact).setText(contact)
            it.findViewById<View>(R.id.btn_submit).performClick()
        }

    /**
     * With the default status 200 the post succeeds. The server is stored before its address is
     * published, so tearDown can stop it even if the test fails later.
     */
    private fun startServer(status: Int = 200): FeedbackStubServer =
        FeedbackStubServer().also {
            it.status = status
            it.start()
            server = it
            // The feedback test below finds the post in received, which confirms that requests go
            // to whatever URL this property holds.
            System.setProperty(NetworkManager.HOST_PROPERTY, it.baseUrl)
        }

    /**
     * Fails at the save itself if the repository refuses the pet.
     */
    private fun savePet(name: String) =
        assertTrue(PetRepository.save(MyPet().apply { this.name = name }))

    @Test
    fun mineMenuOpensThemeBackupFeedbackAndWebPages() {
        val main = mineTab()
        val expected = mapOf(
            "数据备份" to BackupActivity::class.java, "主题设置" to ThemeActivity::class.java,
            "意见反馈" to FeedbackActivity::class.java,
        )
        for ((title, screen) in expected) {
            menuRow(main, title).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
        // The privacy row opens WebActivity with a title extra and a url extra, not a screen of
        // its own, so it is checked apart from the map.
        menuRow(main, "隐私政策").performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("隐私政策", web.getStringExtra("title"))
        assertTrue(web.getStringExtra("url")!!.contains("privacy_policy.html"))
    }

    @Test
    fun chosenThemeIsSavedAndRecoloursTheMineTab() {
        // The controller is kept so that this same MainActivity can be paused and resumed after
        // the theme is applied.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.nav_tab_mine).performClick()
        idle()
        val page = start(ThemeActivity::class.java)
        val grid = page.findViewById<RecyclerView>(R.id.recycler_themes)
        assertEquals(AppTheme.entries.size, grid.adapter!!.itemCount)
        // Picking any theme other than the current one makes the change observable. This needs at
        // least two entries in AppTheme.
        val chosen = AppTheme.entries.first { it != ThemeManager.getCurrentTheme(page) }
        val tile = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { chosen.palette.displayName in texts(it) }
        tile.performClick()
        idle()
        // Clicking a tile only updates the preview name. Nothing is stored until btn_apply is
        // clicked.
        assertEquals(chosen.palette.displayName, page.findViewById<TextView>(R.id.tv_current_name).text.toString())
        page.findViewById<View>(R.id.btn_apply).performClick()
        idle()
        assertEquals(chosen, ThemeManager.getCurrentTheme(page))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
        // The pause and resume let MainActivity re-read the stored theme in onResume. The user
        // name's colour must then match the chosen palette.
        controller.pause().resume()
        idle()
        val name = controller.get().findViewById<TextView>(R.id.tv_user_name)
        assertEquals(chosen.palette.textPrimary, name.currentTextColor)
    }

    @Test
    fun backupWritesTheTablesToAFileAndShowsEachItemState() {
        savePet("团子")
        val page = start(BackupActivity::class.java)
        val list = page.findViewById<ViewGroup>(R.id.list_content)
        // Before any backup the screen shows its no-backup texts, and each table row shows whether
        // it has data to back up.
        assertEquals("暂无备份", page.findViewById<TextView>(R.id.tv_last_backup_time).text.toString())
        assertEquals("未备份", page.findViewById<TextView>(R.id.tv_backup_status).text.toString())
        assertEquals(listOf("宠物档案", "待备份"), texts(list.getChildAt(0)))
        assertEquals(listOf("宠物日记", "暂无数据"), texts(list.getChildAt(1)))

        page.findViewById<View>(R.id.btn_backup).performClick()
        idle()
        val file = java.io.File(page.filesDir, "mcjl_backup.json")
        assertTrue(file.readText().contains("团子"))
        // The dialog shown after the backup names the file it wrote.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { file.name in it })
        assertEquals("已备份", page.findViewById<TextView>(R.id.tv_backup_status).text.toString())
        // The regex only checks the date-and-time shape, four-digit year down to minutes, not the
        // actual time.
        assertTrue(page.findViewById<TextView>(R.id.tv_last_backup_time).text.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.iv_item_ok).visibility)
        assertEquals(listOf("宠物档案", "已备份"), texts(list.getChildAt(0)))
    }

    @Test
    fun rowAddedAfterTheBackupIsPendingAgain() {
        val context = RuntimeEnvironment.getApplication()
        savePet("团子")
        // Backing up before the second save leaves the second pet missing from the file.
        DataBackupRepository.saveToLocal(context)
        savePet("年糕")
        val page = start(BackupActivity::class.java)
        val list = page.findViewById<ViewGroup>(R.id.list_content)
        assertEquals(listOf("宠物档案", "待备份"), texts(list.getChildAt(0)))
        // The pets row goes back to pending because it holds a pet the file lacks, while the
        // overall status still reports that a backup exists.
        assertEquals("已备份", page.findViewById<TextView>(R.id.tv_backup_status).text.toString())
    }

    @Test
    fun autoBackupSwitchIsStoredAndBacksUpWhenTheAppStarts() {
        val page = start(BackupActivity::class.java)
        val switch = page.findViewById<SwitchMaterial>(R.id.switch_auto_backup)
        assertFalse(switch.isChecked)
        // The click alone stores the setting; no save button is involved. The second instance
        // reads it back.
        switch.performClick()
        assertTrue(DataBackupRepository.isAutoBackupEnabled(page))
        val again = start(BackupActivity::class.java)
        assertTrue(again.findViewById<SwitchMaterial>(R.id.switch_auto_backup).isChecked)

        savePet("年糕")
        (RuntimeEnvironment.getApplication() as MyApp).onCreate()
        assertTrue(java.io.File(page.filesDir, "mcjl_backup.json").readText().contains("年糕"))
    }

    @Test
    fun feedbackIsPostedToTheServerAndClosesThePage() {
        val stub = startServer()
        // The content has surrounding spaces. The received body shows they are trimmed and that
        // content and contact are joined by a newline.
        val page = feedback(" 打开就闪退 ", "me@example.com")
        assertEquals("提交成功，感谢你的反馈", awaitToast())
        assertEquals(listOf("打开就闪退\nme@example.com"), stub.received)
        assertTrue(page.isFinishing)
    }

    @Test
    fun blankContentOrContactIsRefusedWithoutPosting() {
        val stub = startServer()
        // Spaces only count as blank content.
        val page = feedback("   ", "me@example.com")
        idle()
        assertEquals("请填写反馈内容和联系方式", ShadowToast.getTextOfLatestToast())
        feedback("打开就闪退", "")
        idle()
        // Two toasts, one for each refused submit.
        assertEquals(2, ShadowToast.shownToastCount())
        // The sleep gives any background post time to reach the server before received is checked
        // empty.
        Thread.sleep(200)
        assertTrue(stub.received.isEmpty())
        assertFalse(page.isFinishing)
    }

    @Test
    fun serverErrorShowsTheFailedToastAndKeepsThePage() {
        // With status 500 the page shows the failure toast and stays open.
        startServer(status = 500)
        val page = feedback("打开就闪退", "me@example.com")
        assertTrue(awaitToast().startsWith("提交失败："))
        assertFalse(page.isFinishing)
    }

    @Test
    fun transportFailureShowsTheNetworkErrorToast() {
        // Nothing in the test listens on port 1, so the connection fails before any HTTP status
        // exists and the network-error toast is shown.
        System.setProperty(NetworkManager.HOST_PROPERTY, "http://127.0.0.1:1")
        val page = feedback("打开就闪退", "me@example.com")
        assertTrue(awaitToast().startsWith("网络错误："))
        assertFalse(page.isFinishing)
    }

    @Test
    fun webPageShowsItsTitleAndLoadsTheAddress() {
        val url = "http://admin.policy-host.example/xy/user_policy.html?p=YOUR_APP_ID"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url).putExtra("title", "用户协议")
        val page = start(WebActivity::class.java, intent)
        assertEquals("用户协议", page.findViewById<TextView>(R.id.title).text.toString())
        val web = page.findViewById<WebView>(R.id.web_view)
        // The url extra must be loaded exactly as given, query string included.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Mixed content is never allowed in the loaded page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        page.findViewById<View>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }
}
