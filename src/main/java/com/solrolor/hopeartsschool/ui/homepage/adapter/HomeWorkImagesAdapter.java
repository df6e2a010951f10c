/*
 * Shows homework attachments in a RecyclerView: image and video entries followed by a trailing ADD
 * placeholder whose button opens a camera-or-gallery dialog. The constructors seed that
 * placeholder, and addData inserts new entries just before it. videoAddFirst then moves every
 * VIDEO entry to the front while keeping the rest in order, so the placeholder stays last. Picking
 * media only goes through the context when it implements HomeWorkEditView, and the dialog and the
 * preview both cast the context to Activity. Tapping any other entry either opens a full-screen
 * preview of all media or forwards the click to MyClickListener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.HomeWorkImagesVH;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkEditView;
import com.solrolor.www.lib.data.model.SelectModel;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;
import com.solrolor.www.lib.widget.base.IAdapterData;
import com.solrolor.www.lib.widget.dialog.BaseNoticeWindow;
import com.solrolor.www.lib.widget.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeWorkImagesAdapter extends RecyclerView.Adapter<HomeWorkImagesVH> implements IAdapterData<HomeWorkImagesAdapter.ImagesHomeWork> {

    public static final int REQUEST_CODE = 0x11;
    /**
     * Backing list shared by every binding and click handler. After the constructors, addData and
     * refresh it ends with the ADD placeholder; refresh and refreshAll may swap in the caller's
     * list.
     */
    List<ImagesHomeWork> mModel = new ArrayList<>();
    Context mContext;
    /**
     * When false, taps on media entries go to myClickListener instead of opening the preview.
     */
    boolean mShowImage = true;
    /**
     * Row layout inflated in onCreateViewHolder; setLayoutId only affects holders created after it
     * is called.
     */
    int layoutId = R.layout.item_homework_image;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * 选择作业照片
     **/
    List<SelectModel> list = new ArrayList<>();

    /**
     * Opens the preview on tap by default.
     */
    public HomeWorkImagesAdapter(Context context) {
        this(context, true);
    }

    public HomeWorkImagesAdapter(Context context, boolean showImage) {
        this.mContext = context;
        // The placeholder has a null src, and addData relies on it being the last element.
        ImagesHomeWork add = new ImagesHomeWork(null, Type.ADD);
        mModel.add(add);
        this.mShowImage = showImage;

        // Option ids 0 and 1 are the ones onSureListener checks for camera and gallery.
        list.add(new SelectModel(0, "相机"));
        list.add(new SelectModel(1, "从相册选择"));
    }

    @Override
    public HomeWorkImagesVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new HomeWorkImagesVH(v);
    }

    /**
     * Most videos allowed across the list; once this many VIDEO entries exist, the gallery is
     * limited to images.
     */
    int selectVideo = 3;

    @Override
    public void onBindViewHolder(HomeWorkImagesVH holder, final int position) {
        // The listeners below capture this position, which is why a removal rebinds the rows after
        // it.
        holder.model = mModel.get(position);
        holder.load(mContext);
        holder.homeworkAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog dialog = new SelectDialog.Builder(mContext).setDataList(list)
                        .setButtonColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
                dialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                    @Override
                    public void onDiscardListener(View view) {

                    }

                    @Override
                    public void onSureListener(View view, SelectModel param) {
                        // Camera option; nothing happens if the context does not implement
                        // HomeWorkEditView.
                        if (param.getId() == 0 && mContext instanceof HomeWorkEditView) {
                            ((HomeWorkEditView) mContext).photo();
                        }
                        if (param.getId() == 1 && mContext instanceof HomeWorkEditView) {
                            int MediaType = PictureMimeType.ofAll();
                            // Counts VIDEO entries up to selectVideo. The first limit passed on is
                            // 10 minus the list size, which includes the placeholder, so 3 media
                            // plus ADD (size 4) allows 6 more. The second is selectVideo minus
                            // count: 1 video leaves 2 video slots with all media types allowed,
                            // while 3 videos leave 0 and switch to images only.
                            int count = 0;
                            for (ImagesHomeWork imagesHomeWork: mModel
                                    ) {
                                if (imagesHomeWork.type.equals(Type.VIDEO)){
                                    count++;
                                    if (count == selectVideo) {
                                        MediaType = PictureMimeType.ofImage();
                                        break;
                                    }
                                }
                            }
                            ((HomeWorkEditView) mContext).takePhotoLib(10 - mModel.size(), MediaType, selectVideo - count);
                        }
                    }

                    @Override
                    public void onDismissListener(View v, int code) {

                    }
                });
                // Anchored to the activity's decor view, so the cast fails if the context is not
                // an Activity.
                dialog.show(((Activity) mContext).getWindow().getDecorView());
            }
        });
        holder.homeWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the captured position. notifyItemRangeChanged rebinds the rows from
                // there on so their handlers pick up the shifted positions; deleting index 1 of 4,
                // for example, rebinds from index 1.
                mModel.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mModel.size());
            }
        });
        // The placeholder reacts only through its add button; clearing the row listener stops a
        // recycled holder from keeping a media entry's handler.
        if (holder.model.getType().equals(Type.ADD)) {
            holder.itemView.setOnClickListener(null);
        } else {
            if (mShowImage)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the preview list from images (src) and videos (videosrc) and
                        // skips the placeholder. Because videos come first and the placeholder
                        // comes last, the tapped position matches the index in this list.
                        List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
                        for (ImagesHomeWork imagesHomeWork : mModel) {
                            if (imagesHomeWork.getType().equals(Type.NOMERA)) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPictureType("image");
                                localMedia.setPath(imagesHomeWork.getSrc());
                                localMediaList.add(localMedia);
                            } else if (imagesHomeWork.getType().equals(Type.VIDEO)) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPictureType("video");
                                localMedia.setPath(imagesHomeWork.getVideosrc());
                                localMediaList.add(localMedia);
                            }
                        }
                        PictureSelector.create((Activity) mContext).themeStyle(R.style.picture_default_style).openExternalPreview(position, UStorage.getDirectoryByDirType(StorageType.TYPE_IMAGE), localMediaList);
                    }
                });
            else
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are dropped until setMyClickListener is called.
                        if (myClickListener != null)
                            myClickListener.onClick(v);
                    }
                });
        }
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    MyClickListener myClickListener = null;

    public interface MyClickListener {
        void onClick(View view);
    }


    public List<ImagesHomeWork> getModel() {
        return mModel;
    }

    @Override
    public int getItemCount() {
        // Shows at most 9 rows. With 9 media entries plus the placeholder (size 10), the
        // placeholder at index 9 is hidden, so nothing more can be added from the list.
        if (mModel.size() > 9) {
            return 9;
        }
        return mModel.size();
    }

    @Override
    public void addData(List<ImagesHomeWork> param) {
        // Inserts before the last element, which is expected to be the placeholder. On an empty
        // list, size minus one is -1 and List.addAll throws.
        mModel.addAll(mModel.size() - 1, param);
        videoAddFirst();
        notifyDataSetChanged();
    }

    @Override
    public void addData(ImagesHomeWork param) {
        mModel.add(mModel.size() - 1, param);
        videoAddFirst();
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<ImagesHomeWork> models) {
        // Adopts the caller's list as the backing list and appends a placeholder to it, so the
        // caller's list changes too. Null keeps the current list but still reorders and redraws.
        if (models != null) {
            this.mModel = models;
            this.mModel.add(new ImagesHomeWork(null, Type.ADD));
        }
        videoAddFirst();
        notifyDataSetChanged();
    }

    public void refreshAll(List<ImagesHomeWork> models) {
        // Unlike refresh, adds no placeholder, so no add entry shows unless the caller's list
        // includes one.
        if (models != null)
            this.mModel = models;
        videoAddFirst();
        notifyDataSetChanged();
    }

    /**
     * Stable move of VIDEO entries to the front: [img1, vid1, img2, vid2, ADD] becomes [vid1,
     * vid2, img1, img2, ADD]. Removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public void videoAddFirst() {
        List<ImagesHomeWork> videos = new ArrayList<>();
        Iterator<ImagesHomeWork> it = mModel.iterator();
        while (it.hasNext()) {
            ImagesHomeWork imagesHomeWork = it.next();
            if (imagesHomeWork.type.equals(Type.VIDEO)) {
                it.remove();
                videos.add(imagesHomeWork);
            }
        }
        mModel.addAll(0, videos);
    }

    @Override
    public void clean() {
        // Also drops the placeholder, which addData needs present again, for example through
        // refresh.
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<ImagesHomeWork> getModels() {
        return mModel;
    }

    public enum Type {
        ADD, NOMERA, VIDEO;
    }

    /**
     * One list entry; its type decides whether src or videosrc is the path used in the preview.
     */
    public static class ImagesHomeWork {
        public ImagesHomeWork(String src, Type type) {
            this.src = src;
            this.type = type;
        }

        public ImagesHomeWork(String src, Type type, boolean netType, boolean candelete) {
            this.src = src;
            this.type = type;
            this.netType = netType;
            this.candelete = candelete;
        }

        /**
         * Defaults to true and is only changed through the four-argument constructor or
         * setCandelete.
         */
        boolean candelete = true;

        public boolean isCandelete() {
            return candelete;
        }

        public void setCandelete(boolean candelete) {
            this.candelete = candelete;
        }

        boolean netType = false;

        public boolean isNetType() {
            return netType;
        }

        public void setNetType(boolean netType) {
            this.netType = netType;
        }

        public Type type = Type.NOMERA;

        String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getVideosrc() {
            return videosrc;
        }

        public void setVideosrc(String videosrc) {
            this.videosrc = videosrc;
        }

        /**
         * Path used for VIDEO entries in the preview; their src is not used there.
         */
        public String videosrc;
        /**
         * 视频长度
         */
        String duration;
        /**
         * 视频时长
         */
        String durationTime;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }
    }
}
