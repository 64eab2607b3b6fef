/*
 * Collects the SavedStateHandle a ViewModel component requires, then creates that component around
 * the singleton and activity-retained parents it was given. savedStateHandle() must be called
 * before build().
 */
package elravo.care

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions
import java.util.Objects

internal class `DaggerElravoApp_HiltComponents_SingletonC$ViewModelCBuilder`(
  private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
  /**
   * Stays null until savedStateHandle() is called, and the builder returns itself so the two calls
   * can be chained.
   */
  private var savedStateHandle: SavedStateHandle? = null

  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply {
    Objects.requireNonNull(handle)
    this.savedStateHandle = handle
  }

  override fun build(): ViewModelComponent {
    // Throws IllegalStateException if savedStateHandle() was never called.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    return `DaggerElravoApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}
