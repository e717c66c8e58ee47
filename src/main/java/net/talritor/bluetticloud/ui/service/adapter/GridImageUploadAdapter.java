/*
 * RecyclerView adapter for a picture grid in which each held picture gets a cell with a delete
 * button and, while below the limit, one add cell follows them. The backing list is the caller's
 * own: setList adopts it and getData returns it, so removals made here show in the caller's list,
 * and the onPictureRemove callback reports them. getPicList hands out a copy instead. Cell type is
 * decided purely by position: the position equal to the list size is the add cell.
 */
package net.talritor.bluetticloud.ui.service.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.helper.BluettiMedia;
import net.talritor.lib_base.listener.OnItemClickListener;

/**
 * Grid of the pictures picked for an upload, local ones and ones already on the server alike,
 * followed by one trailing "add" cell while fewer than selectMax pictures are held. The same grid as
 * GridImageUploadAdapterV2, over BluettiMedia.
 */
public class GridImageUploadAdapter extends RecyclerView.Adapter<GridImageUploadAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE a held picture.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private List<BluettiMedia> list = new ArrayList<>();
    /**
     * The limit is 9 until setSelectMax changes it.
     */
    private int selectMax = 9;

    private final onAddPicClickListener mOnAddPicClickListener;

    private OnItemClickListener mItemClickListener;

    public GridImageUploadAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        /**
         * Called after the picture at index was taken out; list is what the grid holds now.
         */
        void onPictureRemove(int index, List<BluettiMedia> list);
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
     * 设置选择最大图片数
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Adopts the caller's list as the backing store; no change is notified here.
     */
    public void setList(List<BluettiMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<BluettiMedia> getData() {
        return list;
    }

    /**
     * The pictures held, in grid order.
     */
    public List<BluettiMedia> getPicList() {
        return new ArrayList<>(list);
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 3: two pictures give three cells, the last being the add cell;
        // three pictures give three cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals its size, so no add cell is produced.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both cell types share one layout; onBindViewHolder switches which of its views are
        // visible.
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.viewAdd.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.GONE);
            holder.mIvDel.setVisibility(View.INVISIBLE);
            // The add cell only reports the tap; picking and adding pictures is up to the
            // listener.
            holder.viewAdd.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.viewAdd.setVisibility(View.GONE);
        holder.mImg.setVisibility(View.VISIBLE);
        holder.mIvDel.setVisibility(View.VISIBLE);
        holder.mIvDel.setOnClickListener(v -> {
            // The position is read at click time, since the bound one goes stale after removals.
            int index = holder.getLayoutPosition();
            // A stale or repeated tap finds no valid position, or no picture there, and does
            // nothing.
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells after the removed one, since each has moved up one place.
                notifyItemRangeChanged(index, list.size());
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onPictureRemove(index, list);
                }
            }
        });
        BluettiMedia media = list.get(position);
        String path = pathOf(media);
        // Server pictures load from their URL, audio items show a placeholder, and local pictures
        // load from the path pathOf chooses.
        if (media.isNetwork()) {
            Glide.with(holder.itemView)
                    .load(media.getNetworkUrl())
                    .centerCrop()
                    .placeholder(R.mipmap.device_cover_default)
                    .into(holder.mImg);
        } else if (media.getChooseModel() == BluettiMedia.ofAudio()) {
            holder.mImg.setImageResource(com.luck.picture.lib.R.drawable.ps_audio_placeholder);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.upload_img_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // A content path is handed to Glide as a Uri unless the picture was cut or compressed;
            // other paths go in as strings.
            Glide.with(holder.itemView.getContext())
                    .load(BluettiMedia.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                    .apply(options)
                    .into(holder.mImg);
        }
        // The viewer shows the network URL or the raw path, not the path pathOf chooses.
        holder.mImg.setOnClickListener(v -> showBigImageSingle(holder.mImg, media.isNetwork() ? media.getNetworkUrl() : media.getPath()));
        if (mItemClickListener != null) {
            // The listener gets the position at click time, as the delete button does.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
    }

    /**
     * The picture to show: the original if chosen, else a compressed result, else a cut one, else
     * the raw path.
     */
    private static String pathOf(BluettiMedia media) {
        // Example: a picture that was both compressed and cut yields the compress path, since
        // compression is checked first.
        if (media.isOriginal() && !TextUtils.isEmpty(media.getOriginalPath())) {
            return media.getOriginalPath();
        } else if (media.isCompressed()) {
            return media.getCompressPath();
        } else if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    private void showBigImageSingle(final ImageView imageView, String bigImgUrl) {
        new XPopup.Builder(imageView.getContext())
                .asImageViewer(imageView, bigImgUrl, new SmartGlideImageLoader()).show();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }
}
