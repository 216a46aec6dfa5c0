// Stand-in for the video-cache library: the download engine. Fetches a plain video file (saved as
// <cacheDir>/<md5(url)>/1) or an m3u8 playlist with its segments (saved beside a localPlayList.m3u8 whose
// URIs point at the local files), with progress, pause, resume and delete.
package com.media.cache;

import com.media.cache.model.VideoTaskItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoDownloadManager {
    // Task states as the app reads them.
    static final int PENDING = -1;
    static final int PREPARE = 1;
    static final int START = 2;
    static final int DOWNLOADING = 3;
    static final int SUCCESS = 5;
    static final int ERROR = 6;
    static final int PAUSE = 7;

    static final String LOCAL_PLAYLIST = "localPlayList.m3u8";
    static final String SINGLE_FILE = "1";
    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final Pattern URI_ATTR = Pattern.compile("URI=\"([^\"]*)\"");
    private static final Pattern BANDWIDTH_ATTR = Pattern.compile("BANDWIDTH=(\\d+)");

    private static volatile VideoDownloadManager sInstance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, Object> locks = new ConcurrentHashMap<>();
    private volatile String cacheDir;

    public static VideoDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /** Sets the folder that holds one sub-folder per task; called once the storage paths are known. */
    public void setCacheDir(String dir) {
        cacheDir = dir;
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getCachePath() {
        return cacheDir;
    }

    File taskDir(String url) {
        return new File(cacheDir, VideoCacheManager.fileNameFromUrl(url));
    }

    /** Queues the item unless it is already queued or running; resumed tells which event to send. */
    synchronized void start(VideoTaskItem item, boolean resumed) {
        Task old = tasks.get(item.getUrl());
        if (old != null && old.active) {
            return;
        }
        Task task = new Task(item);
        tasks.put(item.getUrl(), task);
        item.setTaskState(PENDING);
        VideoCacheManager.getInstance().post(item, resumed ? VideoCacheManager.EVENT_RESUMED : VideoCacheManager.EVENT_CREATED);
        executor.execute(task);
    }

    synchronized void pause(VideoTaskItem item) {
        Task task = tasks.get(item.getUrl());
        if (task == null || !task.active) {
            return;
        }
        task.stop();
        task.item.setTaskState(PAUSE);
        item.setTaskState(PAUSE);
        VideoCacheManager.getInstance().post(task.item, VideoCacheManager.EVENT_PAUSED);
    }

    /** Stops the task and removes its folder (once its worker has let go of it). */
    synchronized void delete(VideoTaskItem item) {
        Task task = tasks.remove(item.getUrl());
        boolean running = false;
        if (task != null) {
            task.stop();
            synchronized (task) {
                task.deleted = true;
                running = !task.finished;
            }
        }
        if (!running && cacheDir != null) {
            deleteDir(taskDir(item.getUrl()));
        }
    }

    /** Keeps the item as the record of a task that is not running. */
    synchronized void remember(VideoTaskItem item) {
        Task task = tasks.get(item.getUrl());
        if (task == null || !task.active) {
            Task idle = new Task(item);
            idle.active = false;
            idle.finished = true;
            tasks.put(item.getUrl(), idle);
        }
    }

    static boolean isM3u8(String url) {
        return url.toLowerCase(Locale.getDefault()).split("\\?")[0].endsWith(".m3u8");
    }

    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }

    private final class Task implements Runnable {
        final VideoTaskItem item;
        volatile boolean active = true;
        boolean deleted;
        boolean finished;
        private volatile Call call;
        private long lastNotify;
        private long speedBytes;
        private long speedStart;

        Task(VideoTaskItem item) {
            this.item = item;
        }

        void stop() {
            active = false;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            String url = item.getUrl();
            Object lock = locks.computeIfAbsent(url, k -> new Object());
            synchronized (lock) {
                try {
                    if (active) {
                        download();
                    }
                } catch (Exception e) {
                    synchronized (VideoDownloadManager.this) {
                        if (active) {
                            active = false;
                            item.setSpeed(0);
                            item.setTaskState(ERROR);
                            VideoCacheManager.getInstance().post(item, VideoCacheManager.EVENT_ERROR);
                        }
                    }
                } finally {
                    boolean remove;
                    synchronized (this) {
                        finished = true;
                        remove = deleted;
                    }
                    if (remove && cacheDir != null) {
                        deleteDir(taskDir(url));
                    }
                }
            }
        }

        private void download() throws IOException {
            if (cacheDir == null) {
                throw new IOException("no cache dir");
            }
            File dir = taskDir(item.getUrl());
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            item.setTaskState(PREPARE);
            VideoCacheManager.getInstance().post(item, VideoCacheManager.EVENT_PREPARE);
            speedStart = System.currentTimeMillis();
            if (isM3u8(item.getUrl())) {
                downloadPlaylist(dir);
            } else {
                downloadFile(dir);
            }
            synchronized (VideoDownloadManager.this) {
                if (!active) {
                    return;
                }
                active = false;
                item.setSpeed(0);
                item.setPercent(100);
                item.setTaskState(SUCCESS);
                VideoCacheManager.getInstance().post(item, VideoCacheManager.EVENT_SUCCESS);
            }
        }

        private void downloadFile(File dir) throws IOException {
            File out = new File(dir, SINGLE_FILE);
            if (out.exists()) {
                item.setDownloadSize(out.length());
                return;
            }
            File part = new File(dir, SINGLE_FILE + ".tmp");
            long have = part.length();
            Request.Builder request = new Request.Builder().url(item.getUrl());
            if (have > 0) {
                request.header("Range", "bytes=" + have + "-");
            }
            try (Response response = execute(request.build())) {
                if (response.code() == 416 && have > 0) {
                    // the part file already holds everything
                } else {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    boolean append = have > 0 && response.code() == 206;
                    if (!append) {
                        have = 0;
                    }
                    ResponseBody body = response.body();
                    long length = body.contentLength();
                    item.setTotalSize(length < 0 ? -1 : have + length);
                    started();
                    item.setDownloadSize(have);
                    try (OutputStream os = new FileOutputStream(part, append)) {
                        copy(body.byteStream(), os, true);
                    }
                }
            }
            if (active && !part.renameTo(out)) {
                throw new IOException("cannot rename " + part);
            }
        }

        private void downloadPlaylist(File dir) throws IOException {
            String playlistUrl = item.getUrl();
            String text = fetchText(playlistUrl);
            for (int depth = 0; depth < 3 && text.contains("#EXT-X-STREAM-INF"); depth++) {
                playlistUrl = resolve(playlistUrl, pickVariant(text));
                text = fetchText(playlistUrl);
            }
            if (!text.trim().startsWith("#EXTM3U")) {
                throw new IOException("not an m3u8 playlist");
            }
            Map<String, File> files = new LinkedHashMap<>();
            StringBuilder local = new StringBuilder();
            for (String line : text.split("\r?\n")) {
                String trimmed = line.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                if (trimmed.startsWith("#")) {
                    Matcher m = URI_ATTR.matcher(trimmed);
                    if (trimmed.startsWith("#EXT-X-") && m.find()) {
                        File file = localFile(files, dir, resolve(playlistUrl, m.group(1)), trimmed.startsWith("#EXT-X-KEY") ? ".key" : ".bin");
                        trimmed = trimmed.substring(0, m.start(1)) + file.getAbsolutePath() + trimmed.substring(m.end(1));
                    }
                    local.append(trimmed).append('\n');
                } else {
                    local.append(localFile(files, dir, resolve(playlistUrl, trimmed), ".ts").getAbsolutePath()).append('\n');
                }
            }
            started();
            long done = 0;
            int count = 0;
            item.setDownloadSize(0);
            for (Map.Entry<String, File> entry : files.entrySet()) {
                if (!active) {
                    return;
                }
                File file = entry.getValue();
                if (!file.exists()) {
                    File part = new File(dir, file.getName() + ".tmp");
                    try (Response response = execute(new Request.Builder().url(entry.getKey()).build())) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + entry.getKey());
                        }
                        try (OutputStream os = new FileOutputStream(part)) {
                            copy(response.body().byteStream(), os, false);
                        }
                    }
                    if (!active) {
                        return;
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot rename " + part);
                    }
                }
                done += file.length();
                count++;
                item.setDownloadSize(done);
                item.setPercent(count * 100f / files.size());
                progress(true);
            }
            File tmp = new File(dir, LOCAL_PLAYLIST + ".tmp");
            try (OutputStream os = new FileOutputStream(tmp)) {
                os.write(local.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(new File(dir, LOCAL_PLAYLIST))) {
                throw new IOException("cannot write " + LOCAL_PLAYLIST);
            }
        }

        /** The local file for a remote URI; a URI met twice (byte ranges) is fetched once. */
        private File localFile(Map<String, File> files, File dir, String remote, String ext) {
            File file = files.get(remote);
            if (file == null) {
                file = new File(dir, files.size() + ext);
                files.put(remote, file);
            }
            return file;
        }

        private String pickVariant(String master) throws IOException {
            String best = null;
            long bestBandwidth = -1;
            String[] lines = master.split("\r?\n");
            for (int i = 0; i < lines.length; i++) {
                if (!lines[i].startsWith("#EXT-X-STREAM-INF")) {
                    continue;
                }
                Matcher m = BANDWIDTH_ATTR.matcher(lines[i]);
                long bandwidth = m.find() ? Long.parseLong(m.group(1)) : 0;
                for (int j = i + 1; j < lines.length; j++) {
                    String next = lines[j].trim();
                    if (!next.isEmpty() && !next.startsWith("#")) {
                        if (bandwidth > bestBandwidth) {
                            bestBandwidth = bandwidth;
                            best = next;
                        }
                        break;
                    }
                }
            }
            if (best == null) {
                throw new IOException("master playlist without variants");
            }
            return best;
        }

        private String resolve(String base, String ref) throws IOException {
            HttpUrl resolved = HttpUrl.get(base).resolve(ref);
            if (resolved == null) {
                throw new IOException("bad uri " + ref);
            }
            return resolved.toString();
        }

        private String fetchText(String url) throws IOException {
            try (Response response = execute(new Request.Builder().url(url).build())) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().string();
            }
        }

        private Response execute(Request request) throws IOException {
            Call c = client.newCall(request);
            call = c;
            if (!active) {
                c.cancel();
            }
            return c.execute();
        }

        private void started() {
            if (active) {
                item.setTaskState(START);
                VideoCacheManager.getInstance().post(item, VideoCacheManager.EVENT_START);
            }
        }

        /** Copies the stream, counting bytes into the item; byteProgress also sets the percent from the total size. */
        private void copy(InputStream in, OutputStream os, boolean byteProgress) throws IOException {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while (active && (n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
                speedBytes += n;
                if (byteProgress) {
                    long size = item.getDownloadSize() + n;
                    item.setDownloadSize(size);
                    if (item.getTotalSize() > 0) {
                        item.setPercent(size * 100f / item.getTotalSize());
                    }
                }
                progress(false);
            }
        }

        private void progress(boolean force) {
            long now = System.currentTimeMillis();
            if (!active || (!force && now - lastNotify < PROGRESS_INTERVAL_MS)) {
                return;
            }
            if (now - speedStart >= PROGRESS_INTERVAL_MS) {
                item.setSpeed(speedBytes * 1000f / (now - speedStart));
                speedBytes = 0;
                speedStart = now;
            }
            lastNotify = now;
            item.setTaskState(DOWNLOADING);
            VideoCacheManager.getInstance().post(item, VideoCacheManager.EVENT_PROGRESS);
        }
    }
}
