/*
 * Binds each FileBean into a row with a tax-number field, start and end date labels, a photo slot
 * and a delete icon. Every edit goes back through one of the five constructor callbacks, together
 * with the item's position. Listeners look that position up with getItemPosition when they fire,
 * so it stays correct after rows before it are removed. The field's text watcher is stored in the
 * field's tag, so a later bind of the same view can detach it.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerRvItemFileBinding
import net.talritor.bluetticloud.ui.partner.view.TimeDialogUtils
import net.talritor.lib_base.utils.LogUtils

class PartnerFileAdapter(
    val updateTax: (Int, String) -> Unit,
    val upload: (Int, View) -> Unit,
    val delete: (Int) -> Unit,
    val updateStartTime: (Int, String) -> Unit,
    val updateEndTime: (Int, String) -> Unit,
) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.partner_rv_item_file) {
    /**
     * Holds only the most recently bound row, since each convert call overwrites it.
     */
    private lateinit var binding: PartnerRvItemFileBinding
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        binding = PartnerRvItemFileBinding.bind(holder.itemView)
        // Listeners keep the binding of this row, not the last bound one
        val itemBinding = binding
        // The watcher of the item this row showed before comes off first, so neither the text
        // set here nor typing reaches that item's position
        (binding.edtTax.tag as? TextWatcher)?.let { binding.edtTax.removeTextChangedListener(it) }
        binding.edtTax.setText(item.no)
        // Shows the text before the first space, so "day time" shows "day"; an empty value stays
        // empty.
        binding.tvStart.text = item.startTime.let {
            if (it.isNotEmpty()) it.split(' ')[0] else ""
        }
        binding.tvEnd.text = item.endTime.let {
            if (it.isNotEmpty()) it.split(' ')[0] else ""
        }
        // The first row can't be deleted, so its icon is hidden here and the click handler checks
        // again.
        binding.ivDelete.visibility =
            (if (getItemPosition(item) == 0) View.GONE else View.VISIBLE)

        binding.ivDelete.setOnClickListener {
            if (getItemPosition(item) != 0) delete(getItemPosition(item))
        }
        // On Android Q and later, the manufacturer values checked here get the real path; all
        // others get the compressed path.
        val photo = if ((android.os.Build.MANUFACTURER.equals("") || android.os.Build.MANUFACTURER.equals(
                "OPPO"
            )) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) item.file?.realPath
        else
            item.file?.compressPath
        // A null path becomes the text "null" through toString, so this check sends a missing file
        // to the placeholder image.
        if (photo.toString().isNotEmpty() && photo.toString() != "null") {
            val requestBuilder = Glide.with(binding.photo).load(photo.toString())
            requestBuilder.into(binding.photo)
        } else {
            binding.photo.setImageResource(R.mipmap.ic_add_address)
        }
        binding.photo.setOnClickListener {
            // Passes the clicked view along with the position, so the caller knows which row's
            // photo was tapped.
            upload(getItemPosition(item), it)
        }
        binding.clStart.setOnClickListener {
            // The picker writes into this row's own start label, and the callback passes the
            // chosen value on as a string.
            TimeDialogUtils.initTimePicker(context, itemBinding.tvStart, false) {
                updateStartTime(getItemPosition(item), "$it")
            }
        }
        binding.clEnd.setOnClickListener {
            TimeDialogUtils.initTimePicker(context, itemBinding.tvEnd, false) {
                updateEndTime(getItemPosition(item), "$it")
            }
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reports the whole current text, not just the change, on every edit.
                updateTax(getItemPosition(item), s.toString())
            }

        }
        binding.edtTax.tag = textWatcher
        // A row rebound while its field has focus gets no focus change, so it watches at once
        if (binding.edtTax.hasFocus()) binding.edtTax.addTextChangedListener(textWatcher)
        // The watcher is attached only while the field has focus, so text set from code on other
        // rows never calls updateTax.
        binding.edtTax.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus: Boolean ->
                LogUtils.show("$hasFocus")
                if (hasFocus)
                    itemBinding.edtTax.addTextChangedListener(textWatcher)
                else
                    itemBinding.edtTax.removeTextChangedListener(textWatcher)
            }
        // Records the id of the edit field on the item as text.
        item.tag = "${binding.edtTax.id}"

    }
}
