package org.raltero.twelve.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> h0.z_2.screenViewModel() = lazy { ViewModelProvider(this).get(T::class.java) }

class AddOrRemoveFromPlaylistsFragment : h0.z_2()
class CreatePlaylistDialogFragment : h0.z_2()
class GenreFragment : h0.z_2()
class ProviderInformationBottomSheetDialogFragment : h0.z_2()
class ProviderSelectorDialogFragment : h0.z_2()
class QueueFragment : h0.z_2()
