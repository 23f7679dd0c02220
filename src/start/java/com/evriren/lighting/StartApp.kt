package com.evriren.lighting

import android.graphics.Bitmap
import android.graphics.Canvas
import hubstandin.Studio
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Robolectric hosts the app, with the hub stand-in of stubs/hub in
 * range. This does the host's and a launcher's part: it starts the activity that the manifest
 * names as the launcher, follows the screens it opens, then prints the visible texts of the screen
 * it reaches and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Studio.hostReady()
        Studio.hubInRange()
        val activity = AppRunner.launch()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        AppRunner.visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
