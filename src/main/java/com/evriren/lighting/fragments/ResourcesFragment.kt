/*
 * Shows a resources menu of five entries. Each entry logs a label through analyticsService and
 * then opens a web page through openWebActivity with its own screen title. The logged label and
 * the title are separate strings, so renaming an entry means changing both.
 */
package com.evriren.lighting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evriren.lighting.R
import com.evriren.lighting.helpers.openWebActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResourcesFragment : Hilt_ResourcesFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resources, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.product_manuals).setOnClickListener {
            // The label is logged before the page opens, so the view is counted even if opening
            // the page fails.
            analyticsService.logResourceViewed("Product Manuals")
            // requireContext() is evaluated when the tap arrives and throws if the fragment is no
            // longer attached at that point.
            openWebActivity(requireContext(), "https://www.lumenlighting.example/Manuals-and-Instructions.html", "PRODUCT MANUALS")
        }

        requireView().findViewById<TextView>(R.id.videos).setOnClickListener {
            analyticsService.logResourceViewed("Videos")
            openWebActivity(requireContext(), "https://www.youtube.com/c/lumenlightingco", "VIDEOS")
        }

        requireView().findViewById<TextView>(R.id.studio_flash_education).setOnClickListener {
            analyticsService.logResourceViewed("Studio Flash Education")
            openWebActivity(requireContext(), "https://www.lumenlighting.example/Studio-Flash-Explained.html", "FLASH EDUCATION")
        }

        requireView().findViewById<TextView>(R.id.light_modifiers_in_use).setOnClickListener {
            analyticsService.logResourceViewed("Light Modifiers In Use")
            openWebActivity(requireContext(), "https://www.lumenlighting.example/Light-Modifiers-In-Use.html", "LIGHT MODIFIERS")
        }

        // The view id stays buff_basics_blog, while the entry logs itself and is titled as the
        // blog.
        requireView().findViewById<TextView>(R.id.buff_basics_blog).setOnClickListener {
            analyticsService.logResourceViewed("Lumen Blog")
            openWebActivity(requireContext(), "https://lumenjournal.example/", "LUMEN JOURNAL BLOG")
        }
    }
}
