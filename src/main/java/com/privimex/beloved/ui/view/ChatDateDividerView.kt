/*
 * Inflates a chat divider row whose only behavior is to show a caller-formatted date string;
 * setDate puts the string into the text view unchanged.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.privimex.beloved.databinding.ViewChatDateDividerBinding

class ChatDateDividerView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewChatDateDividerBinding.inflate(LayoutInflater.from(context), this, true)
    private val dateText = binding.dateText

    fun setDate(date: String) {
        this.dateText.text = date
    }
}
