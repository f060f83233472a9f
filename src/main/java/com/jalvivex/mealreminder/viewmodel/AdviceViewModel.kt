/*
 * Declares an Android ViewModel subclass with no state or behavior of its own.
 */
package com.jalvivex.mealreminder.viewmodel

import androidx.lifecycle.ViewModel

class AdviceViewModel : ViewModel() {
}
