/*
 * Shows an onboarding sequence built at creation time, choosing one of two five-slide lists
 * depending on whether DictionaryUtils reports a hardware keypad. OnboardAdvanced drives the
 * paging and calls the done and skip handlers. Both handlers close this screen and open
 * MainActivity the same way.
 */
package com.zennemex.old.t9.keyboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.aemerse.onboard.OnboardAdvanced
import com.aemerse.onboard.OnboardFragment

class OnBoarder : OnboardAdvanced() {
    /**
     * Initiate the onboard view
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The slide set depends on hasHardwareKeypad(). The D-pad set adds a hardware keypad slide
        // and has no layouts slide. Slides are shown in the order they are added.
        val dictUtils = DictionaryUtils.getInstance(this)
        // Both branches add five slides whose background colours alternate between
        // btnColorPowderBlue and btnColorCornflowerBlue, starting and ending with powder blue, and
        // every slide passes black for its last two arguments.
        if (dictUtils.hasHardwareKeypad()) {
            // This first slide shares its title and third argument with the other branch's first
            // slide but uses a different description string.
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.keyboard_activated),
                    getString(R.string.click_the_right_arrow),
                    2131231096,
                    ContextCompat.getColor(this, R.color.btnColorPowderBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.hardware_keypad_supported),
                    getString(R.string.type_with_hardware_keypad),
                    2131231102,
                    ContextCompat.getColor(this, R.color.btnColorCornflowerBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.title_apostrophe_typing),
                    getString(R.string.desc_apostrophe_typing),
                    2131231074,
                    ContextCompat.getColor(this, R.color.btnColorPowderBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            // Here the dictionary slide uses adding_word_to_dictionary and that_s_it, while the
            // other branch uses title_add_to_dict and desc_add_to_dict with a different third
            // argument.
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.adding_word_to_dictionary),
                    getString(R.string.that_s_it),
                    2131230808,
                    ContextCompat.getColor(this, R.color.btnColorCornflowerBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            // The closing languages slide uses the same title and third argument in both branches;
            // only the description differs.
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.title_langs),
                    getString(R.string.supports_many_languages),
                    2131231459,
                    ContextCompat.getColor(this, R.color.btnColorPowderBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
        } else {
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.keyboard_activated),
                    getString(R.string.imp_stuff),
                    2131231096,
                    ContextCompat.getColor(this, R.color.btnColorPowderBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.title_apostrophe_typing),
                    getString(R.string.desc_apostrophe_typing),
                    2131231074,
                    ContextCompat.getColor(this, R.color.btnColorCornflowerBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.title_add_to_dict),
                    getString(R.string.desc_add_to_dict),
                    2131230809,
                    ContextCompat.getColor(this, R.color.btnColorPowderBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            // Only this branch has the layouts slide, placed between the dictionary and languages
            // slides.
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.str_layouts),
                    getString(R.string.desc_supp_layouts),
                    2131231666,
                    ContextCompat.getColor(this, R.color.btnColorCornflowerBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
            addSlide(
                OnboardFragment.newInstance(
                    getString(R.string.title_langs),
                    getString(R.string.desc_supp_langs),
                    2131231459,
                    ContextCompat.getColor(this, R.color.btnColorPowderBlue),
                    Color.BLACK,
                    Color.BLACK
                )
            )
        }
    }

    /**
     * finish runs before startActivity. Finishing only marks this activity to close, so the launch
     * still works, and the onboarding screen does not stay behind MainActivity in the back stack.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        finish()
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Skip ends exactly like done: super first, then finish and a MainActivity launch. A change to
     * one handler does not carry over to the other.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        finish()
        startActivity(Intent(this, MainActivity::class.java))
    }
}
