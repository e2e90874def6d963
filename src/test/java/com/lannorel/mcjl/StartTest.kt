/*
 * The app's start: SplashActivity runs the splash flow and opens MainActivity, whose five tabs
 * switch, with the Home tab listing a pet saved through PetRepository. Prints what MainActivity
 * shows, so `mvn -q test -Dtest=StartTest` is also the way to start the app here.
 */
package com.lannorel.mcjl

import android.os.Looper
import android.view.View
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.ui.activity.SplashActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import com.lannorel.mcjl.ui.fragment.Fm2Fragment
import com.lannorel.mcjl.ui.fragment.Fm3Fragment
import com.lannorel.mcjl.ui.fragment.Fm4Fragment
import com.lannorel.mcjl.ui.fragment.home.HomeFragment
import com.lannorel.mcjl.ui.fragment.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainWhoseTabsSwitchAndHomeListsThePet() {
        // The pet is saved before the splash starts, so Home has it to list.
        PetRepository.save(MyPet().apply { name = "豆豆"; breed = "柯基" })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Main is started with the very intent the splash sent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is HomeFragment)
        val texts = texts(main.window.decorView)
        println("MainActivity shows: " + texts.joinToString(" | "))
        assertTrue("豆豆" in texts)

        // Each tab's id is paired with the fragment it must show. Home comes last, so the loop
        // also checks switching back from Mine.
        val tabs = listOf(R.id.nav_tab_fm2 to Fm2Fragment::class.java,
            R.id.nav_tab_fm3 to Fm3Fragment::class.java, R.id.nav_tab_fm4 to Fm4Fragment::class.java,
            R.id.nav_tab_mine to MineFragment::class.java, R.id.nav_tab_home to HomeFragment::class.java)
        for ((id, fragment) in tabs) {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, shown(main)?.javaClass)
        }
    }

    /**
     * singleOrNull gives null when no fragment is shown or several are, so a tab that leaves two
     * fragments visible fails the class comparison.
     */
    private fun shown(main: MainActivity) =
        main.supportFragmentManager.fragments.singleOrNull { it.isAdded && !it.isHidden }
}
