/*
 * Lets the user browse external storage and pick one file whose name ends with one of the
 * extensions passed in the launching intent. The chosen file is copied into the app's document
 * folder, and that copy's path is returned as the result. Folder contents are listed on a
 * background thread, then handed to the main-thread handler, which swaps them into the adapter's
 * list and updates the navigation stack. That stack holds one entry per opened folder, with the
 * scroll position to restore when the user comes back to it. Back and the home button walk up this
 * stack and close the screen at the starting folder.
 */
package com.telririx.fileselectorlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.longtu.base.util.FileUtils;
import com.longtu.base.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telririx.doclib.activity.BaseActivity;
import com.telririx.doclib.dao.DaoManager;
import com.telririx.doclib.dao.RootFile;
import com.telririx.doclib.utils.FormatUtils;
import com.telririx.doclib.view.EmptyView;
import com.telririx.fileselectorlib.R;
import com.telririx.fileselectorlib.adapter.FileSelectorAdapter;
import com.telririx.fileselectorlib.bean.NavFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:文件选择
 */
public class FileSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Starting folder, the external storage root with a trailing separator.
     */
    private String mCurFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    private ListView lvFiles;
    private File[] files;//1.点击目录：先清集合，重新加载，记录遍历过的目录，2.点击返回：先清集合，重新加载，上一层目录，集合移除上一个目录
    /**
     * The adapter's backing list, created once on the first load and then cleared and refilled in
     * place, so the adapter keeps pointing at the same object.
     */
    private List<File> listFiles;
    private FileSelectorAdapter fileSelectorAdapter;
    /**
     * Stack of opened folders; the last entry is the folder on screen, and each entry keeps that
     * folder's first visible row and its pixel offset.
     */
    private List<NavFileBean> listNavFiles;
    private NavFileBean navFileBean;
    private List<String> listTypes = new ArrayList<>();
    private EmptyView emptyView;

    /**
     * Count of entries in listTypes, set once in initDatas; it stays 0 when no types were passed.
     */
    private int typeSize;
    private DaoManager daoManager;
    private RootFile rootFile;
    private String destPath;
    /**
     * Set on a tap and cleared 500 ms later by message 1, so taps that arrive during that window
     * are ignored.
     */
    private boolean isSelect = false;
    private static final int UPDATE_ADAPTER = 20001;
    private static final int SELECTION = 20002;

    @Override
    public void setContentView() {
        // On API 18 and up, installs a VM policy from a new builder before the layout is set; any
        // exception is ignored so the layout is still set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
            } catch (Exception e) {

            }
        }
        setContentView(R.layout.activity_file_selector);
    }

    @Override
    public void setDatas() {

    }

    @Override
    public void initViews() {
        lvFiles = findViewById(R.id.lvFiles);
        emptyView = findViewById(R.id.emptyView);

    }

    @Override
    public void initDatas() {
        // May be null; then typeSize stays 0, isShowFileType returns false for every file, and
        // only folders are listed.
        listTypes = getIntent().getStringArrayListExtra("fileTypes");
        daoManager = DaoManager.getInstance(this);
        // The copy target comes from the stored root record when there is one, otherwise from the
        // default document path.
        rootFile = daoManager.getRootFile(DaoManager.rootFileID, null);
        if (rootFile != null) {
            destPath = rootFile.getBasePath();
        } else {
            destPath = DaoManager.docPath;
        }
        setTitle(getString(R.string.file_selector));
        if (listTypes != null) {
            typeSize = listTypes.size();
        }
        listNavFiles = new ArrayList<>();
        loadFile(0, new File(mCurFolder));//一开始，直接加载某一目录
        emptyView.setEmptyTxt(getString(R.string.empty_file));
        emptyView.setVisibility(View.GONE);

    }

    @Override
    public void ResumeDatas() {

    }

    @Override
    public void setListener() {
        lvFiles.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the top pixel offset of the first visible row, usually zero or negative. It also
     * stores the first visible position on the current stack entry, so the caller saves both
     * values for a later restore.
     */
    public int getScrollY() {
        View c = lvFiles.getChildAt(0);
        if (c == null) { //列表中没有可见项
            return 0;
        }
        int firstVisiblePosition = lvFiles.getFirstVisiblePosition();
        int top = c.getTop();
        listNavFiles.get(listNavFiles.size() - 1).setPosition(firstVisiblePosition);
        return top;
    }

    /**
     * Case-insensitive suffix match: for "Report.PDF" and type "pdf", lastIndexOf gives 7 and the
     * length is 10 - 3 = 7, so it matches.
     */
    private boolean isShowFileType(File file) {
        if (listTypes != null && listTypes.size() != 0 && file != null) {
            for (int j = 0; j < typeSize; j++) {
                //因为系统的文件名可能是小写或大写
                if (!StringUtils.isEmpty(file.getName())) {
                    int index = file.getName().toUpperCase().lastIndexOf(listTypes.get(j).toUpperCase());
                    if (index > -1 && index == (file.getName().length() - listTypes.get(j).length())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 9 * 1024 * 1024 = 9437184 bytes; MB is the 9 shown in the message and must stay equal to it.
     */
    private static final long MAX_SIZE = 9 * 1024 * 1024;
    private static final int MB = 9;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < listFiles.size()) {
            if (!isSelect) {
                isSelect = true;
                // Before a folder is opened, its parent's scroll offset is saved on the top stack
                // entry, so back can restore it.
                if (listFiles.get(position).isDirectory()) {
                    listNavFiles.get(listNavFiles.size() - 1).setTop(getScrollY());
                    loadFile(1, listFiles.get(position));//进入子目录
                } else {
                    if (listFiles.get(position).length() > MAX_SIZE) {
                        new XPopup.Builder(this)
                                .asConfirm("操作提醒", "文件最多不能超过" + MB + "MB", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {

                                    }

                                }).show();
                        // Too-large files are rejected: the lock is released after 500 ms and
                        // nothing is copied.
                        handler.sendEmptyMessageDelayed(1, 500);
                        return;
                    }
                    // The copy runs on the main thread before the result is set. An empty path
                    // comes back when destPath is empty.
                    String path = copyAppPath(listFiles.get(position));
                    intent = new Intent();
                    intent.putExtra("filePath", path);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }

    /**
     * destPath is joined to the name with no separator added, so it must already end with one. An
     * existing file of the same name is deleted and then replaced.
     */
    private String copyAppPath(File file) {
        if (file == null || StringUtils.isEmpty(destPath)) {
            return "";
        }
        String filePath;
        String fileName = file.getName();
        if (!FileUtils.isFolderExist(destPath)) {
            FileUtils.makeFolders(destPath);
        }
        filePath = destPath + fileName;
        if (FileUtils.isFileExist(filePath)) {
            FileUtils.deleteFile(filePath);
        }
        FileUtils.copyFile(file.getAbsolutePath(), filePath);
        return filePath;
    }

    //加载某一目录下的所有文件int type,0--首次加载，1--进入子目录，2--返回上一层目录
    private void loadFile(final int type, final File file) {
        if (file == null) {
            return;
        }
        // The first load creates the list and adapter. Later loads clear the list at once, so the
        // old folder's entries vanish while the new folder loads.
        if (type == 0) {
            listFiles = new ArrayList<>();
            fileSelectorAdapter = new FileSelectorAdapter(listFiles);
            lvFiles.setAdapter(fileSelectorAdapter);
        } else {
            listFiles.clear();
            fileSelectorAdapter.notifyDataSetChanged();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // For an unreadable folder this is null, which lists as an empty folder. Each
                    // load lists into its own array and list; only the main thread changes the
                    // adapter's list and the nav stack.
                    final File[] files = file.listFiles();
                    final List<File> loaded = new ArrayList<>();
                    for (int i = 0; files != null && i < files.length; i++) {

                        // Keeps folders whose names do not start with a dot, plus files that match
                        // a requested type.
                        if ((files[i].isDirectory() && files[i].getName().indexOf(".") != 0) || isShowFileType(files[i])) {
                            // Above Android 10, the top-level Android folder is hidden; at API 29
                            // and below it stays listed.
                            if (!files[i].getAbsolutePath().toLowerCase().equals("/storage/emulated/0/android") || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                loaded.add(files[i]);
                            }
                        }
                    }
                    // The sort runs on a separate list, so the adapter never sees a half-filled
                    // list.
                    FormatUtils.sortFiles(loaded);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listFiles.clear();
                            listFiles.addAll(loaded);
                            fileSelectorAdapter.notifyDataSetChanged();
                            // After 50 ms, the empty view is shown or hidden to match the refilled
                            // list.
                            handler.sendEmptyMessageDelayed(UPDATE_ADAPTER, 50);
                            // Types 0 and 1 push the loaded folder onto the nav stack. Type 2 pops
                            // entries until the parent just loaded is on top, so back pressed twice
                            // before the first load finishes goes up one level, then restores its
                            // saved scroll.
                            if (type == 0 || type == 1) {
                                navFileBean = new NavFileBean();
                                navFileBean.setFile(file);
                                listNavFiles.add(navFileBean);
                            } else {
                                // Each popped entry also queues a scroll restore for the entry
                                // then on top.
                                while (listNavFiles.size() >= 2 && !listNavFiles.get(listNavFiles.size() - 1).getFile().equals(file)) {
                                    listNavFiles.remove(listNavFiles.size() - 1);
                                    handler.sendEmptyMessageDelayed(SELECTION, 50);
                                }
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Built on the main thread during construction, so every message and posted runnable runs
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Releases the tap lock set in onItemClick.
                case 1:
                    isSelect = false;
                    break;
                case UPDATE_ADAPTER:
                    fileSelectorAdapter.notifyDataSetChanged();
                    if (listFiles.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    break;
                case SELECTION:
                    // Jumps to the saved first visible row, then scrolls by minus the saved top
                    // offset. A row saved at top -30 is shifted 30 px so it is partly hidden
                    // again.
                    lvFiles.setSelection(listNavFiles.get(listNavFiles.size() - 1).getPosition());
                    lvFiles.smoothScrollBy(-listNavFiles.get(listNavFiles.size() - 1).getTop(), 0);
                    break;
            }
        }

        ;
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event is handled, so holding back does not climb several levels.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // With the starting folder alone on the stack, or the first load not yet finished, the
        // screen closes.
        if (listNavFiles.size() <= 1) {
            finish();
        } else {
            // Loads the entry below the top; the type 2 load pops the stack only once that folder
            // has been listed.
            loadFile(2, listNavFiles.get(listNavFiles.size() - 2).getFile());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            back();
        }
        // Every menu item is reported as handled, whether or not it is home.
        return true;
    }
}
