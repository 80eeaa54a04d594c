/*
 * Gives a fragment a lazily created ViewModel of type T, scoped to the receiver.
 */
package org.raltero.twelve.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> h0.z_2.screenViewModel() = lazy { ViewModelProvider(this).get(T::class.java) }

