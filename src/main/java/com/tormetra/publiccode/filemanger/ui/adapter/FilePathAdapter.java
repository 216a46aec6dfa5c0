/*
 * Shows each string of the list as the text of tv_value, in a row built from the layout given to
 * the constructor; no other view in the row is set.
 */
package com.tormetra.publiccode.filemanger.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormetra.publiccode.R;

import java.util.List;

public class FilePathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FilePathAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_value, item);
    }
}
