/*
 * Shows a paged list of DeviceBean rows. Each row has a picture, a name, a battery percentage, a
 * remote-status line, AC and DC output icons and a shared-device flag. The PagedListAdapter diffs
 * incoming pages with the callback passed to its constructor. onCreateViewHolder inflates one row
 * layout, and ViewHolder caches its child views. onBindViewHolder fills those views and wires taps
 * to three listeners. The listeners are lateinit and are read only inside the tap handlers, so
 * their setters must be called before the user can tap a row.
 */
package net.talritor.bluetticloud.ui.main.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.lib_base.listener.OnItemChildViewClickListener
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.listener.OnItemLongClickListener

class DevicePageAdapter : PagedListAdapter<DeviceBean, DevicePageAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<DeviceBean>() {
        /**
         * Item identity is decided by equals on the whole bean, and unchanged contents by a
         * matching id.
         */
        override fun areItemsTheSame(oldItem: DeviceBean, newItem: DeviceBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DeviceBean, newItem: DeviceBean): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {

    // Stored by setOnItemClickListener. If it is read before being set, the first row tap throws
    // UninitializedPropertyAccessException.
    private lateinit var onItemClickListener: OnItemClickListener
    // Shared by the remote and Bluetooth buttons; each one passes its own clicked view and the row
    // position.
    private lateinit var onChildViewClickListener: OnItemChildViewClickListener
    // Receives the holder, its position and the pressed view on a long press of the whole row.
    private lateinit var onItemLongClickListener: OnItemLongClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnChildViewClickListener(onChildViewClickListener: OnItemChildViewClickListener) {
        this.onChildViewClickListener = onChildViewClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    // Looks up every child view once per inflated row, so each later bind reuses the cached
    // references instead of searching the view tree.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivDevice: ImageView = itemView.findViewById(R.id.iv_device)
        val acStatus: ImageView = itemView.findViewById(R.id.ac_status)
        val dcStatus: ImageView = itemView.findViewById(R.id.dc_status)
        val tvSoc: TextView = itemView.findViewById(R.id.tv_soc)
        val tvTag: TextView = itemView.findViewById(R.id.tv_device_tag)
        val tvRemoteMode: TextView = itemView.findViewById(R.id.remote_mode)
        val bluetoothConnect: TextView = itemView.findViewById(R.id.bluetooth_connect)
        val btnRemote: LinearLayout = itemView.findViewById(R.id.btn_remote)
        val btnBluetooth: LinearLayout = itemView.findViewById(R.id.btn_bluetooth)
        val ivShareFlag: AppCompatImageView = itemView.findViewById(R.id.iv_share_flag)

        init {
            val context = itemView.context
            // Loads the font from assets every time a holder is created. A missing asset makes
            // createFromAsset throw, so row creation fails.
            tvSoc.typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/DIN-Medium.otf"
            )
        }

        /**
         * 设置远程模式下的状态信息
         */
        fun setRemoteModeView(
            @StringRes text: Int,
            @ColorInt textColor: Int,
            @DrawableRes drawableStartRes: Int
        ) {
            tvRemoteMode.setText(text)
            tvRemoteMode.setTextColor(textColor)
            // Places the icon on the start side at its intrinsic size and clears the other three
            // sides. A recycled row therefore keeps no icon from a previous bind.
            tvRemoteMode.setCompoundDrawablesWithIntrinsicBounds(drawableStartRes, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads by layoutPosition rather than the position argument. getItem returns null for a
        // placeholder that has not loaded yet. In that case the row keeps whatever views it last
        // showed and gets no new listeners.
        val currentItem = getItem(holder.layoutPosition) ?: return
        val context = holder.itemView.context
        holder.ivDevice.bluettiLoadRound(
            currentItem.imgUrl,
            defaultImg = R.mipmap.device_cover_default
        )
        holder.tvName.text = currentItem.name
        // 百分号使用较小字号
        val sp = SpannableString("%").apply {
            // The true flag makes 18 a size in density-independent pixels. The span covers only
            // index 0 to 1, the single "%" character. For batSOC 85 the text reads "85" at the
            // view's normal size, followed by a smaller "%".
            setSpan(AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.tvSoc.text = SpannableStringBuilder(currentItem.batSOC.toString()).append(sp)
        //设备是否支持远程
        when {
            // Branches are tried top to bottom: no remote support comes first, then no network,
            // then online. Any other case counts as offline, including a sessionState other than
            // Online.
            currentItem.supportNetworkingComm == 0 -> {
                // 显示不支持远程
                holder.tvSoc.setBackgroundResource(R.mipmap.device_item_soc_offline)
                holder.setRemoteModeView(
                    R.string.device_not_support_remote_mode,
                    ContextCompat.getColor(context, R.color.textColorContent),
                    R.mipmap.device_item_ic_not_support
                )
            }
            //设备未配网 未连接
            currentItem.networkConnect == 0 -> {
                holder.tvSoc.setBackgroundResource(R.mipmap.device_item_soc_offline)
                holder.setRemoteModeView(
                    R.string.device_no_network_configured,
                    ContextCompat.getColor(context, R.color.textColorWarn),
                    R.mipmap.device_item_ic_warn
                )
            }

            currentItem.sessionState == DeviceState.Online -> {
                // 在线显示soc
                holder.tvSoc.setBackgroundResource(
                    if ((currentItem.batSOC ?: 0) > 20) R.mipmap.device_item_soc_high
                    else R.mipmap.device_item_soc_low
                )
                holder.setRemoteModeView(
                    R.string.device_online,
                    ContextCompat.getColor(context, R.color.textColorLight),
                    R.mipmap.device_item_ic_online
                )
            }
            else -> {
                //离线显示离线状态
                holder.tvSoc.setBackgroundResource(R.mipmap.device_item_soc_offline)
                holder.setRemoteModeView(
                    R.string.device_offline,
                    ContextCompat.getColor(context, R.color.textColorContent),
                    R.mipmap.device_item_ic_offline
                )
            }
        }

        // ac 输出状态
        holder.acStatus.setImageResource(
            if (currentItem.acswitch) {
                R.mipmap.ic_ac_status_light
            } else {
                R.mipmap.ic_ac_status_gray
            }
        )

        // dc 输出状态
        holder.dcStatus.setImageResource(
            if (currentItem.dcswitch) {
                R.mipmap.ic_dc_status_light
            } else {
                R.mipmap.ic_dc_status_gray
            }
        )
        // 非本人设备显示分享标记
        holder.ivShareFlag.visibility = if (currentItem.isOwner) View.GONE else View.VISIBLE

        // Handlers are set again on every bind and read layoutPosition only when tapped, so a row
        // that has moved since binding reports its current position.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(it, holder.layoutPosition)
        }
        // Both buttons go to the same listener; only the view argument tells them apart.
        holder.btnRemote.setOnClickListener {
            onChildViewClickListener.onChildViewClick(it, holder.layoutPosition)
        }
        holder.btnBluetooth.setOnClickListener {
            onChildViewClickListener.onChildViewClick(it, holder.layoutPosition)
        }

        holder.itemView.setOnLongClickListener {
            onItemLongClickListener.onItemLongClick(holder, holder.layoutPosition, it)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }


}
