/*
 * Shows a labelled numeric input whose starting value and label come from XML attributes or
 * setDefaultNumber, and reads it back as an Int. The display is written only through
 * updateDisplay, so a view built in code without attributes starts with an empty field until
 * setDefaultNumber is called. Reading a blank field gives 0, and values past the Int range are
 * clamped.
 */
package com.jalvivex.mealreminder.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalvivex.mealreminder.R
import com.jalvivex.mealreminder.databinding.ComponentOnboardingInputNumberHorizontalBinding
import java.math.BigInteger

class OnboardingInputNumber
    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attributeSet, defStyleAttr) {

        private lateinit var binding: ComponentOnboardingInputNumberHorizontalBinding
        // Fallback used when the XML attribute is missing.
        private var defaultNumber = 1

        init {
            createView()

            // Without attributes, the label stays unset and the field stays empty.
            if (attributeSet != null) {
                context.theme.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.OnboardingInputNumber,
                    0,
                    0
                ).apply {
                    binding.label.text = getString(R.styleable.OnboardingInputNumber_label)
                    defaultNumber = getInteger(R.styleable.OnboardingInputNumber_defaultNumber, 1)
                    updateDisplay()
                    // The TypedArray is released only after all values are read.
                    recycle()
                }
            }
        }

        fun setDefaultNumber(number: Int) {
            defaultNumber = number
            updateDisplay()
        }

        val number: Int
            get() {
                // Parsing through BigInteger lets digit strings longer than the Int range be
                // compared without overflow.
                val maxNumber = BigInteger.valueOf(Int.MAX_VALUE.toLong())
                val data = binding.inputData.text.toString()

                // A blank field counts as 0, so an empty field never reaches the parser.
                if (data.isBlank()) {
                    return 0
                }

                val parsedNumber = BigInteger(data)

                // Values above Int.MAX_VALUE are clamped
                return if (parsedNumber <= maxNumber) {
                    parsedNumber.toInt()
                } else {
                    maxNumber.toInt()
                }
            }

        private fun createView() {
            binding = ComponentOnboardingInputNumberHorizontalBinding.inflate(LayoutInflater.from(context), this)
        }

        private fun updateDisplay() {
            binding.inputData.setText(defaultNumber.toString())
        }
    }
