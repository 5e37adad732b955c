/*
 * Turns a list of File objects into ListView rows. The adapter keeps the caller's list itself, not
 * a copy, so the rows show whatever that list holds when the ListView next asks. getItem returns
 * the File, which callers cast back, and each row's id is its position.
 */
package com.telririx.fileselectorlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telririx.fileselectorlib.R;

import java.io.File;
import java.util.List;

/**
 * One row a file: a folder or file icon and the name.
 */
public class FileSelectorAdapter extends BaseAdapter {
    private List<File> listFiles;

    public FileSelectorAdapter(List<File> listFiles) {
        this.listFiles = listFiles;
    }

    @Override
    public int getCount() {
        return listFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return listFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not stay with a file when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the ListView offers no recycled one. A recycled row gets
        // both its icon and its name set again below, so no value from its old file remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_selector, parent, false);
        }
        File file = listFiles.get(position);
        ((ImageView) convertView.findViewById(R.id.ivIcon)).setImageResource(file.isDirectory() ? R.drawable.icon_folder : R.drawable.icon_file);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(file.getName());
        return convertView;
    }
}
