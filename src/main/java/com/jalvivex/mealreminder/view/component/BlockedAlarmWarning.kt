/*
 * Shows a bottom sheet with "later" and "unlock" buttons, each of which notifies an optional
 * listener and then closes the sheet. The listener is held in a plain field set through
 * setOnBlockedAlarmWarningClickListener. If no listener was set, or the system recreated the
 * fragment without it, a tap only dismisses.
 */
package com.jalvivex.mealreminder.view.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvivex.mealreminder.databinding.ComponentBlockedAlarmWarningBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BlockedAlarmWarning(): BottomSheetDialogFragment() {

    interface OnBlockedAlarmWarningClickListener {
        fun onPostponeBlockedAlarmWarning()
        fun onUnlockBlockedAlarmWarning()
    }

    private var _binding: ComponentBlockedAlarmWarningBinding? = null
    private val binding get() = _binding!!

    private var onBlockedAlarmWarningClickListener: OnBlockedAlarmWarningClickListener? = null

    fun setOnBlockedAlarmWarningClickListener(listener: OnBlockedAlarmWarningClickListener) {

        this.onBlockedAlarmWarningClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ComponentBlockedAlarmWarningBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.laterBtn.setOnClickListener {
            // The listener is notified before dismiss, while the sheet is still attached.
            onBlockedAlarmWarningClickListener?.onPostponeBlockedAlarmWarning()
            dismiss()
        }
        binding.unlockBtn.setOnClickListener {
            onBlockedAlarmWarningClickListener?.onUnlockBlockedAlarmWarning()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed views are not retained.
        _binding = null
    }
}
