/*
 * Browses the entries of a ZIP or RAR archive as a folder tree and extracts either the whole
 * archive or one tapped entry. loadIntentData reads the archive path from the Intent, loadArchive
 * lists all entries on a TaskExecutor thread, and loadDirectory filters them for the current
 * folder and hands the result to the Handler, which redraws both lists on the main thread. Folder
 * navigation is tracked by currentPath, pathSegments and the depth counter, which item taps,
 * breadcrumb taps and goBack must keep in step. Entry paths inside the archive are split on
 * backslashes. Extraction results come back through the same Handler.
 */
package com.tormetra.publiccode.filemanger.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tormetra.publiccode.R;
import com.tormetra.publiccode.filemanger.bean.FileModel;
import com.tormetra.publiccode.filemanger.ui.adapter.FileListAdapter;
import com.tormetra.publiccode.filemanger.ui.adapter.FilePathAdapter;
import com.tormetra.publiccode.file.util.FileOpener;
import com.tormetra.publiccode.archive.ui.dialog.UnzipDialog;
import com.tormetra.publiccode.archive.common.FileIcons;
import com.tormetra.publiccode.archive.helper.RarFileHelper;
import com.tormetra.publiccode.archive.helper.TaskExecutor;
import com.tormetra.publiccode.archive.helper.ZipFileHelper;
import com.tormetra.publiccode.util.WebUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZipRarFileActivity extends Activity {
    private RelativeLayout backLayout;
    private RecyclerView fileRecycler;
    private ProgressBar progressBar;
    private RecyclerView pathRecycler;
    private View backButton;
    private TextView pathText;
    private TextView unrarButton;

    private FileListAdapter fileAdapter;
    private FilePathAdapter pathAdapter;
    // 压缩包内的全部条目
    private List<FileModel> allFiles = new ArrayList<>();
    // 当前目录下显示的条目
    private List<FileModel> visibleFiles = new ArrayList<>();
    /**
     * Breadcrumb segments of the current folder path, split on backslash; the same list instance
     * backs pathAdapter.
     */
    private List<String> pathSegments = new ArrayList<>();
    private String fileName;
    private String filePath;
    /**
     * Copy of filePath taken at load time; the whole-archive destination is derived from it.
     */
    private String originalPath;
    /**
     * Archive-internal path of the folder on screen, or the archive's own file path at the root;
     * goBack trims it one backslash segment at a time.
     */
    private String currentPath;
    /**
     * Navigation level: 1 before loading, 2 at the archive root after loadArchive, plus one per
     * folder entered; loadDirectory shows entries whose backslash-split path has fewer than depth
     * segments, and goBack finishes the activity once it drops below 2.
     */
    private int depth = 1;

    /**
     * Receives results from worker threads on the main thread: what 100 carries the entry list for
     * the current folder, what 200 carries the path returned by an extract call.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    progressBar.setVisibility(View.GONE);
                    // Cleared and refilled rather than replaced, because visibleFiles is the list
                    // fileAdapter was built with and the one the item click listener indexes into.
                    visibleFiles.clear();
                    visibleFiles.addAll((List<FileModel>) msg.obj);
                    refreshFileList();
                    if (visibleFiles!=null && visibleFiles.size() > 0) {
                        unrarButton.setVisibility(View.GONE);
                    } else {
                        unrarButton.setVisibility(View.GONE);
                    }
                    break;
                case 200:
                    progressBar.setVisibility(View.GONE);
                    String string = (String) msg.obj;
                    // A non-empty returned path counts as success; an empty or null one as
                    // failure.
                    if (!TextUtils.isEmpty(string)) {
                        Toast.makeText(ZipRarFileActivity.this,getResources().getString(R.string.un_file_success),Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ZipRarFileActivity.this,getResources().getString(R.string.operation_failed),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * An empty path means the archive root, so the plain archive name in pathText replaces the
     * breadcrumb; otherwise a path like a\b\c becomes the segments a, b, c, and a path with no
     * backslash becomes one segment.
     */
    private void refreshPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            pathText.setVisibility(View.VISIBLE);
            pathRecycler.setVisibility(View.GONE);
        } else {
            pathText.setVisibility(View.GONE);
            pathRecycler.setVisibility(View.VISIBLE);
            pathSegments.clear();

            if (filePath.contains("\\")) {
                String[] split = filePath.split("\\\\");
                pathSegments.addAll(Arrays.asList(split));
            } else {
                pathSegments.add(filePath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziprar_file);
        WebUtils.applyStatusBarStyle(this, 2);
        initViews();
        initAdapters();
        initListeners();
        loadIntentData();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        backLayout = findViewById(R.id.iv_back2);
        pathText = findViewById(R.id.tv_path);
        unrarButton = findViewById(R.id.btn_unrar);
        unrarButton.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_bar);
        fileRecycler = findViewById(R.id.rv_file_list);
        fileRecycler.setLayoutManager(new LinearLayoutManager(this));
        pathRecycler = findViewById(R.id.rv_file_path);
        pathRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
    }

    private void initAdapters() {
        fileAdapter = new FileListAdapter(R.layout.file_list_item, visibleFiles);
        fileRecycler.setAdapter(fileAdapter);
        pathAdapter = new FilePathAdapter(R.layout.file_path_item, pathSegments);
        pathRecycler.setAdapter(pathAdapter);
    }

    /**
     * May run on the TaskExecutor thread (from loadArchive) or on the main thread (from taps), so
     * the breadcrumb update is posted with runOnUiThread and the filtered list is delivered
     * through handler instead of touching views here.
     */
    private void loadDirectory(List<FileModel> allFiles, String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshPath(filePath);
            }
        });
        List<FileModel> filess = new ArrayList<>();
        if (allFiles != null && allFiles.size() > 0) {
            for (FileModel model : allFiles) {
                // At the root only entries with no backslash in their path are shown.
                if (TextUtils.isEmpty(filePath) && !model.getFilePath().contains("\\")) {
                    filess.add(model);
                }
                // Inside a folder, for example a at depth 3, a\b (2 segments) passes while a\b\c
                // (3 segments) does not, so only direct children appear; their display name is cut
                // to its last backslash segment.
                if (!TextUtils.isEmpty(filePath) && model.getFilePath().startsWith(filePath + "\\") && model.getFilePath().split("\\\\").length < depth) {
                    String[] split1 = model.getFileName().split("\\\\");
                    model.setFileName(split1[split1.length-1]);
                    filess.add(model);
                }
            }
        }

        Message message = handler.obtainMessage();
        message.what = 100;
        message.obj = filess;
        handler.sendMessage(message);
    }

    private void initListeners() {
        backButton.setOnClickListener(v -> goBack());
        backLayout.setOnClickListener(v -> goBack());
        unrarButton.setOnClickListener(v -> {
            // Whole-archive destination: the part of originalPath before the first match of
            // FileIcons.getSeparator(filePath), used as a regex by split, with that separator
            // appended again.
            String s = originalPath.split(FileIcons.getSeparator(filePath))[0] + FileIcons.getSeparator(filePath);
            boolean needsPassword;
            // Any archive not ending in .zip is checked as RAR here.
            if (filePath.endsWith(".zip")) {
                needsPassword = ZipFileHelper.getInstance().needsPassword(filePath);
            } else {
                needsPassword = RarFileHelper.getInstance().needsPassword(new File(filePath));
            }

            // With a password the dialog takes over extraction; otherwise extractFile runs it in
            // the background.
            if (needsPassword) {
                // 需要密码
                showUnzipDialog(s, "");
            } else {
                // 不需要密码, 直接解压
                extractFile(s, "");
            }
        });
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (visibleFiles!=null && visibleFiles.size() > 0) {
                    FileModel model = visibleFiles.get(i);
                    // Opening a folder raises depth before loadDirectory so that its direct
                    // children pass the segment-count filter.
                    if (model.isDir()) {
                        depth++;
                        currentPath = model.getFilePath();
                        loadDirectory(allFiles, currentPath);
                    } else {
                        File file1;
                        // A tapped file is extracted alone into the extract folder from FileIcons
                        // and then opened; mkdir creates only the last missing directory level.
                        String reallFilePath = FileIcons.getExtractDir(ZipRarFileActivity.this);
                        file1 = new File(reallFilePath);
                        if (!file1.exists()) {
                            file1.mkdir();
                        }
                        if (filePath.endsWith(".zip")) {
                            if (ZipFileHelper.getInstance().needsPassword(filePath)) {
                                showUnzipDialog(reallFilePath, model.getFilePath());
                            } else {
                                // The returned path points at the extracted file, which FileOpener
                                // then opens.
                                String zipPath = ZipFileHelper.getInstance().extractEntry(ZipRarFileActivity.this.filePath, reallFilePath, model.getFilePath(), "");
                                FileOpener.openFile(ZipRarFileActivity.this, new File(zipPath));
                            }
                        } else {
                            if (RarFileHelper.getInstance().needsPassword(new File(filePath))) {
                                showUnzipDialog(reallFilePath, model.getFilePath());
                            } else {
                                String rarPath = RarFileHelper.getInstance().extractEntry(new File(filePath), reallFilePath, model.getFilePath(), "");
                                FileOpener.openFile(ZipRarFileActivity.this, new File(rarPath));
                            }
                        }
                    }
                }
            }
        });

        pathAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (pathSegments != null && pathSegments.size() > 0 && pathSegments.size() > i) {
                    // Tapping the last segment does nothing because that folder is already shown.
                    if (i == pathSegments.size() - 1) {
                        return;
                    } else {
                        String path;
                        // Rebuild the path from the first i+1 segments: with segments a, b, c and
                        // i = 1 the builder holds a\b\ and the trailing backslash is cut to give
                        // a\b.
                        if (i > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < i+1; j++) {
                                builder.append(pathSegments.get(j)).append("\\");
                            }
                            path = builder.substring(0, builder.length() - 1);
                        } else {
                            path = pathSegments.get(i);
                        }
                        // The root is depth 2 and the first segment depth 3, so segment i sits at
                        // depth i + 3; in the example above depth becomes 4.
                        depth = i + 3;
                        currentPath = path;
                        loadDirectory(allFiles, path);
                    }
                }
            }
        });
    }

    /**
     * filePath1 is the destination folder and s the entry to extract, empty for the whole archive;
     * the archive itself is always the field this.filePath.
     */
    private void showUnzipDialog(String filePath1, String s) {
        UnzipDialog unzipDialog=new UnzipDialog(this, R.style.DialogTheme, this.filePath,filePath1, s);
        unzipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK with data, the chosen folder arrives in the selectedPath extra and gets a
        // slash plus the FileIcons separator for this archive appended before extraction.
        if (resultCode == RESULT_OK && data != null) {
            String selectPath = data.getStringExtra("selectedPath");
            selectPath += ("/" + FileIcons.getSeparator(this.filePath));
            boolean needsPassword;
            if (this.filePath.endsWith(".zip")) {
                needsPassword = ZipFileHelper.getInstance().needsPassword(this.filePath);
            } else {
                needsPassword = RarFileHelper.getInstance().needsPassword(new File(this.filePath));
            }
            if (needsPassword) {
                showUnzipDialog(selectPath, "");
            } else {
                extractFile(selectPath, "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Steps one level up: from a\b at depth 4, depth drops to 3 and currentPath becomes a; at
     * depth 2 the root is reloaded with the archive name shown; below that the activity finishes.
     */
    private void goBack() {
        depth--;
        if (depth > 2) {
            currentPath = currentPath.substring(0, currentPath.lastIndexOf("\\"));
            loadDirectory(allFiles, currentPath);
        } else if (depth == 2) {
            currentPath = filePath;
            pathText.setText(fileName);
            loadDirectory(allFiles, "");
        } else {
            finish();
        }
    }

    /**
     * Reads the archive name and path from the zipRarFileName and zipRarFilePath extras; with no
     * path nothing is loaded and the list stays empty.
     */
    private void loadIntentData() {
        fileName = getIntent().getStringExtra("zipRarFileName");
        filePath = getIntent().getStringExtra("zipRarFilePath");
        originalPath = filePath;
        if (!TextUtils.isEmpty(filePath)) {
            currentPath = filePath;
            pathText.setText(fileName);

            File file = new File(filePath);
            loadArchive(file);
        }
    }

    /**
     * Listing runs off the main thread; the file name decides RAR versus ZIP, then depth goes from
     * 1 to 2 for the root before the first loadDirectory.
     */
    private void loadArchive(File file) {
        progressBar.setVisibility(View.VISIBLE);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (file.getName().endsWith(".rar")) {
                    allFiles = RarFileHelper.getInstance().listEntries(ZipRarFileActivity.this, file);
                } else {
                    allFiles = ZipFileHelper.getInstance().listEntries(ZipRarFileActivity.this, file);
                }
                depth += 1;
                loadDirectory(allFiles,"");
            }
        });
    }

    private void refreshFileList() {
        // Sorted in place through FileIcons.sortFiles by the fileName key before both adapters are
        // refreshed.
        FileIcons.sortFiles(visibleFiles, "fileName", true);
        fileAdapter.setList(visibleFiles);
        fileAdapter.notifyDataSetChanged();
        pathAdapter.setList(pathSegments);
        pathAdapter.notifyDataSetChanged();
    }

    /**
     * Extracts the whole archive into folder ent with password pswd on a TaskExecutor thread, then
     * sends the helper's returned path to handler as what 200.
     */
    public void extractFile(String ent, String pswd) {
        progressBar.setVisibility(View.VISIBLE);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String datapath;
                // Here only names ending in .rar use the RAR helper; anything else is handled as
                // ZIP.
                if (filePath.endsWith(".rar")) {
                    datapath = RarFileHelper.getInstance().extractTo(filePath,ent, pswd);
                } else {
                    datapath = ZipFileHelper.getInstance().extractTo(filePath,ent, pswd);
                }
                Message message = handler.obtainMessage();
                message.what = 200;
                message.obj = datapath;
                handler.sendMessage(message);
            }
        });
    }
}
