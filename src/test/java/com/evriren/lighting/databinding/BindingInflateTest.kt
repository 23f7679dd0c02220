package com.evriren.lighting.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.evriren.lighting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val directory = File(ListItemHeaderBinding::class.java.getResource("ListItemHeaderBinding.class")!!.toURI()).parentFile
        val bindings = directory.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.evriren.lighting.databinding." + it.removeSuffix(".class")) }
            .filter { binding -> binding.methods.any { it.name == "inflate" } }
        assertTrue(bindings.size >= 34)

        for (binding in bindings) {
            val parent = FrameLayout(context)
            val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val inflated = try {
                inflate.invoke(null, inflater, parent, true) as ViewBinding
            } catch (e: InvocationTargetException) {
                throw AssertionError(binding.simpleName, e.targetException)
            }
            assertEquals(binding.simpleName, parent, inflated.root.parent)
        }
    }
}
