/*
 * Shows a grid of picked images, where each entry is either local media or a server URL, and
 * appends one extra add tile after the last image while the count is below selectMax. The backing
 * list drives everything: getItemCount adds the extra slot, getItemViewType marks position
 * list.size() as that slot, and onBindViewHolder turns the shared layout into either the add tile
 * or an image tile. Each image tile's delete button removes its entry, notifies the RecyclerView
 * and then calls onPictureRemove. Tapping a thumbnail opens a full-screen viewer. The item click
 * and long-click listeners are only attached by bindings that run after they are set.
 */
package net.talritor.bluetticloud.ui.service.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.helper.BluettiMedia;
import net.talritor.bluetticloud.ui.partner.data.bean.ImageShowBean;
import net.talritor.bluetticloud.ui.partner.data.bean.ImageType;
import net.talritor.lib_base.listener.OnItemClickListener;
import net.talritor.lib_base.listener.OnItemLongClickListener;

public class GridImageUploadAdapterV2 extends RecyclerView.Adapter<GridImageUploadAdapterV2.ViewHolder> {
    /**
     * TYPE_CAMERA is the view type of the trailing add tile and TYPE_PICTURE that of every real
     * image; both inflate the same layout and differ only in how binding sets visibility.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public static final String TAG = "PictureSelector";

    private LayoutInflater mInflater;
    private List<ImageShowBean> list = new ArrayList<>();
    /**
     * Upper bound for showing the add tile: with the default 9, three images give four items,
     * while nine images give nine items and no add tile.
     */
    private int selectMax = 9;

    private onAddPicClickListener mOnAddPicClickListener;

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public GridImageUploadAdapterV2(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * onAddPicClick comes from the add tile; onPictureRemove comes after the delete button has
     * removed an entry, with the index that entry had before removal.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPictureRemove(int index);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        View viewAdd;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.imageView);
            mIvDel = view.findViewById(R.id.iv_del);
            viewAdd = view.findViewById(R.id.view_add);
        }
    }

    /**
     * notifyItemRangeChanged after the removal makes the rows that follow rebind with their
     * shifted positions, the add tile among them; unlike the delete button, this path does not
     * call onPictureRemove, and any exception is printed and swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选择最大图片数
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Adopts the caller's list as the backing store instead of copying it; the previous backing
     * list, unless it is the one passed in, is emptied first. No change is notified here.
     */
    public void setList(List<ImageShowBean> list) {
        if (this.list != list) this.list.clear();
        this.list = list;
    }

    /**
     * Returns the backing list itself, so the caller's edits show up in the adapter; only a null
     * list yields a fresh empty one.
     */
    public List<ImageShowBean> getData() {
        return list == null ? new ArrayList<ImageShowBean>() : list;
    }

    /**
     * Notifies nothing, so the RecyclerView keeps showing the removed row until the caller
     * notifies the adapter.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() < selectMax
                ? list.size() + 1 : list.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup,
                false);
        return new ViewHolder(view);
    }


    /**
     * True only for the slot one past the last image, which exists only when getItemCount added
     * it.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();//直接显示添加按钮
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.viewAdd.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the delete icon's space in the add tile.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            holder.viewAdd.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            holder.viewAdd.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // Reads the position at click time instead of using the bound position, because
                // earlier deletes shift rows without rebinding every holder.
                int position1 = holder.getLayoutPosition();
                if (position1 != RecyclerView.NO_POSITION && list.size() > position1) {
                    list.remove(position1);
                    notifyItemRemoved(position1);
                    notifyItemRangeChanged(position1, list.size());
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onPictureRemove(position1);
                    }
                }
            });

            ImageShowBean imageShowBean = list.get(position);
            if (imageShowBean.getType() == ImageType.LOCAL) {
                BluettiMedia media = imageShowBean.getLocalMedia();
                if (media == null
                        || TextUtils.isEmpty(media.getPath())) {
                    // The row is cleared and left without preview or item click listeners; only
                    // delete stays wired for media without a path.
                    Glide.with(holder.itemView).clear(holder.mImg);
                    holder.mImg.setOnClickListener(null);
                    holder.itemView.setOnClickListener(null);
                    holder.itemView.setOnLongClickListener(null);
                    return;
                }
                // Path choice: the original path wins, then a cut-only path, then the compressed
                // path (with or without a cut), and otherwise the plain path; for example a cut
                // and compressed item loads getCompressPath().
                int mimeType = media.getChooseModel();
                String path = "";
                if (media.isOriginal()) {
                    path = media.getOriginalPath();
                } else if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                // These log lines only report the media's paths and flags and do not affect
                // binding.
                Log.i(TAG, "原图地址::" + media.getPath());
                if (media.isCut()) {
                    Log.i(TAG, "裁剪地址::" + media.getCutPath());
                }
                if (media.isCompressed()) {
                    Log.i(TAG, "压缩地址::" + media.getCompressPath());
                    // Integer division gives whole kilobytes, so 1536 bytes logs as 1k.
                    Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                }
                if (!TextUtils.isEmpty(media.getRealPath())) {
                    Log.i(TAG, "Android Q特有地址::" + media.getRealPath());
                }
                if (media.isOriginal()) {
                    Log.i(TAG, "是否开启原图功能::" + true);
                    Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
                }
                // Audio entries get a fixed placeholder drawable instead of a Glide load.
                if (mimeType == BluettiMedia.ofAudio()) {
                    holder.mImg.setImageResource(com.luck.picture.lib.R.drawable.ps_audio_placeholder);
                } else {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.upload_img_bg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // A content-scheme path is parsed to a Uri only for unmodified media; cut or
                    // compressed paths are passed to Glide as plain strings.
                    Glide.with(holder.itemView.getContext())
                            .load(BluettiMedia.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                            .apply(options)
                            .into(holder.mImg);
                }
            } else {
                // Server entries load their URL, showing the default cover until the load
                // completes.
                Glide.with(holder.itemView)
                        .load(imageShowBean.getServerUrl())
                        .centerCrop()
                        .placeholder(R.mipmap.device_cover_default)
                        .into(holder.mImg);
            }
            // The viewer opens getPath() for local media, not the cut or compressed path chosen
            // above for the thumbnail.
            holder.mImg.setOnClickListener(v -> showBigImageSingle(holder.mImg, imageShowBean.getType() == ImageType.LOCAL
                    ? imageShowBean.getLocalMedia().getPath()
                    : imageShowBean.getServerUrl()));
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getLayoutPosition()));
            }
            if (mItemLongClickListener != null) {
                // Returning true consumes the long press, so no click follows it.
                holder.itemView.setOnLongClickListener(v -> {
                    int position1 = holder.getLayoutPosition();
                    mItemLongClickListener.onItemLongClick(holder, position1, v);
                    return true;
                });
            }
        }
    }

    /**
     * Opens an XPopup image viewer anchored to the tapped thumbnail, which loads the image through
     * SmartGlideImageLoader.
     */
    private void showBigImageSingle(final ImageView imageView, String bigImgUrl) {
        XPopup.Builder builder = new XPopup.Builder(imageView.getContext());
        builder.asImageViewer(imageView, bigImgUrl, new SmartGlideImageLoader()).show();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }
}
