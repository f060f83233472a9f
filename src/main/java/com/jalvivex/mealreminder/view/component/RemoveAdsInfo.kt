/*
 * A bottom sheet with two buttons; each reports to an optional listener and then closes the sheet.
 * If no listener has been set, either button only dismisses. The view binding lives only from
 * onCreateView to onDestroyView.
 */
package com.jalvivex.mealreminder.view.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivex.mealreminder.databinding.ComponentRemoveAdsInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RemoveAdsInfo: BottomSheetDialogFragment() {
    private var _binding: ComponentRemoveAdsInfoBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * A plain field, so it is not restored when the fragment is recreated and stays null until set
     * again.
     */
    private var onRemoveAdsInfoClickListener: OnRemoveAdsInfoClickListener? = null

    fun setOnRemoveAdsInfoClickListener(listener: OnRemoveAdsInfoClickListener) {
        onRemoveAdsInfoClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = ComponentRemoveAdsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.laterBtn.setOnClickListener {
            onRemoveAdsInfoClickListener?.onPostponeRemoveAdsInfo()
            dismiss()
        }

        binding.yesBtn.setOnClickListener {
            onRemoveAdsInfoClickListener?.onShowRemoveAdsInfo()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed while the fragment itself may still exist.
        _binding = null
    }

    interface OnRemoveAdsInfoClickListener {
        fun onShowRemoveAdsInfo()
        fun onPostponeRemoveAdsInfo()
    }
}
