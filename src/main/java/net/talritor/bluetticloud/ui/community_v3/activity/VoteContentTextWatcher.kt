/*
 * Keeps the confirm button on the vote publishing screen in step with the watched text field.
 * After every edit, non-empty text enables the button with the primary style and background, and
 * empty text disables it with the unselected style and secondary background.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.text.Editable
import android.text.TextWatcher
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ActivityPublishVoteBinding

class VoteContentTextWatcher(
    private val binding: ActivityPublishVoteBinding,
    private val activity: PublishVoteActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable turns into the string "null" through toString(), which is not empty, so
        // that case also enables the button.
        if (s.toString().isNotEmpty()) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.setTextAppearance(activity.context, R.style.commonButtonStyle)
            binding.btnConfirm.setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setTextAppearance(activity.context, R.style.communityVoteButtonUnselectStyle)
            binding.btnConfirm.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
        }
    }
}
