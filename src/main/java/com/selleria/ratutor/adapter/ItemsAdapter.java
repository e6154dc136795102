/*
 * Shows the workshops of the first web app in an ApiData response as a RecyclerView list, one row
 * per workshop. Binding loads a preview image with Glide, sets the title, and shows or hides the
 * update icon, the dim overlay and the missing-archive icon. Those choices depend on the
 * workshop's flags and on whether an entry named after its oid exists in the app's files
 * directory. Row clicks, update-icon clicks and mandatory workshops with no entry on disk all pass
 * through callDownloadingFunction to the WorkshopClickListener that the constructing fragment
 * supplies.
 */
package com.selleria.ratutor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.databinding.ItemsItemViewBinding;
import com.selleria.ratutor.interfaces.WorkshopClickListener;
import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.models.apiResponseModels.MainWorkshop;
import com.selleria.ratutor.models.apiResponseModels.WebApp;
import com.selleria.ratutor.ui.fragment.BetaFragment;
import com.selleria.ratutor.ui.fragment.ChapterFragment;
import com.selleria.ratutor.ui.fragment.InfoFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

public class ItemsAdapter extends RecyclerView.Adapter<Items_ViewHolder> {
    /**
     * TAG is static, and each constructor reassigns it after logging, so every instance logs under
     * the tag set by the most recently built adapter.
     */
    private static String TAG = "ChaptersAdapter";
    private Context context;
    private ApiData mChapterData;
    private WorkshopClickListener mClickListener;

    /**
     * The three constructors differ only in the fragment type. Each stores the fragment as the
     * WorkshopClickListener, which compiles only because that fragment implements the interface.
     */
    public ItemsAdapter(Context applicationContext, ApiData mainData, ChapterFragment listeners) {
        this.context = applicationContext;
        this.mChapterData = mainData;
        this.mClickListener = listeners;
        Log.i(TAG, "ItemsAdapter:test: Chapter Fragment");
        TAG = "ChapterFragment";
    }

    public ItemsAdapter(Context applicationContext, ApiData mainData, InfoFragment listeners) {
        this.context = applicationContext;
        this.mChapterData = mainData;
        this.mClickListener = listeners;
        Log.i(TAG, "ItemsAdapter:test: Info Fragment");
        TAG = "InforFragment";
    }

    public ItemsAdapter(Context applicationContext, ApiData mainData, BetaFragment listeners) {
        this.context = applicationContext;
        this.mChapterData = mainData;
        this.mClickListener = listeners;
        Log.i(TAG, "ItemsAdapter:test: Beta Fragment");
        TAG = "BetaFragment";
    }

    /**
     * Leaves context, data and listener null. setMainData sets only the data, and binding,
     * counting and clicks all read the other fields.
     */
    public ItemsAdapter() {

    }

    @NonNull
    @Override
    public Items_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemsItemViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.items_item_view, parent, false);

        return new Items_ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Items_ViewHolder holder, int position) {
        // This log line runs outside the try below, so an empty list or a null along this chain
        // throws out of onBindViewHolder rather than being caught.
        Log.i(TAG, "onBindViewHolder: test image:" + mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getPreviewimageUrl());
        try {
            // A non-null preview URL that differs from this one fixed resource URI is loaded and
            // cropped to fill the view. Anything else shows the bundled book icon. Both paths fall
            // back to no_image on error and cross-fade in over 2000 ms.
            if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getPreviewimageUrl() != null && !mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getPreviewimageUrl().equals("android.resource://com.ra.tutor/2131165303")) {
                holder.itemBinding.workshopThumbnailImageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context)
                        .load(mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getPreviewimageUrl())
                        .error(R.drawable.no_image)
                        .transition(DrawableTransitionOptions.withCrossFade(2000))
                        .into(holder.itemBinding.workshopThumbnailImageview);

            } else {
                Glide.with(context).load(R.drawable.book_icon_two)
                        .error(R.drawable.no_image)
                        .transition(DrawableTransitionOptions.withCrossFade(2000))
                        .into(holder.itemBinding.workshopThumbnailImageview);
            }
            holder.itemBinding.workshopTitleTv.setText(mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getName());
            // A workshop counts as present on disk when an entry named after its oid exists in
            // this app-private directory.
            File dir = context.getFilesDir();
            Log.i(TAG, "onBindViewHolder: adapterValue:" + mChapterData.getWebApps().get(0).getWorkshops().get(position).getExternalProperties().getMandatory());
            // The listener keeps the bind-time position but reads the workshop from mChapterData
            // at click time. A null archive size shows a toast instead of starting a download.
            holder.itemBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getArchiveSize() != null) {
                        Log.i(TAG, "onClick: " + mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getDownloading_status());
                        callDownloadingFunction(holder, position, false, false);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.cannot_download_empty_files), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Does the same as the row click, but passes isUpdate true so the listener can treat
            // the click as an update.
            holder.itemBinding.updateImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getArchiveSize() != null) {
                        Log.i(TAG, "onClick: " + mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getDownloading_status());
                        callDownloadingFunction(holder, position, true, false);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.cannot_download_empty_files), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().isUpdate()) {
                holder.itemBinding.updateImageview.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.updateImageview.setVisibility(View.GONE);
            }
            // Only non-mandatory workshops with no oid entry on disk are dimmed; mandatory rows
            // are never dimmed. For example, mandatory false with the folder absent gives VISIBLE.
            if (!mChapterData.getWebApps().get(0).getWorkshops().get(position).getExternalProperties().getMandatory()) {
                File file = new File(dir.getAbsolutePath() + "/" + mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getOid());
                if (file.exists()) {
                    holder.itemBinding.dimView.setVisibility(View.GONE);
                } else {
                    holder.itemBinding.dimView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemBinding.dimView.setVisibility(View.GONE);
            }
            String FOLDER_NAME = String.valueOf(mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getOid());
            File manaFile = new File(dir.getAbsolutePath() + "/" + FOLDER_NAME);
            // Hidden unless the branch below finds the folder and the archive both missing.
            holder.itemBinding.zimMissingImageview.setVisibility(View.GONE);
            // When the folder is missing and the archive size is known, only mandatory workshops
            // start an automatic download. A null archive size shows the missing icon instead.
            // This check runs on every bind, so a mandatory row keeps asking for a download each
            // time it is rebound until the folder exists.
            if (!manaFile.exists()) {
                if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getArchiveSize() != null) {
                    if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getExternalProperties().getMandatory() && !manaFile.exists()) {
                        holder.itemBinding.zimMissingImageview.setVisibility(View.GONE);
                        callDownloadingFunction(holder, position, false, true);
                    }
                } else {
                    holder.itemBinding.zimMissingImageview.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure while binding is only printed, so the row can be left partly bound, with
            // views still showing state from an earlier position.
            e.printStackTrace();
        }


    }

    /**
     * With autoDownload, this calls onAutoWorkshopClick at once, without checking the status.
     * Otherwise it calls onWorkshopClick only when the status is null or differs from both the
     * downloading and progress strings. A click made while either of those is set does nothing.
     * Statuses are compared with resource strings, so they depend on the string values of the
     * current locale.
     */
    private void callDownloadingFunction(@NonNull Items_ViewHolder holder, int position, boolean isUpdate, boolean autoDownload) {
        if (autoDownload) {
            mClickListener.onAutoWorkshopClick(holder.itemBinding, mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop(), position, isUpdate);
        } else {
            File dir = context.getFilesDir();
            // Before the listener is called, an existing oid entry marks the workshop as already
            // downloaded and sets its status to the completed string.
            if (mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getDownloading_status() == null) {
                File file = new File(dir.getAbsolutePath() + "/" + mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getOid());
                if (file.exists()) {
                    mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().setAlreadyDownloaded(true);
                    mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().setDownloading_status(context.getResources().getString(R.string.completed));
                }
                mClickListener.onWorkshopClick(holder.itemBinding, mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop(), position, isUpdate);
            } else if (!mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getDownloading_status().equals(context.getResources().getString(R.string.downloading)) && !mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getDownloading_status().equals(context.getResources().getString(R.string.progress))) {
                // Skip while a download is already running
                File file = new File(dir.getAbsolutePath() + "/" + mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().getOid());
                if (file.exists()) {
                    mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().setAlreadyDownloaded(true);
                    mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop().setDownloading_status(context.getResources().getString(R.string.completed));
                }
                // This runs whether or not the entry existed, so the listener also receives
                // workshops that are not yet on disk.
                mClickListener.onWorkshopClick(holder.itemBinding, mChapterData.getWebApps().get(0).getWorkshops().get(position).getWorkshop(), position, isUpdate);
            }
        }
    }

    /**
     * Counts only the first web app's workshops. getWebApps must be non-empty, or this call
     * throws.
     */
    @Override
    public int getItemCount() {

        return mChapterData.getWebApps().get(0).getWorkshops().size();
    }

    /**
     * Replaces the data reference only. Callers must notify the adapter themselves before the list
     * redraws.
     */
    public void setMainData(ApiData mainData) {
        this.mChapterData = mainData;
    }
}
