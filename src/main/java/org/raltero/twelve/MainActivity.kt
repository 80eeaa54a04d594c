package org.raltero.twelve

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

class MainActivity : Activity() {
    lateinit var fragmentManager: FragmentManager
    val navHostFragment = NavHostFragment().apply { graphId = R.xml.nav_graph }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.navHostFragment }
        setContentView(container)
        fragmentManager = FragmentManager(this, null, container)
        fragmentManager.add(R.id.navHostFragment, navHostFragment, null)
    }
}
