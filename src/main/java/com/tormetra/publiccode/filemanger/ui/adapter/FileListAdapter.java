/*
 * Binds each FileModel to one list row: the name, display date and display size go into their text
 * views, and the icon is looked up through FileIcons from the directory flag and the path. The
 * size view is hidden for directories and shown for files.
 */
package com.tormetra.publiccode.filemanger.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormetra.publiccode.R;
import com.tormetra.publiccode.filemanger.bean.FileModel;
import com.tormetra.publiccode.archive.common.FileIcons;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<FileModel, BaseViewHolder> {
    public FileListAdapter(int layoutResId, @Nullable List<FileModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileModel data) {
        bindFileItem(helper, data);
    }
    private void bindFileItem(BaseViewHolder helper, FileModel item) {
        if (item != null) {
            helper.setText(R.id.tv_file_name, item.getFileName());
            helper.setText(R.id.tv_file_date, item.getFileDateShow());
            helper.setText(R.id.tv_file_size, item.getFileSizeShow());
            helper.setImageResource(R.id.iv_file_icon, FileIcons.getIconResId(item.isDir(), item.getFilePath()));
            // Both branches set visibility because rows are reused, so a row that last held a
            // directory would otherwise keep its size hidden when it shows a file.
            if (item.isDir()) {
                helper.setVisible(R.id.tv_file_size, false);
            } else {
                helper.setVisible(R.id.tv_file_size, true);
            }
        }
    }


}
