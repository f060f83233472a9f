package com.jalvivex.mealreminder

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): launches the app from its launcher intent, as a phone would, follows it
 * from screen to screen and prints each one (activity and visible texts); where Robolectric's native
 * graphics runs (-Drobolectric.graphicsMode=NATIVE, set by the pom on x86_64) it also saves a PNG of each
 * screen under app/target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private var screen = 0

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(activity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity = follow(activity)
        show(activity)

        // Onboarding: each page's main button with the plan's defaults; the ready page opens the main screen.
        repeat(4) {
            click(currentFragment(activity as FragmentActivity)!!.requireView(), R.id.nextBtn)
            show(activity)
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity = follow(activity)
        show(activity)
        // A bottom sheet that the main screen shows on resume is answered "later".
        (currentFragment(activity as FragmentActivity) as? DialogFragment)?.let {
            click(it.dialog!!.window!!.decorView, R.id.laterBtn)
            show(activity)
        }

        // The main screen's destinations, as the bottom navigation, the add-water button and the meals
        // screen's buttons reach them.
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        navigation.selectedItemId = R.id.navigation_stats
        show(activity)
        click(activity.window.decorView, R.id.addWaterFAB)
        show(activity)
        navigation.selectedItemId = R.id.navigation_advice
        show(activity)
        navigation.selectedItemId = R.id.navigation_meals
        click(activity.window.decorView, R.id.helpBtn)
        show(activity)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        click(activity.window.decorView, R.id.settingsBtn)
        show(follow(activity))
    }

    private fun click(root: View, id: Int) {
        ShadowLooper.idleMainLooper()
        root.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The resumed fragment deepest in the activity's fragment tree: the page or destination on screen. */
    private fun currentFragment(activity: FragmentActivity): Fragment? {
        var fragments = activity.supportFragmentManager.fragments
        var current: Fragment? = null
        while (true) {
            current = fragments.lastOrNull { it.isResumed && (it.isVisible || it is DialogFragment) } ?: return current
            fragments = current.childFragmentManager.fragments
        }
    }

    /** Starts the activity that [from] started last, as the system would. */
    private fun follow(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        ShadowLooper.idleMainLooper()
        val fragment = (activity as? FragmentActivity)?.let { currentFragment(it) }
        val root = (fragment as? DialogFragment)?.dialog?.window?.decorView ?: activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        screen++
        println("== Screen $screen: ${activity.javaClass.simpleName}" + (fragment?.let { " / ${it.javaClass.simpleName}" } ?: ""))
        texts.forEach { println("   $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.viewTreeObserver.dispatchOnPreDraw() // as a frame would, before drawing
            root.draw(Canvas(bitmap))
            val file = File("target/screens/%02d-%s.png".format(screen, (fragment ?: activity).javaClass.simpleName))
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: app/${file.path})")
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
