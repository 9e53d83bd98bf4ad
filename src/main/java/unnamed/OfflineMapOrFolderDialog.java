/*
 * Builds one of two dialog bodies from kind and data. For kind 0 it adds the offline-map block to
 * the root FrameLayout, shows the message held in the OfflineMapPrompt data and wires the confirm
 * option. For any other kind it lists the common video folders that exist and are readable, each
 * as a clickable row carrying its path. When none qualifies, it shows a single hint text instead.
 * getLayoutResId and onViewCreated switch on the same kind, so each cast view in onViewCreated
 * must match the layout chosen for that kind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 离线地图 / 视频目录 Dialog：0 离线地图，其他值为视频目录
 * The data comes from the constructor and cannot be kept in the arguments: rebuilt by the system
 * without it, the dialog closes.
 */
public final class OfflineMapOrFolderDialog extends BaseDialogFragment {

    public final int kind;
    public final Object data;

    /**
     * When kind is 0, data must be an OfflineMapPrompt, because onViewCreated casts it without
     * checking.
     */
    public OfflineMapOrFolderDialog(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    public OfflineMapOrFolderDialog() {
        // With null data and kind 1, onViewCreated dismisses at once without building any rows.
        this(null, 1);
    }

    @Override
    public final int getLayoutResId() {
        switch (kind) {
            case 0:
                return R.layout.dialog_offline_map_content;
            default:
                return R.layout.dialog_video_folder_content;
        }
    }

    @Override
    public final void onViewCreated(View view) {
        if (data == null) { dismiss(); return; }
        switch (kind) {
            case 0:
                // The block is inflated against the root so its layout params resolve, but it is
                // not attached until the explicit addView. That requires the offline-map layout
                // root to be a FrameLayout.
                View mapLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_dialog_offline_map, (ViewGroup) view, false);
                ((FrameLayout) view).addView(mapLayout);
                TextView textTips = (TextView) view.findViewById(R.id.text_offline_map_dialog);
                textTips.setText(((OfflineMapPrompt) data).message);
                LinearLayout optionConfirm = (LinearLayout) view.findViewById(R.id.option_offline_map_confirm);
                optionConfirm.setOnClickListener(new ActionClickListener3(this, 26));
                break;
            default:
                LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.linear_folder_paths);
                // The rows follow this fixed order. Paths are not resolved to canonical form, so
                // two aliases of one directory each get their own row.
                Iterable<String> candidates = kotlin.collections.CollectionsKt.listOf(new String[]{"/sdcard/Movies", "/sdcard/Download", "/sdcard/DCIM",
                        "/storage/emulated/0/Movies", "/storage/emulated/0/Download", "/storage/emulated/0/DCIM",
                        "/mnt/sdcard/Movies", "/storage/sdcard1/Movies", "/storage/sdcard1/Download"});
                // 只保留存在、是目录且可读的常见目录
                ArrayList<kotlin.Pair> folders = new ArrayList<>();
                for (String candidate : candidates) {
                    File file = new File(candidate);
                    if (file.exists() && file.isDirectory() && file.canRead()) {
                        // Each pair holds the full path and its last segment; for example,
                        // "/sdcard/Movies" becomes ("/sdcard/Movies", "Movies").
                        folders.add(new kotlin.Pair(candidate, file.getName()));
                    }
                }
                if (folders.isEmpty()) {
                    // 无法读取任何常见目录，显示提示
                    TextView noPathView = new TextView(requireContext());
                    noPathView.setText(getString(R.string.toast_media_video_folder_open));
                    noPathView.setTextSize(16.0F);
                    int p = noPathView.getResources().getDimensionPixelSize(R.dimen.common_20dp);
                    noPathView.setPadding(p, p, p, p);
                    parentLayout.addView(noPathView);
                } else {
                    for (kotlin.Pair folder : folders) {
                        String path = (String) folder.first;
                        String name = (String) folder.second;

                        // The inflater field is filled on first need and then reused for every
                        // following row.
                        if (layoutInflater == null) {
                            layoutInflater = onGetLayoutInflater(null);
                        }
                        // With a null parent, the item root's own layout_ attributes are not
                        // applied; the parent's defaults apply when it is added.
                        View itemView = this.layoutInflater.inflate(R.layout.item_video_folder_path, null, false);
                        TextView folderNameView = (TextView) itemView.findViewById(R.id.text_folder_name);
                        TextView folderPathView = (TextView) itemView.findViewById(R.id.text_folder_path);

                        folderNameView.setText(name);
                        folderPathView.setText(path);

                        // The listener receives this row's full path, so each row reports its own
                        // folder.
                        itemView.setOnClickListener(new ActionClickListener0(6, this, path));
                        parentLayout.addView(itemView);
                    }
                }
                break;
        }
    }


}
