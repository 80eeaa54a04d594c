package org.raltero.twelve.fragments

import org.raltero.twelve.ui.EventFlow

class ArtistFragment : h0.z_2() {
    val mainEventFlow = EventFlow()
}
